/*
 * Defines the extractor block. It creates a TraceMineralExtractorBlockEntity at its position, lets
 * the level tick it, and opens the extractor menu on use. When another block replaces it, it has
 * the block entity drop its stacks. Inventory, energy and progress all live in the block entity.
 */
package com.example.powerarmormod;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TraceMineralExtractorBlock extends BaseEntityBlock {
    public TraceMineralExtractorBlock(Properties properties) {
        super(properties);
    }

    @Override
    @NotNull
    public RenderShape m_7514_(@NotNull BlockState state) {
        // BaseEntityBlock's default render shape does not draw the block model, so this override
        // is needed for the block to show.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new TraceMineralExtractorBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // Hands TraceMineralExtractorBlockEntity::tick to m_152132_ together with the requested
        // type and the registered type. Each level tick in the tests advances the extractor
        // through this ticker.
        return m_152132_(type, ModBlockEntities.TRACE_MINERAL_EXTRACTOR_BE.get(), TraceMineralExtractorBlockEntity::tick);
    }

    @Override
    @NotNull
    public InteractionResult m_6227_(@NotNull BlockState state, Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        // The menu gets the block entity found at pos, and nothing opens if something else stands
        // there. As with the station, only the side where m_5776_ is false opens the menu.
        if (!level.m_5776_() && level.m_7702_(pos) instanceof TraceMineralExtractorBlockEntity extractor) {
            NetworkHooks.openScreen((ServerPlayer) player, new SimpleMenuProvider(
                    (id, inv, p) -> new TraceMineralExtractorMenu(id, inv, extractor),
                    Component.m_237115_("block.powerarmormod.trace_mineral_extractor")), pos);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_6810_(BlockState state, @NotNull Level level, @NotNull BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only a real replacement drops the contents, not a change of state of this same block.
        if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof TraceMineralExtractorBlockEntity extractor) {
            // The drops run before the super call, while m_7702_ still finds the block entity. The
            // tests expect stacks to drop in slot order and the item handler to be gone
            // afterwards.
            extractor.drops();
        }
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }
}
