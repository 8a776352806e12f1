// Stand-in for Minecraft's and Forge's registries: values by name, in order of registration.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byName = new LinkedHashMap<>();

    public void register(ResourceLocation name, T value) {
        if (byName.putIfAbsent(name, value) != null) throw new IllegalStateException("Duplicate registration " + name);
    }

    /**
     * An unknown name gives null here; Minecraft's item registry returns air.
     */
    public T m_7745_(ResourceLocation name) { return byName.get(name); }

    public ResourceLocation m_7981_(T value) {
        return byName.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
