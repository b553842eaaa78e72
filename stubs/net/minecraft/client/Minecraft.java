// Stand-in for Minecraft's client: the player, the screen, keys, clicks and rendering.
package net.minecraft.client;

import java.io.IOException;
import java.nio.file.Path;
import java.util.*;
import javax.imageio.ImageIO;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public final int width, height;
    public final List<KeyMapping> keyMappings = new ArrayList<>();

    private Minecraft(int width, int height) { this.width = width; this.height = height; }

    public static Minecraft m_91087_() { return instance; }

    /** Set up by the loader in the client dist, with the GUI size. */
    public static void start(int width, int height) { instance = new Minecraft(width, height); }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen == null) return;
        screen.init(this, width, height);
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
    }

    /** A key press: to the open screen, else it clicks the key mappings bound to it. */
    public void pressKey(int key) {
        if (f_91080_ != null) f_91080_.m_7933_(key, 0, 0);
        else for (KeyMapping k : keyMappings) if (k.key == key) k.click();
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key));
    }

    public boolean click(double x, double y) { return f_91080_ != null && f_91080_.m_6375_(x, y, 0); }

    public GuiGraphics render(int mouseX, int mouseY) {
        GuiGraphics g = new GuiGraphics(width, height);
        if (f_91080_ != null) f_91080_.m_88315_(g, mouseX, mouseY, 0);
        return g;
    }

    public void screenshot(Path png) throws IOException { ImageIO.write(render(-1, -1).image, "png", png.toFile()); }

    /** An item's tooltip: its id, then what ItemTooltipEvent handlers add. */
    public List<Component> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        lines.add(Component.m_237113_(String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()))));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, f_91074_, lines));
        return lines;
    }
}
