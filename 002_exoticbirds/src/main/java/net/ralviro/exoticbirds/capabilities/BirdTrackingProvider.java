/*
 * Attaches a BirdTracking instance as a Forge capability and saves it as a list tag. The
 * LazyOptional creates the instance on first use, and getCapability hands it out only for
 * BIRD_TRACKING_CAPABILITY, giving an empty optional for any other capability. serializeNBT writes
 * one compound per pair, and deserializeNBT rebuilds a fresh set from such a list and swaps it in
 * through setAll.
 */
package net.ralviro.exoticbirds.capabilities;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public class BirdTrackingProvider implements ICapabilitySerializable<ListTag> {

    public static final Capability<BirdTracking> BIRD_TRACKING_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});

    private final LazyOptional<BirdTracking> birdTrackingLazyOptional = LazyOptional.of(BirdTracking::new);

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        return BIRD_TRACKING_CAPABILITY.orEmpty(cap, this.birdTrackingLazyOptional);
    }

    /**
     * After invalidation ifPresent no longer runs, so serializeNBT returns an empty list and
     * deserializeNBT does nothing.
     */
    public void invalidateCaps() {
        this.birdTrackingLazyOptional.invalidate();
    }

    @Override
    public ListTag serializeNBT() {
        ListTag list = new ListTag();
        birdTrackingLazyOptional.ifPresent(instance -> {
            for (Map.Entry<EntityType<?>, Integer> pair : instance.getAll()) {
                EntityType<?> entityType = pair.getKey();
                // Pairs with a null type, or with a type the registry has no key for, are skipped,
                // so the list can be shorter than the set.
                if (entityType != null) {
                    int birdVariant = pair.getValue();
                    CompoundTag tag = new CompoundTag();
                    ResourceLocation location = ForgeRegistries.ENTITY_TYPES.getKey(entityType);
                    if (location != null) {
                        tag.m_128359_("id", location.toString());
                        // The variant is narrowed to a short here and read back with m_128451_ on
                        // load.
                        tag.m_128376_("variant", (short)birdVariant);
                        list.add(tag);
                    }
                }
            }
        });
        return list;
    }

    @Override
    public void deserializeNBT(ListTag list) {
        this.birdTrackingLazyOptional.ifPresent(instance -> {
            Set<Map.Entry<EntityType<?>, Integer>> trackedBirds = new HashSet<>();
            for(int i = 0; i < list.size(); ++i) {
                CompoundTag tag = list.m_128728_(i);
                // Ids the registry does not resolve are dropped, so their pairs are left out of
                // the loaded set.
                EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(tag.m_128461_("id")));
                if (entityType != null) {
                    trackedBirds.add(new AbstractMap.SimpleEntry<>(entityType, tag.m_128451_("variant")));
                }
            }
            // The whole set is replaced rather than merged, so pairs held before loading are
            // discarded.
            instance.setAll(trackedBirds);
        });
    }
}
