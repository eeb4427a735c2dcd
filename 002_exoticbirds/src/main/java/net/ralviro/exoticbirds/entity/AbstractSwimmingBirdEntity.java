/*
 * Base for birds that paddle on water. They report WATER_BIRD as their mob type, are not pushed by
 * flowing water, and spawn only above water. Each tick their move controller first sets the speed
 * from the water state, lifting a bird that sits too deep. Then, for a MOVE_TO request, it turns
 * the bird toward the target, eases the speed toward the goal's speed and jumps when the way is
 * blocked. Every other operation goes to the inherited MoveControl.
 */
package net.ralviro.exoticbirds.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;

public abstract class AbstractSwimmingBirdEntity extends AbstractBirdEntity {
    public AbstractSwimmingBirdEntity(EntityType<? extends AbstractSwimmingBirdEntity> type, Level worldIn, ItemStack itemEggIn, int typesCountIn, boolean canFloatIn, boolean isGenderedIn) {
        super(type, worldIn, itemEggIn, typesCountIn, canFloatIn, isGenderedIn);

        // Replaces the default move control, and lets the navigator from m_21573_ plan paths
        // across water.
        this.moveControl = new MoveHelperController(this);
        this.m_21573_().setCanFloat(true);
    }

    public MobType getMobType() {
        return ExoticBirdsEntities.WATER_BIRD;
    }

    public boolean isPushedByFluid()
    {
        // False means currents do not shove the bird, so it keeps its place on flowing water.
        return false;
    }

    /**
     * Swimming birds spawn on the surface of water, in enough light.
     */
    public static boolean checkSwimmingBirdSpawnRules(EntityType<? extends AbstractSwimmingBirdEntity> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random)
    {
        // Only a water block directly below counts, so a waterlogged block of another type fails
        // this test.
        return level.m_8055_(pos.m_7495_()).is(Blocks.WATER) && m_186209_(level, pos);
    }

    static class MoveHelperController extends MoveControl
    {
        private final AbstractSwimmingBirdEntity birdEntity;

        MoveHelperController(AbstractSwimmingBirdEntity entityIn)
        {
            super(entityIn);
            this.birdEntity = entityIn;
        }

        private void updateSpeed()
        {
            // A bird sunk deeper than 40% of its m_20206_ value is lifted by 0.05 each tick until
            // it floats. For example, a height of 0.9 rises while the water is over 0.36 deep.
            // Speed is set to 1.6 in water and 0.2 out of it.
            if (this.birdEntity.m_20069_())
            {
                if (this.birdEntity.getFluidHeight(FluidTags.WATER) > this.birdEntity.m_20206_() * 0.4d)
                    this.birdEntity.m_20256_(this.birdEntity.m_20184_().m_82520_(0.0D, 0.05D, 0.0D));
                this.birdEntity.m_7910_(1.6f);
            }
            else
            {
                this.birdEntity.m_7910_(0.2f);
            }
        }

        public void tick()
        {
            updateSpeed();

            if (this.operation == MoveControl.Operation.MOVE_TO)
            {
                // Resetting to WAIT makes each target drive only one tick. Later ticks go to the
                // else branch until a new target is set.
                this.operation = MoveControl.Operation.WAIT;
                double dx = this.wantedX - this.mob.m_20185_();
                double dz = this.wantedZ - this.mob.m_20189_();
                double dy = this.wantedY - this.mob.m_20186_();
                double distSq = dx * dx + dy * dy + dz * dz;
                // A squared distance under 2.5e-7 (about 0.0005 blocks) counts as arrived, so
                // forward input stops.
                if (distSq < 2.500000277905201E-7D)
                {
                    this.mob.setZza(0.0F);
                }
                else
                {
                    // atan2 gives the heading in degrees, and 90 is subtracted so that +Z is yaw
                    // 0. For example, dx 0 and dz 1 give 90 − 90 = 0. rotlerp caps the turn at 90
                    // degrees a tick.
                    float targetYaw = (float)(Mth.atan2(dz, dx) * (double)(180.0f / (float)Math.PI)) - 90.0f;
                    this.mob.m_146922_(this.rotlerp(this.mob.m_146908_(), targetYaw, 90.0f));
                    float speed = (float)(this.speedModifier * this.mob.m_21133_(Attributes.f_22279_));
                    // Moves the speed from m_6113_ an eighth of the way toward speedModifier times
                    // the movement-speed attribute. For example, a current 1.6 and a goal of 0.25
                    // give 1.6 + 0.125 × (0.25 − 1.6) = 1.43125.
                    birdEntity.m_7910_(Mth.m_14179_(0.125f, birdEntity.m_6113_(), speed));
                    BlockPos blockPos = this.mob.m_20183_();
                    BlockState blockState = this.mob.m_9236_().m_8055_(blockPos);
                    VoxelShape voxelShape = blockState.getCollisionShape(this.mob.m_9236_(), blockPos);

                    // The bird jumps when the target is more than a step above it and its squared
                    // horizontal distance is under max(1, m_20205_). It also jumps when the block
                    // at its position has a collision top above the mob's y and is neither a door
                    // nor a fence.
                    if ((dy > (double)this.mob.getStepHeight() && dx * dx + dz * dz < (double)Math.max(1.0F, this.mob.m_20205_())
                            || (!voxelShape.isEmpty() && this.mob.m_20186_() < voxelShape.max(Direction.Axis.Y) + (double)blockPos.m_123342_() && !blockState.m_204336_(BlockTags.DOORS) && !blockState.m_204336_(BlockTags.FENCES))))
                    {
                        this.mob.getJumpControl().jump();
                        // Setting JUMPING hands the next tick to super.tick, which handles that
                        // state.
                        this.operation = MoveControl.Operation.JUMPING;
                    }
                }
            }
            else
            {
                super.tick();
            }
        }
    }
}
