// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;

/**
 * Now and then (1 in randomInterval checks) targets the nearest entity of the class within the
 * follow distance that passes the selector.
 */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected final int randomInterval;
    @Nullable
    protected LivingEntity target;
    protected TargetingConditions targetConditions;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        super(mob, mustSee, mustReach);
        this.targetType = targetType;
        this.randomInterval = reducedTickDelay(randomInterval);
        this.m_7021_(EnumSet.of(Flag.TARGET));
        this.targetConditions = TargetingConditions.forCombat().m_26883_(this.m_7623_()).selector(selector);
    }

    @Override
    public boolean m_8036_() {
        if (this.randomInterval > 0 && this.mob.m_217043_().m_188503_(this.randomInterval) != 0) {
            return false;
        }
        this.findTarget();
        return this.target != null;
    }

    protected void findTarget() {
        this.targetConditions.m_26883_(this.m_7623_());
        if (this.targetType == Player.class || this.targetType == net.minecraft.server.level.ServerPlayer.class) {
            this.target = this.mob.m_9236_().m_45946_(this.targetConditions, this.mob);
            return;
        }
        this.target = null;
        double best = Double.MAX_VALUE;
        double range = this.m_7623_();
        for (T entity : this.mob.m_9236_().getEntitiesOfClass(this.targetType, this.mob.m_20191_().m_82377_(range, 4.0D, range), e -> true)) {
            // Nearness is judged by distanceToSqr here, while the real goal measures from the
            // mob's eye height, for players as well.
            double distance = this.mob.distanceToSqr(entity);
            if (this.targetConditions.test(this.mob, entity) && distance < best) {
                best = distance;
                this.target = entity;
            }
        }
    }

    @Override
    public void m_8056_() {
        this.mob.setTarget(this.target);
        super.m_8056_();
    }
}
