package net.ralviro.exoticbirds.entity.ai;

import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.ralviro.exoticbirds.entity.AbstractBirdEntity;

/**
 * Breeding for birds. A partner is looked for among birds of the same class, and the bird's own
 * canMate then decides: the same variant, or for gendered birds the same species and the opposite
 * sex. The child comes from the bird's m_142606_, which gives it this parent's getChildVariant.
 */
public class BirdBreedGoal extends BreedGoal {

    public BirdBreedGoal(AbstractBirdEntity bird, double speedModifier) {
        // The parameter type limits this goal to AbstractBirdEntity. Everything else is
        // BreedGoal's own behaviour.
        super(bird, speedModifier);
    }
}
