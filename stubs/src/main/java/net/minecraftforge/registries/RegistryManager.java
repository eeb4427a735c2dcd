// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Every registry of the game by its key: the Forge ones and the vanilla-only ones (e.g. creative mode tabs). */
public class RegistryManager {
    public static final RegistryManager ACTIVE = new RegistryManager();

    private final Map<ResourceKey<?>, ForgeRegistry<?>> registries = new LinkedHashMap<>();

    private RegistryManager() {
        // Forge's registries; a defaulted one answers misses with its default entry.
        this.makeRegistry(ForgeRegistries.Keys.BLOCKS, "air");
        this.makeRegistry(ForgeRegistries.Keys.ITEMS, "air");
        this.makeRegistry(ForgeRegistries.Keys.SOUND_EVENTS, null);
        this.makeRegistry(ForgeRegistries.Keys.ENTITY_TYPES, "pig");
        this.makeRegistry(ForgeRegistries.Keys.BLOCK_ENTITY_TYPES, null);
        this.makeRegistry(ForgeRegistries.Keys.MENU_TYPES, null);
        this.makeRegistry(ForgeRegistries.Keys.RECIPE_SERIALIZERS, null);
        this.makeRegistry(ForgeRegistries.Keys.FEATURES, null);
    }

    /** The registry of that key; one with no entries yet is made for a key seen the first time. */
    @SuppressWarnings("unchecked")
    public synchronized <V> ForgeRegistry<V> getRegistry(ResourceKey<? extends Registry<V>> key) {
        // Forge returns null for an unknown key, but here an empty registry with no default is
        // made and kept.
        return (ForgeRegistry<V>) this.registries.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key, null));
    }

    private <V> void makeRegistry(ResourceKey<Registry<V>> key, @Nullable String defaultKey) {
        this.registries.put(key, new ForgeRegistry<>(key, defaultKey == null ? null : new ResourceLocation(defaultKey)));
    }

    /** All registries, in the order they were made. */
    public synchronized List<ForgeRegistry<?>> getRegistries() {
        return new ArrayList<>(this.registries.values());
    }
}
