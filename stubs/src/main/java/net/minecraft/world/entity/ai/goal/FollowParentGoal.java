// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.world.entity.animal.Animal;

/** A baby follows the nearest adult of its kind within 8 blocks while it is 3 to 16 blocks away. */
public class FollowParentGoal extends Goal {
    private final Animal animal;
    @Nullable
    private Animal parent;
    private final double speedModifier;
    private int timeToRecalcPath;

    public FollowParentGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean m_8036_() {
        if (this.animal.getAge() >= 0) {
            return false;
        }
        Animal nearest = null;
        double best = Double.MAX_VALUE;
        for (Animal other : this.animal.m_9236_().m_45976_(this.animal.getClass(), this.animal.m_20191_().m_82377_(8.0D, 4.0D, 8.0D))) {
            if (other.getAge() >= 0) {
                double distance = this.animal.distanceToSqr(other);
                if (distance <= best) {
                    best = distance;
                    nearest = other;
                }
            }
        }
        if (nearest == null || best < 9.0D) {
            return false;
        }
        this.parent = nearest;
        return true;
    }

    @Override
    public boolean m_8045_() {
        // The game's goal reads the parent here without testing it for null; this stub returns
        // false for a null parent.
        if (this.animal.getAge() >= 0 || this.parent == null || !this.parent.m_6084_()) {
            return false;
        }
        double distance = this.animal.distanceToSqr(this.parent);
        return distance >= 9.0D && distance <= 256.0D;
    }

    @Override
    public void m_8056_() {
        this.timeToRecalcPath = 0;
    }

    @Override
    public void m_8041_() {
        this.parent = null;
    }

    @Override
    public void tick() {
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.adjustedTickDelay(10);
            this.animal.m_21573_().moveTo(this.parent, this.speedModifier);
        }
    }
}
