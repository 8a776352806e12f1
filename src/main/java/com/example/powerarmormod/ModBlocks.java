/*
 * Registers the mod's two blocks, both with the same properties and a 3.5f strength value, and
 * gives each block a block item under the same name.
 */
package com.example.powerarmormod;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, PowerArmorMod.MOD_ID);

    public static final RegistryObject<Block> TRACE_MINERAL_EXTRACTOR = block("trace_mineral_extractor",
            () -> new TraceMineralExtractorBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.5f)));
    public static final RegistryObject<Block> BUILDING_STATION = block("building_station",
            () -> new BuildingStationBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.5f)));

    /** Registers the block and a block item of the same name. */
    private static RegistryObject<Block> block(String name, Supplier<Block> block) {
        // The item supplier calls registered.get() only when the item is built, after the block
        // registry has been filled, so the block exists by then. Because these static fields add
        // entries to ModItems.ITEMS, loading ModBlocks also loads ModItems.
        RegistryObject<Block> registered = BLOCKS.register(name, block);
        ModItems.ITEMS.register(name, () -> new BlockItem(registered.get(), new Item.Properties()));
        return registered;
    }
}
