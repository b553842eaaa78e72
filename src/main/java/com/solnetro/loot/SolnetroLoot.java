/*
 * Registers the mining bonus modifier's codec as "mining_bonus" under the "solnetro" namespace.
 * Under Forge, a DeferredRegister like REG takes effect only once it is registered with an event
 * bus.
 */
package com.solnetro.loot;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class SolnetroLoot {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> REG =
        DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "solnetro");

    public static final RegistryObject<Codec<MiningBonusLootModifier>> MINING =
        REG.register("mining_bonus", () -> MiningBonusLootModifier.CODEC);

    private SolnetroLoot() {}
}
