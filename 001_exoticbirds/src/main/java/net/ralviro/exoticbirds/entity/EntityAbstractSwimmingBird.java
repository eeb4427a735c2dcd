package net.ralviro.exoticbirds.entity;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.World;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;

/**
 * Water birds use their own movement controller, which keeps them afloat and fast in water.
 */
public abstract class EntityAbstractSwimmingBird extends EntityAbstractBird {
    public EntityAbstractSwimmingBird(EntityType<? extends EntityAbstractBird> type, World worldIn, ItemStack itemEggIn, int typesCountIn, boolean canFloatIn, boolean isGenderedIn) {
        super(type, worldIn, itemEggIn, typesCountIn, canFloatIn, isGenderedIn);

        this.field_70765_h = new MoveHelperController(this);
        // Lets paths cross water.
        this.func_70661_as().func_212239_d(true);
    }

    public CreatureAttribute func_70668_bt() {
        return ExoticBirdsEntities.WATER_BIRD;
    }

    /**
     * Flowing water does not push this bird.
     */
    public boolean func_96092_aw()
    {
        return false;
    }

    static class MoveHelperController extends MovementController
    {
        private final EntityAbstractSwimmingBird birdEntity;

        MoveHelperController(EntityAbstractSwimmingBird entityIn)
        {
            super(entityIn);
            this.birdEntity = entityIn;
        }

        private void updateSpeed()
        {
            if (this.birdEntity.func_70090_H())
            {
                // Submerged deeper than 40% of its height, the bird is pushed up 0.05 a tick, so
                // it floats. With height 1.0 it rises until 0.4 or less is under water.
                if (this.birdEntity.func_212107_bY() > this.birdEntity.func_213302_cg() * 0.4d)
                    this.birdEntity.func_213317_d(this.birdEntity.func_213322_ci().func_72441_c(0.0D, 0.05D, 0.0D));
                // This base speed is only lerped 12.5% toward the requested speed below. With a
                // requested 0.3, water gives 1.4375 and land gives 0.2125.
                this.birdEntity.func_70659_e(1.6f);
            }
            else
            {
                this.birdEntity.func_70659_e(0.2f);
            }
        }

        public void func_75641_c()
        {
            updateSpeed();

            if (this.field_188491_h == MovementController.Action.MOVE_TO)
            {
                // Each move order is used up here and must be issued again for the next step.
                this.field_188491_h = MovementController.Action.WAIT;
                double dx = this.field_75646_b - this.field_75648_a.field_70165_t;
                double dz = this.field_75644_d - this.field_75648_a.field_70161_v;
                double dy = this.field_75647_c - this.field_75648_a.field_70163_u;
                double distSq = dx * dx + dy * dy + dz * dz;
                // A squared distance of 2.5E-7 is about 0.0005 blocks; closer than that, forward
                // movement stops.
                if (distSq < 2.500000277905201E-7D)
                {
                    this.field_75648_a.func_191989_p(0.0F);
                }
                else
                {
                    // The atan2 angle in degrees minus 90 gives the entity's yaw.
                    float targetYaw = (float)(MathHelper.func_181159_b(dz, dx) * (double)(180.0f / (float)Math.PI)) - 90.0f;
                    // Turning is limited to 90 degrees a tick.
                    this.field_75648_a.field_70177_z = this.func_75639_a(this.field_75648_a.field_70177_z, targetYaw, 90.0f);
                    float speed = (float)(this.field_75645_e * this.field_75648_a.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
                    birdEntity.func_70659_e(MathHelper.func_219799_g(0.125f, birdEntity.func_70689_ay(), speed));
                    BlockPos blockPos = new BlockPos(this.field_75648_a);
                    BlockState blockState = this.field_75648_a.field_70170_p.func_180495_p(blockPos);
                    Block block = blockState.func_177230_c();
                    VoxelShape voxelShape = blockState.func_196952_d(this.field_75648_a.field_70170_p, blockPos);

                    // Jumps when the target is higher than the step height and within max(1,
                    // width) squared horizontally. It also jumps when the current block's
                    // collision top is above the bird's feet, unless that block is a door or
                    // fence.
                    if ((dy > (double)this.field_75648_a.field_70138_W && dx * dx + dz * dz < (double)Math.max(1.0F, this.field_75648_a.func_213311_cf())
                            || (!voxelShape.func_197766_b() && this.field_75648_a.field_70163_u < voxelShape.func_197758_c(Direction.Axis.Y) + (double)blockPos.func_177956_o() && !block.func_203417_a(BlockTags.field_200029_f) && !block.func_203417_a(BlockTags.field_219748_G))))
                    {
                        this.field_75648_a.func_70683_ar().func_75660_a();
                        this.field_188491_h = MovementController.Action.JUMPING;
                    }
                }
            }
            else
            {
                // Other actions use the default movement.
                super.func_75641_c();
            }
        }
    }
}
