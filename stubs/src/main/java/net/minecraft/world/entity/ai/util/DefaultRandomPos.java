// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/**
 * Random spots for a pathfinder mob to walk to: ten tries within the ranges around it, keeping the
 * one it rates best (getWalkTargetValue); a spot must be free for the mob's height.
 */
public class DefaultRandomPos {
    private DefaultRandomPos() {
    }

    @Nullable
    public static Vec3 getPos(PathfinderMob mob, int horizontal, int vertical) {
        return generate(mob, horizontal, vertical, null, false);
    }

    /** A spot on the far side of the mob from the given position. */
    @Nullable
    public static Vec3 getPosAway(PathfinderMob mob, int horizontal, int vertical, Vec3 awayFrom) {
        return generate(mob, horizontal, vertical, mob.position().subtract(awayFrom), false);
    }

    @Nullable
    static Vec3 generate(PathfinderMob mob, int horizontal, int vertical, @Nullable Vec3 direction, boolean avoidWater) {
        RandomSource random = mob.m_217043_();
        BlockPos origin = mob.m_20183_();
        BlockPos best = null;
        float bestValue = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < 10; i++) {
            int dx = random.m_188503_(2 * horizontal + 1) - horizontal;
            int dy = random.m_188503_(2 * vertical + 1) - vertical;
            int dz = random.m_188503_(2 * horizontal + 1) - horizontal;
            if (direction != null && dx * direction.f_82479_ + dz * direction.f_82481_ < 0.0D) {
                dx = -dx;
                dz = -dz;
            }
            BlockPos pos = origin.offset(dx, dy, dz);
            // Minecraft also rejects spots outside the mob's home restriction or with a
            // pathfinding malus; here only free space counts.
            if (!isFree(mob, pos) || avoidWater && mob.m_9236_().m_8055_(pos).is(net.minecraft.world.level.block.Blocks.WATER)) {
                continue;
            }
            float value = mob.getWalkTargetValue(pos);
            if (value > bestValue) {
                bestValue = value;
                best = pos;
            }
        }
        return best == null ? null : Vec3.atBottomCenterOf(best);
    }

    static boolean isFree(PathfinderMob mob, BlockPos pos) {
        for (int i = 0; i < Math.max(1, (int) Math.ceil(mob.m_20206_())); i++) {
            if (mob.m_9236_().m_8055_(pos.above(i)).blocksMotion()) {
                return false;
            }
        }
        return true;
    }
}
