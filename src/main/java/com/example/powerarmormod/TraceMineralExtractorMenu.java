/*
 * Builds the container menu for the extractor. One constructor reads a block position from the
 * buffer and finds the extractor block entity in the player's level, and the other lays out 85
 * slots and attaches the block entity's data. Menu slots 0-48 map to the machine inventory, 49-75
 * to the player's main inventory and 76-84 to the hotbar, and m_7648_ moves stacks between those
 * two groups. The energy methods rebuild values from 16-bit halves in data, and progress is scaled
 * for a 24-wide arrow.
 */
package com.example.powerarmormod;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

public class TraceMineralExtractorMenu extends AbstractContainerMenu {
    private final TraceMineralExtractorBlockEntity blockEntity;
    private final ItemStackHandler itemHandler;
    private final Level level;
    private final ContainerData data;

    public TraceMineralExtractorMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        this(id, inv, getBlockEntity(inv, extraData));
    }

    /**
     * Throws IllegalStateException when the position does not hold an extractor, so the menu is
     * not built without a block entity.
     */
    private static TraceMineralExtractorBlockEntity getBlockEntity(Inventory inv, FriendlyByteBuf extraData) {
        BlockPos pos = extraData.m_130135_();
        BlockEntity be = inv.f_35978_.m_9236_().m_7702_(pos);
        if (be instanceof TraceMineralExtractorBlockEntity extractor) {
            return extractor;
        }
        throw new IllegalStateException("Unexpected block entity found at " + pos);
    }

    public TraceMineralExtractorMenu(int id, Inventory inv, TraceMineralExtractorBlockEntity blockEntity) {
        super(ModMenuTypes.TRACE_MINERAL_EXTRACTOR_MENU.get(), id);
        this.blockEntity = blockEntity;
        // Slots wrap the block entity's own handler, so changes made in the menu change the
        // machine's inventory directly.
        this.itemHandler = blockEntity.getItemHandler();
        this.level = inv.f_35978_.m_9236_();
        // This is the block entity's own data object; on the client its reads return the halves
        // filled in through m_8050_.
        this.data = blockEntity.data;

        // The order here fixes the menu indices that m_7648_ relies on: machine slots must be
        // added first so they take indices 0-48.
        addChestSlots();
        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        this.m_38884_(data);
    }

    private void addChestSlots() {
        int startX = 8;
        int startY = 18;
        // 0-23 Input Slots
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 4; col++) {
                // Index col + row * 4 fills each four-wide row in turn, e.g. row 2, column 3 is
                // slot 11 at x 62, y 54.
                this.m_38897_(new InputSlotItemHandler(itemHandler, col + row * 4, startX + col * 18, startY + row * 18));
            }
        }
        // 24-47 Output Slots
        int outputStartX = 146;
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 4; col++) {
                // Outputs use the same grid offset by 24, so slot 24 sits at x 146, y 18 and slot
                // 47 at x 200, y 108.
                this.m_38897_(new OutputSlotItemHandler(itemHandler, 24 + col + row * 4, outputStartX + col * 18, startY + row * 18));
            }
        }
        // 48 Energy Slot
        this.m_38897_(new SlotItemHandler(itemHandler, 48, 199, 158));
    }

    /**
     * Repeats the block entity's accepted-item test so the menu refuses other items in input
     * slots.
     */
    private static class InputSlotItemHandler extends SlotItemHandler {
        public InputSlotItemHandler(ItemStackHandler itemHandler, int index, int xPosition, int yPosition) {
            super(itemHandler, index, xPosition, yPosition);
        }
        @Override
        public boolean m_5857_(@NotNull ItemStack stack) {
            Item item = stack.m_41720_();
            return item == Items.f_42594_ || item == Items.f_151035_ || item == Items.f_42755_ || item == Items.f_42102_;
        }
    }

    /**
     * Refuses every item placed into an output slot through the menu.
     */
    private static class OutputSlotItemHandler extends SlotItemHandler {
        public OutputSlotItemHandler(ItemStackHandler itemHandler, int index, int xPosition, int yPosition) {
            super(itemHandler, index, xPosition, yPosition);
        }
        @Override
        public boolean m_5857_(@NotNull ItemStack stack) {
            return false;
        }
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Index l + i * 9 + 9 covers player inventory slots 9-35, drawn as three rows
                // starting at y 140.
                this.m_38897_(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 140 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, 198));
        }
    }

    /**
     * Stacks from menu slots 0-48 go into player slots 49 and up, tried from the end because the
     * last argument is true; player stacks go into 0-48, where each slot applies its own placement
     * test. Returns empty when nothing moved, otherwise a copy of the stack as it was before the
     * move.
     */
    @Override
    @NotNull
    public ItemStack m_7648_(@NotNull Player playerIn, int index) {
        Slot sourceSlot = this.f_38839_.get(index);
        if (sourceSlot == null || !sourceSlot.m_6657_()) {
            return ItemStack.f_41583_;
        }
        ItemStack sourceStack = sourceSlot.m_7993_();
        ItemStack copyStack = sourceStack.m_41777_();

        if (index < 49) {
            if (!this.m_38903_(sourceStack, 49, this.f_38839_.size(), true)) {
                return ItemStack.f_41583_;
            }
        } else {
            if (!this.m_38903_(sourceStack, 0, 49, false)) {
                return ItemStack.f_41583_;
            }
        }

        // If the whole stack moved, the slot is cleared; otherwise m_6654_ is called on the slot
        // so the partial change is recorded.
        if (sourceStack.m_41613_() == 0) {
            sourceSlot.m_5852_(ItemStack.f_41583_);
        } else {
            sourceSlot.m_6654_();
        }

        sourceSlot.m_142406_(playerIn, sourceStack);
        return copyStack;
    }

    @Override
    public boolean m_6875_(@NotNull Player player) {
        return m_38889_(ContainerLevelAccess.m_39289_(level, blockEntity.m_58899_()), player, ModBlocks.TRACE_MINERAL_EXTRACTOR.get());
    }

    /**
     * Joins indices 2 and 3 the way the block entity split them: low 19264 and high 76 give
     * 5,000,000.
     */
    public int getEnergyStored() {
        int low = this.data.m_6413_(2) & 0xFFFF;
        int high = this.data.m_6413_(3) & 0xFFFF;
        return (high << 16) | low;
    }

    public int getMaxEnergyStored() {
        int low = this.data.m_6413_(4) & 0xFFFF;
        int high = this.data.m_6413_(5) & 0xFFFF;
        return (high << 16) | low;
    }

    /**
     * Scales progress to the 24-wide arrow with integer division, so 50 of 100 gives 12; a zero
     * maxProgress or zero progress returns 0, which avoids dividing by zero.
     */
    public int getScaledProgress() {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);
        int arrowWidth = 24;
        return maxProgress != 0 && progress != 0 ? progress * arrowWidth / maxProgress : 0;
    }
}
