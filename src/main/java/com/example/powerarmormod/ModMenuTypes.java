/*
 * Registers the two menu types, each paired with the menu constructor that takes the extra data
 * buffer, so the client can rebuild a menu when the server opens one; PowerArmorMod then binds
 * each type to its screen.
 */
package com.example.powerarmormod;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, PowerArmorMod.MOD_ID);

    // The client builds each menu from the data sent when the server opens it.
    public static final RegistryObject<MenuType<TraceMineralExtractorMenu>> TRACE_MINERAL_EXTRACTOR_MENU =
            MENUS.register("trace_mineral_extractor_menu", () -> IForgeMenuType.create(TraceMineralExtractorMenu::new));
    /**
     * BuildingStationMenu's buffer constructor reads a position from that data, namely the pos
     * that BuildingStationBlock passes to openScreen.
     */
    public static final RegistryObject<MenuType<BuildingStationMenu>> BUILDING_STATION_MENU =
            MENUS.register("building_station_menu", () -> IForgeMenuType.create(BuildingStationMenu::new));
}
