// Stand-in for Minecraft's Abilities, written for this build.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Creative building: set for creative players. */
    public boolean f_35937_;
}
