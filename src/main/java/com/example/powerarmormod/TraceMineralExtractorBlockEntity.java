/*
 * Runs a powered machine that uses up one accepted input item per finished cycle and randomly
 * produces mineral outputs. A 49-slot inventory is split into inputs 0-23, outputs 24-47 and a
 * charging slot 48. Capability lookups expose the inventory whole, as insert-only from above, or
 * as extract-only from below. On each server tick, tick first pulls energy from the item in slot
 * 48, then advances progress while an input and 5000 stored energy exist, calling
 * extractEnergyAndProcess at maxProgress, which then calls generateOutputs and rollOutput. The
 * data object passes progress and energy to a menu, with energy split into 16-bit halves.
 */
package com.example.powerarmormod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TraceMineralExtractorBlockEntity extends BlockEntity {
    /**
     * Holds all 49 slots, and every other item handler in this class delegates here, so
     * onContentsChanged runs whichever side changed the items.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(49) {
        @Override
        protected void onContentsChanged(int slot) {
            TraceMineralExtractorBlockEntity.this.m_6596_();
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            if (slot == 48) return true; // Energy slot accepts any item
            // Input slots accept only the same four items tested by isInputItem, the top handler
            // and the menu's input slots, so changing the accepted set means editing every one of
            // those copies.
            if (slot < 24) {
                // Check input vanilla items
                Item item = stack.m_41720_();
                return item == Items.f_42594_ || item == Items.f_151035_ || item == Items.f_42755_ || item == Items.f_42102_;
            }
            return false; // 24-47 are output slots
        }
    };

    private final LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.of(() -> itemHandler);

    /**
     * View for the UP side: it forwards reads to itemHandler but returns the whole stack unchanged
     * for any slot outside 0-23 or any item that is not an accepted input, and it never extracts.
     */
    private final LazyOptional<IItemHandler> topItemHandler = LazyOptional.of(() -> new IItemHandler() {
        @Override public int getSlots() { return itemHandler.getSlots(); }
        @Override @NotNull public ItemStack getStackInSlot(int slot) { return itemHandler.getStackInSlot(slot); }

        @NotNull
        @Override
        public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
            if (slot < 0 || slot >= 24) return stack; // Only valid input slots
            Item item = stack.m_41720_();
            if (item == Items.f_42594_ || item == Items.f_151035_ || item == Items.f_42755_ || item == Items.f_42102_) {
                return itemHandler.insertItem(slot, stack, simulate);
            }
            return stack;
        }

        @NotNull
        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            return ItemStack.f_41583_; // Cannot extract from top
        }

        @Override public int getSlotLimit(int slot) { return itemHandler.getSlotLimit(slot); }
        @Override public boolean isItemValid(int slot, @NotNull ItemStack stack) { return itemHandler.isItemValid(slot, stack); }
    });

    /**
     * View for the DOWN side: insertion always hands the full stack back, and extraction is
     * limited to 24-47, so inputs and the charging slot 48 cannot be pulled out from below.
     */
    private final LazyOptional<IItemHandler> bottomItemHandler = LazyOptional.of(() -> new IItemHandler() {
        @Override public int getSlots() { return itemHandler.getSlots(); }
        @Override @NotNull public ItemStack getStackInSlot(int slot) { return itemHandler.getStackInSlot(slot); }

        @NotNull
        @Override
        public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
            return stack; // Cannot insert from bottom
        }

        @NotNull
        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            if (slot < 24 || slot >= 48) return ItemStack.f_41583_; // Only extract from output slots
            return itemHandler.extractItem(slot, amount, simulate);
        }

        @Override public int getSlotLimit(int slot) { return itemHandler.getSlotLimit(slot); }
        @Override public boolean isItemValid(int slot, @NotNull ItemStack stack) { return false; }
    });

    /**
     * Adds setEnergy so a saved amount can be restored directly; it clamps to 0..capacity, so a
     * saved 6,000,000 loads as 5,000,000 and a negative value loads as 0.
     */
    private static class ModEnergyStorage extends EnergyStorage {
        public ModEnergyStorage(int capacity, int maxReceive, int maxExtract) {
            super(capacity, maxReceive, maxExtract);
        }

        public void setEnergy(int energy) {
            this.energy = Math.max(0, Math.min(energy, capacity));
        }
    }

    /**
     * Holds up to 5,000,000 energy and moves at most 50,000 per receive or extract call; both
     * overrides call m_6596_ whenever a nonzero amount is returned, simulated calls included.
     */
    private final ModEnergyStorage energyStorage = new ModEnergyStorage(5000000, 50000, 50000) {
        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            int energyReceived = super.receiveEnergy(maxReceive, simulate);
            if (energyReceived > 0) {
                TraceMineralExtractorBlockEntity.this.m_6596_();
            }
            return energyReceived;
        }

        @Override
        public int extractEnergy(int maxExtract, boolean simulate) {
            int energyExtracted = super.extractEnergy(maxExtract, simulate);
            if (energyExtracted > 0) {
                TraceMineralExtractorBlockEntity.this.m_6596_();
            }
            return energyExtracted;
        }
    };
    private final LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.of(() -> energyStorage);

    /**
     * Six indices: 0 is progress, 1 is maxProgress, 2 and 3 are the low and high 16 bits of stored
     * energy, 4 and 5 the same for capacity.
     */
    protected final ContainerData data;
    /**
     * Counts ticks toward maxProgress, so one input item takes 100 qualifying ticks; only progress
     * is saved, and maxProgress starts at 100 again after a load.
     */
    private int progress = 0;
    private int maxProgress = 100;

    public TraceMineralExtractorBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.TRACE_MINERAL_EXTRACTOR_BE.get(), pPos, pBlockState);
        // On the client side energy comes from clientEnergy and clientMaxEnergy, which m_8050_
        // rebuilds half by half; clientMaxEnergy starts at 5,000,000 so the capacity is correct
        // before any value arrives.
        this.data = new ContainerData() {
            private int clientEnergy = 0;
            private int clientMaxEnergy = 5000000;

            public int m_6413_(int index) {
                // When the level's m_5776_ is true, the client copies are used; with no level yet,
                // the real storage is read.
                int energy = f_58857_ != null && f_58857_.m_5776_() ? this.clientEnergy : energyStorage.getEnergyStored();
                int maxEnergy = f_58857_ != null && f_58857_.m_5776_() ? this.clientMaxEnergy : energyStorage.getMaxEnergyStored();
                return switch (index) {
                    case 0 -> progress;
                    case 1 -> maxProgress;
                    // Example: 5,000,000 is 0x4C4B40, so index 2 (or 4) carries 19264 and index 3
                    // (or 5) carries 76, and 76 * 65536 + 19264 gives 5,000,000 back.
                    case 2 -> energy & 0xFFFF;
                    case 3 -> (energy >> 16) & 0xFFFF;
                    case 4 -> maxEnergy & 0xFFFF;
                    case 5 -> (maxEnergy >> 16) & 0xFFFF;
                    default -> 0;
                };
            }
            public void m_8050_(int index, int value) {
                switch (index) {
                    case 0 -> progress = value;
                    case 1 -> maxProgress = value;
                    // Each case replaces only its own 16 bits and keeps the other half, so indices
                    // 2 and 3 can arrive in either order and still combine to the server value.
                    case 2 -> { int high = (this.clientEnergy >> 16) & 0xFFFF; this.clientEnergy = (high << 16) | (value & 0xFFFF); }
                    case 3 -> { int low = this.clientEnergy & 0xFFFF; this.clientEnergy = ((value & 0xFFFF) << 16) | low; }
                    case 4 -> { int high = (this.clientMaxEnergy >> 16) & 0xFFFF; this.clientMaxEnergy = (high << 16) | (value & 0xFFFF); }
                    case 5 -> { int low = this.clientMaxEnergy & 0xFFFF; this.clientMaxEnergy = ((value & 0xFFFF) << 16) | low; }
                }
            }
            // Must match the six indices handled above, which the menu reads as 0-5.
            public int m_6499_() {
                return 6;
            }
        };
    }

    public ItemStackHandler getItemHandler() {
        return itemHandler;
    }

    /**
     * Invalidates all four lazy handlers so capability holders stop using this block entity's
     * inventory and energy once its capabilities are dropped.
     */
    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
        topItemHandler.invalidate();
        bottomItemHandler.invalidate();
        lazyEnergyHandler.invalidate();
    }

    /**
     * Energy is offered on every side, null included. For items, UP gets the insert-only view,
     * DOWN the extract-only view, the other four faces get nothing, and a null side gets the full
     * handler limited only by its isItemValid.
     */
    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ENERGY) return lazyEnergyHandler.cast();
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            if (side == Direction.UP) return topItemHandler.cast();
            if (side == Direction.DOWN) return bottomItemHandler.cast();
            if (side != null) return LazyOptional.empty();
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    /**
     * Stores the inventory under "inventory" plus progress and stored energy; maxProgress and the
     * client copies are not written.
     */
    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        tag.m_128405_("extractor.progress", progress);
        tag.m_128405_("extractor.energy", energyStorage.getEnergyStored());
        super.m_183515_(tag);
    }

    /**
     * Reads the same keys back; energy goes through setEnergy, so an out-of-range saved value is
     * clamped rather than stored as is.
     */
    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        itemHandler.deserializeNBT(tag.m_128469_("inventory"));
        progress = tag.m_128451_("extractor.progress");
        energyStorage.setEnergy(tag.m_128451_("extractor.energy"));
    }

    /**
     * Copies every slot, outputs and charging slot included, into a temporary SimpleContainer and
     * passes it with this block's position to Containers.m_19002_; nothing happens while the block
     * entity has no level.
     */
    public void drops() {
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        if (this.f_58857_ != null) Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    /**
     * Returns at once when m_5776_ is true; charging runs before processing, so energy pulled this
     * tick already counts toward the 5000 threshold.
     */
    public static void tick(Level level, BlockPos blockPos, BlockState blockState, TraceMineralExtractorBlockEntity be) {
        if (level.m_5776_()) return;
        
        ItemStack energyItem = be.itemHandler.getStackInSlot(48);
        // Charging runs only while the buffer has room: the item is asked for up to 10,000 in a
        // simulated extract, the buffer simulates accepting that, and only the accepted amount is
        // really taken and added. Example: 4,996,000 stored leaves room for 4,000, so 10,000
        // offered becomes 4,000 moved.
        if (!energyItem.m_41619_() && be.energyStorage.getEnergyStored() < be.energyStorage.getMaxEnergyStored()) {
            energyItem.getCapability(ForgeCapabilities.ENERGY).ifPresent(itemEnergy -> {
                int extracted = itemEnergy.extractEnergy(10000, true);
                if (extracted > 0) {
                    int accepted = be.energyStorage.receiveEnergy(extracted, true);
                    if (accepted > 0) {
                        int realExtracted = itemEnergy.extractEnergy(accepted, false);
                        be.energyStorage.receiveEnergy(realExtracted, false);
                        be.m_6596_();
                    }
                }
            });
        }

        // Energy is charged once per finished cycle, not per tick, so progress needs at least 5000
        // stored on every tick it advances but a full 100-tick cycle costs 5000 in total.
        if (be.hasValidInput() && be.energyStorage.getEnergyStored() >= 50 * 100) {
            be.progress++;
            if (be.progress >= be.maxProgress) {
                be.extractEnergyAndProcess();
                be.progress = 0;
            }
            be.m_6596_();
            level.m_7260_(blockPos, blockState, blockState, 3);
        } else if (be.progress > 0) {
            be.progress = Math.max(0, be.progress - 2);
            be.m_6596_();
            level.m_7260_(blockPos, blockState, blockState, 3);
        }
    }

    /**
     * True when any of slots 0-23 holds one of the accepted items; only the item type is tested.
     */
    private boolean hasValidInput() {
        for (int i = 0; i < 24; i++) {
            ItemStack stack = itemHandler.getStackInSlot(i);
            if (isInputItem(stack)) return true;
        }
        return false;
    }

    private boolean isInputItem(ItemStack stack) {
        Item item = stack.m_41720_();
        return item == Items.f_42594_ || item == Items.f_151035_ || item == Items.f_42755_ || item == Items.f_42102_;
    }

    /**
     * Uses the lowest-numbered input slot holding an accepted item and returns without effect if
     * none remains or fewer than 5000 energy are stored.
     */
    private void extractEnergyAndProcess() {
        int inputSlot = -1;
        ItemStack inputStack = ItemStack.f_41583_;
        for (int i = 0; i < 24; i++) {
            ItemStack stack = itemHandler.getStackInSlot(i);
            if (isInputItem(stack)) {
                inputSlot = i;
                inputStack = stack;
                break;
            }
        }
        
        if (inputSlot == -1 || energyStorage.getEnergyStored() < 50 * 100) return;
        
        energyStorage.extractEnergy(50 * 100, false);
        // The item type is taken before m_41774_(1) changes the stack, and that type picks the
        // output table.
        Item inputItem = inputStack.m_41720_();
        
        inputStack.m_41774_(1);
        // Putting the changed stack back through setStackInSlot makes itemHandler run
        // onContentsChanged, which changing the stack object alone does not do.
        itemHandler.setStackInSlot(inputSlot, inputStack);

        generateOutputs(inputItem);
        this.m_6596_();
    }

    /**
     * Each input type has its own table of eight independent rolls, so one item can give none, one
     * or several outputs. For the first type the chance of getting nothing is
     * 0.92*0.90*0.99*0.98*0.995*0.99*0.999*0.995, about 0.79. Only iron and gold nuggets use the
     * vanilla namespace.
     */
    private void generateOutputs(Item inputItem) {
        if (inputItem == Items.f_42594_) {
            rollOutput("iron_nugget", 0.08, true);
            rollOutput("copper_nugget", 0.10, false);
            rollOutput("diamond_shard", 0.01, false);
            rollOutput("gold_nugget", 0.02, true);
            rollOutput("titanium_nugget", 0.005, false);
            rollOutput("emerald_shard", 0.01, false);
            rollOutput("quartz_dust", 0.001, false);
            rollOutput("tungsten_nugget", 0.005, false);
        } else if (inputItem == Items.f_151035_) {
            rollOutput("iron_nugget", 0.02, true);
            rollOutput("copper_nugget", 0.02, false);
            rollOutput("diamond_shard", 0.02, false);
            rollOutput("gold_nugget", 0.03, true);
            rollOutput("titanium_nugget", 0.01, false);
            rollOutput("emerald_shard", 0.02, false);
            rollOutput("quartz_dust", 0.001, false);
            rollOutput("tungsten_nugget", 0.01, false);
        } else if (inputItem == Items.f_42755_) {
            rollOutput("iron_nugget", 0.02, true);
            rollOutput("copper_nugget", 0.02, false);
            rollOutput("diamond_shard", 0.01, false);
            rollOutput("gold_nugget", 0.08, true);
            rollOutput("titanium_nugget", 0.005, false);
            rollOutput("emerald_shard", 0.01, false);
            rollOutput("quartz_dust", 0.10, false);
            rollOutput("tungsten_nugget", 0.005, false);
        } else if (inputItem == Items.f_42102_) {
            rollOutput("iron_nugget", 0.01, true);
            rollOutput("copper_nugget", 0.01, false);
            rollOutput("diamond_shard", 0.03, false);
            rollOutput("gold_nugget", 0.04, true);
            rollOutput("titanium_nugget", 0.02, false);
            rollOutput("emerald_shard", 0.03, false);
            rollOutput("quartz_dust", 0.001, false);
            rollOutput("tungsten_nugget", 0.01, false);
        }
    }
    
    /**
     * Compares Math.random() with chance (0.08 succeeds about 8 times in 100), then resolves the
     * name in the default namespace when isVanilla is true and in "powerarmormod" otherwise, and
     * looks it up in the level's item registry.
     */
    private void rollOutput(String itemName, double chance, boolean isVanilla) {
        if (Math.random() < chance) {
            if (f_58857_ == null) return;
            ResourceLocation loc = isVanilla ? ResourceLocation.withDefaultNamespace(itemName) : ResourceLocation.fromNamespaceAndPath("powerarmormod", itemName);
            Item item = f_58857_.m_9598_().m_175515_(Registries.f_256913_).m_7745_(loc);
            if (item != null) {
                ItemStack out = new ItemStack(item);
                // Puts the single item into the first output slot that is empty or holds the same
                // item with count plus one within m_41741_(); if no slot in 24-47 qualifies, the
                // item is not stored. setStackInSlot is used because itemHandler's isItemValid
                // refuses every output slot.
                for (int i = 24; i < 48; i++) {
                    ItemStack slotStack = itemHandler.getStackInSlot(i);
                    if (slotStack.m_41619_()) {
                        itemHandler.setStackInSlot(i, out);
                        break;
                    } else if (slotStack.m_41720_() == out.m_41720_() && slotStack.m_41613_() + out.m_41613_() <= slotStack.m_41741_()) {
                        slotStack.m_41769_(out.m_41613_());
                        itemHandler.setStackInSlot(i, slotStack);
                        break;
                    }
                }
            }
        }
    }
}
