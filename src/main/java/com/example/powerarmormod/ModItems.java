/*
 * Registers every plain item of the mod in one deferred register: the parts the building station
 * consumes, the trace minerals the extractor yields, and the armour, jetpacks and modules the
 * station builds. ModBlocks adds its block items to the same register. Each name becomes the
 * item's id under the mod's namespace and the end of its translation key, as the drawn text
 * item.powerarmormod.power_armor_helmet in the station test shows.
 */
package com.example.powerarmormod;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * PowerArmorMod attaches this register to the mod event bus, and the entries added here are
     * created when the item registry is filled.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, PowerArmorMod.MOD_ID);

    // Parts used by the building station's recipes
    public static final RegistryObject<Item> STEEL_PLATE = item("steel_plate");
    public static final RegistryObject<Item> COPPER_WIRE = item("copper_wire");
    public static final RegistryObject<Item> LEATHER_PADDING = item("leather_padding");
    public static final RegistryObject<Item> BOLT = item("bolt");
    public static final RegistryObject<Item> RUBBER_SHEET = item("rubber_sheet");
    public static final RegistryObject<Item> ENERGY_CORE = item("energy_core");
    public static final RegistryObject<Item> ENERGY_CORE_MK2 = item("energy_core_mk2");
    public static final RegistryObject<Item> ENERGY_CORE_MK3 = item("energy_core_mk3");
    public static final RegistryObject<Item> VOID_CORE = item("void_core");
    public static final RegistryObject<Item> ROSE_GOLD_PLATE = item("rose_gold_plate");
    public static final RegistryObject<Item> ROSE_GOLD_NUGGET = item("rose_gold_nugget");
    public static final RegistryObject<Item> GEAR = item("gear");
    public static final RegistryObject<Item> STEEL_ROD = item("steel_rod");
    public static final RegistryObject<Item> TITANIUM_PLATE = item("titanium_plate");
    public static final RegistryObject<Item> exoskeleton_helmet = item("exoskeleton_helmet");
    public static final RegistryObject<Item> exoskeleton_chestplate = item("exoskeleton_chestplate");
    public static final RegistryObject<Item> exoskeleton_leggings = item("exoskeleton_leggings");
    public static final RegistryObject<Item> exoskeleton_boots = item("exoskeleton_boots");

    // Trace Mineral Extractor outputs, looked up by name in TraceMineralExtractorBlockEntity.rollOutput
    public static final RegistryObject<Item> COPPER_NUGGET = item("copper_nugget");
    /**
     * Renaming one of these strings breaks the extractor's lookup by name;
     * TraceMineralExtractorTest checks that all six names resolve.
     */
    public static final RegistryObject<Item> DIAMOND_SHARD = item("diamond_shard");
    public static final RegistryObject<Item> TITANIUM_NUGGET = item("titanium_nugget");
    public static final RegistryObject<Item> EMERALD_SHARD = item("emerald_shard");
    public static final RegistryObject<Item> QUARTZ_DUST = item("quartz_dust");
    public static final RegistryObject<Item> TUNGSTEN_NUGGET = item("tungsten_nugget");

    // Built by the building station, in the order of BuildingStationScreen.getRequirementsFor
    public static final RegistryObject<Item> POWER_ARMOR_HELMET = item("power_armor_helmet");
    /**
     * The fifteen entries from the helmet above down to FUSION_CORE match
     * BuildingStationMenu.craftableItems one to one. FUSION_CORE is therefore index 14, the row
     * the station test selects after scrolling to the end.
     */
    public static final RegistryObject<Item> POWER_ARMOR_CHESTPLATE = item("power_armor_chestplate");
    public static final RegistryObject<Item> POWER_ARMOR_LEGGINGS = item("power_armor_leggings");
    public static final RegistryObject<Item> POWER_ARMOR_BOOTS = item("power_armor_boots");
    public static final RegistryObject<Item> POWER_ARMOR_HELMET_MK2 = item("power_armor_helmet_mk2");
    public static final RegistryObject<Item> POWER_ARMOR_CHESTPLATE_MK2 = item("power_armor_chestplate_mk2");
    public static final RegistryObject<Item> POWER_ARMOR_LEGGINGS_MK2 = item("power_armor_leggings_mk2");
    public static final RegistryObject<Item> POWER_ARMOR_BOOTS_MK2 = item("power_armor_boots_mk2");
    public static final RegistryObject<Item> JETPACK = item("jetpack");
    public static final RegistryObject<Item> ROCKET_JETPACK = item("rocket_jetpack");
    public static final RegistryObject<Item> POWER_MODULE_MK1 = item("power_module_mk1");
    public static final RegistryObject<Item> POWER_MODULE_MK2 = item("power_module_mk2");
    public static final RegistryObject<Item> POWER_MODULE_MK3 = item("power_module_mk3");
    public static final RegistryObject<Item> VOID_MODULE = item("void_module");
    public static final RegistryObject<Item> FUSION_CORE = item("fusion_core");

    /**
     * Registers a plain Item with default properties under the given name and returns its
     * RegistryObject, which resolves only after registration has happened.
     */
    private static RegistryObject<Item> item(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }
}
