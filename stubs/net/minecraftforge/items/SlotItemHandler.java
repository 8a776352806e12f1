// Stand-in for Forge's SlotItemHandler: a menu slot over one slot of an item handler.
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final ItemStackHandler itemHandler;
    private final int index;

    public SlotItemHandler(ItemStackHandler itemHandler, int index, int x, int y) {
        super(new SimpleContainer(0), index, x, y);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    @Override public ItemStack m_7993_() { return itemHandler.getStackInSlot(index); }
    /**
     * Forge refuses empty stacks first; here the handler is asked about any stack.
     */
    @Override public boolean m_5857_(ItemStack stack) { return itemHandler.isItemValid(index, stack); }
    @Override public int m_6641_() { return itemHandler.getSlotLimit(index); }
    @Override public void m_5852_(ItemStack stack) { itemHandler.setStackInSlot(index, stack); }
}
