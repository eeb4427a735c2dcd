// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

/** A mob that was just hurt by another, or burns, runs to a random spot nearby at the given speed. */
public class PanicGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected double posX;
    protected double posY;
    protected double posZ;
    protected boolean isRunning;

    public PanicGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // The game's goal also panics while the mob is freezing, and a burning mob first looks for
        // water within 5 blocks; this stub does neither.
        return this.shouldPanic() && this.findRandomPosition();
    }

    protected boolean shouldPanic() {
        return this.mob.getLastHurtByMob() != null || this.mob.m_6060_();
    }

    protected boolean findRandomPosition() {
        Vec3 pos = DefaultRandomPos.getPos(this.mob, 5, 4);
        if (pos == null) {
            return false;
        }
        this.posX = pos.f_82479_;
        this.posY = pos.f_82480_;
        this.posZ = pos.f_82481_;
        return true;
    }

    public boolean isRunning() {
        return this.isRunning;
    }

    @Override
    public void m_8056_() {
        this.mob.m_21573_().moveTo(this.posX, this.posY, this.posZ, this.speedModifier);
        this.isRunning = true;
    }

    @Override
    public void m_8041_() {
        this.isRunning = false;
    }

    @Override
    public boolean m_8045_() {
        return !this.mob.m_21573_().isDone();
    }
}
