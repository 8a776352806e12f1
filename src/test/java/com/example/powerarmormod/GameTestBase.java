/*
 * Provides shared setup for the game tests. The mod starts once per JVM, and before each test a
 * fresh server-side level and local player are created, with the player placed near the fixed
 * block position and set as Minecraft's current player. place and rightClick both act on that one
 * position.
 */
package com.example.powerarmormod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** Starts the mod once, as Forge does; each test gets a new level and player. */
abstract class GameTestBase {
    private static boolean started;
    protected final BlockPos pos = new BlockPos(0, 64, 0);
    protected Level level;
    protected LocalPlayer player;

    @BeforeAll
    static void startMod() {
        // @BeforeAll runs once for every test class, so this flag keeps the registers and client
        // setup from running twice.
        if (started) return;
        started = true;
        new PowerArmorMod();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
    }

    @BeforeEach
    void newWorld() {
        level = new Level(false);
        player = new LocalPlayer(level);
        // This puts the player two blocks south of the block at pos, well inside the eight-block
        // range that the extractor menu requires.
        player.m_6034_(0.5D, 64.0D, 2.5D);
        Minecraft.m_91087_().f_91074_ = player;
    }

    protected void place(RegistryObject<Block> block) {
        level.m_46597_(pos, block.get().m_49966_());
    }

    protected void rightClick() {
        // Passes no hit result, which both blocks' use handlers ignore.
        level.m_8055_(pos).m_60734_().m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null);
    }
}
