// Stand-in for Minecraft's SoundEvent, written for this build.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {}
