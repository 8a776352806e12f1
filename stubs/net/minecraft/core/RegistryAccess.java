// Stand-in for Minecraft's RegistryAccess: the registries a level reaches by key.
package net.minecraft.core;

import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.registries.ForgeRegistries;

public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = Map.of(Registries.f_256913_, ForgeRegistries.ITEMS);

    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        // Other keys give null here, where Minecraft's registryOrThrow throws.
        return (Registry<E>) registries.get(key);
    }
}
