package net.ralviro.exoticbirds.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;
import net.ralviro.exoticbirds.blockentity.NestBlockEntity;
import net.ralviro.exoticbirds.config.ExoticBirdsCommonConfig;
import net.ralviro.exoticbirds.init.ExoticBirdsBlockEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;

/**
 * Nest block with an EGGS state from 0 to 3 and a NestBlockEntity inventory. It can add mystery
 * eggs over time when the config allows it.
 */
public class NestBlock extends BaseEntityBlock
{
    /**
     * EGGS is only an alias of this property, so both names share one range: 0 to 3 inclusive.
     */
    public static final IntegerProperty EGGS_0_3 = IntegerProperty.create("eggs", 0, 3);
    public static final IntegerProperty EGGS = EGGS_0_3;

    /**
     * Horizontal facing, set on placement and changed only by rotate and mirror.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Size in block pixels: 12 by 12 and 4 tall, centred, 2 to 14 on x and z.
     */
    public static final VoxelShape NEST_SHAPE = Block.box(2.0d, 0.0d, 2.0d, 14.0d, 4.0d, 14.0d);

    public NestBlock(BlockBehaviour.Properties blockPropertiesIn)
    {
        super(blockPropertiesIn);
        // Default state is NORTH with 0 eggs. Both properties must be registered in
        // createBlockStateDefinition.
        this.registerDefaultState(this.stateDefinition.any()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(EGGS, 0)
        );
    }

    /**
     * The type of render function called.
     */
    @Override
    @Deprecated
    public RenderShape getRenderShape(BlockState state)
    {
        // BaseEntityBlock renders as INVISIBLE by default. MODEL makes the nest show its block
        // model.
        return RenderShape.MODEL;
    }

    @Override
    public VoxelShape getOcclusionShape(BlockState state, BlockGetter worldIn, BlockPos pos)
    {
        // All three shapes are NEST_SHAPE whatever the state, so EGGS never changes the hitbox or
        // collision.
        return NEST_SHAPE;
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
    {
        return NEST_SHAPE;
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
    {
        return NEST_SHAPE;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder)
    {
        // Both properties must be here before the constructor sets their defaults, or registering
        // the default state fails.
        builder.add(EGGS, FACING);
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot)
    {
        // Rotation and mirroring change only FACING. Writing EGGS back puts in the value it
        // already had.
        return state.m_61124_(FACING, rot.rotate(state.m_61143_(FACING))).m_61124_(EGGS,state.m_61143_(EGGS));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirrorIn)
    {
        return state.rotate(mirrorIn.getRotation(state.m_61143_(FACING))).m_61124_(EGGS,state.m_61143_(EGGS));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context)
    {
        // The nest faces the placer. EGGS keeps its default of 0, so a newly placed nest starts at
        // 0 eggs.
        return this.m_49966_().m_61124_(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state)
    {
        // Each nest owns one block entity, and its inventory is what EGGS is kept in line with.
        return new NestBlockEntity(pos, state);
    }

    /**
     * Only the server ticks the nest, keeping EGGS in line with the inventory.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type)
    {
        // With f_46443_ set no ticker is returned, so the client never changes EGGS.
        return level.f_46443_ ? null : createTickerHelper(type, ExoticBirdsBlockEntities.NEST.get(), NestBlockEntity::serverTick);
    }

    @Override
    public void onRemove(BlockState oldState, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // Only a change of block spills the inventory. Changes to EGGS or FACING keep it.
        if (oldState.m_60734_() != newState.m_60734_())
        {
            BlockEntity tileEntity = worldIn.m_7702_(pos);
            if (tileEntity instanceof NestBlockEntity)
            {
                NestBlockEntity tileEntityNest = (NestBlockEntity) tileEntity;
                ItemStackHandler inventory = tileEntityNest.inventory;

                // Each slot is dropped at the nest position before super runs, while the block
                // entity can still be read.
                for(int slot = 0; slot < inventory.getSlots(); ++slot) {
                    Containers.dropItemStack(worldIn, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), inventory.getStackInSlot(slot));
                }
            }

        }
        super.onRemove(oldState, worldIn, pos, newState, isMoving);
    }

    @Override
    public InteractionResult use(BlockState stateIn, Level worldIn, BlockPos posIn, Player playerIn, InteractionHand handIn, BlockHitResult hitIn) {
        // When f_46443_ is set, this returns SUCCESS without touching the block entity.
        // Otherwise the GUI opens for the server player. SUCCESS is returned even if no
        // NestBlockEntity exists.
        if (worldIn.f_46443_) {
            return InteractionResult.SUCCESS;
        } else {
            BlockEntity tileEntity = worldIn.m_7702_(posIn);
            if (tileEntity instanceof NestBlockEntity)
            {
                // Cast to ServerPlayer only in this branch, where f_46443_ is not set.
                NetworkHooks.openScreen((ServerPlayer) playerIn, (NestBlockEntity) tileEntity, posIn);
            }
            return InteractionResult.SUCCESS;
        }
    }

    /**
     * Whether this block gives a comparator output.
     */
    @Deprecated
    public boolean hasAnalogOutputSignal(BlockState state)
    {
        // Always true, so comparators read getAnalogOutputSignal below.
        return true;
    }

    @Override
    public int getAnalogOutputSignal(BlockState blockState, Level worldIn, BlockPos pos)
    {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        if (tileEntity instanceof NestBlockEntity)
        {
            // Comparator strength follows how full the nest inventory is. An empty nest gives 0.
            return ItemHandlerHelper.calcRedstoneFromInventory(((NestBlockEntity) tileEntity).inventory);
        }
        return super.getAnalogOutputSignal(blockState, worldIn, pos);
    }

    /**
     * While the flag is off, the nest does not random-tick at all.
     */
    @Override
    public boolean isRandomlyTicking(BlockState state)
    {
        // Returns the config flag allowNestEggRegen, which is what egg regeneration in randomTick
        // depends on.
        return ExoticBirdsCommonConfig.allowNestEggRegen.get();
    }

    /**
     * Has a 1 in 50 chance per call, and runs only while the state's EGGS is below 3. The egg is
     * added to the inventory, and EGGS is not changed here.
     */
    @Override
    public void randomTick(BlockState state, ServerLevel worldIn, BlockPos pos, RandomSource random)
    {
        // Regenerate eggs
        if (random.m_188503_(50) == 0 && state.m_61143_(EGGS) < 3)
        {
            // EGGS is read from the state passed in, not from the inventory. The server tick
            // brings the two back in line afterwards.
            BlockEntity tileEntity = worldIn.m_7702_(pos);
            if (tileEntity instanceof NestBlockEntity)
            {
                NestBlockEntity tileEntityNest = (NestBlockEntity) tileEntity;

                // Add 1 egg if possible
                for (int k = 0; k < 3; k++)
                {
                    // Scans slots 0 to 2 in order, so the inventory needs at least three slots.
                    // The first slot holding ItemStack.f_41583_ (compared by reference) gets
                    // one MYSTERY_EGG. The return limits this to one egg per call. With all three
                    // slots filled, nothing is added.
                    if (tileEntityNest.inventory.getStackInSlot(k) == ItemStack.f_41583_)
                    {
                        // A new stack of one egg takes the empty slot. For example, with slot 0
                        // full and slot 1 empty, slot 1 gets the egg and slot 2 is not checked.
                        tileEntityNest.inventory.setStackInSlot(k, new ItemStack(ExoticBirdsItems.MYSTERY_EGG.get(), 1));
                        // Leaves after the first egg, so at most one egg is added per call.
                        return;
                    }
                }
            }
        }
    }
}
