/*
 * Adjusts a skill cost through boundclasses, using one API method for server calls and another for
 * client calls. Both are looked up once by resolve(), and both entry points run it first. Each
 * call returns base unchanged when its method is unavailable or the call throws.
 */
package com.solnetro.integration;

import java.lang.reflect.Method;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.ModList;

/** Reads boundclasses' skill-cost adjustment through its API, looked up by reflection. */
public final class ClassCostIntegration {
    private static Method SERVER, CLIENT;
    private static boolean resolved;

    private ClassCostIntegration() {}

    /**
     * The flag is set before anything else, so a missing mod or a failed lookup is remembered and
     * not retried. If the server method resolves but the client one fails, SERVER stays usable
     * while CLIENT stays null.
     */
    private static void resolve() {
        if (resolved) return;
        resolved = true;
        if (!ModList.get().isLoaded("boundclasses")) return;

        try {
            Class<?> c = Class.forName("com.boundclasses.BoundClassesApi");
            SERVER = c.getMethod(
                "adjustSkillCost",
                Player.class,
                String.class,
                int.class,
                int.class
            );
            CLIENT = c.getMethod(
                "adjustSkillCostClientAuto",
                Player.class,
                String.class,
                int.class,
                int.class
            );
        } catch (Throwable ignored) {
        }
    }

    /**
     * A null result fails the cast to int and is caught, so it too yields base.
     */
    public static int server(Player p, String skill, int base, int current) {
        resolve();

        if (SERVER == null) return base;

        try {
            return (int) SERVER.invoke(null, p, skill, base, current);
        } catch (Throwable ignored) {
            return base;
        }
    }

    /**
     * Uses the same fallbacks as server(), but calls the client-side API method.
     */
    public static int client(Player p, String skill, int base, int current) {
        resolve();

        if (CLIENT == null) return base;

        try {
            return (int) CLIENT.invoke(null, p, skill, base, current);
        } catch (Throwable ignored) {
            return base;
        }
    }
}
