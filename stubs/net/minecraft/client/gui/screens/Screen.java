// Stand-in for Minecraft's Screen: holds the size and title; input and drawing are left to subclasses.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_ = new Font();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** init(Minecraft, width, height): called by Minecraft.setScreen. */
    public void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96543_ = width;
        this.f_96544_ = height;
        this.m_7856_();
    }

    protected void m_7856_() {}
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {}
    public boolean m_6375_(double mouseX, double mouseY, int button) { return false; }
    public boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }

    public void m_280273_(GuiGraphics guiGraphics) {
        // One flat fill, where Minecraft fills a gradient while in a level and draws dirt
        // otherwise.
        guiGraphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xC0101010);
    }
}
