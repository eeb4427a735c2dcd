// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Follows the nearest player within 10 blocks who holds one of the items, stopping 2.5 blocks
 * short. A mob that can be scared gives up when that player, within 6 blocks, moves or turns.
 * After it stops it waits 100 ticks before it can be tempted again.
 */
public class TemptGoal extends Goal {
    private final TargetingConditions targetingConditions;
    protected final PathfinderMob mob;
    private final double speedModifier;
    private double px;
    private double py;
    private double pz;
    private double pRotX;
    private double pRotY;
    @Nullable
    protected Player player;
    private int calmDown;
    private boolean isRunning;
    private final Ingredient items;
    private final boolean canScare;

    public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.items = items;
        this.canScare = canScare;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        this.targetingConditions = TargetingConditions.m_148353_().m_26883_(10.0D).ignoreLineOfSight().selector(this::shouldFollow);
    }

    @Override
    public boolean m_8036_() {
        if (this.calmDown > 0) {
            --this.calmDown;
            return false;
        }
        this.player = this.mob.m_9236_().m_45946_(this.targetingConditions, this.mob);
        return this.player != null;
    }

    private boolean shouldFollow(LivingEntity entity) {
        return this.items.test(entity.getMainHandItem()) || this.items.test(entity.getOffhandItem());
    }

    @Override
    public boolean m_8045_() {
        if (this.canScare()) {
            if (this.mob.distanceToSqr(this.player) < 36.0D) {
                if (this.player.m_20275_(this.px, this.py, this.pz) > 0.010000000000000002D) {
                    return false;
                }
                if (Math.abs(this.player.m_146909_() - this.pRotX) > 5.0D || Math.abs(this.player.m_146908_() - this.pRotY) > 5.0D) {
                    return false;
                }
            } else {
                this.px = this.player.m_20185_();
                this.py = this.player.m_20186_();
                this.pz = this.player.m_20189_();
            }
            this.pRotX = this.player.m_146909_();
            this.pRotY = this.player.m_146908_();
        }
        return this.m_8036_();
    }

    protected boolean canScare() {
        return this.canScare;
    }

    @Override
    public void m_8056_() {
        this.px = this.player.m_20185_();
        this.py = this.player.m_20186_();
        this.pz = this.player.m_20189_();
        this.isRunning = true;
    }

    @Override
    public void m_8041_() {
        this.player = null;
        this.mob.m_21573_().m_26573_();
        this.calmDown = reducedTickDelay(100);
        this.isRunning = false;
    }

    @Override
    public void tick() {
        this.mob.getLookControl().setLookAt(this.player, this.mob.getMaxHeadYRot() + 20, this.mob.getMaxHeadXRot());
        if (this.mob.distanceToSqr(this.player) < 6.25D) {
            this.mob.m_21573_().m_26573_();
        } else {
            this.mob.m_21573_().moveTo(this.player, this.speedModifier);
        }
    }

    public boolean isRunning() {
        return this.isRunning;
    }
}
