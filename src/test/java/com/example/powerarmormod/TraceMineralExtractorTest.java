/*
 * Tests the trace mineral extractor through its block entity, capabilities and menus. It covers
 * processing inputs into outputs with energy, progress decay without input or energy, charging
 * from an energy item, and per-side automation. It also covers saving and loading, drops on
 * breaking, screen drawing, shift-clicks, menu validity and syncing energy to a client menu. Each
 * test starts with the extractor at pos in a fresh level, using inputs 0 to 23, outputs 24 to 47
 * and the energy item slot 48.
 */
package com.example.powerarmormod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TraceMineralExtractorTest extends GameTestBase {
    private TraceMineralExtractorBlockEntity extractor;
    private ItemStackHandler slots;

    @BeforeEach
    void placeExtractor() {
        place(ModBlocks.TRACE_MINERAL_EXTRACTOR);
        extractor = (TraceMineralExtractorBlockEntity) level.m_7702_(pos);
        slots = extractor.getItemHandler();
    }

    private IEnergyStorage energy(Direction side) {
        // orElse(null) turns a side without the energy capability into null.
        return extractor.getCapability(ForgeCapabilities.ENERGY, side).orElse(null);
    }

    private IItemHandler items(Direction side) {
        return extractor.getCapability(ForgeCapabilities.ITEM_HANDLER, side).orElse(null);
    }

    /**
     * Loops because each receiveEnergy call accepts at most 50,000 FE; callers keep the total
     * within the buffer's free room so the loop can end.
     */
    private void charge(int amount) {
        while (amount > 0) amount -= energy(Direction.NORTH).receiveEnergy(amount, false);
    }

    private void tick(int times) {
        // Each level tick runs the extractor's ticker once.
        for (int i = 0; i < times; i++) level.m_46463_();
    }

    private int progress() {
        return extractor.m_187482_().m_128451_("extractor.progress");
    }

    @Test
    void processesInputsIntoTraceMineralsWithEnergy() {
        slots.setStackInSlot(0, new ItemStack(Items.f_42594_, 64));
        slots.setStackInSlot(5, new ItemStack(Items.f_42594_, 64));
        slots.setStackInSlot(9, new ItemStack(Items.f_42102_, 64));
        // This is 192 blocks' worth of energy at 5,000 FE each, matching the three stacks of 64
        // inputs.
        charge(5000 * 192);
        tick(99);
        // Progress rises by one per tick, and the block completes on the 100th tick.
        assertEquals(99, progress());
        tick(1);
        assertEquals(0, progress());
        // Only slot 0 was used, since slot 0 is taken before slot 5.
        assertEquals("63 minecraft:cobblestone", slots.getStackInSlot(0).toString());
        assertEquals(64, slots.getStackInSlot(5).m_41613_());
        // The 5,000 FE is charged when the block completes, so exactly one block's cost is gone.
        assertEquals(5000 * 191, energy(null).getEnergyStored());

        // 191 more blocks of 100 ticks each use up the last energy and every remaining input,
        // including slot 9's stack.
        tick(100 * 191);
        assertEquals(0, energy(null).getEnergyStored());
        Set<String> seen = new HashSet<>();
        for (int slot = 0; slot < 49; slot++) {
            String stack = slots.getStackInSlot(slot).toString();
            // Empty stacks print with a count of 0 and are skipped.
            if (stack.startsWith("0 ")) continue;
            assertTrue(slot >= 24 && slot < 48, "inputs used up, outputs in 24-47 only");
            seen.add(stack.substring(stack.indexOf(' ') + 1));
        }
        // Every output must be one of eight possible results: two vanilla nuggets and the six mod
        // items from ModItems.
        assertTrue(Set.of("minecraft:iron_nugget", "minecraft:gold_nugget", "powerarmormod:copper_nugget", "powerarmormod:diamond_shard",
                "powerarmormod:titanium_nugget", "powerarmormod:emerald_shard", "powerarmormod:quartz_dust",
                "powerarmormod:tungsten_nugget").containsAll(seen), seen::toString);
        // 10% of 128 cobblestone give copper, a mod item looked up by name.
        assertTrue(seen.contains("powerarmormod:copper_nugget"), seen::toString);
    }

    @Test
    void everyModOutputIsRegisteredUnderTheNameItIsRolledBy() {
        // Each name is looked up in the item registry under the mod's namespace, and a null result
        // fails the test with that name.
        for (String name : List.of("copper_nugget", "diamond_shard", "titanium_nugget", "emerald_shard", "quartz_dust", "tungsten_nugget")) {
            assertNotNull(level.m_9598_().m_175515_(Registries.f_256913_).m_7745_(ResourceLocation.fromNamespaceAndPath("powerarmormod", name)), name);
        }
    }

    @Test
    void progressFallsByTwoWithoutInputOrEnergy() {
        // One input and 4,999 FE, which is one short of the cost of a block.
        slots.setStackInSlot(0, new ItemStack(Items.f_42755_, 1));
        charge(4999);
        tick(1);
        assertEquals(0, progress(), "below 5,000 FE nothing starts");
        charge(1);
        // With exactly 5,000 FE, progress runs to 31, because no energy is spent before the block
        // completes.
        tick(31);
        slots.setStackInSlot(0, ItemStack.f_41583_);
        // Without input, progress falls by two per tick, so 31 becomes 29. Twenty more ticks take
        // it to 0, where it stays.
        tick(1);
        assertEquals(29, progress());
        tick(20);
        assertEquals(0, progress());
    }

    /** An energy item from another mod: its stacks offer the ENERGY capability. */
    private static class BatteryItem extends Item {
        BatteryItem() {
            super(new Item.Properties());
        }

        @Override
        public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
            // Forge's EnergyStorage with a capacity of 1,000,000, up to 100,000 in and out per
            // call, and full at the start.
            LazyOptional<IEnergyStorage> storage = LazyOptional.of(() -> new EnergyStorage(1_000_000, 100_000, 100_000, 1_000_000));
            return new ICapabilityProvider() {
                @Override
                public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
                    // Only ENERGY is offered; any other capability gets an empty optional.
                    return capability == ForgeCapabilities.ENERGY ? storage.cast() : LazyOptional.empty();
                }
            };
        }
    }

    @Test
    void chargesFromEnergyItemUpToWhatTheBufferTakes() {
        ItemStack battery = new ItemStack(new BatteryItem());
        // This is the stack's own storage, read afterwards to see how much the extractor drew from
        // it.
        IEnergyStorage batteryEnergy = battery.getCapability(ForgeCapabilities.ENERGY).orElse(null);
        slots.setStackInSlot(48, battery);
        tick(1);
        // One tick moves 10,000 FE out of the item in slot 48.
        assertEquals(10_000, energy(null).getEnergyStored());
        assertEquals(990_000, batteryEnergy.getEnergyStored());

        // This brings the buffer to 4,996,000 FE, which is 4,000 below the 5,000,000 cap.
        charge(5_000_000 - 14_000);
        // The first tick draws only the 4,000 FE of free room and the second draws nothing, so the
        // item ends at 990,000 − 4,000 = 986,000.
        tick(2);
        assertEquals(5_000_000, energy(null).getEnergyStored());
        assertEquals(986_000, batteryEnergy.getEnergyStored(), "the item gives only what the buffer takes");
    }

    @Test
    void takesEnergyFromEverySideAtMost50000PerCall() {
        // All six sides and the null side share one storage object.
        for (Direction side : Direction.values()) assertSame(energy(null), energy(side));
        // One call accepts at most 50,000 of the 120,000 FE offered.
        assertEquals(50_000, energy(Direction.UP).receiveEnergy(120_000, false));
        assertEquals(5_000_000, energy(Direction.EAST).getMaxEnergyStored());
    }

    @Test
    void automationInsertsFromTopAndExtractsFromBottom() {
        IItemHandler top = items(Direction.UP);
        // The empty remainder means all 10 items went into input slot 0 from above.
        assertTrue(top.insertItem(0, new ItemStack(Items.f_151035_, 10), false).m_41619_());
        // A rejected insert hands the stack back, so a remainder of 1 means nothing went in.
        assertEquals(1, top.insertItem(1, new ItemStack(Items.f_42416_, 1), false).m_41613_(), "only the four inputs");
        assertEquals(1, top.insertItem(30, new ItemStack(Items.f_42594_, 1), false).m_41613_(), "only into 0-23");
        // The top side cannot take anything out.
        assertTrue(top.extractItem(0, 5, false).m_41619_());

        // Fills an output slot directly so the bottom side has something to take.
        slots.setStackInSlot(30, new ItemStack(Items.f_42749_, 7));
        IItemHandler bottom = items(Direction.DOWN);
        // The bottom side accepts no inserts, not even into output slots.
        assertEquals(1, bottom.insertItem(30, new ItemStack(Items.f_42749_, 1), false).m_41613_());
        assertTrue(bottom.extractItem(0, 5, false).m_41619_(), "inputs stay");
        assertEquals(7, bottom.extractItem(30, 64, false).m_41613_());

        // NORTH offers no item handler, so orElse gives null.
        assertNull(items(Direction.NORTH));
        // The null side has unrestricted access and can pull out the 10 items inserted from the
        // top.
        assertEquals(10, items(null).extractItem(0, 64, false).m_41613_());
    }

    @Test
    void savesAndLoadsInventoryProgressAndEnergy() {
        slots.setStackInSlot(3, new ItemStack(Items.f_42594_, 12));
        slots.setStackInSlot(40, new ItemStack(Items.f_42587_, 5));
        charge(123_456);
        // Seven ticks with input and more than 5,000 FE leave progress at 7 and the energy
        // unspent.
        tick(7);
        CompoundTag saved = extractor.m_187482_();

        // A fresh block entity at the same position loads the saved tag.
        TraceMineralExtractorBlockEntity loaded = new TraceMineralExtractorBlockEntity(pos, level.m_8055_(pos));
        loaded.m_142466_(saved);
        // Fetched once here; the second load below updates this same storage.
        IEnergyStorage loadedEnergy = loaded.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        assertEquals("12 minecraft:cobblestone", loaded.getItemHandler().getStackInSlot(3).toString());
        assertEquals("5 minecraft:gold_nugget", loaded.getItemHandler().getStackInSlot(40).toString());
        assertEquals(7, loaded.m_187482_().m_128451_("extractor.progress"));
        assertEquals(123_456, loadedEnergy.getEnergyStored());

        // A stored value above capacity loads as the 5,000,000 cap.
        saved.m_128405_("extractor.energy", 7_000_000);
        loaded.m_142466_(saved);
        assertEquals(5_000_000, loadedEnergy.getEnergyStored());
    }

    @Test
    void breakingDropsEveryStack() {
        // Fetched before breaking, so the test can check afterwards that it has been invalidated.
        LazyOptional<IItemHandler> handler = extractor.getCapability(ForgeCapabilities.ITEM_HANDLER, null);
        slots.setStackInSlot(0, new ItemStack(Items.f_42594_, 3));
        slots.setStackInSlot(47, new ItemStack(Items.f_42749_, 2));
        slots.setStackInSlot(48, new ItemStack(Items.f_42416_, 1));
        level.m_7471_(pos, false);
        // Drops come out in slot order: input 0, then output 47, then the energy slot 48.
        assertEquals("[3 minecraft:cobblestone, 2 minecraft:iron_nugget, 1 minecraft:iron_ingot]", level.dropped.toString());
        assertFalse(handler.isPresent());
    }

    @Test
    void screenOpensAndShowsProgressAndEnergy() {
        slots.setStackInSlot(0, new ItemStack(Items.f_42594_, 1));
        charge(2_500_000);
        // Fifty ticks leave the block at progress 50, with half of the buffer filled.
        tick(50);
        rightClick();
        assertInstanceOf(TraceMineralExtractorMenu.class, player.f_36096_);
        TraceMineralExtractorScreen screen = (TraceMineralExtractorScreen) Minecraft.m_91087_().f_91080_;
        assertNotSame(player.f_36096_, screen.m_6262_(), "the client builds its own menu");

        // The 232x222 window is centred on the 480x270 screen, at 124,24.
        GuiGraphics graphics = new GuiGraphics();
        // 304,174 lies inside the 16x68 energy blit at 300,163, and 234,89 lies inside the 12x17
        // blit at 229,84. Each call draws the frame plus the tooltip for that point.
        screen.m_88315_(graphics, 304, 174, 0);
        screen.m_88315_(graphics, 234, 89, 0);
        assertTrue(graphics.lines.containsAll(List.of(
                "blit minecraft:textures/gui/container/furnace.png 229,84 12x17 uv 176,14",
                "blit powerarmormod:textures/gui/trace_gui_energy_bar26.png 300,163 16x68 uv 0,0",
                "tooltip '2.50M / 5.00M FE' 304,174", "tooltip 'Cost: 5.00k FE/block' 234,89")), graphics.lines::toString);
    }

    @Test
    void shiftClickMovesBetweenMachineAndPlayerButNeverIntoOutputs() {
        rightClick();
        TraceMineralExtractorMenu menu = (TraceMineralExtractorMenu) player.f_36096_;
        // The shift-clicks below reach these two player stacks through menu slots 76 and 77.
        player.m_150109_().m_6836_(0, new ItemStack(Items.f_42594_, 20));
        player.m_150109_().m_6836_(1, new ItemStack(Items.f_42416_, 4));
        // A shift-click moves an accepted input into machine slot 0.
        menu.m_7648_(player, 76);
        menu.m_7648_(player, 77);
        assertEquals("20 minecraft:cobblestone", slots.getStackInSlot(0).toString());
        assertEquals("4 minecraft:iron_ingot", slots.getStackInSlot(48).toString(), "other items go to the energy slot");

        // Menu slot 0 is machine slot 0. Its stack goes back to the player and lands in player
        // slot 8, not slot 0.
        menu.m_7648_(player, 0);
        assertTrue(slots.getStackInSlot(0).m_41619_());
        assertEquals("20 minecraft:cobblestone", player.m_150109_().m_8020_(8).toString());
    }

    @Test
    void menuStaysValidOnlyWithinEightBlocksOfTheStandingExtractor() {
        rightClick();
        TraceMineralExtractorMenu menu = (TraceMineralExtractorMenu) player.f_36096_;
        // Distances are measured from the block centre at 0.5,64.5,0.5. Here the player is 8.5
        // away and the check fails, while at z 8.5 below the player is 8.0 away and it passes.
        player.m_6034_(0.5D, 64.5D, 9.0D);
        assertFalse(menu.m_6875_(player), "walked away");
        player.m_6034_(0.5D, 64.5D, 8.5D);
        assertTrue(menu.m_6875_(player));
        // Breaking the block invalidates the menu even when the player is within range.
        level.m_7471_(pos, false);
        assertFalse(menu.m_6875_(player), "block broken");
    }

    @Test
    void energyReachesClientMenuIntactAsShorts() {
        charge(40_000); // 0x9C40: the low half is negative as a short
        // A client-side level with the same block state gives the client menu its own block
        // entity.
        Level clientLevel = new Level(true);
        clientLevel.m_46597_(pos, level.m_8055_(pos));
        TraceMineralExtractorMenu clientMenu = new TraceMineralExtractorMenu(1, player.m_150109_(), (TraceMineralExtractorBlockEntity) clientLevel.m_7702_(pos));
        // Each of the six data values is cast to short, as the game sends them, and fed to the
        // client menu.
        for (int i = 0; i < 6; i++) clientMenu.m_7511_(i, (short) extractor.data.m_6413_(i));
        // Both 40,000 and 5,000,000 exceed a short, so they arrive intact only because the menu
        // rebuilds each from several data values.
        assertEquals(40_000, clientMenu.getEnergyStored());
        assertEquals(5_000_000, clientMenu.getMaxEnergyStored());
    }
}
