/*
 * Exercises the client side of a client-dist game. Each start loads a new game, joins Steve, calls
 * m_6756_(100) and ticks once. Tests then press keys, click GUI coordinates and render frames,
 * reading strings and pixels from the skill panel, the inventory rune button and item tooltips.
 */
package com.solnetro;

import static org.junit.jupiter.api.Assertions.*;

import com.solnetro.api.Skill;
import com.solnetro.client.SkillScreen;
import com.solnetro.data.SkillData;

import java.util.Collections;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ClientTest {
    private MinecraftServer server;
    private ServerPlayer steve;
    private Minecraft mc;

    /**
     * Can run twice in one test: the second call reloads everything under a different config, and
     * mc is fetched again each time.
     */
    private void start(String config) throws Exception {
        server = TestGame.start(Dist.CLIENT, config);
        steve = server.join("Steve");
        steve.m_6756_(100);
        server.tick(steve);
        mc = Minecraft.m_91087_();
    }

    /**
     * Renders with the cursor at (−1, −1), outside the 480x270 GUI, and keeps only the drawn
     * strings.
     */
    private List<String> texts() { return mc.render(-1, -1).texts; }

    @Test void panelOpensSelectsUpgradesAndCloses() throws Exception {
        start(null);
        mc.pressKey(GLFW.GLFW_KEY_K);
        assertInstanceOf(SkillScreen.class, mc.f_91080_);
        // Eight skills, each at 1 of a maximum of 35, give eight "1/35" labels.
        assertEquals(8, Collections.frequency(texts(), "1/35"));
        // panel at (152, 38) on the 480x270 GUI; the MINING row is the fourth, the last row ends at 193
        var image = mc.render(-1, -1).image;
        // Sampling at y 192 and y 195, on either side of where the last row ends at 193, checks
        // that the row boundary is drawn there.
        assertEquals(0xFFE0C99A, image.getRGB(252, 192));
        assertEquals(0xFF9B7A49, image.getRGB(252, 195));
        // Clicking inside the Mining row selects it. The detail shows the level, the cost of 30
        // and the 100 points Steve holds.
        mc.click(200, 120);
        assertTrue(texts().containsAll(List.of("Mining: 1/35", "Cost: 30 XP", "You have: 100 XP")));
        // The upgrade click raises Mining on the server side to 2, and the panel then shows the
        // new level.
        mc.click(280, 210);
        assertEquals(2, SkillData.get(steve, Skill.MINING));
        assertTrue(texts().contains("Mining: 2/35"));
        // This click closes the panel. K then opens and closes it again, so the key toggles the
        // panel.
        mc.click(314, 51);
        assertNull(mc.f_91080_);
        mc.pressKey(GLFW.GLFW_KEY_K);
        mc.pressKey(GLFW.GLFW_KEY_K);
        assertNull(mc.f_91080_);
    }

    @Test void inventoryRuneButtonOpensThePanelBesideIt() throws Exception {
        start(null);
        InventoryScreen inventory = new InventoryScreen(mc.f_91074_);
        mc.m_91152_(inventory);
        Button rune = inventory.widgets.get(0);
        // The rune button sits at (152, 26) and is 22x22, so the click at (160, 30) falls inside
        // it.
        assertEquals(List.of(152, 26, 22, 22), List.of(rune.m_252754_(), rune.m_252907_(), rune.f_93618_, rune.f_93619_));
        mc.click(160, 30);
        assertInstanceOf(SkillScreen.class, mc.f_91080_);
        mc.pressKey(GLFW.GLFW_KEY_ESCAPE);
        // Escape from the panel returns to the inventory that opened it, not to no screen.
        assertSame(inventory, mc.f_91080_);

        // After a restart with showInventoryButton = false, setting the same inventory screen adds
        // no button.
        start("[general]\nshowInventoryButton = false\n");
        mc.m_91152_(inventory);
        assertTrue(inventory.widgets.isEmpty());
    }

    @Test void tooltipShowsTheRequirementMetOrNot() throws Exception {
        start(null);
        ItemStack pick = new ItemStack(Item.of("minecraft:diamond_pickaxe"));
        List<Component> lines = mc.tooltip(pick);
        // The diamond pickaxe has a bundled Mining 15 rule. At Mining 1 the tooltip gets a blank
        // line, a gold header and a red ✖ line.
        assertEquals(List.of("minecraft:diamond_pickaxe", " ", "Requirements:", "✖ Mining 15"), lines.stream().map(Component::getString).toList());
        assertEquals(List.of(ChatFormatting.GOLD), ((MutableComponent) lines.get(2)).style);
        assertEquals(List.of(ChatFormatting.RED), ((MutableComponent) lines.get(3)).style);
        // Raising the client copy to 15 turns the line into a green ✔. Dirt has no rule, so its
        // tooltip keeps only the name line.
        SkillData.set(mc.f_91074_, Skill.MINING, 15);
        lines = mc.tooltip(pick);
        assertEquals("✔ Mining 15", lines.get(3).getString());
        assertEquals(List.of(ChatFormatting.GREEN), ((MutableComponent) lines.get(3)).style);
        assertEquals(1, mc.tooltip(new ItemStack(Item.of("minecraft:dirt"))).size());
    }
}
