/*
 * Wraps SkillData, MagicUnlocks and SolnetroConfig reads in static queries that return 0 instead
 * of throwing. A null player, null skill or unrecognised id gives 0. The String overloads resolve
 * through Skill.byId, which ignores case, and then use the Skill overload.
 */
package com.solnetro.api;

import com.solnetro.config.SolnetroConfig;
import com.solnetro.data.SkillData;

import net.minecraft.world.entity.player.Player;

/** Read-only Solnetro helpers for other mods. */
public final class SolnetroApi {

  private SolnetroApi() {}

  public static int getLevel(Player player, Skill skill) {
    return player == null || skill == null ? 0 : SkillData.get(player, skill);
  }

  public static int getLevel(Player player, String skillId) {
    Skill s = Skill.byId(skillId);
    return s == null ? 0 : getLevel(player, s);
  }

  /**
   * Sums every Skill value. For example, eight skills at level 5 give 40, and a null player gives
   * 0.
   */
  public static int getTotalLevel(Player player) {
    int total = 0;
    for (Skill s : Skill.values()) total += getLevel(player, s);
    return total;
  }

  /**
   * An unknown id reads as level 0, so a requiredLevel of 0 or below passes and any positive one
   * fails.
   */
  public static boolean meets(Player player, String skillId, int requiredLevel) {
    return getLevel(player, skillId) >= requiredLevel;
  }

  /**
   * A null player gives tier 0, and a player below every configured threshold also gets 0.
   */
  public static int magicUnlockTier(Player player, MagicUnlocks.Ability ability) {
    return MagicUnlocks.tier(player, ability);
  }

  public static boolean canUseMagicUnlock(Player player, MagicUnlocks.Ability ability, int tier) {
    return MagicUnlocks.unlocked(player, ability, tier);
  }

  public static int maxLevel() {
    return SolnetroConfig.MAX_LEVEL.get();
  }

  public static int xpCostForCurrentLevel(int currentLevel) {
    return SolnetroConfig.xpCost(currentLevel);
  }

  /** Compact text summary of the combat skill levels. */
  public static String combatSummary(Player p) {
    return "ATTACK " + getLevel(p, "attack") + " | DEFENSE " + getLevel(p, "defense")
        + " | MAGIC " + getLevel(p, "magic");
  }
}
