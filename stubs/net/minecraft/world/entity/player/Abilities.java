// Stand-in for Minecraft's Abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Creative building: set for creative players. */
    public boolean f_35937_;
}
