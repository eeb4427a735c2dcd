// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

/**
 * An animal in love walks to the nearest free partner within 8 blocks that it can mate with; after
 * 60 ticks together (within 3 blocks) they breed.
 */
public class BreedGoal extends Goal {
    private static final TargetingConditions PARTNER_TARGETING = TargetingConditions.m_148353_().m_26883_(8.0D).ignoreLineOfSight();
    protected final Animal animal;
    private final Class<? extends Animal> partnerClass;
    protected final Level level;
    @Nullable
    protected Animal partner;
    private int loveTime;
    private final double speedModifier;

    public BreedGoal(Animal animal, double speedModifier) {
        this(animal, speedModifier, animal.getClass());
    }

    public BreedGoal(Animal animal, double speedModifier, Class<? extends Animal> partnerClass) {
        this.animal = animal;
        this.level = animal.m_9236_();
        this.partnerClass = partnerClass;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (!this.animal.isInLove()) {
            return false;
        }
        this.partner = this.getFreePartner();
        return this.partner != null;
    }

    @Override
    public boolean m_8045_() {
        return this.partner.m_6084_() && this.partner.isInLove() && this.loveTime < 60;
    }

    @Override
    public void m_8041_() {
        this.partner = null;
        this.loveTime = 0;
    }

    @Override
    public void tick() {
        this.animal.getLookControl().setLookAt(this.partner, 10.0F, this.animal.getMaxHeadXRot());
        this.animal.m_21573_().moveTo(this.partner, this.speedModifier);
        ++this.loveTime;
        if (this.loveTime >= this.adjustedTickDelay(60) && this.animal.distanceToSqr(this.partner) < 9.0D) {
            this.breed();
        }
    }

    @Nullable
    private Animal getFreePartner() {
        Animal best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Animal other : this.level.getEntitiesOfClass(this.partnerClass, this.animal.m_20191_().m_82377_(8.0D, 8.0D, 8.0D), e -> true)) {
            double distance = this.animal.distanceToSqr(other);
            if (PARTNER_TARGETING.test(this.animal, other) && this.animal.canMate(other) && distance < bestDistance) {
                best = other;
                bestDistance = distance;
            }
        }
        return best;
    }

    protected void breed() {
        this.animal.spawnChildFromBreeding((ServerLevel) this.level, this.partner);
    }
}
