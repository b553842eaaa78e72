// Stand-in for blaze3d's PoseStack: a stack of translations.
package com.mojang.blaze3d.vertex;

import java.util.*;

/**
 * Holds only translations; Minecraft's real PoseStack keeps whole matrices.
 */
public class PoseStack {
    private final Deque<float[]> stack = new ArrayDeque<>();

    public PoseStack() { stack.push(new float[3]); }

    public void m_85836_() { stack.push(stack.peek().clone()); }
    public void m_85849_() { stack.pop(); }

    public void m_252880_(float x, float y, float z) {
        float[] t = stack.peek();
        t[0] += x; t[1] += y; t[2] += z;
    }

    public float[] translation() { return stack.peek(); }
}
