/*
 * A global loot modifier that may add one extra item to the drops of ore blocks broken by a
 * player. The chance is the configured mining fortune times the player's mining progress. Breaks
 * without a tool, drops from non-ore blocks, tools that carry the checked enchantment and empty
 * loot all pass through untouched.
 */
package com.solnetro.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.solnetro.api.Skill;
import com.solnetro.config.SolnetroConfig;
import com.solnetro.events.SkillEffects;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public final class MiningBonusLootModifier extends LootModifier {
    /**
     * The codec has only the base loot conditions and no extra fields of its own.
     */
    public static final Codec<MiningBonusLootModifier> CODEC = RecordCodecBuilder.create(i ->
        codecStart(i).apply(i, MiningBonusLootModifier::new));

    public MiningBonusLootModifier(LootItemCondition[] conditions) {
        super(conditions);
    }

    @Override protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> loot, LootContext ctx) {
        Object entity = ctx.m_78953_(LootContextParams.f_81455_);
        BlockState state = ctx.m_78953_(LootContextParams.f_81461_);
        ItemStack tool = ctx.m_78953_(LootContextParams.f_81463_);
        if (!(entity instanceof Player p) || state == null || tool == null || !state.m_204336_(Tags.Blocks.ORES)) return loot;
        if (EnchantmentHelper.m_44843_(Enchantments.f_44985_, tool) > 0 || loot.isEmpty()) return loot;
        // For example, a config value of 0.5 and progress of 0.4 give a chance of 0.2, so a roll
        // below 0.2 adds the bonus.
        double chance = SolnetroConfig.MINING_FORTUNE.get() * SkillEffects.progress(p, Skill.MINING);
        // When the chance is zero or less, the short-circuit skips drawing a random number at all.
        if (chance <= 0 || ctx.m_230907_().m_188500_() >= chance) return loot;
        ObjectArrayList<ItemStack> candidates = new ObjectArrayList<>();
        for (ItemStack s : loot) if (!s.m_41619_()) candidates.add(s);
        if (candidates.isEmpty()) return loot;
        // The index is drawn uniformly over the non-empty stacks, so each has equal odds whatever
        // its count. The copy is appended, which leaves the original stack unchanged.
        ItemStack extra = candidates.get(ctx.m_230907_().m_188503_(candidates.size())).m_41777_();
        extra.m_41764_(1);
        loot.add(extra);
        return loot;
    }

    public Codec<? extends IGlobalLootModifier> codec() { return CODEC; }
}
