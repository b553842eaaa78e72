package com.boundclasses;

import net.minecraft.world.entity.player.Player;

/** Test-only: the API of the boundclasses mod as Solnetro looks it up by reflection. */
public class BoundClassesApi {
    public static int adjustSkillCost(Player p, String skill, int base, int current) { return base * 2; }
    public static int adjustSkillCostClientAuto(Player p, String skill, int base, int current) { return base + current; }
    public static double alignedBonusMultiplier(Player p, String skill) { return skill.equals("mining") ? 1.5 : -1; }
}
