// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class GrassBlock extends Block implements BonemealableBlock {
    public GrassBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state, boolean isClientSide) {
        return level.m_8055_(pos.above()).m_60795_();
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    // Grass grows on random air blocks above grass around the target.
    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        BlockPos above = pos.above();
        for (int i = 0; i < 128; ++i) {
            BlockPos target = above;
            for (int j = 0; j < i / 16; ++j) {
                target = target.offset(random.m_188503_(3) - 1, (random.m_188503_(3) - 1) * random.m_188503_(3) / 2, random.m_188503_(3) - 1);
            }
            // Simpler than the game, which places grass or, one time in eight, biome flowers on
            // air, grows tall grass, and stops a walk at non-grass.
            if (level.m_8055_(target.m_7495_()).is(this) && level.m_8055_(target).m_60795_() && random.m_188503_(8) == 0) {
                level.m_7731_(target, Blocks.GRASS.m_49966_(), 3);
            }
        }
    }
}
