// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

/**
 * Targets whoever last hurt the mob (once per hurt). m_26047_ sets the mobs of the same class
 * around it that have no target on the attacker too.
 */
public class HurtByTargetGoal extends TargetGoal {
    private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.forCombat().ignoreLineOfSight();
    private int timestamp;
    private final Class<?>[] toIgnoreDamage;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = this.mob.getLastHurtByMob();
        // The real goal also refuses a player attacker while the universal anger game rule is on;
        // this stub skips that check.
        if (this.mob.getLastHurtByMobTimestamp() == this.timestamp || attacker == null) {
            return false;
        }
        for (Class<?> ignored : this.toIgnoreDamage) {
            if (ignored.isAssignableFrom(attacker.getClass())) {
                return false;
            }
        }
        return this.canAttack(attacker, HURT_BY_TARGETING);
    }

    @Override
    public void m_8056_() {
        this.mob.setTarget(this.mob.getLastHurtByMob());
        this.targetMob = this.mob.getTarget();
        this.timestamp = this.mob.getLastHurtByMobTimestamp();
        this.unseenMemoryTicks = 300;
        // Unlike the real goal, start never calls m_26047_ to alert nearby mobs of the same class.
        super.m_8056_();
    }

    protected void m_26047_() { // alertOthers
        double distance = this.m_7623_();
        AABB area = new AABB(this.mob.m_20185_(), this.mob.m_20186_(), this.mob.m_20189_(), this.mob.m_20185_() + 1.0D, this.mob.m_20186_() + 1.0D, this.mob.m_20189_() + 1.0D)
                .m_82377_(distance, 10.0D, distance);
        for (Mob other : this.mob.m_9236_().getEntitiesOfClass(this.mob.getClass(), area, EntitySelector.NO_SPECTATORS)) {
            // The real goal also skips mobs allied to the attacker; this stub alerts them too.
            if (this.mob != other && other.getTarget() == null
                    && (!(this.mob instanceof TamableAnimal tamable) || tamable.getOwner() == ((TamableAnimal) other).getOwner())) {
                this.m_5766_(other, this.mob.getLastHurtByMob());
            }
        }
    }

    protected void m_5766_(Mob mob, LivingEntity target) { // alertOther
        mob.setTarget(target);
    }
}
