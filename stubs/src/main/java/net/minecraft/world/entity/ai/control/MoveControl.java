// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Walks the mob toward the wanted position: turns it (at most 90 degrees a tick) and sets its
 * forward speed to the speed modifier times its movement speed; a step up higher than it can
 * climb makes it jump.
 */
public class MoveControl {
    protected final Mob mob;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;
    protected double speedModifier;
    protected Operation operation = Operation.WAIT;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public boolean hasWanted() {
        return this.operation == Operation.MOVE_TO;
    }

    public double getSpeedModifier() {
        return this.speedModifier;
    }

    public void setWantedPosition(double x, double y, double z, double speedModifier) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.speedModifier = speedModifier;
        if (this.operation != Operation.JUMPING) {
            this.operation = Operation.MOVE_TO;
        }
    }

    public void tick() {
        if (this.operation == Operation.MOVE_TO) {
            this.operation = Operation.WAIT;
            double dx = this.wantedX - this.mob.m_20185_();
            double dy = this.wantedY - this.mob.m_20186_();
            double dz = this.wantedZ - this.mob.m_20189_();
            if (dx * dx + dy * dy + dz * dz < 2.5E-7D) {
                this.mob.setZza(0.0F);
                return;
            }
            float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
            this.mob.m_146922_(this.rotlerp(this.mob.m_146908_(), yaw, 90.0F));
            this.mob.m_7910_((float) (this.speedModifier * this.mob.m_21133_(Attributes.f_22279_)));
            // Minecraft also jumps when the block at the mob's feet has a collision top above them
            // (doors and fences excepted); here only the step height counts.
            if (dy > this.mob.getStepHeight() && dx * dx + dz * dz < Math.max(1.0F, this.mob.m_20205_())) {
                this.mob.getJumpControl().jump();
                this.operation = Operation.JUMPING;
            }
        } else if (this.operation == Operation.JUMPING) {
            this.mob.m_7910_((float) (this.speedModifier * this.mob.m_21133_(Attributes.f_22279_)));
            if (this.mob.m_20096_()) {
                this.operation = Operation.WAIT;
            }
        } else {
            this.mob.setZza(0.0F);
        }
    }

    /** Turns from one angle toward another by at most the given step (degrees). */
    protected float rotlerp(float from, float to, float maxStep) {
        float diff = Mth.wrapDegrees(to - from);
        if (diff > maxStep) {
            diff = maxStep;
        }
        if (diff < -maxStep) {
            diff = -maxStep;
        }
        float result = from + diff;
        if (result < 0.0F) {
            result += 360.0F;
        } else if (result > 360.0F) {
            result -= 360.0F;
        }
        return result;
    }

    protected enum Operation {
        WAIT,
        MOVE_TO,
        JUMPING
    }
}
