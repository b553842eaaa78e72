// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Attributes {
    /**
     * The game's default for movement speed is 0.7; 0.1 is the base the game gives players.
     */
    public static final Attribute f_22279_ = ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("generic.movement_speed"), new Attribute(0.1));
}
