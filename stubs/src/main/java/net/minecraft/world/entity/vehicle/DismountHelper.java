// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.AABB;

/** Where a rider may get off: the spots around a vehicle to try, and whether one is usable. */
public class DismountHelper {
    private DismountHelper() {
    }

    /** Offsets (x, z) to try, for a vehicle moving that way: sides first, then behind, then ahead. */
    public static int[][] m_38467_(Direction direction) { // offsetsForDirection
        Direction right = direction.getClockWise();
        Direction left = right.getOpposite();
        Direction back = direction.getOpposite();
        return new int[][]{
                {right.getStepX(), right.getStepZ()},
                {left.getStepX(), left.getStepZ()},
                {back.getStepX() + right.getStepX(), back.getStepZ() + right.getStepZ()},
                {back.getStepX() + left.getStepX(), back.getStepZ() + left.getStepZ()},
                {direction.getStepX() + right.getStepX(), direction.getStepZ() + right.getStepZ()},
                {direction.getStepX() + left.getStepX(), direction.getStepZ() + left.getStepZ()},
                {back.getStepX(), back.getStepZ()},
                {direction.getStepX(), direction.getStepZ()}};
    }

    /** A floor height that exists (is finite) and lies within the block. */
    public static boolean m_38439_(double floorHeight) { // isBlockFloorValid
        return !Double.isInfinite(floorHeight) && floorHeight < 1.0D;
    }

    /** No block that blocks motion intersects the box the rider would take. */
    public static boolean m_38456_(BlockGetter level, LivingEntity entity, AABB box) { // canDismountTo
        // Whole blocks that block motion are tested here; the game checks the actual collision
        // shapes and the world border.
        for (int x = Mth.m_14107_(box.minX); x <= Mth.m_14107_(box.maxX - 1.0E-7D); x++) {
            for (int y = Mth.m_14107_(box.minY); y <= Mth.m_14107_(box.maxY - 1.0E-7D); y++) {
                for (int z = Mth.m_14107_(box.minZ); z <= Mth.m_14107_(box.maxZ - 1.0E-7D); z++) {
                    if (level.m_8055_(new BlockPos(x, y, z)).blocksMotion()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
