// Stand-in for Minecraft's PoseStack: keeps only 2D translation and scale, so GuiGraphics can record screen positions.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /** Each pose is {translateX, translateY, scaleX, scaleY}. */
    private final Deque<float[]> poses = new ArrayDeque<>(java.util.List.of(new float[]{0, 0, 1, 1}));

    public float[] last() { return poses.peek(); }
    public void m_85836_() { poses.push(last().clone()); }
    public void m_85849_() { poses.pop(); }

    public void m_85841_(float x, float y, float z) {
        last()[2] *= x;
        last()[3] *= y;
    }

    public void m_85837_(double x, double y, double z) {
        last()[0] += (float) x * last()[2];
        last()[1] += (float) y * last()[3];
    }
}
