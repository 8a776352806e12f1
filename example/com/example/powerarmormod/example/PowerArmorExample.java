/*
 * Runs the mod end to end from a main method. It boots the mod and its client setup, then drives
 * one level and one local player through both machines, printing what each step opens, draws,
 * plays and drops. The extractor part feeds it input and energy, ticks the level and opens the
 * extractor screen. The station part hands over the parts for list entry 0, selects that row and
 * presses build. The order matters: the mod must be constructed and client setup posted before any
 * block is placed, and the player must be set on the Minecraft instance before a screen is used.
 */
package com.example.powerarmormod.example;

import com.example.powerarmormod.BuildingStationScreen;
import com.example.powerarmormod.ModBlocks;
import com.example.powerarmormod.PowerArmorMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Plays the game's part on the stand-in in stubs/: starts the mod, then a player uses both blocks. */
public class PowerArmorExample {
    public static void main(String[] args) {
        new PowerArmorMod();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
        Level level = new Level(false);
        LocalPlayer player = new LocalPlayer(level);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_ = player;

        BlockPos extractorPos = new BlockPos(0, 64, 0);
        level.m_46597_(extractorPos, ModBlocks.TRACE_MINERAL_EXTRACTOR.get().m_49966_());
        BlockEntity extractor = level.m_7702_(extractorPos);
        // A hopper above feeds stone, a generator beside it gives energy.
        extractor.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).orElse(null).insertItem(0, new ItemStack(Items.f_42594_, 64), false);
        // Each receiveEnergy call accepts at most 50,000 FE, so fifty calls load 2,500,000 FE,
        // which is half of the 5,000,000 buffer.
        for (int i = 0; i < 50; i++) extractor.getCapability(ForgeCapabilities.ENERGY, Direction.NORTH).orElse(null).receiveEnergy(50_000, false);
        // A block takes 100 ticks and costs 5,000 FE when it completes, so 4,050 ticks finish 40
        // of the 64 inputs. That spends 200,000 FE, leaves 2,300,000 FE and 24 inputs, and stops
        // the 41st block at progress 50.
        for (int tick = 0; tick < 100 * 40 + 50; tick++) level.m_46463_();
        use(level, extractorPos, player);
        // This point lies over the energy bar, where the screen draws the stored-energy tooltip,
        // as in the extractor screen test.
        render(minecraft, 304, 174);

        BlockPos stationPos = new BlockPos(2, 64, 0);
        level.m_46597_(stationPos, ModBlocks.BUILDING_STATION.get().m_49966_());
        // Gives the player every requirement of list entry 0, the row clicked below.
        for (ItemStack part : BuildingStationScreen.getRequirementsFor(0)) player.m_150109_().m_36054_(part.m_41777_());
        use(level, stationPos, player);
        minecraft.f_91080_.m_6375_(150, 63, 0); // the first row
        render(minecraft, 250, 150);
        minecraft.f_91080_.m_6375_(250, 150, 0); // the build button
        System.out.println("sounds: " + minecraft.m_91106_().played + "\nplayer's first slot: " + player.m_150109_().m_8020_(0));

        level.m_7471_(extractorPos, false);
        System.out.println("the broken extractor dropped: " + level.dropped);
    }

    /**
     * Calls the block's use method directly with no hit result, which both blocks' handlers
     * ignore, then prints the class of the open screen and of the player's open menu.
     */
    private static void use(Level level, BlockPos pos, LocalPlayer player) {
        level.m_8055_(pos).m_60734_().m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null);
        System.out.println("opened " + Minecraft.m_91087_().f_91080_.getClass().getSimpleName() + " on " + player.f_36096_.getClass().getSimpleName());
    }

    /**
     * Draws the open screen into a fresh recording GuiGraphics and prints each draw call it
     * recorded.
     */
    private static void render(Minecraft minecraft, int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        minecraft.f_91080_.m_88315_(graphics, mouseX, mouseY, 0);
        graphics.lines.forEach(line -> System.out.println("  drew " + line));
    }
}
