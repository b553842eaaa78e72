/*
 * Returns a multiplier for a player's skill from the optional boundclasses mod's static API, which
 * is found by reflection on first use. It falls back to 1.0 when the mod is absent, the lookup or
 * call fails, or the result is not a number.
 */
package com.solnetro.integration;

import java.lang.reflect.Method;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.ModList;

/** Reads boundclasses' aligned-skill bonus multiplier through its API, looked up by reflection. */
public final class ClassBonusIntegration {
    private static Method aligned;
    /**
     * Set before the lookup so that a failed lookup is never retried, which leaves aligned null
     * for good.
     */
    private static boolean tried;

    private ClassBonusIntegration() {}

    public static double multiplier(Player p, String skill) {
        if (p == null || !ModList.get().isLoaded("boundclasses")) return 1.0D;
        try {
            if (!tried) {
                tried = true;
                Class<?> c = Class.forName("com.boundclasses.BoundClassesApi");
                aligned = c.getMethod("alignedBonusMultiplier", Player.class, String.class);
            }
            if (aligned == null) return 1.0D;
            Object result = aligned.invoke(null, p, skill);
            // Negative results are clamped, so -0.5 becomes 0.0 while 1.25 passes through
            // unchanged.
            return result instanceof Number n ? Math.max(0.0D, n.doubleValue()) : 1.0D;
        } catch (Throwable ignored) {
            return 1.0D;
        }
    }
}
