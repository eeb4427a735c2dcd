// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/**
 * Picks the mob's target. It keeps it while the target stays attackable, within the follow
 * distance and, if it must be seen, not out of sight for longer than the memory allows.
 */
public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee;
    private final boolean mustReach;
    private int unseenTicks;
    @Nullable
    protected LivingEntity targetMob;
    protected int unseenMemoryTicks = 60;

    public TargetGoal(Mob mob, boolean mustSee) {
        this(mob, mustSee, false);
    }

    public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) {
        this.mob = mob;
        this.mustSee = mustSee;
        this.mustReach = mustReach;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.mob.getTarget();
        if (target == null) {
            target = this.targetMob;
        }
        if (target == null || !this.mob.canAttack(target)) {
            return false;
        }
        // Minecraft also drops a target on the mob's own team.
        double distance = this.m_7623_();
        if (this.mob.distanceToSqr(target) > distance * distance) {
            return false;
        }
        if (this.mustSee) {
            if (this.mob.hasLineOfSight(target)) {
                this.unseenTicks = 0;
            } else if (++this.unseenTicks > reducedTickDelay(this.unseenMemoryTicks)) {
                return false;
            }
        }
        this.mob.setTarget(target);
        return true;
    }

    protected double m_7623_() { // getFollowDistance
        return this.mob.m_21133_(Attributes.f_22277_);
    }

    @Override
    public void m_8056_() {
        this.unseenTicks = 0;
    }

    @Override
    public void m_8041_() {
        this.mob.setTarget(null);
        this.targetMob = null;
    }

    /** Whether the mob may take this entity as its target under the conditions. */
    protected boolean canAttack(@Nullable LivingEntity target, TargetingConditions conditions) {
        if (target == null || !conditions.test(this.mob, target)) {
            return false;
        }
        // Minecraft also checks home restriction and that the path ends near the target.
        return !this.mustReach || this.mob.m_21573_().createPath(target, 0) != null;
    }
}
