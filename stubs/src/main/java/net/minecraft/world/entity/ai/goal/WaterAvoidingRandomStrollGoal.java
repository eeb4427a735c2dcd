// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.phys.Vec3;

/** Strolls on land; a mob in water heads for land. */
public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    protected final float probability;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this(mob, speedModifier, 0.001F);
    }

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier, float probability) {
        super(mob, speedModifier);
        this.probability = probability;
    }

    @Nullable
    @Override
    protected Vec3 getPosition() {
        if (this.mob.m_20069_()) {
            Vec3 land = LandRandomPos.getPos(this.mob, 15, 7);
            return land == null ? super.getPosition() : land;
        }
        return this.mob.m_217043_().m_188501_() >= this.probability ? LandRandomPos.getPos(this.mob, 10, 7) : super.getPosition();
    }
}
