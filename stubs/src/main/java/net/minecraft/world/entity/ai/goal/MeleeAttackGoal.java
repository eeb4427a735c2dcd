// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;

/**
 * Chases the mob's target and hits it when in reach and the 20-tick cooldown is over. Without
 * followingTargetEvenIfNotSeen it gives up once its path ends.
 */
public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob f_25540_; // mob
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private Path path;
    private int ticksUntilNextPathRecalculation;
    private int ticksUntilNextAttack;
    private long lastCanUseCheck;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.f_25540_ = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        long time = this.f_25540_.m_9236_().m_46467_();
        if (time - this.lastCanUseCheck < 20L) {
            return false;
        }
        this.lastCanUseCheck = time;
        LivingEntity target = this.f_25540_.getTarget();
        if (target == null || !target.m_6084_()) {
            return false;
        }
        this.path = this.f_25540_.m_21573_().createPath(target, 0);
        return this.path != null || this.m_6639_(target) >= this.f_25540_.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.f_25540_.getTarget();
        if (target == null || !target.m_6084_()) {
            return false;
        }
        if (!this.followingTargetEvenIfNotSeen) {
            return !this.f_25540_.m_21573_().isDone();
        }
        // The game's goal also returns false when the target stands outside the mob's home
        // restriction; this stub has no such check.
        return !(target instanceof Player player) || !player.isSpectator() && !player.isCreative();
    }

    @Override
    public void m_8056_() {
        this.f_25540_.m_21573_().moveTo(this.path, this.speedModifier);
        this.f_25540_.setAggressive(true);
        this.ticksUntilNextPathRecalculation = 0;
        this.ticksUntilNextAttack = 0;
    }

    @Override
    public void m_8041_() {
        LivingEntity target = this.f_25540_.getTarget();
        if (!EntitySelector.NO_CREATIVE_OR_SPECTATOR.test(target)) {
            this.f_25540_.setTarget(null);
        }
        this.f_25540_.setAggressive(false);
        this.f_25540_.m_21573_().m_26573_();
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }

    @Override
    public void tick() {
        LivingEntity target = this.f_25540_.getTarget();
        if (target == null) {
            return;
        }
        this.f_25540_.getLookControl().setLookAt(target, 30.0F, 30.0F);
        double distance = this.f_25540_.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
        this.ticksUntilNextPathRecalculation = Math.max(this.ticksUntilNextPathRecalculation - 1, 0);
        // The game's goal also requires that no path target is stored yet, that the target has
        // moved at least a block since the last repath, or that a 5% roll passes before it
        // repaths; this stub repaths whenever the countdown is done.
        if ((this.followingTargetEvenIfNotSeen || this.f_25540_.hasLineOfSight(target)) && this.ticksUntilNextPathRecalculation <= 0) {
            this.ticksUntilNextPathRecalculation = 4 + this.f_25540_.m_217043_().m_188503_(7);
            if (distance > 1024.0D) {
                this.ticksUntilNextPathRecalculation += 10;
            } else if (distance > 256.0D) {
                this.ticksUntilNextPathRecalculation += 5;
            }
            if (!this.f_25540_.m_21573_().moveTo(target, this.speedModifier)) {
                this.ticksUntilNextPathRecalculation += 15;
            }
        }
        this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        this.m_6739_(target, distance);
    }

    protected void m_6739_(LivingEntity target, double distanceSqr) { // checkAndPerformAttack
        if (distanceSqr <= this.m_6639_(target) && this.ticksUntilNextAttack <= 0) {
            this.m_25563_();
            this.f_25540_.swing(InteractionHand.MAIN_HAND);
            this.f_25540_.m_7327_(target);
        }
    }

    protected void m_25563_() { // resetAttackCooldown
        this.ticksUntilNextAttack = this.adjustedTickDelay(20);
    }

    protected boolean m_25564_() { // isTimeToAttack
        return this.ticksUntilNextAttack <= 0;
    }

    protected double m_6639_(LivingEntity target) { // getAttackReachSqr
        return this.f_25540_.m_20205_() * 2.0F * this.f_25540_.m_20205_() * 2.0F + target.m_20205_();
    }
}
