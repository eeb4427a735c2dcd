// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

/** A named entry of a DeferredRegister; it holds its value once the registry event has filled it. */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    @Nullable
    private T value;

    RegistryObject(ResourceLocation name) {
        this.name = name;
    }

    /** The registered value; throws while the registry event has not filled it yet. */
    @Override
    public T get() {
        T ret = this.value;
        if (ret == null) {
            throw new NullPointerException("Registry Object not present: " + this.name);
        }
        return ret;
    }

    public ResourceLocation getId() {
        return this.name;
    }

    public boolean isPresent() {
        return this.value != null;
    }

    void updateReference(IForgeRegistry<? extends T> registry) {
        this.value = registry.containsKey(this.name) ? registry.getValue(this.name) : null;
    }

    @Override
    public String toString() {
        return "RegistryObject[" + this.name + "]";
    }
}
