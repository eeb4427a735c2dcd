package net.ralviro.exoticbirds.entity.ai;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;

/**
 * Keeps a wild bird away from entities of the given class. A tamed bird trusts them and stays.
 */
public class BirdAvoidEntityGoal<T extends LivingEntity> extends AvoidEntityGoal<T> {

    public BirdAvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDistance, double walkSpeedModifier, double sprintSpeedModifier) {
        // All five arguments pass to AvoidEntityGoal unchanged.
        super(mob, avoidClass, maxDistance, walkSpeedModifier, sprintSpeedModifier);
    }

    /**
     * The tame test runs first, so a tamed bird never reaches the vanilla search for something to
     * flee.
     */
    @Override
    public boolean m_8036_() {
        // Only tamable mobs can be tamed, so any other mob always runs the vanilla check.
        return !(this.mob instanceof TamableAnimal tamable && tamable.m_21824_()) && super.m_8036_();
    }
}
