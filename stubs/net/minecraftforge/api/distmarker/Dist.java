// Stand-in for Forge's Dist, written for this build.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
