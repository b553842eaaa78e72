// Stand-in for Minecraft's GuiGraphics: flat rectangles and text on an image.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final BufferedImage image;
    private final Graphics2D g;
    private final PoseStack pose = new PoseStack();
    /** Every text drawn, in order. */
    public final List<String> texts = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8));
    }

    public PoseStack m_280168_() { return pose; }

    /**
     * Moves the rectangle by the pose translation only, not by a full matrix.
     */
    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        float[] t = pose.translation();
        g.setColor(new Color(argb, true));
        g.fillRect(Math.min(x1, x2) + (int) t[0], Math.min(y1, y2) + (int) t[1], Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /**
     * Ignores the shadow flag, which in Minecraft adds a drop shadow.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        float[] t = pose.translation();
        texts.add(text);
        g.setColor(new Color(color, true));
        g.drawString(text, x + (int) t[0], y + 7 + (int) t[1]);
        return x + font.m_92895_(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { return m_280056_(font, text.getString(), x, y, color, shadow); }
    public void m_280137_(Font font, String text, int x, int y, int color) { m_280056_(font, text, x - font.m_92895_(text) / 2, y, color, true); }
    public void m_280653_(Font font, Component text, int x, int y, int color) { m_280137_(font, text.getString(), x, y, color); }

    /** Item icons are blank squares. */
    public void m_280480_(ItemStack stack, int x, int y) { m_280509_(x, y, x + 16, y + 16, 0xFFFFFFFF); }
}
