// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Flies the mob toward the wanted position without gravity: turns and pitches it and sets its
 * speed from the flying speed (movement speed on the ground) and its vertical input from the
 * height difference. With nothing wanted a mob that does not hover falls again.
 */
public class FlyingMoveControl extends MoveControl {
    private final int maxTurn;
    private final boolean hoversInPlace;

    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.maxTurn = maxTurn;
        this.hoversInPlace = hoversInPlace;
    }

    @Override
    public void tick() {
        if (this.operation == Operation.MOVE_TO) {
            this.operation = Operation.WAIT;
            this.mob.setNoGravity(true);
            double dx = this.wantedX - this.mob.m_20185_();
            double dy = this.wantedY - this.mob.m_20186_();
            double dz = this.wantedZ - this.mob.m_20189_();
            if (dx * dx + dy * dy + dz * dz < 2.5E-7D) {
                this.mob.setYya(0.0F);
                this.mob.setZza(0.0F);
                return;
            }
            float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
            this.mob.m_146922_(this.rotlerp(this.mob.m_146908_(), yaw, 90.0F));
            float speed = (float) (this.speedModifier * this.mob.m_21133_(this.mob.m_20096_() ? Attributes.f_22279_ : Attributes.f_22280_));
            this.mob.m_7910_(speed);
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            if (Math.abs(dy) > 1.0E-5D || Math.abs(horizontal) > 1.0E-5D) {
                float pitch = (float) -(Math.atan2(dy, horizontal) * (180.0D / Math.PI));
                this.mob.m_146926_(this.rotlerp(this.mob.m_146909_(), pitch, this.maxTurn));
                this.mob.setYya(dy > 0.0D ? speed : -speed);
            }
        } else {
            if (!this.hoversInPlace) {
                this.mob.setNoGravity(false);
            }
            this.mob.setYya(0.0F);
            this.mob.setZza(0.0F);
        }
    }
}
