package com.solnetro.util;

import net.minecraft.world.entity.player.Player;

public final class ExperienceUtil {

    private ExperienceUtil() {}

    /** The player's TOTAL XP points (levels + partial progress) as a single counter. */
    public static int totalPoints(Player p) {
        int L = Math.max(0, p.f_36078_);
        int base = pointsAtStartOfLevel(L);
        // Kept one below the factor, so progress near 1.0 never counts as the next level's start.
        int into = Math.min(p.m_36323_() - 1,
                Math.round(p.f_36080_ * p.m_36323_()));
        return Math.max(0, base + into);
    }

    /** Whether the player can afford {@code amount} points. Creative mode is always free. */
    public static boolean canAfford(Player p, int amount) {
        // Negative amounts count as 0, so they are always affordable.
        return p.m_7500_() || totalPoints(p) >= Math.max(0, amount);
    }

    /** Deducts XP points. Creative mode is exempt. */
    public static void spend(Player p, int amount) {
        if (p.m_7500_() || amount <= 0) return;
        p.m_6756_(-amount);
    }

    /** Public accessor for total points at the start of an experience level. */
    public static int pointsAtStartOfLevelPublic(int L) { return pointsAtStartOfLevel(L); }

    /** How many XP points are needed to go from level L to L+1. */
    public static int xpNeededForLevel(int L) {
        // Per-level cost: level 0 needs 7, level 15 needs 37, level 30 needs 112.
        if (L >= 30) return 112 + (L - 30) * 9;
        if (L >= 15) return 37  + (L - 15) * 5;
        return 7 + L * 2;
    }

    /** Calculate the total points at level {@code newLevel} with the player's fractional progress preserved. */
    public static int pointsAfterLevelChange(Player p, int newLevel) {
        return pointsAtStartOfLevel(Math.max(0, newLevel))
                + Math.round(p.f_36080_ * xpNeededForLevel(Math.max(0, newLevel)));
    }

    /** Total XP points needed to reach the start of level L. */
    private static int pointsAtStartOfLevel(int L) {
        // Branches join up: level 16 starts at 352, and 352 + 42 gives 394 for level 17.
        if (L <= 16) return L * L + 6 * L;
        if (L <= 31) return (int) Math.floor(2.5 * L * L - 40.5 * L + 360);
        return         (int) Math.floor(4.5 * L * L - 162.5 * L + 2220);
    }
}
