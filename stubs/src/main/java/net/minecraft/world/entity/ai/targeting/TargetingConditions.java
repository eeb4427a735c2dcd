// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/**
 * Which entities count as a target for someone: alive and seen by anyone, passing the selector,
 * within range, in sight of a mob (unless ignored) and, for combat, attackable by it.
 */
public class TargetingConditions {
    private final boolean isCombat;
    private double range = -1.0D;
    private boolean checkLineOfSight = true;
    @Nullable
    private Predicate<LivingEntity> selector;

    private TargetingConditions(boolean isCombat) {
        this.isCombat = isCombat;
    }

    public static TargetingConditions forCombat() {
        return new TargetingConditions(true);
    }

    public static TargetingConditions m_148353_() { // forNonCombat
        return new TargetingConditions(false);
    }

    public TargetingConditions m_26883_(double range) { // range
        this.range = range;
        return this;
    }

    public TargetingConditions ignoreLineOfSight() {
        this.checkLineOfSight = false;
        return this;
    }

    public TargetingConditions selector(@Nullable Predicate<LivingEntity> selector) {
        this.selector = selector;
        return this;
    }

    public boolean test(@Nullable LivingEntity attacker, LivingEntity target) {
        if (attacker == target || !target.canBeSeenByAnyone()) {
            return false;
        }
        if (this.selector != null && !this.selector.test(target)) {
            return false;
        }
        if (attacker == null) {
            // Minecraft also refuses on peaceful difficulty.
            return !this.isCombat || target.canBeSeenAsEnemy();
        }
        if (this.isCombat && !attacker.canAttack(target)) {
            return false;
        }
        if (this.range > 0.0D) {
            // Unlike Minecraft, the range is not shrunk by how visible the target is, for example
            // when it is invisible.
            double range = Math.max(this.range, 2.0D);
            if (attacker.distanceToSqr(target) > range * range) {
                return false;
            }
        }
        return !this.checkLineOfSight || !(attacker instanceof Mob mob) || mob.hasLineOfSight(target);
    }
}
