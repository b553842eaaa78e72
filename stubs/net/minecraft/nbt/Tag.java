// Stand-in for Minecraft's NBT Tag, written for this build.
package net.minecraft.nbt;

public interface Tag {}
