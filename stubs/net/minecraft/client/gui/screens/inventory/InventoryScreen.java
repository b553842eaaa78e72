// Stand-in for Minecraft's InventoryScreen: the 176x166 inventory background.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class InventoryScreen extends Screen {
    public InventoryScreen(Player player) { super(Component.m_237113_("Inventory")); }

    @Override public void m_88315_(GuiGraphics g, int mx, int my, float partialTick) {
        m_280273_(g);
        int x = (f_96543_ - 176) / 2, y = (f_96544_ - 166) / 2;
        // A plain gray rectangle stands for the textured background, the slots and the player.
        g.m_280509_(x, y, x + 176, y + 166, 0xFFC6C6C6);
        super.m_88315_(g, mx, my, partialTick);
    }
}
