// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

/** Now and then (1 in 60 checks) the mob walks to a random spot nearby. */
public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;
    protected final double speedModifier;
    protected int interval;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this(mob, speedModifier, 120);
    }

    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.interval = interval;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // The game's goal also refuses to start once the mob's no-action time reaches 100, unless
        // it is forced through its trigger method; this stub has neither the check nor the method.
        if (this.mob.m_20160_() || this.mob.m_217043_().m_188503_(reducedTickDelay(this.interval)) != 0) {
            return false;
        }
        Vec3 pos = this.getPosition();
        if (pos == null) {
            return false;
        }
        this.wantedX = pos.f_82479_;
        this.wantedY = pos.f_82480_;
        this.wantedZ = pos.f_82481_;
        return true;
    }

    @Nullable
    protected Vec3 getPosition() {
        return DefaultRandomPos.getPos(this.mob, 10, 7);
    }

    @Override
    public boolean m_8045_() {
        return !this.mob.m_21573_().isDone() && !this.mob.m_20160_();
    }

    @Override
    public void m_8056_() {
        this.mob.m_21573_().moveTo(this.wantedX, this.wantedY, this.wantedZ, this.speedModifier);
    }

    @Override
    public void m_8041_() {
        this.mob.m_21573_().m_26573_();
    }
}
