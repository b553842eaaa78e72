package com.solnetro.api;

import com.solnetro.config.SolnetroConfig;

import net.minecraft.world.entity.player.Player;

/**
 * Public helpers for Solnetro-gated advanced spells. Unlock tiers are derived from the
 * player's Magic level.
 */
public final class MagicUnlocks {

  public enum Ability { ANGEL_WINGS, TELEPORT_CIRCLE }

  private MagicUnlocks() {}

  /**
   * Returns the configured Magic level required for a specific tier (1 basic, 2 intermediate,
   * 3 advanced) of an unlockable ability.
   */
  public static int requiredLevel(Ability ability, int tier) {
    // Rejecting other tiers here means the inner default branches only ever serve tier 3.
    if (tier < 1 || tier > 3) throw new IllegalArgumentException("Tier must be 1..3");
    return switch (ability) {
      case ANGEL_WINGS -> switch (tier) {
        case 1 -> SolnetroConfig.WINGS_BASIC.get();
        case 2 -> SolnetroConfig.WINGS_INTERMEDIATE.get();
        default -> SolnetroConfig.WINGS_ADVANCED.get();
      };
      case TELEPORT_CIRCLE -> switch (tier) {
        case 1 -> SolnetroConfig.CIRCLE_BASIC.get();
        case 2 -> SolnetroConfig.CIRCLE_INTERMEDIATE.get();
        default -> SolnetroConfig.CIRCLE_ADVANCED.get();
      };
    };
  }

  /**
   * Returns the highest unlock tier available to the player for the given ability.
   * Creative players receive tier 3.
   */
  public static int tier(Player player, Ability ability) {
    if (player == null) return 0;
    if (player.m_150110_().f_35937_) return 3;
    int magic = SolnetroApi.getLevel(player, Skill.MAGIC);
    // Searches from the highest tier down and returns the first one met, without assuming the
    // configured levels rise with tier. E.g. required 10/20/30 with Magic 25 gives tier 2.
    for (int tier = 3; tier >= 1; tier--) {
      if (magic >= requiredLevel(ability, tier)) return tier;
    }
    return 0;
  }

  /**
   * Out-of-range tiers give false here instead of throwing as requiredLevel does.
   */
  public static boolean unlocked(Player player, Ability ability, int tier) {
    return tier >= 1 && tier <= 3 && tier(player, ability) >= tier;
  }
}
