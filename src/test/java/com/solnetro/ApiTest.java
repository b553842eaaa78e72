/*
 * Checks the read side of the mod on a dedicated-server game whose config text sets
 * angelWingsBasicMagicLevel to 10 before loading. It covers skill levels, totals and summaries
 * through SolnetroApi, tier lookups in MagicUnlocks, the two class integrations without
 * boundclasses loaded, and the XP arithmetic in ExperienceUtil. Each test gets a new game and a
 * newly joined Steve, so levels set in one test are not seen by the next.
 */
package com.solnetro;

import static org.junit.jupiter.api.Assertions.*;

import com.solnetro.api.MagicUnlocks;
import com.solnetro.api.Skill;
import com.solnetro.api.SolnetroApi;
import com.solnetro.data.SkillData;
import com.solnetro.integration.ClassBonusIntegration;
import com.solnetro.integration.ClassCostIntegration;
import com.solnetro.util.ExperienceUtil;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ApiTest {
    private static final MagicUnlocks.Ability WINGS = MagicUnlocks.Ability.ANGEL_WINGS;
    private ServerPlayer steve;

    @BeforeEach void start() throws Exception {
        // The config is written before the mod loads, which is why requiredLevel(WINGS, 1) below
        // reads 10.
        steve = TestGame.start(Dist.DEDICATED_SERVER, "[magic_unlocks]\nangelWingsBasicMagicLevel = 10\n").join("Steve");
    }

    @Test void apiReadsLevelsAndConfig() {
        SkillData.set(steve, Skill.MINING, 5);
        SkillData.set(steve, Skill.DEFENSE, 4);
        assertEquals(5, SolnetroApi.getLevel(steve, Skill.MINING));
        // Lookups by name take "MINING" as well as "mining" (used with meets below). An unknown id
        // such as "cooking" gives 0, and so does a null id; neither throws.
        assertEquals(5, SolnetroApi.getLevel(steve, "MINING"));
        assertEquals(0, SolnetroApi.getLevel(steve, "cooking"));
        assertEquals(0, SolnetroApi.getLevel(steve, (String) null));
        // Total is 15 because Mining is 5, Defense is 4 and the other six of the eight skills stay
        // at the starting level of 1: 5 + 4 + 6 = 15.
        assertEquals(15, SolnetroApi.getTotalLevel(steve));
        assertTrue(SolnetroApi.meets(steve, "mining", 5));
        assertFalse(SolnetroApi.meets(steve, "mining", 6));
        assertEquals(35, SolnetroApi.maxLevel());
        // Costs under the default experience config: leveling out of 1 costs 30 points and out of
        // 10 costs 244.
        assertEquals(30, SolnetroApi.xpCostForCurrentLevel(1));
        assertEquals(244, SolnetroApi.xpCostForCurrentLevel(10));
        // Only the three combat skills appear, in the order ATTACK, DEFENSE, MAGIC, with untouched
        // skills shown at 1.
        assertEquals("ATTACK 1 | DEFENSE 4 | MAGIC 1", SolnetroApi.combatSummary(steve));
    }

    @Test void magicUnlockTiers() {
        assertEquals(10, MagicUnlocks.requiredLevel(WINGS, 1));
        assertEquals(23, MagicUnlocks.requiredLevel(MagicUnlocks.Ability.TELEPORT_CIRCLE, 2));
        // Tiers run from 1 to 3, so 0 and 4 are rejected with IllegalArgumentException rather than
        // mapped to a level.
        assertThrows(IllegalArgumentException.class, () -> MagicUnlocks.requiredLevel(WINGS, 0));
        assertThrows(IllegalArgumentException.class, () -> MagicUnlocks.requiredLevel(WINGS, 4));
        assertEquals(0, SolnetroApi.magicUnlockTier(steve, WINGS));
        SkillData.set(steve, Skill.MAGIC, 21);
        // Magic 21 meets tier 2 but not tier 3, and the highest tier met is reported. Asking about
        // tier 0 through unlocked is false rather than an exception.
        assertEquals(2, SolnetroApi.magicUnlockTier(steve, WINGS));
        assertTrue(SolnetroApi.canUseMagicUnlock(steve, WINGS, 2));
        assertFalse(MagicUnlocks.unlocked(steve, WINGS, 3));
        assertFalse(MagicUnlocks.unlocked(steve, WINGS, 0));
        SkillData.set(steve, Skill.MAGIC, 1);
        steve.m_150110_().f_35937_ = true;
        // With f_35937_ set on m_150110_(), the top tier 3 is reported even at Magic 1. A null
        // player gives tier 0.
        assertEquals(3, MagicUnlocks.tier(steve, WINGS));
        assertEquals(0, MagicUnlocks.tier(null, WINGS));
    }

    @Test void integrationsGiveTheBaseWithoutBoundclasses() {
        // Without boundclasses loaded, both cost paths return the base of 30 unchanged and the
        // bonus multiplier is the neutral 1.0.
        assertEquals(30, ClassCostIntegration.server(steve, "mining", 30, 1));
        assertEquals(30, ClassCostIntegration.client(steve, "mining", 30, 1));
        assertEquals(1.0, ClassBonusIntegration.multiplier(steve, "mining"));
    }

    @Test void experienceArithmetic() {
        // The values follow the vanilla per-level cost in three bands: 2L+7 up to 15 (0 → 7, 15 →
        // 37), 5L−38 from 16 to 30 (29 → 107, 30 → 112), and 9L−158 above (31 → 121).
        assertArrayEquals(new int[] {7, 35, 37, 107, 112, 121},
            new int[] {ExperienceUtil.xpNeededForLevel(0), ExperienceUtil.xpNeededForLevel(14), ExperienceUtil.xpNeededForLevel(15),
                ExperienceUtil.xpNeededForLevel(29), ExperienceUtil.xpNeededForLevel(30), ExperienceUtil.xpNeededForLevel(31)});
        // Each total is the previous one plus that level's cost, for example 352 = 315 + 37 and
        // 1507 = 1395 + 112.
        assertArrayEquals(new int[] {315, 352, 394, 1395, 1507, 1628},
            new int[] {ExperienceUtil.pointsAtStartOfLevelPublic(15), ExperienceUtil.pointsAtStartOfLevelPublic(16),
                ExperienceUtil.pointsAtStartOfLevelPublic(17), ExperienceUtil.pointsAtStartOfLevelPublic(30),
                ExperienceUtil.pointsAtStartOfLevelPublic(31), ExperienceUtil.pointsAtStartOfLevelPublic(32)});

        steve.m_6756_(500);
        assertEquals(500, ExperienceUtil.totalPoints(steve));
        assertTrue(ExperienceUtil.canAfford(steve, 500));
        assertFalse(ExperienceUtil.canAfford(steve, 501));
        // Spending 150 of 500 leaves 350. Level 15 starts at 315, so Steve is 35 points into level
        // 15's cost of 37. Scaling 35/37 by level 16's cost of 42 gives about 39.7, which the
        // check expects as 40.
        ExperienceUtil.spend(steve, 150);
        assertEquals(350, ExperienceUtil.totalPoints(steve));
        assertEquals(15, steve.f_36078_);
        // 35 of level 15's 37 points carried over into level 16's 42
        assertEquals(352 + 40, ExperienceUtil.pointsAfterLevelChange(steve, 16));

        // With f_35937_ set, any amount is affordable and spend leaves the total at 350.
        steve.m_150110_().f_35937_ = true;
        assertTrue(ExperienceUtil.canAfford(steve, 100000));
        ExperienceUtil.spend(steve, 100);
        assertEquals(350, ExperienceUtil.totalPoints(steve));
    }
}
