// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

/**
 * The synced values of one entity. Ids are handed out per class chain by m_135353_ (a subclass
 * continues after the ids of its superclasses); each value must be defined once (m_135372_) before
 * it is read or set. A set that changes the value marks it dirty and calls the entity's m_7350_.
 */
public class SynchedEntityData {
    private static final Map<Class<? extends Entity>, Integer> ENTITY_ID_POOL = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, DataItem<?>> itemsById = new HashMap<>();
    private boolean isDirty;

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) { // defineId
        int id;
        if (ENTITY_ID_POOL.containsKey(clazz)) {
            id = ENTITY_ID_POOL.get(clazz) + 1;
        } else {
            int last = 0;
            Class<?> parent = clazz;
            while (parent != Entity.class) {
                parent = parent.getSuperclass();
                if (ENTITY_ID_POOL.containsKey(parent)) {
                    last = ENTITY_ID_POOL.get(parent) + 1;
                    break;
                }
            }
            id = last;
        }
        if (id > 254) {
            throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        }
        ENTITY_ID_POOL.put(clazz, id);
        return serializer.createAccessor(id);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { // define
        if (this.itemsById.containsKey(key.getId())) {
            throw new IllegalArgumentException("Duplicate id value for " + key.getId() + "!");
        }
        this.itemsById.put(key.getId(), new DataItem<>(value));
    }

    public <T> T m_135370_(EntityDataAccessor<T> key) { // get
        return this.getItem(key).value;
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { // set
        this.set(key, value, false);
    }

    public <T> void set(EntityDataAccessor<T> key, T value, boolean force) {
        DataItem<T> item = this.getItem(key);
        if (force || !Objects.equals(value, item.value)) {
            // Stores a copy; Minecraft stores the value itself and copies only when packing.
            item.value = key.getSerializer().copy(value);
            this.entity.m_7350_(key);
            this.isDirty = true;
        }
    }

    /**
     * Never reset here; Minecraft clears it when packing dirty values.
     */
    public boolean isDirty() {
        return this.isDirty;
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> getItem(EntityDataAccessor<T> key) {
        DataItem<?> item = this.itemsById.get(key.getId());
        if (item == null) {
            throw new IllegalArgumentException("Unknown data value " + key + " for " + this.entity);
        }
        return (DataItem<T>) item;
    }

    private static class DataItem<T> {
        private T value;

        DataItem(T value) {
            this.value = value;
        }
    }
}
