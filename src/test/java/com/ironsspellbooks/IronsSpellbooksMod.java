package com.ironsspellbooks;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/** Test-only stand-in for another mod, Iron's Spells, with the max mana attribute it registers. */
@Mod("irons_spellbooks")
public class IronsSpellbooksMod {
    public IronsSpellbooksMod() {
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("irons_spellbooks:max_mana"), new Attribute(100));
    }
}
