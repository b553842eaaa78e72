// Stand-in for Minecraft's Enchantment, written for this build.
package net.minecraft.world.item.enchantment;

public class Enchantment {}
