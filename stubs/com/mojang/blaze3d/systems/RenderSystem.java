// Stand-in for blaze3d's RenderSystem: no renderer, so no depth test.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void disableDepthTest() {}
    public static void enableDepthTest() {}
}
