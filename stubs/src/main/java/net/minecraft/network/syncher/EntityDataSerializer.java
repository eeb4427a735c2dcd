// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.network.syncher;

/** The kind of a synced value; copy gives the value kept for the entity. */
public interface EntityDataSerializer<T> {
    default T copy(T value) {
        return value;
    }

    default EntityDataAccessor<T> createAccessor(int id) {
        return new EntityDataAccessor<>(id, this);
    }
}
