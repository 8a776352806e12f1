// Stand-in for Minecraft's Items: the vanilla items the mod uses, registered under their names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air");
    public static final Item f_42594_ = register("cobblestone");
    public static final Item f_151035_ = register("cobbled_deepslate");
    public static final Item f_42755_ = register("blackstone");
    public static final Item f_42102_ = register("end_stone");
    public static final Item f_42416_ = register("iron_ingot");
    public static final Item f_42417_ = register("gold_ingot");
    public static final Item f_42749_ = register("iron_nugget");
    public static final Item f_42587_ = register("gold_nugget");
    public static final Item f_42403_ = register("gunpowder");
    public static final Item f_42451_ = register("redstone");

    private static Item register(String name) {
        // Each item here is a plain Item with no block, unlike the game, where the cobblestone,
        // deepslate, blackstone and end stone entries are BlockItems and air is an AirItem.
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(ResourceLocation.withDefaultNamespace(name), item);
        return item;
    }
}
