/*
 * Records which bird variants have been tracked, as a set of entity type and variant pairs.
 * SimpleEntry compares by key and value, so adding a pair that is already present changes nothing.
 * setAll and copyFrom adopt the given set itself rather than a copy, so both holders then share
 * and change one set, and getAll hands out that same live set.
 */
package net.ralviro.exoticbirds.capabilities;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.entity.EntityType;

public class BirdTracking {
    Set<Map.Entry<EntityType<?>, Integer>> trackedBirds = new HashSet<>();

    public BirdTracking() {
    }

    public void add(EntityType<?> entityType, Integer variant) {
        this.set(new AbstractMap.SimpleEntry<>(entityType, variant));
    }

    public void set(Map.Entry<EntityType<?>, Integer> trackedBird) {
        trackedBirds.add(trackedBird);
    }

    public void setAll(Set<Map.Entry<EntityType<?>, Integer>> trackedBirdList) {
        trackedBirds = trackedBirdList;
    }

    public void copyFrom(BirdTracking birdTracking) {
        this.trackedBirds = birdTracking.trackedBirds;
    }

    public List<Integer> getVariants(EntityType<?> birdType) {
        List<Integer> birdTypes = new ArrayList<>();
        trackedBirds.iterator().forEachRemaining(pair -> {
            // Types are matched by reference, so only pairs holding this exact type object count;
            // the list is empty when none match.
            if (pair.getKey() == birdType) {
                birdTypes.add(pair.getValue());
            }
        });
        return birdTypes;
    }

    public Set<Map.Entry<EntityType<?>, Integer>> getAll() {
        return trackedBirds;
    }
}
