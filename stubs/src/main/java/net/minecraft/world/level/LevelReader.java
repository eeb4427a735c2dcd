// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockAndTintGetter {
    boolean m_5776_(); // isClientSide

    int getHeight(Heightmap.Types type, int x, int z);

    int getSkyDarken();

    default BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.m_123341_(), this.getHeight(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_());
    }

    // hasChunkAt: the stand-in's flat levels have every chunk loaded.
    default boolean m_46749_(BlockPos pos) {
        return true;
    }

    default boolean isEmptyBlock(BlockPos pos) {
        return this.m_8055_(pos).m_60795_();
    }

    default int getMaxLocalRawBrightness(BlockPos pos) {
        return this.getRawBrightness(pos, this.getSkyDarken());
    }
}
