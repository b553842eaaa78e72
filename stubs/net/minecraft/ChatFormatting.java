// Stand-in for Minecraft's ChatFormatting, written for this build.
package net.minecraft;

public enum ChatFormatting {
    GREEN(0x55FF55), RED(0xFF5555), GOLD(0xFFAA00);

    public final int color;

    ChatFormatting(int color) { this.color = color; }
}
