// Stand-in for Minecraft's SoundSource, written for this build.
package net.minecraft.sounds;

public enum SoundSource { MASTER, PLAYERS }
