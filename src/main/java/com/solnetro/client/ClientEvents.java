/*
 * Registers the K key mapping on the mod bus. On the Forge bus it opens SkillScreen when that key
 * is pressed, appends a skill requirement block to item tooltips, and adds a rune button above the
 * inventory screen. Requirement rules load lazily through RequirementManager.reloadClient on the
 * first key or tooltip event. Tooltip colours compare the local player's SkillData level with the
 * rule's level. The button passes the inventory as SkillScreen's parent.
 */
package com.solnetro.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.solnetro.Solnetro;
import com.solnetro.config.SolnetroConfig;
import com.solnetro.data.SkillData;
import com.solnetro.integration.RequirementManager;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

/** Client-only key binding, skill requirement tooltips, and the inventory button that opens the skill panel. */
@Mod.EventBusSubscriber(modid = Solnetro.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ClientEvents {

  private static boolean requirementsLoaded;

  /**
   * The flag is set only after reloadClient returns, so if the reload throws, the next key or
   * tooltip event tries again. Once set, it is never cleared here.
   */
  private static void ensureRequirements() {
    if (!requirementsLoaded) {
      RequirementManager.reloadClient();
      requirementsLoaded = true;
    }
  }

  /**
   * SkillScreen checks GLFW_KEY_K itself to close, separately from this mapping.
   */
  public static final KeyMapping OPEN = new KeyMapping("key.solnetro.open",
      InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_K, "key.categories.solnetro");

  @SubscribeEvent public static void keys(RegisterKeyMappingsEvent e) { e.register(OPEN); }

  /** Forge-bus client events. */
  @Mod.EventBusSubscriber(modid = Solnetro.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
  public static final class ForgeClient {

    /**
     * Runs on every key event, so the first keypress of any kind can trigger the requirement load.
     * The while loop consumes each queued press of the mapping.
     */
    @SubscribeEvent public static void key(InputEvent.Key e) {
      ensureRequirements();
      while (OPEN.m_90859_()) Minecraft.m_91087_().m_91152_(new SkillScreen());
    }

  /** Requirement header on item tooltips; ✔ in green when met, ✖ in red otherwise. */
  @SubscribeEvent public static void tooltip(ItemTooltipEvent e) {
    ensureRequirements();
    RequirementManager.Rule rule = RequirementManager.requirement(e.getItemStack());
    // Items without a rule get no requirement block.
    if (rule == null) return;
    LocalPlayer me = Minecraft.m_91087_().f_91074_;
    // With no local player the requirement counts as unmet and is drawn red.
    boolean met = me != null && SkillData.get(me, rule.skill()) >= rule.level();
    ChatFormatting col = met ? ChatFormatting.GREEN : ChatFormatting.RED;
    // Appends a blank spacer line, a gold header, then one line such as "✖ <skill name> 20" in the
    // met or unmet colour.
    e.getToolTip().add(Component.m_237113_(" "));
    e.getToolTip().add(Component.m_237115_("tooltip.solnetro.requirements")
        .m_130940_(ChatFormatting.GOLD));
    e.getToolTip().add(Component.m_237113_(met ? "✔ " : "✖ ").m_130940_(col)
        .m_7220_(Component.m_237115_("skill.solnetro." + rule.skill().id).m_130940_(col))
        .m_7220_(Component.m_237113_(" " + rule.level()).m_130940_(col)));
  }

  /** Adds the rune button just above the top-left corner of the inventory screen. */
  @SubscribeEvent public static void inventory(ScreenEvent.Init.Post e) {
    if (!(e.getScreen() instanceof InventoryScreen)) return;
    if (!SolnetroConfig.SHOW_INVENTORY_BUTTON.get()) return;
    // Centres a 176×166 box to find the inventory's top-left corner. With f_96543_ 480 and
    // f_96544_ 270, x0 is 152 and y0 is 52. The button goes at (152, 26), and its 22 px height
    // leaves a 4 px gap above the panel.
    int x0 = (e.getScreen().f_96543_ - 176) / 2;
    int y0 = (e.getScreen().f_96544_ - 166) / 2;
    // Clamps to 4 px from the screen edge. On very small screens the button may sit over the
    // inventory instead of above it.
    int x = Math.max(4, x0);
    int y = Math.max(4, y0 - 26);
    e.addListener(new RuneButton(x, y, e.getScreen()));
  }
  }

  /** 22×22 brass-bordered button with a gold rune cross; opens SkillScreen with the host screen as parent. */
  private static final class RuneButton extends Button {
    private RuneButton(int x, int y, Screen parent) {
      super(x, y, 22, 22, Component.m_237113_("✦"),
          b -> Minecraft.m_91087_().m_91152_(new SkillScreen(parent)),
          f_252438_);
      m_257544_(Tooltip.m_257550_(
          Component.m_237115_("gui.solnetro.open")));
    }

    @Override protected void m_87963_(GuiGraphics g, int mx, int my, float pt) {
      int x = m_252754_(), y = m_252907_(), x2 = x + f_93618_, y2 = y + f_93619_;
      // The border and the rune both switch to lighter shades while hovered.
      int hover = m_198029_() ? 0xFFE0B85D : 0xFF80633A;
      g.m_280509_(x, y, x2, y2, 0xFF241F18);                    // dark window
      g.m_280509_(x + 1, y + 1, x2 - 1, y2 - 1, hover);         // brass / hover border
      g.m_280509_(x + 3, y + 3, x2 - 3, y2 - 3, 0xFF5B432C);   // wood inner
      // Gold rune "✦" — drawn as overlapping rectangles.
      int cx = x + f_93618_ / 2, cy = y + f_93619_ / 2;
      int rune = m_198029_() ? 0xFFFFE3A1 : 0xFFE7C46A;
      // Two 2 px thick, 15 px long bars form the cross. The 9×9 square and the two 5×13 bars fill
      // out a stepped star around the centre. A paler 5×5 square is drawn last, on top.
      g.m_280509_(cx - 1, cy - 7, cx + 1, cy + 8, rune);
      g.m_280509_(cx - 7, cy - 1, cx + 8, cy + 1, rune);
      g.m_280509_(cx - 4, cy - 4, cx + 5, cy + 5, rune);
      g.m_280509_(cx - 2, cy - 6, cx + 3, cy + 7, rune);
      g.m_280509_(cx - 6, cy - 2, cx + 7, cy + 3, rune);
      g.m_280509_(cx - 2, cy - 2, cx + 3, cy + 3, 0xFFFFF0B8);
    }
  }
}
