// Stand-in for Minecraft's Registries: the key of the one registry the mod looks up.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class Registries {
    public static final ResourceKey<Registry<Item>> f_256913_ = new ResourceKey<>(ResourceLocation.withDefaultNamespace("item"));
}
