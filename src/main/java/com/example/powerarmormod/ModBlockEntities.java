/*
 * Registers the extractor's block entity type, built with the TraceMineralExtractorBlockEntity
 * constructor for the extractor block only; TraceMineralExtractorBlock looks up this type to hand
 * out its ticker.
 */
package com.example.powerarmormod;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, PowerArmorMod.MOD_ID);

    public static final RegistryObject<BlockEntityType<TraceMineralExtractorBlockEntity>> TRACE_MINERAL_EXTRACTOR_BE =
            BLOCK_ENTITIES.register("trace_mineral_extractor", () -> BlockEntityType.Builder.m_155273_(
                    TraceMineralExtractorBlockEntity::new, ModBlocks.TRACE_MINERAL_EXTRACTOR.get()).m_58966_(null));
}
