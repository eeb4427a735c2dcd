package net.ralviro.exoticbirds.entity.ai;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.level.LevelReader;

/**
 * Flies a bird to the side of a log tagged BlockTags.f_13106_, up to 8 blocks away and 4 blocks up
 * or down, so that the log ends up beside it. The spot must be air with air below, which is where
 * a woodpecker's HangOnTreeGoal lets it hang. The goal ends once the bird is there.
 */
public class FlyTowardsTreeGoal extends MoveToBlockGoal {

    public FlyTowardsTreeGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier, 8, 4);
    }

    @Override
    public boolean m_8045_() {
        // Arrival is checked first, so the goal ends as soon as the bird is at the perch, even
        // while the log is still valid.
        return !this.isReachedTarget() && super.m_8045_();
    }

    @Override
    protected BlockPos getMoveToTarget() {
        BlockPos perch = findPerch(this.mob.m_9236_(), this.blockPos);
        // The perch can only be missing if the blocks changed since the search; m_8045_ then ends
        // the goal on its next check.
        return perch != null ? perch : this.blockPos;
    }

    @Override
    protected boolean isValidTarget(LevelReader level, BlockPos pos) {
        // The log tag is checked before the perch search, so only logs pay for the four neighbour
        // lookups.
        return level.m_8055_(pos).m_204336_(BlockTags.f_13106_) && findPerch(level, pos) != null;
    }

    /**
     * The neighbours are tried north, east, south, west, the order WoodpeckerEntity.findTreeLocation
     * uses.
     */
    @Nullable
    private static BlockPos findPerch(LevelReader level, BlockPos logPos) {
        BlockPos[] sides = new BlockPos[]{logPos.m_122012_(), logPos.m_122029_(), logPos.m_122019_(), logPos.m_122024_()};
        for (BlockPos side : sides) {
            // The first open side in this order wins, even when a later one is nearer the bird.
            if (level.m_8055_(side).m_60795_() && level.m_8055_(side.m_7495_()).m_60795_()) {
                return side;
            }
        }
        return null;
    }
}
