// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component title;
    public int f_96543_, f_96544_;
    protected Font f_96547_;
    protected Minecraft f_96541_;
    public final List<Button> widgets = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    /** Sets the size, drops the old widgets and runs init. */
    public void init(Minecraft mc, int width, int height) {
        f_96541_ = mc; f_96547_ = mc.f_91062_; f_96543_ = width; f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    public void m_88315_(GuiGraphics g, int mx, int my, float partialTick) { for (Button b : widgets) b.m_88315_(g, mx, my, partialTick); }
    public void m_280273_(GuiGraphics g) { g.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }

    /** Presses the widget under the mouse. */
    public boolean m_6375_(double mx, double my, int button) {
        // Any mouse button presses here, unlike Minecraft's buttons, which react only to the left
        // one.
        for (Button b : widgets) if (b.m_5953_(mx, my)) { b.m_5691_(); return true; }
        return false;
    }

    /** Escape closes. */
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Always closes on Escape; Minecraft's screen first asks whether it may close on Escape.
        if (key != 256) return false;
        m_7379_();
        return true;
    }

    public void m_7379_() { f_96541_.m_91152_(null); }
    public boolean m_7043_() { return true; }
}
