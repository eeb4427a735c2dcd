// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/**
 * Turns the mob's head toward what it was told to look at (for 2 ticks after each request), at
 * most the given degrees a tick; otherwise the head turns back toward the body.
 */
public class LookControl {
    protected final Mob mob;
    protected float yMaxRotSpeed;
    protected float xMaxRotAngle;
    protected int lookAtCooldown;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        this.setLookAt(entity.m_20185_(), entity instanceof LivingEntity ? entity.getEyeY() : (entity.m_20191_().minY + entity.m_20191_().maxY) / 2.0D, entity.m_20189_(), yMaxRotSpeed, xMaxRotAngle);
    }

    public void setLookAt(double x, double y, double z) {
        // Minecraft passes the mob's getHeadRotSpeed() as the turn speed here; this stub always
        // uses 10 degrees.
        this.setLookAt(x, y, z, 10.0F, (float) this.mob.getMaxHeadXRot());
    }

    public void setLookAt(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.yMaxRotSpeed = yMaxRotSpeed;
        this.xMaxRotAngle = xMaxRotAngle;
        this.lookAtCooldown = 2;
    }

    public void tick() {
        // Minecraft first resets the pitch to 0 on every tick, because resetXRotOnTick() is true
        // by default; this stub skips that step, so the pitch keeps its last value once looking
        // stops.
        if (this.lookAtCooldown > 0) {
            --this.lookAtCooldown;
            double dx = this.wantedX - this.mob.m_20185_();
            double dy = this.wantedY - this.mob.getEyeY();
            double dz = this.wantedZ - this.mob.m_20189_();
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            if (Math.abs(dy) > 1.0E-5D || Math.abs(horizontal) > 1.0E-5D) {
                float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
                float pitch = (float) -(Math.atan2(dy, horizontal) * (180.0D / Math.PI));
                this.mob.f_20885_ = this.rotateTowards(this.mob.f_20885_, yaw, this.yMaxRotSpeed);
                this.mob.m_146926_(this.rotateTowards(this.mob.m_146909_(), pitch, this.xMaxRotAngle));
            }
        } else {
            this.mob.f_20885_ = this.rotateTowards(this.mob.f_20885_, this.mob.f_20883_, 10.0F);
        }
        float turned = Mth.wrapDegrees(this.mob.f_20885_ - this.mob.f_20883_);
        float max = this.mob.getMaxHeadYRot();
        if (!this.mob.m_21573_().isDone() && Math.abs(turned) > max) {
            this.mob.f_20885_ = this.mob.f_20883_ + Math.signum(turned) * max;
        }
    }

    protected float rotateTowards(float from, float to, float maxDelta) {
        float diff = Mth.wrapDegrees(to - from);
        return from + Math.max(-maxDelta, Math.min(maxDelta, diff));
    }
}
