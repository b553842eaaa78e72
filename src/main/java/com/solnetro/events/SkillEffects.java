/*
 * Scales player attributes and game events by per-skill progress, computed from SkillData levels
 * and config values. A per-player tick handler refreshes a sprint speed modifier every tick and
 * the mana, block reach and swim modifiers every 20 ticks. Each refresh removes the fixed-UUID
 * modifier before adding a new one. Event handlers speed up block breaking, add bonus experience
 * on orb pickup, and give crops near a farming-skilled player a chance of one extra growth step,
 * guarded by a thread-local flag.
 */
package com.solnetro.events;

import com.solnetro.api.Skill;
import com.solnetro.config.SolnetroConfig;
import com.solnetro.data.SkillData;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

public final class SkillEffects {
    /**
     * Fixed UUIDs let each refresh remove exactly the modifier it added earlier.
     */
    private static final UUID MANA = UUID.fromString("5e1d15f2-0b74-4e90-b70f-011001000004");
    private static final UUID BUILD_REACH = UUID.fromString("5e1d15f2-0b74-4e90-b70f-011001000005");
    private static final UUID SPRINT = UUID.fromString("5e1d15f2-0b74-4e90-b70f-011001000006");
    private static final UUID SWIM = UUID.fromString("5e1d15f2-0b74-4e90-b70f-011001000007");
    // Set while applying the extra growth step so the resulting grow event is not boosted again.
    private static final ThreadLocal<Boolean> EXTRA_GROWTH = ThreadLocal.withInitial(() -> false);

    /** Linear progress from level 1 to the configured maximum level, clamped to [0, 1]. */
    public static double progress(Player player, Skill skill) {
        // Clamping max to at least 2 keeps the divisor below nonzero; with max 50, level 25 gives
        // 24/49, about 0.49, and level 1 or below gives 0.
        int max = Math.max(2, SolnetroConfig.MAX_LEVEL.get());
        int level = Math.max(1, SkillData.get(player, skill));
        return Math.max(0.0D, Math.min(1.0D, (level - 1.0D) / (max - 1.0D)));
    }

    @SubscribeEvent
    public void tick(TickEvent.PlayerTickEvent e) {
        // Runs once per tick, in the END phase, and only for a ServerPlayer.
        if (e.phase != TickEvent.Phase.END || e.player.m_9236_().f_46443_ || !(e.player instanceof ServerPlayer sp)) return;
        refreshMovement(sp);
        // Sprint state can change any tick, so movement refreshes every tick, while the
        // level-based modifiers refresh once per 20 ticks.
        if (sp.f_19797_ % 20 == 0) refreshSlow(sp);
    }

    private static void refreshSlow(ServerPlayer player) {
        if (SolnetroConfig.IRON_SPELLS_INTEGRATION.get() && ModList.get().isLoaded("irons_spellbooks")) {
            Attribute attr = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("irons_spellbooks:max_mana"));
            if (attr != null) {
                AttributeInstance i = player.m_21051_(attr);
                if (i != null) {
                    // Removing first keeps the modifier from stacking and lets a level change take
                    // effect on the next refresh.
                    i.m_22120_(MANA);
                    double amount = SolnetroConfig.MAGIC_MANA.get() * progress(player, Skill.MAGIC);
                    // An amount near zero adds nothing, so at level 1 the attribute carries no
                    // modifier.
                    if (amount > 1.0E-9D) i.m_22118_(new AttributeModifier(MANA, "Solnetro Magic Mana", amount, AttributeModifier.Operation.ADDITION));
                }
            }
        }

        AttributeInstance reach = player.m_21051_(ForgeMod.BLOCK_REACH.get());
        if (reach != null) {
            reach.m_22120_(BUILD_REACH);
            double amount = SolnetroConfig.BUILD_REACH.get() * progress(player, Skill.BUILDING);
            // MULTIPLY_TOTAL scales the final value, so an amount of 0.5 gives 1.5 times the
            // reach.
            if (amount > 1.0E-9D) reach.m_22118_(new AttributeModifier(BUILD_REACH, "Solnetro Building Reach", amount, AttributeModifier.Operation.MULTIPLY_TOTAL));
        }

        AttributeInstance swim = player.m_21051_(ForgeMod.SWIM_SPEED.get());
        if (swim != null) {
            swim.m_22120_(SWIM);
            double amount = SolnetroConfig.AGILITY_SWIM.get() * progress(player, Skill.AGILITY);
            if (amount > 1.0E-9D) swim.m_22118_(new AttributeModifier(SWIM, "Solnetro Agility Swim", amount, AttributeModifier.Operation.MULTIPLY_TOTAL));
        }
    }

    private static void refreshMovement(ServerPlayer player) {
        AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
        if (speed == null) return;
        speed.m_22120_(SPRINT);
        double amount = SolnetroConfig.AGILITY_SPRINT.get() * progress(player, Skill.AGILITY);
        // The modifier was removed above, so when the player stops sprinting the boost is gone
        // within one tick.
        if (player.m_20142_() && amount > 1.0E-9D) {
            speed.m_22118_(new AttributeModifier(SPRINT, "Solnetro Agility Sprint", amount, AttributeModifier.Operation.MULTIPLY_TOTAL));
        }
    }

    @SubscribeEvent
    public void breakSpeed(PlayerEvent.BreakSpeed e) {
        double amount = SolnetroConfig.MINING_SPEED.get() * progress(e.getEntity(), Skill.MINING);
        // The speed is multiplied by (1 + amount): a config of 1.0 at progress 0.5 gives 1.5 times
        // the original speed.
        if (amount > 0.0D) e.setNewSpeed((float)(e.getOriginalSpeed() * (1.0D + amount)));
    }

    @SubscribeEvent
    public void pickupXp(PlayerXpEvent.PickupXp e) {
        if (e.getEntity().m_9236_().f_46443_) return;
        double base = SolnetroConfig.GATHERING_XP.get() * progress(e.getEntity(), Skill.GATHERING);
        if (base <= 0.0D) return;
        int amount = e.getOrb().m_20801_();
        // Random rounding keeps the expected bonus exact: orb value 3 with base 0.5 gives 1.5, so
        // bonus 1 plus a 50% chance of a second point.
        int bonus = (int) Math.floor(amount * base);
        double frac = amount * base - bonus;
        if (e.getEntity().m_217043_().m_188500_() < frac) bonus++;
        // A bonus of zero is skipped.
        if (bonus > 0) e.getEntity().m_6756_(bonus);
    }

    @SubscribeEvent
    public void cropGrow(BlockEvent.CropGrowEvent.Post e) {
        // The flag check stops the growth step below from boosting itself again, and only
        // CropBlock states in a ServerLevel qualify.
        if (EXTRA_GROWTH.get() || !(e.getLevel() instanceof ServerLevel level) || !(e.getState().m_60734_() instanceof CropBlock)) return;

        ServerPlayer nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (ServerPlayer player : level.m_6907_()) {
            double p = progress(player, Skill.FARMING);
            if (p <= 0.0D) continue;
            // Radius grows linearly from 1 block at progress 0 toward FARM_RADIUS at progress 1;
            // FARM_RADIUS 9 at progress 0.5 gives 5.
            double radius = 1.0D + (SolnetroConfig.FARM_RADIUS.get() - 1) * p;
            double d = player.m_20275_(e.getPos().m_123341_() + 0.5D, e.getPos().m_123342_() + 0.5D, e.getPos().m_123343_() + 0.5D);
            // d is compared to the squared radius; strict less-than keeps the first-listed player
            // on a tie.
            if (d <= radius * radius && d < nearestDistance) {
                nearest = player;
                nearestDistance = d;
            }
        }
        if (nearest == null) return;

        // Chance scales with the nearest player's progress, not with the best player's in range.
        double chance = SolnetroConfig.FARM_GROWTH.get() * progress(nearest, Skill.FARMING);
        // A roll at or above the chance means no extra growth; a chance of 0 never triggers.
        if (level.f_46441_.m_188500_() >= chance) return;
        try {
            EXTRA_GROWTH.set(true);
            // The block is read again here instead of relying on the state carried by the event.
            BlockState state = level.m_8055_(e.getPos());
            if (state.m_60734_() instanceof CropBlock crop && !crop.m_52307_(state)) level.m_7731_(e.getPos(), crop.m_52289_(crop.m_52305_(state) + 1), 2);
        } finally {
            // The finally block clears the flag even if the block update throws, so later grow
            // events are still boosted.
            EXTRA_GROWTH.set(false);
        }
    }
}
