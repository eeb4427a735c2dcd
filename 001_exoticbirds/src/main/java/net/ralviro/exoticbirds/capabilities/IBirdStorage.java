/*
 * Contract for a holder's tracked (entity type, variant) pairs: single inserts, whole-set
 * replacement, a per-type variant query, and full access for saving.
 */
package net.ralviro.exoticbirds.capabilities;

import java.util.List;
import java.util.Set;

import javafx.util.Pair;

import net.minecraft.entity.EntityType;

public interface IBirdStorage {
    void add(EntityType entityType, Integer variant);

    void set(Pair<EntityType, Integer> trackedBird);

    void setAll(Set<Pair<EntityType, Integer>> trackedBirds);

    List<Integer> getVariants(EntityType birdType);

    Set<Pair<EntityType, Integer>> getAll();
}
