// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

/**
 * Runs from the nearest entity of the class within maxDist (players in creative or spectator mode
 * excepted) to a spot farther from it; fast while it is within 7 blocks.
 */
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob mob;
    private final double walkSpeedModifier;
    private final double sprintSpeedModifier;
    @Nullable
    protected T toAvoid;
    protected final float maxDist;
    @Nullable
    protected Path path;
    protected final PathNavigation pathNav;
    protected final Class<T> avoidClass;
    private final TargetingConditions avoidEntityTargeting;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
        this(mob, avoidClass, entity -> true, maxDist, walkSpeedModifier, sprintSpeedModifier, EntitySelector.NO_CREATIVE_OR_SPECTATOR::test);
    }

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, Predicate<LivingEntity> avoidPredicate, float maxDist, double walkSpeedModifier,
                           double sprintSpeedModifier, Predicate<LivingEntity> predicateOnAvoidEntity) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.maxDist = maxDist;
        this.walkSpeedModifier = walkSpeedModifier;
        this.sprintSpeedModifier = sprintSpeedModifier;
        this.pathNav = mob.m_21573_();
        this.m_7021_(EnumSet.of(Flag.MOVE));
        this.avoidEntityTargeting = TargetingConditions.forCombat().m_26883_(maxDist).selector(predicateOnAvoidEntity.and(avoidPredicate));
    }

    @Override
    public boolean m_8036_() {
        this.toAvoid = null;
        double best = Double.MAX_VALUE;
        for (T entity : this.mob.m_9236_().getEntitiesOfClass(this.avoidClass, this.mob.m_20191_().m_82377_(this.maxDist, 3.0D, this.maxDist), e -> true)) {
            double distance = entity.distanceToSqr(this.mob);
            if (this.avoidEntityTargeting.test(this.mob, entity) && distance < best) {
                best = distance;
                this.toAvoid = entity;
            }
        }
        if (this.toAvoid == null) {
            return false;
        }
        Vec3 away = net.minecraft.world.entity.ai.util.DefaultRandomPos.getPosAway(this.mob, 16, 7, this.toAvoid.position());
        if (away == null || this.toAvoid.m_20275_(away.f_82479_, away.f_82480_, away.f_82481_) < this.toAvoid.distanceToSqr(this.mob)) {
            return false;
        }
        this.path = this.pathNav.createPath(away.f_82479_, away.f_82480_, away.f_82481_, 0);
        return this.path != null;
    }

    @Override
    public boolean m_8045_() {
        return !this.pathNav.isDone();
    }

    @Override
    public void m_8056_() {
        this.pathNav.moveTo(this.path, this.walkSpeedModifier);
    }

    @Override
    public void m_8041_() {
        this.toAvoid = null;
    }

    @Override
    public void tick() {
        this.pathNav.setSpeedModifier(this.mob.distanceToSqr(this.toAvoid) < 49.0D ? this.sprintSpeedModifier : this.walkSpeedModifier);
    }
}
