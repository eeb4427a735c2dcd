// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** Flies: the nodes follow the straight line in three dimensions through free space. */
public class FlyingPathNavigation extends PathNavigation {
    public FlyingPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    /** There are no doors in this world to open or pass, so these change nothing. */
    public void setCanOpenDoors(boolean canOpenDoors) {
    }

    public void setCanPassDoors(boolean canPassDoors) {
    }

    @Override
    protected boolean followsHeight() {
        return true;
    }

    @Nullable
    @Override
    protected BlockPos nodeAt(int x, int y, int z, int lineY) {
        return this.isFree(x, lineY, z) ? new BlockPos(x, lineY, z) : null;
    }
}
