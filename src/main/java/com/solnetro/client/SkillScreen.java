package com.solnetro.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.solnetro.api.Skill;
import com.solnetro.config.SolnetroConfig;
import com.solnetro.data.SkillData;
import com.solnetro.integration.ClassCostIntegration;
import com.solnetro.network.LevelUpPacket;
import com.solnetro.network.Network;
import com.solnetro.util.ExperienceUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.lwjgl.glfw.GLFW;

/**
 * Old-scroll skill panel. Single-column panel with parchment borders, one row per skill
 * (ATTACK / DEFENSE / MAGIC highlighted as primary skills), and a footer showing the selected
 * skill's level, next-level cost and an upgrade button.
 */
public final class SkillScreen extends Screen {

  /**
   * mouseClicked repeats the row and footer-button geometry from drawRow and drawFooter, so size
   * changes must be made in both places.
   */
  private static final int W = 176, H = 194, PAD = 6, HEADER_H = 22, ROW_H = 16;

  private int panelLeft, panelTop, startY;
  private Skill selected = Skill.ATTACK;
  /** Screen to return to when closed. Null = game screen. Set when opened from the inventory button. */
  private final Screen parent;

  /**
   * Display order only; sync arrays use Skill.values() order instead.
   */
  private static final Skill[] SKILLS = {
      Skill.ATTACK, Skill.DEFENSE, Skill.MAGIC, Skill.MINING,
      Skill.GATHERING, Skill.FARMING, Skill.BUILDING, Skill.AGILITY
  };

  public SkillScreen() { this(null); }

  public SkillScreen(Screen parent) {
    super(Component.m_237115_("gui.solnetro.title"));
    this.parent = parent;
  }

  @Override protected void m_7856_() {
    // Place the panel to the side of the inventory UI so it does not overlap vanilla slots.
    // When opened from an inventory, prefer to the right, then left, then a centred
    // in-screen position if neither side has room.
    if (parent instanceof InventoryScreen) {
      int invLeft  = (this.f_96543_ / 2) - 88;   // vanilla inventory background is 176 wide
      int invRight = (this.f_96543_ / 2) + 88;
      int gap      = 6;
      // A side needs room for the panel, the gap and a 4-px margin: 176 + 6 + 4 = 186 px. E.g.
      // width 640: invRight 408 leaves 232, so the panel goes at 414.
      if (this.f_96543_ - invRight >= W + gap + 4) {
        panelLeft = invRight + gap;             // prefer right
      } else if (invLeft >= W + gap + 4) {
        panelLeft = invLeft - W - gap;          // then left
      } else {
        // E.g. width 480 leaves 152 px on each side, under 186, so the panel is centred at 152 and
        // covers the inventory.
        panelLeft = Math.max(4, (this.f_96543_ - W) / 2);   // last-ditch fallback: centred-ish
      }
      // Clamped so the panel top stays at least 4 px on screen.
      panelTop = Math.max(4, (this.f_96544_ - H) / 2);
    } else {
      panelLeft = (this.f_96543_ - W) / 2;
      panelTop = (this.f_96544_ - H) / 2;
    }
    // Rows start 7 px below the header band.
    startY = panelTop + HEADER_H + 7;
  }

  /**
   * The switch has no default, so a new Skill needs a case here or this no longer compiles.
   */
  private static ItemStack icon(Skill s) {
    Item it = switch (s) {
      case ATTACK -> Items.f_42383_;
      case DEFENSE -> Items.f_42740_;
      case MAGIC -> Items.f_42690_;
      case MINING -> Items.f_42385_;
      case GATHERING -> Items.f_42799_;
      case FARMING -> Items.f_42405_;
      case BUILDING -> Items.f_41995_;
      case AGILITY -> Items.f_42648_;
    };
    return new ItemStack(it);
  }

  @Override public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
    // The parent is drawn with the mouse far off screen so none of its widgets show hover state or
    // tooltips beneath the panel.
    if (parent != null) parent.m_88315_(g, -10000, -10000, pt); else m_280273_(g);
    // Depth test is off while the panel draws so it covers everything the parent rendered.
    RenderSystem.disableDepthTest();
    g.m_280168_().m_85836_();
    g.m_280168_().m_252880_(0.0F, 0.0F, 500.0F);

    drawShell(g);
    LocalPlayer p = Minecraft.m_91087_().f_91074_;
    for (int i = 0; i < SKILLS.length; i++) drawRow(g, SKILLS[i], i, p, mx, my);
    drawFooter(g, p, mx, my);

    // Restores the state changed above before the screen's own widgets render.
    g.m_280168_().m_85849_();
    RenderSystem.enableDepthTest();
    super.m_88315_(g, mx, my, pt);
  }

  /** Walnut casing → brass frame → parchment field → header band. Soft shadow around the panel. */
  private void drawShell(GuiGraphics g) {
    int l = panelLeft, t = panelTop, r = panelLeft + W, b = panelTop + H;

    g.m_280509_(l - 3, t - 3, r + 3, b + 3, 0xE7060605);       // 0: soft shadow strip
    g.m_280509_(l, t, r, b, 0xFF5B432C);                       // 1: walnut casing
    g.m_280509_(l + 2, t + 2, r - 2, b - 2, 0xFF9A7747);       // 2: brass frame
    g.m_280509_(l + 4, t + 4, r - 4, b - 4, 0xFFE0C99A);       // 3: parchment field
    g.m_280509_(l + 6, t + 6, r - 6, t + HEADER_H, 0xFF29251E); // 4: header band

    // Header title.
    g.m_280056_(f_96547_, "\u2726 SKILLBOUND", l + PAD + 4, t + HEADER_H / 2, 0xFFE7C46A, false);

    // Close glyph.
    g.m_280137_(f_96547_, "\u00d7", l + W - PAD - 7, t + 10, 0xFFFFD889);
  }

  private void drawRow(GuiGraphics g, Skill s, int idx, Player p, int mx, int my) {
    int x = panelLeft + PAD, y = startY + idx * ROW_H;
    int w = W - PAD * 2, h = ROW_H - 1;
    boolean isSel = s == selected;
    // The hit box is ROW_H-1 tall, matching mouseClicked, so the 1-px gap between rows neither
    // highlights nor selects.
    boolean hov = mx >= x && mx < x + w && my >= y && my < y + h;

    int lvl = p == null ? 0 : SkillData.get(p, s);
    int max = SolnetroConfig.MAX_LEVEL.get();
    boolean primary = s == Skill.ATTACK || s == Skill.DEFENSE || s == Skill.MAGIC;

    // At most one background band: selected beats hover, hover beats the primary tint.
    if (isSel)            g.m_280509_(x, y, x + w, y + h, 0xFF6B5432);     // selected band
    else if (hov)         g.m_280509_(x, y, x + w, y + h, 0x55836A43);     // hover band
    else if (primary)     g.m_280509_(x, y, x + w, y + h, 0x334F391F);     // dark accent for primary skills

    if (primary) g.m_280509_(x, y, x + 2, y + h, isSel ? 0xFFFFD36A : 0xFFB98732); // gold accent strip

    // Skill icon.
    g.m_280480_(icon(s), x, y - 1);

    // Skill name.
    g.m_280614_(f_96547_, Component.m_237115_("skill.solnetro." + s.id), x + 19, y + 3,
        isSel ? 0xFFFFE5A0 : (primary ? 0xFF6B4318 : 0xFF3B3022), false);

    // Level text, right-aligned.
    String lvlTxt = lvl + "/" + max;
    g.m_280056_(f_96547_, lvlTxt, x + w - f_96547_.m_92895_(lvlTxt) - 3, y + 3,
        isSel ? 0xFFFFE5A0 : 0xFF665339, false);

    // Tiny level progress bar at the bottom of the row.
    int barX = x + 19, barY = y + 12, barW = 68, barH = 2;
    g.m_280509_(barX, barY, barX + barW, barY + barH, 0xFF5A4933);
    // Ratio clamped to 0..1; e.g. level 25 of 100 fills 17 of 68 px.
    int fill = (int) (barW * Mth.m_14036_((float) lvl / max, 0.0F, 1.0F));
    g.m_280509_(barX, barY, barX + fill, barY + barH, 0xFFB68B3F);
  }

  private void drawFooter(GuiGraphics g, Player p, int mx, int my) {
    int x = panelLeft + PAD, y = panelTop + 159;
    int w = W - PAD * 2;

    int lvl = p == null ? 0 : SkillData.get(p, selected);
    int max = SolnetroConfig.MAX_LEVEL.get();
    int xp = p == null ? 0 : ExperienceUtil.totalPoints(p);
    // The cost passes through ClassCostIntegration starting from the config cost for the current
    // level; p may be null here.
    int cost = ClassCostIntegration.client(p,
        selected.id,
        SolnetroConfig.xpCost(lvl), lvl);

    // Hairline above footer
    g.m_280509_(x, y - 2, x + w, y - 1, 0xFF9B7A49);

    // Level line
    String lvlText = I18n.m_118938_("gui.solnetro.level_compact",
        Component.m_237115_("skill.solnetro." + selected.id).getString(), lvl, max);
    g.m_280056_(f_96547_, lvlText, x, y + 1, 0xFF4B4030, false);

    // At max level the cost line and button are not drawn.
    if (lvl >= max) {
      g.m_280614_(f_96547_, Component.m_237115_("gui.solnetro.max_level"), x, y + 13, 0xFF7B5B2E, false);
      return;
    }

    // Cost line + balance line on one column, button to the right of both.
    int btnW = 66, btnH = 22;
    int btnX = x + w - btnW, btnY = y + 9;
    String costText = I18n.m_118938_("gui.solnetro.cost_compact", cost);
    String balText  = I18n.m_118938_("gui.solnetro.balance_compact", xp);
    // Green when the balance covers the cost, red otherwise.
    g.m_280056_(f_96547_, costText, x, y + 11, xp >= cost ? 0xFF3C6D37 : 0xFF8C3E32, false);
    g.m_280056_(f_96547_, balText,  x, y + 21, 0xFF665339, false);

    // Upgrade button — lighter fill when hovered.
    boolean btnHov = mx >= btnX && mx < btnX + btnW && my >= btnY && my < btnY + btnH;
    g.m_280509_(btnX, btnY, btnX + btnW, btnY + btnH, 0xFF3B3022);        // ink
    g.m_280509_(btnX + 2, btnY + 2, btnX + btnW - 2, btnY + btnH - 2, btnHov ? 0xFF806738 : 0xFF65502E); // wax
    g.m_280653_(f_96547_, Component.m_237115_("gui.solnetro.upgrade"), btnX + btnW / 2, btnY + 7, 0xFFFFE3A1);
  }

  @Override public boolean m_6375_(double mx, double my, int button) {
    // Left clicks only. Close, rows and footer button are tested in that order, and any hit
    // consumes the click.
    if (button == 0) {
      // Close button.
      if (mx >= panelLeft + W - 24 && mx <= panelLeft + W - 4
          && my >= panelTop + 4 && my <= panelTop + HEADER_H + 2) { m_7379_(); return true; }

      // Row click.
      for (int i = 0; i < SKILLS.length; i++) {
        int x = panelLeft + PAD, y = startY + i * ROW_H;
        if (mx >= x && mx < x + (W - PAD * 2) && my >= y && my < y + (ROW_H - 1))
          { selected = SKILLS[i]; return true; }
      }

      // Footer button.
      int x = panelLeft + PAD, y = panelTop + 159;
      int w = W - PAD * 2, btnW = 66, btnH = 22;
      int btnX = x + w - btnW, btnY = y + 9;
      // This area takes clicks even at max level when no button is drawn; the click is consumed
      // but nothing is sent.
      if (mx >= btnX && mx < btnX + btnW && my >= btnY && my < btnY + btnH) {
        LocalPlayer p = Minecraft.m_91087_().f_91074_;
        // The max check uses the client's synced level and only decides whether a request is sent.
        if (p != null && SkillData.get(p, selected) < SolnetroConfig.MAX_LEVEL.get())
          Network.CH.sendToServer(new LevelUpPacket(selected.id));
        return true;
      }
    }
    return super.m_6375_(mx, my, button);
  }

  @Override public boolean m_7933_(int k, int s, int m) {
    // Closes on the raw K key, independent of the OPEN binding.
    if (k == GLFW.GLFW_KEY_K) { m_7379_(); return true; }
    return super.m_7933_(k, s, m);
  }

  /**
   * A null parent returns to the game with no screen open.
   */
  @Override public void m_7379_() { Minecraft.m_91087_().m_91152_(parent); }

  @Override public boolean m_7043_() { return false; }
}
