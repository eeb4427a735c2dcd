/*
 * Keeps an in-memory set of (entity type, variant) pairs for IBirdStorage: add and set insert one
 * pair, setAll swaps in a whole set, getVariants filters by type and getAll hands out the live set
 * for saving.
 */
package net.ralviro.exoticbirds.capabilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javafx.util.Pair;

import net.minecraft.entity.EntityType;

public class BirdTracking implements IBirdStorage {

    /**
     * Pair equality covers both key and value, so adding the same type and variant twice keeps a
     * single entry.
     */
    Set<Pair<EntityType, Integer>> trackedBirds = new HashSet<>();

    @Override
    public void add(EntityType entityType, Integer variant) {
        set(new Pair<>(entityType, variant));
    }

    @Override
    public void set(Pair<EntityType, Integer> trackedBird) {
        trackedBirds.add(trackedBird);
    }

    @Override
    public void setAll(Set<Pair<EntityType, Integer>> trackedBirdList) {
        // The caller's set object itself is kept, so later changes through either reference are
        // shared.
        trackedBirds = trackedBirdList;
    }

    @Override
    public List<Integer> getVariants(EntityType birdType) {
        List<Integer> birdTypes = new ArrayList<>();
        // Types are compared by identity, and the list order follows the set's iteration, which is
        // not fixed.
        trackedBirds.iterator().forEachRemaining(pair -> {
            if (pair.getKey() == birdType) {
                birdTypes.add(pair.getValue());
            }
        });
        return birdTypes;
    }

    @Override
    public Set<Pair<EntityType, Integer>> getAll() {
        return trackedBirds;
    }
}
