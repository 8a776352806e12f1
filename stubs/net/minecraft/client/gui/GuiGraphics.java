// Stand-in for Minecraft's GuiGraphics: draws nothing and keeps one line per call: what, which texture, item or text, and where on the screen.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { return pose; }

    private String at(int x, int y) {
        float[] p = pose.last();
        return (int) (p[0] + x * p[2]) + "," + (int) (p[1] + y * p[3]);
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        lines.add("blit " + texture + " " + at(x, y) + " " + width + "x" + height + " uv " + u + "," + v);
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        m_280218_(texture, x, y, (int) u, (int) v, width, height);
    }

    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        m_280218_(texture, x, y, (int) u, (int) v, width, height);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        lines.add("fill " + at(x1, y1) + " to " + at(x2, y2) + " " + Integer.toHexString(color));
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        lines.add("text '" + text + "' " + at(x, y));
        // Returns x unchanged, unlike Minecraft, whose drawString returns the x where the drawn
        // text ends.
        return x;
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) lines.add("item " + stack + " " + at(x, y) + " scale " + pose.last()[2]);
    }

    public void m_280302_(Font font, ItemStack stack, int x, int y, String countLabel) {
        // Records only a given label; Minecraft also draws the stack's count when it is not one.
        if (countLabel != null) lines.add("count '" + countLabel + "' " + at(x, y));
    }

    public void m_280666_(Font font, List<Component> tooltip, int x, int y) {
        lines.add("tooltip '" + String.join("|", tooltip.stream().map(Component::getString).toList()) + "' " + at(x, y));
    }
}
