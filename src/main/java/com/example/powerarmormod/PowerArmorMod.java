/*
 * Serves as the mod's entry point. The constructor attaches every deferred register to the mod
 * event bus and creates the network channel. When client setup fires, it links each menu type to
 * its screen.
 */
package com.example.powerarmormod;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(PowerArmorMod.MOD_ID)
public class PowerArmorMod {
    public static final String MOD_ID = "powerarmormod";

    public PowerArmorMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Touching ModBlocks here also loads ModItems, whose register then holds the block items
        // as well.
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModMenuTypes.MENUS.register(modEventBus);
        ModMessages.register();
        modEventBus.addListener(this::clientSetup);
    }

    private void clientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the screen binding on the main thread, since FML may run setup events
        // in parallel.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenuTypes.TRACE_MINERAL_EXTRACTOR_MENU.get(), TraceMineralExtractorScreen::new);
            MenuScreens.m_96206_(ModMenuTypes.BUILDING_STATION_MENU.get(), BuildingStationScreen::new);
        });
    }
}
