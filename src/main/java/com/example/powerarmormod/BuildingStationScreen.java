/*
 * Client-side screen for the building station menu. It draws a 344x186 panel, a five-row scrolling
 * list of the menu's craftableItems, a scroll strip, a build button and, once a row is picked, a
 * 4x preview of that item with an ingredient grid that tints red any ingredient the local player
 * holds too few of. A left click on the strip or the mouse wheel moves the list through the menu's
 * mouseScrolled, and getScrollIndex then gives the first visible row. A row click stores
 * selectedIndex and sends SelectRecipePacket, and a build click sends CraftItemPacket with that
 * index. The strip and button rectangles are written out in both m_6375_ and m_7286_, so changing
 * one means changing the other.
 */
package com.example.powerarmormod;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.NotNull;

/**
 * Screen state is only selectedIndex. The list, its scroll position and the recipe data come from
 * the menu held in f_97732_ and from the static getRequirementsFor table.
 */
public class BuildingStationScreen extends AbstractContainerScreen<BuildingStationMenu> {

    /**
     * Drawn once per background pass at its full 344x186 size, from its top-left corner.
     */
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("powerarmormod", "textures/gui/building_station_menu.png");

    /**
     * Set only by a successful list click, and never cleared back to -1 inside this class. While
     * it stays -1, the build button ignores clicks and no preview or ingredient grid is drawn.
     */
    private int selectedIndex = -1; // -1 means nothing selected

    /**
     * f_97726_ and f_97727_ are set after super so they hold 344 and 186 from construction onward.
     */
    public BuildingStationScreen(BuildingStationMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.f_97726_ = 344;
        this.f_97727_ = 186;
    }

    /**
     * The size is written before super.m_7856_() so that anything the superclass derives from it
     * sees 344x186. f_97735_ and f_97736_ are then recomputed afterwards, overwriting whatever
     * super put there.
     */
    @Override
    protected void m_7856_() {
        // Force Dimensions
        this.f_97726_ = 344;
        this.f_97727_ = 186;

        // Recalculate Centering Immediately
        super.m_7856_();

        // Shift the centered window horizontally by a fixed offset.
        int pixelNudge = 64;

        // Example: with f_96543_ = 480 and f_96544_ = 270, f_97735_ = (480-344)/2 + 64 = 132 and
        // f_97736_ = (270-186)/2 = 42, giving a horizontally off-centre panel.
        this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2 + pixelNudge;
        this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
    }

    /**
     * The wheel delta is handed to the menu first, then the superclass still gets the event, and
     * its result is what is returned.
     */
    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        this.f_97732_.mouseScrolled(delta);
        return super.m_6050_(mouseX, mouseY, delta);
    }

    /**
     * Only button 0 is examined, tested in the order strip, list, build button; the first region
     * that handles the click returns true. Any other click, or a left click that misses all three,
     * falls through to super.
     */
    @Override
    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
        if (pButton == 0) {
            // Scroll Box Coords
            int barX = f_97735_ + 101;
            // The strip starts one pixel above the list's top edge and is 6 wide by 68 tall, the
            // same box drawn in m_7286_.
            int barY = f_97736_ + 16 - 1;
            int barH = 68;

            // CHECK SCROLL BUTTONS
            if (pMouseX >= barX && pMouseX <= barX + 6 && pMouseY >= barY && pMouseY <= barY + barH) {
                // barY + 34 is the midpoint of the 68-pixel strip, so the upper half scrolls by
                // +1.0 and the lower half by -1.0, the same values a single wheel notch would
                // pass.
                if (pMouseY < barY + 34) this.f_97732_.mouseScrolled(1.0);
                else this.f_97732_.mouseScrolled(-1.0);
                return true;
            }

            // CHECK LIST SELECTION
            int listX = this.f_97735_ + 12;
            int listW = 88;
            int listY = this.f_97736_ + 16;
            int slotH = 13;

            // The vertical test is half-open and covers exactly 5 rows of 13 pixels (65 pixels),
            // matching the five rows the render loop draws.
            if (pMouseX >= listX && pMouseX <= listX + listW && pMouseY >= listY && pMouseY < listY + (5 * slotH)) {
                // Example: a click 30 pixels below listY gives row 30/13 = 2. With
                // getScrollIndex() = 3, the index becomes 5.
                int row = (int) ((pMouseY - listY) / slotH);
                int index = this.f_97732_.getScrollIndex() + row;
                // Rows past the end of craftableItems are drawn empty, so clicks there are
                // rejected and leave selectedIndex unchanged.
                if (index >= 0 && index < this.f_97732_.craftableItems.size()) {
                    this.selectedIndex = index;
                    // The server is told the index, not the item; the same index later picks the
                    // requirement list via getRequirementsFor.
                    ModMessages.sendToServer(new SelectRecipePacket(index));
                    return true;
                }
            }

            // ========================================================
            // CHECK BUILD BUTTON
            // ========================================================
            // Coordinates from the rendering logic
            int btnX = this.f_97735_ + 106;
            int btnY = this.f_97736_ + 100;
            int btnW = 32;
            int btnH = 16;

            // Bounds are inclusive on all sides, the same test used for the hover tint in m_7286_,
            // so the tinted area and the clickable area coincide.
            if (pMouseX >= btnX && pMouseX <= btnX + btnW && pMouseY >= btnY && pMouseY <= btnY + btnH) {
                // Without a selection, a click on the button is not consumed here and drops
                // through to super.m_6375_. The packet carries only the index; the red ingredient
                // markers are drawing only and are not consulted here.
                if (this.selectedIndex != -1) {
                    // PLAY THE SOUND LOCALLY
                    Minecraft.m_91087_().m_91106_().m_120367_(
                            SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F)
                    );

                    // TELL THE SERVER TO BUILD
                    ModMessages.sendToServer(new CraftItemPacket(this.selectedIndex));
                    return true;
                }
            }
        }
        // Also reached for non-left buttons and for left clicks that hit nothing above.
        return super.m_6375_(pMouseX, pMouseY, pButton);
    }

    // =========================================================
    // REQUIREMENTS HELPER
    // =========================================================
    // Ingredients needed for the recipe at the given list index.
    public static List<ItemStack> getRequirementsFor(int index) {
        // A fresh list is built on each call, and m_7286_ calls this every frame while something
        // is selected.
        List<ItemStack> reqs = new ArrayList<>();

        // Cases 0 to 14 are matched against positions in craftableItems as the screen uses them.
        // Any other index falls through with no case and yields an empty list, so the grid draws
        // nothing. List order is the order the grid fills, left to right then down.
        switch (index) {
            case 0:
                reqs.add(new ItemStack(ModItems.STEEL_PLATE.get(), 4));
                reqs.add(new ItemStack(ModItems.COPPER_WIRE.get(), 4));
                reqs.add(new ItemStack(ModItems.LEATHER_PADDING.get(), 3));
                reqs.add(new ItemStack(ModItems.exoskeleton_helmet.get(), 1));
                reqs.add(new ItemStack(ModItems.BOLT.get(), 5));
                reqs.add(new ItemStack(ModItems.RUBBER_SHEET.get(), 2));
                break;

            case 1:
                reqs.add(new ItemStack(ModItems.ENERGY_CORE.get(), 1));
                reqs.add(new ItemStack(ModItems.STEEL_PLATE.get(), 7));
                reqs.add(new ItemStack(ModItems.COPPER_WIRE.get(), 8));
                reqs.add(new ItemStack(ModItems.LEATHER_PADDING.get(), 6));
                reqs.add(new ItemStack(ModItems.exoskeleton_chestplate.get(), 1));
                reqs.add(new ItemStack(ModItems.BOLT.get(), 10));
                reqs.add(new ItemStack(ModItems.RUBBER_SHEET.get(), 4));
                break;

            case 2:
                reqs.add(new ItemStack(ModItems.STEEL_PLATE.get(), 6));
                reqs.add(new ItemStack(ModItems.COPPER_WIRE.get(), 5));
                reqs.add(new ItemStack(ModItems.LEATHER_PADDING.get(), 4));
                reqs.add(new ItemStack(ModItems.exoskeleton_leggings.get(), 1));
                reqs.add(new ItemStack(ModItems.BOLT.get(), 8));
                reqs.add(new ItemStack(ModItems.RUBBER_SHEET.get(), 3));
                break;

            case 3:
                reqs.add(new ItemStack(ModItems.STEEL_PLATE.get(), 4));
                reqs.add(new ItemStack(ModItems.COPPER_WIRE.get(), 2));
                reqs.add(new ItemStack(ModItems.LEATHER_PADDING.get(), 2));
                reqs.add(new ItemStack(ModItems.exoskeleton_boots.get(), 1));
                reqs.add(new ItemStack(ModItems.BOLT.get(), 4));
                reqs.add(new ItemStack(ModItems.RUBBER_SHEET.get(), 1));
                break;

            // Cases 4 to 7 each need eight ingredients, which still fit within the grid's ten-cell
            // cap in m_7286_.
            case 4:
                reqs.add(new ItemStack(ModItems.exoskeleton_helmet.get(), 1));
                reqs.add(new ItemStack(ModItems.ROSE_GOLD_PLATE.get(), 5));
                reqs.add(new ItemStack(Items.f_42416_, 5));
                reqs.add(new ItemStack(ModItems.RUBBER_SHEET.get(), 5));
                reqs.add(new ItemStack(ModItems.BOLT.get(), 17));
                reqs.add(new ItemStack(ModItems.LEATHER_PADDING.get(), 5));
                reqs.add(new ItemStack(ModItems.COPPER_WIRE.get(), 15));
                reqs.add(new ItemStack(ModItems.STEEL_PLATE.get(), 5));
                break;

            case 5:
                reqs.add(new ItemStack(ModItems.ENERGY_CORE_MK2.get(), 1));
                reqs.add(new ItemStack(ModItems.exoskeleton_chestplate.get(), 1));
                reqs.add(new ItemStack(ModItems.ROSE_GOLD_PLATE.get(), 12));
                reqs.add(new ItemStack(Items.f_42416_, 10));
                reqs.add(new ItemStack(ModItems.RUBBER_SHEET.get(), 7));
                reqs.add(new ItemStack(ModItems.BOLT.get(), 25));
                reqs.add(new ItemStack(ModItems.LEATHER_PADDING.get(), 7));
                reqs.add(new ItemStack(ModItems.COPPER_WIRE.get(), 25));
                reqs.add(new ItemStack(ModItems.STEEL_PLATE.get(), 12));
                break;

            case 6:
                reqs.add(new ItemStack(ModItems.exoskeleton_leggings.get(), 1));
                reqs.add(new ItemStack(ModItems.ROSE_GOLD_PLATE.get(), 8));
                reqs.add(new ItemStack(Items.f_42416_, 7));
                reqs.add(new ItemStack(ModItems.RUBBER_SHEET.get(), 6));
                reqs.add(new ItemStack(ModItems.BOLT.get(), 20));
                reqs.add(new ItemStack(ModItems.LEATHER_PADDING.get(), 6));
                reqs.add(new ItemStack(ModItems.COPPER_WIRE.get(), 20));
                reqs.add(new ItemStack(ModItems.STEEL_PLATE.get(), 8));
                break;

            case 7:
                reqs.add(new ItemStack(ModItems.exoskeleton_boots.get(), 1));
                reqs.add(new ItemStack(ModItems.ROSE_GOLD_PLATE.get(), 4));
                reqs.add(new ItemStack(Items.f_42416_, 2));
                reqs.add(new ItemStack(ModItems.RUBBER_SHEET.get(), 2));
                reqs.add(new ItemStack(ModItems.BOLT.get(), 14));
                reqs.add(new ItemStack(ModItems.LEATHER_PADDING.get(), 2));
                reqs.add(new ItemStack(ModItems.COPPER_WIRE.get(), 5));
                reqs.add(new ItemStack(ModItems.STEEL_PLATE.get(), 4));
                break;

            case 8:
                reqs.add(new ItemStack(ModItems.ENERGY_CORE_MK3.get(), 1));
                reqs.add(new ItemStack(ModItems.GEAR.get(), 3));
                reqs.add(new ItemStack(ModItems.STEEL_PLATE.get(), 4));
                reqs.add(new ItemStack(ModItems.RUBBER_SHEET.get(), 1));
                reqs.add(new ItemStack(ModItems.COPPER_WIRE.get(), 8));
                reqs.add(new ItemStack(ModItems.STEEL_ROD.get(), 5));
                break;

            case 9:
                reqs.add(new ItemStack(ModItems.VOID_CORE.get(), 1));
                reqs.add(new ItemStack(ModItems.GEAR.get(), 5));
                reqs.add(new ItemStack(ModItems.STEEL_PLATE.get(), 6));
                reqs.add(new ItemStack(ModItems.RUBBER_SHEET.get(), 1));
                reqs.add(new ItemStack(Items.f_42403_, 21));
                reqs.add(new ItemStack(Items.f_42451_, 8));
                reqs.add(new ItemStack(ModItems.STEEL_ROD.get(), 9));
                break;

            case 10:
                reqs.add(new ItemStack(ModItems.ENERGY_CORE.get(), 1));
                reqs.add(new ItemStack(ModItems.STEEL_PLATE.get(), 4));
                reqs.add(new ItemStack(ModItems.BOLT.get(), 6));
                reqs.add(new ItemStack(ModItems.COPPER_WIRE.get(), 6));
                break;

            case 11:
                reqs.add(new ItemStack(ModItems.ENERGY_CORE_MK2.get(), 1));
                reqs.add(new ItemStack(ModItems.STEEL_PLATE.get(), 8));
                reqs.add(new ItemStack(Items.f_42416_, 7));
                reqs.add(new ItemStack(ModItems.BOLT.get(), 10));
                reqs.add(new ItemStack(ModItems.COPPER_WIRE.get(), 10));
                break;

            case 12:
                reqs.add(new ItemStack(ModItems.ENERGY_CORE_MK3.get(), 1));
                reqs.add(new ItemStack(ModItems.STEEL_PLATE.get(), 12));
                reqs.add(new ItemStack(Items.f_42417_, 8));
                reqs.add(new ItemStack(ModItems.BOLT.get(), 16));
                reqs.add(new ItemStack(ModItems.COPPER_WIRE.get(), 16));
                break;

            case 13:
                reqs.add(new ItemStack(ModItems.VOID_CORE.get(), 1));
                reqs.add(new ItemStack(ModItems.TITANIUM_PLATE.get(), 11));
                reqs.add(new ItemStack(ModItems.BOLT.get(), 25));
                reqs.add(new ItemStack(ModItems.COPPER_WIRE.get(), 25));
                break;

            case 14:
                reqs.add(new ItemStack(ModItems.ENERGY_CORE_MK3.get(), 4));
                reqs.add(new ItemStack(ModItems.COPPER_WIRE.get(), 15));
                reqs.add(new ItemStack(ModItems.STEEL_PLATE.get(), 11));
                reqs.add(new ItemStack(ModItems.GEAR.get(), 6));
                reqs.add(new ItemStack(ModItems.BOLT.get(), 12));
                reqs.add(new ItemStack(ModItems.ROSE_GOLD_NUGGET.get(), 12));
                break;


        }
        // Entries are independent new stacks; one item may appear only once per case, since
        // hasPlayerEnough checks each entry on its own.
        return reqs;
    }

    /**
     * Returns whether the local player's inventory, summed across every slot, holds at least as
     * many of req's item as req asks for.
     */
    private boolean hasPlayerEnough(ItemStack req) {
        // With no local player, every ingredient counts as missing and is tinted red.
        if (Minecraft.m_91087_().f_91074_ == null) return false;
        Inventory inv = Minecraft.m_91087_().f_91074_.m_150109_();

        int count = 0;
        // Loop through all items in player inventory
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack slotStack = inv.m_8020_(i);
            // Count stacks that match the required item
            if (ItemStack.m_150942_(slotStack, req)) {
                count += slotStack.m_41613_();
            }
        }
        // Example: req asks for 5 and two matching slots hold 3 and 4, so count is 7 and the
        // result is true. A single slot of 4 gives false.
        return count >= req.m_41613_();
    }

    // =========================================================
    // RENDERING
    // =========================================================
    @Override
    protected void m_7286_(@NotNull GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Shader, colour and texture are set before the blit, so a tint left by earlier drawing
        // does not darken the panel.
        RenderSystem.setShader(GameRenderer::m_172817_);
        // Force White/Opaque color
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);

        // Draw the background with an explicit 344x186 texture size
        guiGraphics.m_280163_(TEXTURE, this.f_97735_, this.f_97736_,
                0.0F, 0.0F,
                this.f_97726_, this.f_97727_,
                344, 186);

        // ========================================================
        // RENDER SCROLL BUTTONS
        // ========================================================
        int barX = this.f_97735_ + 101;
        // Must match barX, barY and barH in m_6375_, or clicks would land outside the drawn strip.
        int barY = this.f_97736_ + 16 - 1;
        int barW = 6;
        int barH = 68;

        // Border Color (Gray)
        guiGraphics.m_280509_(barX, barY, barX + barW, barY + barH, 0xFF8B8B8B);
        // Inner Color (Dark)
        guiGraphics.m_280509_(barX + 1, barY + 1, barX + barW - 1, barY + barH - 1, 0xFF373737);

        // Up Arrow
        guiGraphics.m_280056_(this.f_96547_, "^", barX, barY, 0xFFFFFFFF, false);
        // Down Arrow (bottom of the box: barY + 59)
        guiGraphics.m_280056_(this.f_96547_, "v", barX, barY + 59, 0xFFFFFFFF, false);

        // ========================================================
        // RENDER CRAFTING LIST (Items)
        // ========================================================
        int startIndex = this.f_97732_.getScrollIndex();
        int rowHeight = 13;

        // Always five visible rows; the first is the menu's getScrollIndex(), so scrolling is done
        // entirely by the menu changing that value.
        for (int i = 0; i < 5; i++) {
            int index = startIndex + i;
            // Near the end of the list the remaining rows are simply skipped, leaving blank space.
            if (index < this.f_97732_.craftableItems.size()) {
                ItemStack stack = this.f_97732_.craftableItems.get(index);

                int slotX1 = this.f_97735_ + 14;
                int slotX2 = this.f_97735_ + 101;

                // Example: row i = 2 sits at f_97736_ + 16 + 26 = f_97736_ + 42 and ends 13 pixels
                // lower.
                int yOffset = this.f_97736_ + 16 + (i * rowHeight);
                int slotBottomY = yOffset + rowHeight;

                // Draw Selected Highlight
                if (index == this.selectedIndex) {
                    // The translucent white fill is drawn before the icon and text, so it lies
                    // underneath them.
                    guiGraphics.m_280509_(slotX1, yOffset, slotX2, slotBottomY, 0x55FFFFFF);
                }

                // --- DRAW ITEM ---
                int itemX = slotX1;
                int itemY = yOffset + 2;

                // Scale Down to 0.8
                guiGraphics.m_280168_().m_85836_();
                // Coordinates are divided by the scale so that, after the pose scales by 0.8, the
                // icon lands near the intended screen pixel. Example: itemX = 100 gives (101)/0.8
                // = 126, drawn at about 100.8 on screen.
                float itemScale = 0.8F;
                guiGraphics.m_280168_().m_85841_(itemScale, itemScale, 1.0F);

                // Scaled Coordinates
                // Offset X by +1 to move Right
                // Offset Y by -1 to move Up
                int scaledItemX = (int) ((itemX + 1) / itemScale);
                int scaledItemY = (int) ((itemY - 1) / itemScale);

                // Push and pop bracket the scale so it does not leak into the text or the
                // following rows.
                guiGraphics.m_280480_(stack, scaledItemX, scaledItemY);
                guiGraphics.m_280168_().m_85849_();

                // DRAW TEXT (Scaled 0.5)
                guiGraphics.m_280168_().m_85836_();
                // The same divide-by-scale trick is used here. At 0.5 every coordinate is doubled,
                // so itemX + 16 = 116 becomes 232 in scaled space.
                float textScale = 0.5F;
                guiGraphics.m_280168_().m_85841_(textScale, textScale, 1.0F);

                // Text X is 16 pixels right of the start (enough room for the 0.8 icon)
                int textStartX = (int) ((itemX + 16) / textScale);
                // Vertically center the tiny text
                int textStartY = (int) ((itemY + 3) / textScale);

                // The row label is the stack's own display component, so renaming the stack
                // changes the text.
                Component textComp = stack.m_41786_();
                guiGraphics.m_280614_(this.f_96547_, textComp, textStartX, textStartY, 0xFFFFFFFF, false);

                guiGraphics.m_280168_().m_85849_();
            }
        }
        // ========================================================
        // RENDER BUILD BUTTON
        // ========================================================
        int btnX = this.f_97735_ + 106;
        int btnY = this.f_97736_ + 100;
        int btnWidth = 32;
        int btnHeight = 16;

        // Check for Hover
        boolean btnHovered = mouseX >= btnX && mouseX <= btnX + btnWidth &&
                mouseY >= btnY && mouseY <= btnY + btnHeight;

        // Inclusive bounds match the click test in m_6375_. The tint shows on hover even when
        // nothing is selected, although clicking then does nothing.
        if (btnHovered) {
            // Draw a faint white overlay on hover
            guiGraphics.m_280509_(btnX, btnY, btnX + btnWidth, btnY + btnHeight, 0x55FFFFFF);
        }


        // selectedIndex is used directly as a craftableItems index here, so it has to stay within
        // that list's size.
        if (this.selectedIndex != -1) {
            ItemStack selectedStack = this.f_97732_.craftableItems.get(this.selectedIndex);

            // DRAW SELECTED OUTPUT ITEM (Scaled 4x)
            guiGraphics.m_280168_().m_85836_();

            float scale = 4.0F;
            guiGraphics.m_280168_().m_85841_(scale, scale, 1.0F);

            // Example: with f_97735_ = 132 and f_97736_ = 42, the item is placed at (284/4, 69/4)
            // = (71, 17) in scaled space, which is (284, 68) on screen. Integer division can shift
            // it by up to 3 screen pixels.
            int renderItemX = (int) ((this.f_97735_ + 152) / scale);
            int renderItemY = (int) ((this.f_97736_ + 27) / scale);

            guiGraphics.m_280480_(selectedStack, renderItemX, renderItemY);

            guiGraphics.m_280168_().m_85849_();

            // DRAW REQUIREMENTS GRID
            List<ItemStack> reqs = getRequirementsFor(this.selectedIndex);

            int startX = this.f_97735_ + 15;
            int startY = this.f_97736_ + 96;

            // Grid spacing between requirement slots
            int colSpacing = 14;
            int rowSpacing = 13;

            // At most ten requirements are drawn, in two rows of five; entries beyond the tenth
            // are not shown.
            for (int i = 0; i < Math.min(reqs.size(), 10); i++) {
                // Example: i = 7 gives row 1 and col 2, placing the cell at startX + 28 and startY
                // + 13.
                int row = i / 5;
                int col = i % 5;

                int rX = startX + (col * colSpacing);
                int rY = startY + (row * rowSpacing);

                ItemStack s = reqs.get(i);

                // Red Overlay Logic
                boolean hasEnough = hasPlayerEnough(s);
                if (!hasEnough) {
                    // The red fill spans from one pixel before the cell to rX + 13 and rY + 12,
                    // drawn under the 0.75-scale icon, which covers about 12 screen pixels.
                    guiGraphics.m_280509_(rX - 1, rY - 1, rX + 13, rY + 12, 0x66FF0000);
                }

                // Draw Item at 0.75 Scale
                guiGraphics.m_280168_().m_85836_();
                float itemScale = 0.75F;
                guiGraphics.m_280168_().m_85841_(itemScale, itemScale, 1.0F);

                // Example: rX = 147 becomes (int)(147 / 0.75) = 196, which the 0.75 pose maps back
                // to 147 on screen.
                int scaledX = (int) (rX / itemScale);
                int scaledY = (int) (rY / itemScale);

                guiGraphics.m_280480_(s, scaledX, scaledY);
                // A count label is passed only for amounts above 1. For a single item, null is
                // passed so no number is drawn.
                guiGraphics.m_280302_(this.f_96547_, s, scaledX, scaledY,
                        s.m_41613_() > 1 ? String.valueOf(s.m_41613_()) : null);

                guiGraphics.m_280168_().m_85849_();
            }
        }
    }

    /**
     * Order sets layering: m_280273_ draws first, the superclass pass paints over it, and
     * m_280072_ runs last with the mouse position, on top of everything.
     */
    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    /**
     * Replaces the superclass version without calling it, so only this one string is drawn here.
     */
    @Override
    protected void m_280003_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // f_96539_ is drawn at f_97728_, f_97729_ in colour 4210752 (0x404040), and the false
        // argument turns off the shadow.
        guiGraphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 4210752, false);
    }
}
