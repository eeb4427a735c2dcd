// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.HoverRandomPos;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.phys.Vec3;

/** Flies to a random spot ahead, a few blocks above the ground. */
public class WaterAvoidingRandomFlyingGoal extends WaterAvoidingRandomStrollGoal {
    public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier);
    }

    @Nullable
    @Override
    protected Vec3 getPosition() {
        Vec3 view = this.mob.getViewVector(0.0F);
        Vec3 pos = HoverRandomPos.getPos(this.mob, 8, 7, view.f_82479_, view.f_82481_, (float) Math.PI / 2F, 3, 1);
        // Minecraft falls back to AirAndWaterRandomPos here, not land.
        return pos != null ? pos : LandRandomPos.getPos(this.mob, 8, 4);
    }
}
