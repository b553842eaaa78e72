// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.*;

public class Button {
    public static final CreateNarration f_252438_ = Supplier::get;

    private final int x, y;
    public final int f_93618_, f_93619_;
    protected final Component message;
    private final OnPress onPress;
    private boolean hovered;
    public Tooltip tooltip;

    /**
     * The narration argument is dropped here.
     */
    protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) {
        this.x = x; this.y = y; f_93618_ = width; f_93619_ = height; this.message = message; this.onPress = onPress;
    }

    public int m_252754_() { return x; }
    public int m_252907_() { return y; }
    public boolean m_198029_() { return hovered; }
    public void m_257544_(Tooltip tooltip) { this.tooltip = tooltip; }
    /**
     * Has no active or visible check, which Minecraft's widgets make before the bounds test.
     */
    public boolean m_5953_(double mx, double my) { return mx >= x && my >= y && mx < x + f_93618_ && my < y + f_93619_; }
    public void m_5691_() { onPress.onPress(this); }

    public void m_88315_(GuiGraphics g, int mx, int my, float partialTick) {
        hovered = m_5953_(mx, my);
        m_87963_(g, mx, my, partialTick);
    }

    /**
     * Draws a flat colored box instead of Minecraft's button texture.
     */
    protected void m_87963_(GuiGraphics g, int mx, int my, float partialTick) {
        g.m_280509_(x, y, x + f_93618_, y + f_93619_, hovered ? 0xFF8080A0 : 0xFF606060);
        g.m_280653_(Minecraft.m_91087_().f_91062_, message, x + f_93618_ / 2, y + (f_93619_ - 8) / 2, 0xFFFFFFFF);
    }

    public interface OnPress { void onPress(Button button); }

    public interface CreateNarration { MutableComponent createNarrationMessage(Supplier<MutableComponent> message); }
}
