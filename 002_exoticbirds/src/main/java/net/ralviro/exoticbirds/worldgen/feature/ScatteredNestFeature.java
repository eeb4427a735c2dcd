package net.ralviro.exoticbirds.worldgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.ProbabilityFeatureConfiguration;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;

/**
 * Scatters nests around the origin. Each try picks a column within 7 blocks on x and z and takes
 * its top, treetops included; with the configured probability a nest is set there, provided the
 * spot is empty and rests on a solid block.
 */
public class ScatteredNestFeature extends Feature<ProbabilityFeatureConfiguration> {
    /**
     * Each try rolls the probability on its own, so one call can set up to 8 nests.
     */
    private static final int TRIES = 8;

    public ScatteredNestFeature(Codec<ProbabilityFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<ProbabilityFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource random = context.random();
        float probability = context.config().probability;
        boolean placed = false;

        for (int i = 0; i < TRIES; ++i) {
            if (random.m_188501_() < probability) {
                // Two rolls in 0..7 give an offset from -7 to +7 that is weighted toward 0. For
                // example, 5 - 2 puts the column 3 blocks along +x.
                int x = origin.m_123341_() + random.m_188503_(8) - random.m_188503_(8);
                int z = origin.m_123343_() + random.m_188503_(8) - random.m_188503_(8);
                BlockPos pos = new BlockPos(x, level.getHeight(Heightmap.Types.MOTION_BLOCKING, x, z), z);
                // Water counts for MOTION_BLOCKING, so the block below must be solid as well.
                if (level.isEmptyBlock(pos) && level.m_8055_(pos.m_7495_()).isSolid()) {
                    // Flag 2 sends the change to clients without updating neighbours.
                    level.m_7731_(pos, ExoticBirdsBlocks.NEST.get().m_49966_(), 2);
                    placed = true;
                }
            }
        }
        // True if at least one try set a nest.
        return placed;
    }
}
