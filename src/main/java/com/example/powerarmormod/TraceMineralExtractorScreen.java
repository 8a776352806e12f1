/*
 * Draws the client screen for a trace mineral extractor menu. The screen is a centered 232x222
 * panel with a progress arrow taken from the vanilla furnace sheet and an energy bar. The arrow's
 * width comes from the menu's scaled progress, and the bar is one of 50 numbered frame textures
 * picked by the stored-to-max energy ratio. The background method reads these values from the menu
 * on every frame. The render method then runs the superclass render and tests the mouse against
 * the same rectangles used for drawing, showing either an energy readout or a fixed cost tooltip.
 */
package com.example.powerarmormod;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class TraceMineralExtractorScreen extends AbstractContainerScreen<TraceMineralExtractorMenu> {

    private static final ResourceLocation BASE_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "powerarmormod",
            "textures/gui/trace_gui_inventory.png"
    );

    private static final ResourceLocation VANILLA_FURNACE_TEXTURE = ResourceLocation.withDefaultNamespace(
            "textures/gui/container/furnace.png"
    );

    public TraceMineralExtractorScreen(TraceMineralExtractorMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // Both draw methods read these two fields to center the panel and to size the background
        // blit, so they must match the texture's layout.
        this.f_97726_ = 232;
        this.f_97727_ = 222;
        this.f_97730_ = 28;
        this.f_97731_ = 127;
    }

    @Override
    protected void m_7286_(@NotNull GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.setShaderTexture(0, BASE_TEXTURE);

        // For example, a 432-wide screen gives x = (432 - 232) / 2 = 100, and every later offset
        // is relative to this corner.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        guiGraphics.m_280218_(BASE_TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

        // Progress arrow taken from the vanilla furnace texture
        RenderSystem.setShaderTexture(0, VANILLA_FURNACE_TEXTURE);
        int progressWidth = this.f_97732_.getScaledProgress();
        // Source column 176, row 14 of the furnace sheet holds the arrow, and drawing only
        // progressWidth columns reveals it from left to right.
        guiGraphics.m_280218_(VANILLA_FURNACE_TEXTURE, x + 105, y + 60, 176, 14, progressWidth, 17);

        // Energy bar: one of 50 frame textures picked by fill ratio
        int energy = this.f_97732_.getEnergyStored();
        int maxEnergy = this.f_97732_.getMaxEnergyStored();
        int fillFrame = 1;
        // With a zero maximum the ratio is skipped and frame 1, the emptiest, is used.
        if (maxEnergy > 0) {
            double ratio = (double) energy / maxEnergy;
            // For example, 2500 of 10000 FE gives 0.25 × 49 = 12.25, which rounds to 12, plus 1,
            // so frame 13; empty maps to 1 and full maps to 50.
            fillFrame = (int) Math.round(ratio * 49.0D) + 1;
            fillFrame = Math.max(1, Math.min(50, fillFrame));
        }
        
        ResourceLocation energyTexture = ResourceLocation.fromNamespaceAndPath(
                "powerarmormod",
                "textures/gui/trace_gui_energy_bar" + fillFrame + ".png"
        );

        RenderSystem.setShaderTexture(0, energyTexture);
        guiGraphics.m_280411_(energyTexture, x + 176, y + 139, 16, 68, 0f, 0f, 12, 52, 12, 52);
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
        this.m_280072_(guiGraphics, mouseX, mouseY);

        int guiLeft = (this.f_96543_ - this.f_97726_) / 2;
        int guiTop = (this.f_96544_ - this.f_97727_) / 2;

        // Energy tooltip over the energy bar
        if (mouseX >= guiLeft + 176 && mouseX < guiLeft + 176 + 16 && mouseY >= guiTop + 139 && mouseY < guiTop + 139 + 68) {
            // This is reached only when the mouse lies inside the 16x68 rectangle drawn for the
            // energy bar.
            String energyText = formatEnergy(this.f_97732_.getEnergyStored()) + " / " + formatEnergy(this.f_97732_.getMaxEnergyStored()) + " FE";
            guiGraphics.m_280666_(this.f_96547_, List.of(Component.m_237113_(energyText)), mouseX, mouseY);
        }

        // Per-block cost tooltip over the progress arrow
        if (mouseX >= guiLeft + 105 && mouseX < guiLeft + 105 + 24 && mouseY >= guiTop + 60 && mouseY < guiTop + 60 + 17) {
            // The cost text is fixed and not read from the menu, and the hit box spans the arrow's
            // full 24 pixels rather than its current progress width.
            guiGraphics.m_280666_(this.f_96547_, List.of(Component.m_237113_("Cost: 5.00k FE/block")), mouseX, mouseY);
        }
    }

    private String formatEnergy(int energy) {
        // Locale.US keeps a dot as the decimal point, so 1234567 becomes "1.23M", 5000 becomes
        // "5.00k", and 999 stays "999".
        if (energy >= 1000000) return String.format(Locale.US, "%.2fM", energy / 1000000.0);
        if (energy >= 1000) return String.format(Locale.US, "%.2fk", energy / 1000.0);
        return String.valueOf(energy);
    }
}
