package net.ralviro.exoticbirds.entity.ai;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.ralviro.exoticbirds.blockentity.NestBlockEntity;
import net.ralviro.exoticbirds.entity.AbstractBirdEntity;

/**
 * Takes a bird whose egg is nearly due to a nest with a free slot, up to 8 blocks away and 4
 * blocks up or down, and lays the egg into it. An egg that falls due before the bird gets there is
 * dropped where it stands, as AbstractBirdEntity.m_8107_ does.
 */
public class LayEggInNestGoal extends MoveToBlockGoal {
    private final AbstractBirdEntity bird;

    public LayEggInNestGoal(AbstractBirdEntity bird, double speedModifier) {
        super(bird, speedModifier, 8, 4);
        this.bird = bird;
    }

    @Override
    public boolean m_8036_() {
        // wantsToLayEgg is tested first, so MoveToBlockGoal's nest search runs only for a bird
        // whose egg is nearly due.
        return this.bird.wantsToLayEgg() && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        // Laying restarts the egg timer, so the goal ends at the next check after the egg is in the nest.
        return this.bird.wantsToLayEgg() && super.m_8045_();
    }

    /**
     * A nest is a low block, so the bird walks onto the nest itself rather than the block above
     * it.
     */
    @Override
    protected BlockPos getMoveToTarget() {
        return this.blockPos;
    }

    @Override
    public void tick() {
        // super.tick runs first so that the reached-target state is current before laying is
        // tested.
        super.tick();
        // Between two checks the goal may tick again: only a bird that still wants to lay lays.
        if (this.isReachedTarget() && this.bird.wantsToLayEgg()) {
            BlockEntity blockEntity = this.bird.m_9236_().m_7702_(this.blockPos);
            // The free slot is checked again: another bird may have filled it since the search.
            if (blockEntity instanceof NestBlockEntity nest && hasFreeSlot(nest)) {
                // layEgg is called only once the nest is seen to have a free slot, so a failed
                // check leaves the egg timer running.
                nest.insertItem(this.bird.layEgg());
            }
        }
    }

    @Override
    protected boolean isValidTarget(LevelReader level, BlockPos pos) {
        return level.m_7702_(pos) instanceof NestBlockEntity nest && hasFreeSlot(nest);
    }

    private static boolean hasFreeSlot(NestBlockEntity nest) {
        // Any empty slot counts, wherever it sits. A nest whose slots are all filled is never a
        // target.
        for (int i = 0; i < nest.inventory.getSlots(); i++) {
            if (nest.inventory.getStackInSlot(i).m_41619_()) {
                return true;
            }
        }
        return false;
    }
}
