// Stand-in for Minecraft's Item, written for this build; its id lives in ForgeRegistries.ITEMS.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    /** Makes and registers an item under "ns:path". */
    public static Item of(String id) { return ForgeRegistries.ITEMS.register(new ResourceLocation(id), new Item()); }
}
