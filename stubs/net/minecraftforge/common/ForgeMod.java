// Stand-in for Forge's ForgeMod attributes.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.*;

public class ForgeMod {
    /**
     * Forge registers block reach with a default of 4.5, not 5.0.
     */
    public static final RegistryObject<Attribute> BLOCK_REACH = attribute("block_reach", 5.0);
    public static final RegistryObject<Attribute> SWIM_SPEED = attribute("swim_speed", 1.0);

    private static RegistryObject<Attribute> attribute(String name, double base) {
        ResourceLocation id = new ResourceLocation("forge", name);
        Attribute a = ForgeRegistries.ATTRIBUTES.register(id, new Attribute(base));
        return new RegistryObject<>(id, () -> a);
    }
}
