// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.registries;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A registry: names to entries in registration order, and entries back to their names. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    @Nullable
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, V> names = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();
    @Nullable
    private V defaultValue;

    ForgeRegistry(ResourceKey<Registry<V>> key, @Nullable ResourceLocation defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return this.key;
    }

    @Override
    public void register(String key, V value) {
        // A name without a namespace lands in "minecraft" here, while Forge gives it the namespace
        // of the mod that is loading.
        this.register(new ResourceLocation(key), value);
    }

    @Override
    public void register(ResourceLocation key, V value) {
        if (value == null) {
            throw new IllegalArgumentException("Can't add null-object to the registry, name " + key);
        }
        V old = this.names.get(key);
        if (old != null) {
            throw new IllegalArgumentException("The name " + key + " has been registered twice, for " + old + " and " + value + ".");
        }
        ResourceLocation oldName = this.keys.get(value);
        if (oldName != null) {
            throw new IllegalArgumentException("The object " + value + " has been registered twice, using the names " + oldName + " and " + key + ".");
        }
        this.names.put(key, value);
        this.keys.put(value, key);
        if (key.equals(this.defaultKey)) {
            this.defaultValue = value;
        }
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return this.names.containsKey(key);
    }

    @Override
    public boolean containsValue(V value) {
        return this.keys.containsKey(value);
    }

    @Nullable
    @Override
    public V getValue(ResourceLocation key) {
        V ret = this.names.get(key);
        return ret == null ? this.defaultValue : ret;
    }

    @Nullable
    @Override
    public ResourceLocation getKey(V value) {
        ResourceLocation ret = this.keys.get(value);
        return ret == null ? this.defaultKey : ret;
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(this.names.keySet());
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(this.names.values());
    }

    @Override
    public Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
        Set<Map.Entry<ResourceKey<V>, V>> entries = new LinkedHashSet<>();
        for (Map.Entry<ResourceLocation, V> entry : this.names.entrySet()) {
            entries.add(new AbstractMap.SimpleImmutableEntry<>(ResourceKey.m_135785_(this.key, entry.getKey()), entry.getValue()));
        }
        return Collections.unmodifiableSet(entries);
    }

    @Override
    public String toString() {
        return "Registry[" + this.key.m_135782_() + "]";
    }
}
