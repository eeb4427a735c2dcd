// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface BlockGetter {
    @Nullable
    BlockEntity m_7702_(BlockPos pos); // getBlockEntity

    BlockState m_8055_(BlockPos pos); // getBlockState

    /**
     * Fixed to -64 up to 320 in this stub, whatever the level; in Minecraft each level reports its
     * own dimension's range, such as 0 up to 256 in the Nether.
     */
    default int getMinBuildHeight() {
        return -64;
    }

    default int getMaxBuildHeight() {
        return 320;
    }

    default boolean isOutsideBuildHeight(BlockPos pos) {
        return pos.m_123342_() < this.getMinBuildHeight() || pos.m_123342_() >= this.getMaxBuildHeight();
    }

    default FluidState getFluidState(BlockPos pos) {
        return this.m_8055_(pos).getFluidState();
    }

    default int getLightEmission(BlockPos pos) {
        return this.m_8055_(pos).getLightEmission();
    }

    default double m_45573_(BlockPos pos) { // getBlockFloorHeight
        VoxelShape shape = this.m_8055_(pos).getCollisionShape(this, pos);
        if (!shape.isEmpty()) {
            return shape.max(Direction.Axis.Y);
        }
        BlockPos below = pos.m_7495_();
        double d = this.m_8055_(below).getCollisionShape(this, below).max(Direction.Axis.Y);
        return d >= 1.0D ? d - 1.0D : Double.NEGATIVE_INFINITY;
    }
}
