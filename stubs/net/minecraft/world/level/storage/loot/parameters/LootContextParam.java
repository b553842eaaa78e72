// Stand-in for Minecraft's LootContextParam, written for this build.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParam<T>(String name) {}
