// Stand-in for Minecraft's Item, with Forge's initCapabilities.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class Item {
    private final int maxStackSize;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
    }

    public int m_41459_() { return maxStackSize; }

    /** item.namespace.path, from the name the item is registered under. */
    public String m_5524_() {
        ResourceLocation name = ForgeRegistries.ITEMS.m_7981_(this);
        return "item." + name.namespace() + "." + name.path();
    }

    @Nullable
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) { return null; }

    public static class Properties {
        /**
         * Always 64 here; the game's Properties can change it through stacksTo.
         */
        private final int maxStackSize = 64;
    }
}
