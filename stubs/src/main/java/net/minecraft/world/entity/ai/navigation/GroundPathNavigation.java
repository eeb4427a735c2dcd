// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

/** Walks: each node stands on the ground, at most one block above the last (a jump) or any drop below. */
public class GroundPathNavigation extends PathNavigation {
    public GroundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Nullable
    @Override
    protected BlockPos nodeAt(int x, int y, int z, int lineY) {
        if (!this.isFree(x, y, z)) {
            return this.isFree(x, y + 1, z) ? new BlockPos(x, y + 1, z) : null;
        }
        int bottom = this.level.getMinBuildHeight();
        while (y > bottom && this.isFree(x, y - 1, z) && !this.canFloatAt(x, y, z)) {
            --y;
        }
        return new BlockPos(x, y, z);
    }

    /** A mob that floats stays on the water surface instead of walking down to the bottom. */
    private boolean canFloatAt(int x, int y, int z) {
        return this.canFloat() && this.getPathType(new BlockPos(x, y - 1, z)) == BlockPathTypes.WATER;
    }
}
