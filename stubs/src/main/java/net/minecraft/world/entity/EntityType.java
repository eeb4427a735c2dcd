// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownEgg;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A kind of entity: how to make one, its category and size. Its name is its key in
 * ForgeRegistries.ENTITY_TYPES (the vanilla types below register under "minecraft:" names when
 * this class loads).
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Chicken> CHICKEN = register("chicken", Builder.m_20704_(Chicken::new, MobCategory.CREATURE).m_20699_(0.4F, 0.7F));
    public static final EntityType<ThrownEgg> EGG = register("egg", Builder.<ThrownEgg>m_20704_(ThrownEgg::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<Pig> PIG = register("pig", Builder.m_20704_(Pig::new, MobCategory.CREATURE).m_20699_(0.9F, 0.9F));
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>createNothing(MobCategory.MISC).noSave().m_20699_(0.6F, 1.8F));

    @Nullable
    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final boolean serialize;
    private final boolean fireImmune;
    private final EntityDimensions dimensions;
    @Nullable
    private String descriptionId;

    public EntityType(@Nullable EntityFactory<T> factory, MobCategory category, boolean serialize, boolean fireImmune, EntityDimensions dimensions) {
        this.factory = factory;
        this.category = category;
        this.serialize = serialize;
        this.fireImmune = fireImmune;
        this.dimensions = dimensions;
    }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(id);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), type);
        return type;
    }

    /** A new entity of this type in the level (not yet added to it); null for types made otherwise. */
    @Nullable
    public T m_20615_(Level level) { // create
        return this.factory == null ? null : this.factory.create(this, level);
    }

    /**
     * Makes an entity from a tag that has its "id", loads it, lets the function place it (null
     * drops it) and does the same for its "Passengers", which then ride it.
     */
    @Nullable
    public static Entity m_20645_(CompoundTag tag, Level level, Function<Entity, Entity> onLoad) { // loadEntityRecursive
        // Unlike vanilla, which catches a RuntimeException thrown while loading an entity, logs it
        // and skips that entity (or rider), this stub lets the exception reach the caller.
        Entity entity = create(tag, level).map(onLoad).orElse(null);
        if (entity == null) {
            return null;
        }
        if (tag.contains("Passengers", 9)) {
            ListTag riders = tag.getList("Passengers", 10);
            for (int i = 0; i < riders.size(); i++) {
                Entity rider = m_20645_(riders.m_128728_(i), level, onLoad);
                if (rider != null) {
                    rider.startRiding(entity, true);
                }
            }
        }
        return entity;
    }

    public static Optional<Entity> create(CompoundTag tag, Level level) {
        return by(tag).map(type -> type.m_20615_(level)).map(entity -> {
            entity.m_20258_(tag);
            return entity;
        });
    }

    public static Optional<EntityType<?>> by(CompoundTag tag) {
        return byString(tag.m_128461_("id"));
    }

    /** The type registered under the name ("minecraft:pig", "exoticbirds:owl"...), if any. */
    public static Optional<EntityType<?>> byString(String name) {
        ResourceLocation id = ResourceLocation.tryParse(name);
        return id != null && ForgeRegistries.ENTITY_TYPES.containsKey(id) ? Optional.ofNullable(ForgeRegistries.ENTITY_TYPES.getValue(id)) : Optional.empty();
    }

    public boolean canSerialize() {
        return this.serialize;
    }

    public boolean fireImmune() {
        return this.fireImmune;
    }

    public MobCategory getCategory() {
        return this.category;
    }

    public EntityDimensions getDimensions() {
        return this.dimensions;
    }

    /** "entity.&lt;namespace&gt;.&lt;path&gt;" of the registry name. */
    public String getDescriptionId() {
        if (this.descriptionId == null) {
            ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
            this.descriptionId = "entity." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
        }
        return this.descriptionId;
    }

    public Component m_20676_() { // getDescription
        return Component.m_237115_(this.getDescriptionId());
    }

    /** "&lt;namespace&gt;:entities/&lt;path&gt;". */
    public ResourceLocation getDefaultLootTable() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return new ResourceLocation(key.m_135827_(), "entities/" + key.m_135815_());
    }

    @Override
    public String toString() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.containsValue(this) ? ForgeRegistries.ENTITY_TYPES.getKey(this) : null;
        return key == null ? "EntityType[unregistered]" : key.toString();
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        @Nullable
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private boolean serialize = true;
        private boolean fireImmune;
        private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);

        private Builder(@Nullable EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { // of
            return new Builder<>(factory, category);
        }

        public static <T extends Entity> Builder<T> createNothing(MobCategory category) {
            return new Builder<>(null, category);
        }

        public Builder<T> m_20699_(float width, float height) { // sized
            this.dimensions = EntityDimensions.scalable(width, height);
            return this;
        }

        public Builder<T> noSave() {
            this.serialize = false;
            return this;
        }

        public Builder<T> m_20719_() { // fireImmune
            this.fireImmune = true;
            return this;
        }

        /** How far (in chunks) clients track it: the client here sees every entity, so it is unused. */
        public Builder<T> m_20702_(int range) { // clientTrackingRange
            return this;
        }

        /** How often (ticks) the server sends its position: the client shares the entity, so it is unused. */
        public Builder<T> m_20717_(int interval) { // updateInterval
            return this;
        }

        /** Whether its motion is sent to clients: the client shares the entity, so it is unused. */
        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
            return this;
        }

        public EntityType<T> m_20712_(String id) { // build
            return new EntityType<>(this.factory, this.category, this.serialize, this.fireImmune, this.dimensions);
        }
    }
}
