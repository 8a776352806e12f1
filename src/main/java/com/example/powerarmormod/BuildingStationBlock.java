/*
 * Opens the building station's list menu when a player uses the block. The block has no block
 * entity and stores nothing; the menu it opens is tied to this level and position, so the menu's
 * validity check follows the block.
 */
package com.example.powerarmormod;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

public class BuildingStationBlock extends Block {
    public BuildingStationBlock(Properties properties) {
        super(properties);
    }

    @Override
    @NotNull
    public InteractionResult m_6227_(@NotNull BlockState state, Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        // Only the side where m_5776_ is false builds the menu and sends the screen. openScreen
        // also writes pos into the extra data, which BuildingStationMenu's buffer constructor
        // reads to build the same access on the client.
        if (!level.m_5776_()) {
            NetworkHooks.openScreen((ServerPlayer) player, new SimpleMenuProvider(
                    (id, inv, p) -> new BuildingStationMenu(id, inv, ContainerLevelAccess.m_39289_(level, pos)),
                    Component.m_237115_("block.powerarmormod.building_station")), pos);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
