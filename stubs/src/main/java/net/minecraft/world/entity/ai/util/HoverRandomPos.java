// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/**
 * Random spots for a flyer: within range, toward the given direction (within the angle), and a
 * little above the ground there (between minAbove and maxAbove blocks over the highest block).
 */
public class HoverRandomPos {
    private HoverRandomPos() {
    }

    @Nullable
    public static Vec3 getPos(PathfinderMob mob, int horizontal, int vertical, double dirX, double dirZ, float maxAngle, int maxAbove, int minAbove) {
        double heading = Math.atan2(dirZ, dirX);
        for (int i = 0; i < 10; i++) {
            double angle = heading + (mob.m_217043_().m_188501_() * 2.0F - 1.0F) * maxAngle;
            double distance = Math.sqrt(mob.m_217043_().m_188501_()) * horizontal;
            int dy = mob.m_217043_().m_188503_(2 * vertical + 1) - vertical;
            BlockPos pos = BlockPos.containing(mob.m_20185_() + Math.cos(angle) * distance, mob.m_20186_() + dy, mob.m_20189_() + Math.sin(angle) * distance);
            if (!DefaultRandomPos.isFree(mob, pos)) {
                continue;
            }
            BlockPos ground = pos;
            int lowest = mob.m_9236_().getMinBuildHeight();
            while (ground.m_123342_() > lowest && DefaultRandomPos.isFree(mob, ground.m_7495_())) {
                ground = ground.m_7495_();
            }
            int above = pos.m_123342_() - ground.m_123342_();
            if (above < minAbove) {
                pos = ground.above(minAbove);
            } else if (above > maxAbove) {
                pos = ground.above(maxAbove);
            }
            // Unlike Minecraft, spots are not checked against the mob's home restriction or the
            // pathfinding malus of their block.
            if (DefaultRandomPos.isFree(mob, pos)) {
                return Vec3.atBottomCenterOf(pos);
            }
        }
        return null;
    }
}
