// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** Random spots on dry land: a random spot lowered onto the ground, never in water. */
public class LandRandomPos {
    private LandRandomPos() {
    }

    @Nullable
    public static Vec3 getPos(PathfinderMob mob, int horizontal, int vertical) {
        Vec3 spot = DefaultRandomPos.generate(mob, horizontal, vertical, null, true);
        if (spot == null) {
            return null;
        }
        BlockPos pos = BlockPos.containing(spot.f_82479_, spot.f_82480_, spot.f_82481_);
        int bottom = mob.m_9236_().getMinBuildHeight();
        // Minecraft lifts the spot up out of solid blocks instead.
        while (pos.m_123342_() > bottom && DefaultRandomPos.isFree(mob, pos.m_7495_())) {
            pos = pos.m_7495_();
        }
        return mob.m_9236_().m_8055_(pos.m_7495_()).is(Blocks.WATER) ? null : Vec3.atBottomCenterOf(pos);
    }
}
