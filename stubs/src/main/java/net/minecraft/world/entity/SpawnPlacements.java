// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Where each entity type may spawn naturally: a placement type (the kind of spot), a heightmap
 * and a predicate of its own. A type registers once; types without an entry pass every check.
 */
public class SpawnPlacements {
    private static final Map<EntityType<?>, Data> DATA_BY_TYPE = new HashMap<>();

    public static <T extends Mob> void m_21754_(EntityType<T> type, Type placementType, Heightmap.Types heightmap, SpawnPredicate<T> predicate) { // register
        Data old = DATA_BY_TYPE.put(type, new Data(heightmap, placementType, predicate));
        if (old != null) {
            throw new IllegalStateException("Duplicate registration for type " + type);
        }
    }

    public static Type getPlacementType(EntityType<?> type) {
        Data data = DATA_BY_TYPE.get(type);
        return data == null ? Type.NO_RESTRICTIONS : data.placement;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        Data data = DATA_BY_TYPE.get(type);
        return data == null || ((SpawnPredicate<T>) data.predicate).test(type, level, spawnType, pos, random);
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }

    public enum Type {
        ON_GROUND,
        IN_WATER,
        NO_RESTRICTIONS;

        /**
         * Whether the spot itself suits this placement: on the ground means a block that blocks
         * motion below and room (no such block, no water) for the entity's height; in water means
         * water at the spot and below with no solid block above.
         */
        public boolean canSpawnAt(LevelReader level, BlockPos pos, EntityType<?> type) {
            BlockState here = level.m_8055_(pos);
            switch (this) {
                case NO_RESTRICTIONS:
                    return true;
                case IN_WATER:
                    // Vanilla needs no water below, only water at the spot.
                    return here.is(Blocks.WATER) && level.m_8055_(pos.m_7495_()).is(Blocks.WATER) && !level.m_8055_(pos.above()).blocksMotion();
                default:
                    if (!level.m_8055_(pos.m_7495_()).blocksMotion()) {
                        return false;
                    }
                    // Checks ceil(height) blocks up, at least one, so a 0.7-high type checks one;
                    // vanilla always checks the spot and the block above.
                    int height = (int) Math.ceil(type.getDimensions().f_20378_);
                    for (int i = 0; i < Math.max(height, 1); i++) {
                        BlockState state = level.m_8055_(pos.above(i));
                        if (state.blocksMotion() || state.is(Blocks.WATER)) {
                            return false;
                        }
                    }
                    return true;
            }
        }
    }

    private record Data(Heightmap.Types heightMap, Type placement, SpawnPredicate<?> predicate) {
    }
}
