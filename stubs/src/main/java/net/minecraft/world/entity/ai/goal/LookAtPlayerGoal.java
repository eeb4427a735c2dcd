// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;

/** Now and then (2% a check) the mob looks at the nearest entity of the type in range for 40-79 ticks. */
public class LookAtPlayerGoal extends Goal {
    protected final Mob mob;
    @Nullable
    protected Entity lookAt;
    protected final float lookDistance;
    private int lookTime;
    protected final float probability;
    protected final Class<? extends LivingEntity> lookAtType;
    protected final TargetingConditions lookAtContext;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this(mob, lookAtType, lookDistance, 0.02F);
    }

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        this.probability = probability;
        this.m_7021_(EnumSet.of(Flag.LOOK));
        // The riding filter applies to every type here; the game's goal adds it only when the type
        // is Player.
        this.lookAtContext = TargetingConditions.m_148353_().m_26883_(lookDistance).ignoreLineOfSight()
                .selector(entity -> entity.m_20202_() != mob && mob.m_20202_() != entity);
    }

    @Override
    public boolean m_8036_() {
        if (this.mob.m_217043_().m_188501_() >= this.probability) {
            return false;
        }
        if (this.lookAtType == Player.class) {
            this.lookAt = this.mob.m_9236_().m_45946_(this.lookAtContext, this.mob);
        } else {
            this.lookAt = null;
            double best = Double.MAX_VALUE;
            for (LivingEntity entity : this.mob.m_9236_().getEntitiesOfClass(this.lookAtType, this.mob.m_20191_().m_82377_(this.lookDistance, 3.0D, this.lookDistance), e -> true)) {
                double distance = entity.distanceToSqr(this.mob);
                if (this.lookAtContext.test(this.mob, entity) && distance < best) {
                    best = distance;
                    this.lookAt = entity;
                }
            }
        }
        return this.lookAt != null;
    }

    @Override
    public boolean m_8045_() {
        return this.lookAt != null && this.lookAt.m_6084_() && this.mob.distanceToSqr(this.lookAt) <= this.lookDistance * this.lookDistance && this.lookTime > 0;
    }

    @Override
    public void m_8056_() {
        this.lookTime = this.adjustedTickDelay(40 + this.mob.m_217043_().m_188503_(40));
    }

    @Override
    public void m_8041_() {
        this.lookAt = null;
    }

    @Override
    public void tick() {
        if (this.lookAt != null && this.lookAt.m_6084_()) {
            // Always aims at the other's eye height; the game's goal can keep the mob's own eye
            // height through an onlyHorizontal constructor flag that this stub lacks.
            this.mob.getLookControl().setLookAt(this.lookAt.m_20185_(), this.lookAt.getEyeY(), this.lookAt.m_20189_());
            --this.lookTime;
        }
    }
}
