// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/**
 * A tame animal ordered to sit sits down (on the ground, out of water) and stays, unless its owner
 * close by is being attacked.
 */
public class SitWhenOrderedToGoal extends Goal {
    private final TamableAnimal mob;

    public SitWhenOrderedToGoal(TamableAnimal mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.JUMP, Flag.MOVE));
    }

    @Override
    public boolean m_8045_() {
        return this.mob.isOrderedToSit();
    }

    @Override
    public boolean m_8036_() {
        if (!this.mob.m_21824_() || this.mob.m_20069_() || !this.mob.m_20096_()) {
            return false;
        }
        LivingEntity owner = this.mob.getOwner();
        if (owner == null) {
            return true;
        }
        return (this.mob.distanceToSqr(owner) >= 144.0D || owner.getLastHurtByMob() == null) && this.mob.isOrderedToSit();
    }

    @Override
    public void m_8056_() {
        this.mob.m_21573_().m_26573_();
        this.mob.setInSittingPose(true);
    }

    @Override
    public void m_8041_() {
        this.mob.setInSittingPose(false);
    }
}
