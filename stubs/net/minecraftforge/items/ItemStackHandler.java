// Stand-in for Forge's ItemStackHandler: slots of stacks with limits, validity, change notice and NBT.
package net.minecraftforge.items;

import java.util.Arrays;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    protected ItemStack[] stacks;

    public ItemStackHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.f_41583_);
    }

    public int getSlots() { return stacks.length; }
    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    public int getSlotLimit(int slot) { return 64; }
    public boolean isItemValid(int slot, ItemStack stack) { return true; }
    protected void onContentsChanged(int slot) {}

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
        onContentsChanged(slot);
    }

    /** Returns what did not fit: all of it when the item is not valid there or the slot holds another item. */
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_() || !isItemValid(slot, stack)) return stack;
        ItemStack existing = stacks[slot];
        if (!existing.m_41619_() && !ItemStack.m_150942_(existing, stack)) return stack;
        int room = Math.min(getSlotLimit(slot), stack.m_41741_()) - existing.m_41613_();
        int moved = Math.min(room, stack.m_41613_());
        if (moved <= 0) return stack;
        if (!simulate) {
            ItemStack result = stack.m_41777_();
            result.m_41764_(existing.m_41613_() + moved);
            setStackInSlot(slot, result);
        }
        ItemStack rest = stack.m_41777_();
        rest.m_41774_(moved);
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks[slot];
        if (amount <= 0 || existing.m_41619_()) return ItemStack.f_41583_;
        ItemStack taken = existing.m_41777_();
        // Only the stored count limits the amount here; Forge also caps it at the item's max stack
        // size.
        taken.m_41764_(Math.min(amount, existing.m_41613_()));
        if (!simulate) {
            ItemStack rest = existing.m_41777_();
            rest.m_41774_(taken.m_41613_());
            setStackInSlot(slot, rest.m_41619_() ? ItemStack.f_41583_ : rest);
        }
        return taken;
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Size", stacks.length);
        for (int i = 0; i < stacks.length; i++) {
            // Each stack is saved under a key of Slot plus its index; Forge saves a list named
            // Items whose entries carry their slot number.
            if (!stacks[i].m_41619_()) tag.m_128365_("Slot" + i, stacks[i].m_41739_(new CompoundTag()));
        }
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        if (tag.m_128441_("Size")) stacks = new ItemStack[tag.m_128451_("Size")];
        for (int i = 0; i < stacks.length; i++) {
            stacks[i] = tag.m_128441_("Slot" + i) ? ItemStack.m_41712_(tag.m_128469_("Slot" + i)) : ItemStack.f_41583_;
        }
    }
}
