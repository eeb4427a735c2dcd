package net.ralviro.exoticbirds.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.ralviro.exoticbirds.blockentity.BirdcageBlockEntity;
import net.ralviro.exoticbirds.blockentity.misc.StoredBirdLogic;
import net.ralviro.exoticbirds.init.ExoticBirdsBlockEntities;
import net.ralviro.exoticbirds.item.BirdcageItem;

/**
 * Block that stores a captured entity in its BirdcageBlockEntity. The item form can carry that
 * entity's data, so breaking and placing the cage keeps its occupant.
 */
public class BirdcageBlock extends BaseEntityBlock
{
    /**
     * The horizontal facing that BirdcageBlockEntityRenderer reads to turn the bird.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Size in block pixels: 11 wide, 14 tall and 11 deep, centred on x and z (2.5 to 13.5 either
     * way). The box is symmetric, so FACING never needs a rotated shape.
     */
    public static final VoxelShape CAGE_SHAPE = Block.box(2.5d, 0.0d, 2.5d, 13.5d, 14.0d, 13.5d);

    public BirdcageBlock(BlockBehaviour.Properties blockPropertiesIn)
    {
        super(blockPropertiesIn);
        // Default state faces NORTH. FACING has to be registered in createBlockStateDefinition, or
        // setting it here fails.
        this.registerDefaultState(this.stateDefinition.any().m_61124_(FACING, Direction.NORTH));
    }

    /**
     * The type of render function called.
     */
    @Override
    @Deprecated
    public RenderShape getRenderShape(BlockState state)
    {
        // BaseEntityBlock renders as INVISIBLE by default. Without MODEL the cage would not show
        // its block model.
        return RenderShape.MODEL;
    }

    /**
     * All three shape overrides return the same CAGE_SHAPE whatever the state, so the queried
     * shapes never differ.
     */
    @Override
    public VoxelShape getOcclusionShape(BlockState state, BlockGetter worldIn, BlockPos pos)
    {
        return CAGE_SHAPE;
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
    {
        return CAGE_SHAPE;
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
    {
        return CAGE_SHAPE;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder)
    {
        // FACING must be registered here because the constructor, getStateForPlacement, rotate and
        // mirror all set or read it.
        builder.add(FACING);
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot)
    {
        // Only FACING turns. For example, NORTH rotated CLOCKWISE_90 becomes EAST.
        return state.m_61124_(FACING, rot.rotate(state.m_61143_(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirrorIn)
    {
        // Mirroring is applied as the rotation that the mirror gives for the current facing.
        return state.rotate(mirrorIn.getRotation(state.m_61143_(FACING)));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context)
    {
        // The cage faces the placer. A player looking NORTH places a cage facing SOUTH.
        return this.m_49966_().m_61124_(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state)
    {
        // Each cage gets its own block entity, which holds the StoredBirdLogic read by the methods
        // below.
        return new BirdcageBlockEntity(pos, state);
    }

    /**
     * The client moves the caged bird, the server plays its sounds.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type)
    {
        // createTickerHelper returns null when the type is not BIRDCAGE, so only cage block
        // entities tick.
        return level.f_46443_
                ? createTickerHelper(type, ExoticBirdsBlockEntities.BIRDCAGE.get(), BirdcageBlockEntity::clientTick)
                : createTickerHelper(type, ExoticBirdsBlockEntities.BIRDCAGE.get(), BirdcageBlockEntity::serverTick);
    }

    /**
     * The bird's call (block event 1 from StoredBirdLogic) shows on the client.
     */
    @Override
    public boolean triggerEvent(BlockState state, Level level, BlockPos pos, int id, int param)
    {
        // Ids that StoredBirdLogic does not handle go to super, which passes them on to the block
        // entity.
        return StoredBirdLogic.triggerEvent(level, pos, id) || super.triggerEvent(state, level, pos, id, param);
    }

    /**
     * Called by BlockItems after a block is set in the world, to allow post-place logic
     */
    @Override
    public void setPlacedBy(Level worldIn, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
    {
        // Only a BirdcageItem that carries data restores an occupant. A plain stack leaves the
        // new block entity empty.
        if (stack.m_41720_() instanceof BirdcageItem && BirdcageItem.cageFull(stack))
        {
            // The block is already set when this runs, so a cage block entity can be found at pos.
            BlockEntity entity = worldIn.m_7702_(pos);
            if (entity instanceof BirdcageBlockEntity)
            {
                ((BirdcageBlockEntity) entity).getBirdcageLogic().setCageData(BirdcageItem.getCageData(stack));
            }
        }
    }

    /**
     * Called when the block is destroyed by an explosion. The block and its block entity are
     * removed by super, so the stored entity is released first, while the block entity can still
     * be read.
     */
    @Override
    public void onBlockExploded(BlockState state, Level worldIn, BlockPos pos, Explosion explosionIn)
    {
        BlockEntity tileentity = worldIn.m_7702_(pos);

        if (tileentity instanceof BirdcageBlockEntity && worldIn instanceof ServerLevel)
        {
            StoredBirdLogic birdcagelogic = ((BirdcageBlockEntity)tileentity).getBirdcageLogic();
            // Released only on the server, before super removes the block entity.
            birdcagelogic.spawnEntityViaExplosion((ServerLevel) worldIn, pos, explosionIn);
        }
        super.onBlockExploded(state, worldIn, pos, explosionIn);
    }

    @Override
    public void playerWillDestroy(Level worldIn, BlockPos pos, BlockState state, Player player)
    {
        // Breaking has two outcomes. Either the occupant is kept inside the dropped item, or it is
        // released and an empty cage drops.
        super.playerWillDestroy(worldIn, pos, state, player);

        // super does not remove the block entity, so it is still readable here.
        BlockEntity tileentity = worldIn.m_7702_(pos);

        if (tileentity instanceof BirdcageBlockEntity)
        {
            StoredBirdLogic birdcagelogic = ((BirdcageBlockEntity)tileentity).getBirdcageLogic();
            // An empty cage item for this block. Only the sneaking path adds entity data to it.
            ItemStack itemstack = new ItemStack(this.m_5456_());

            // With isShiftKeyDown() true and instabuild false, the data goes onto the stack
            // under "EntityData" instead of being spawned. If getCageData returns null, a plain
            // cage drops.
            if (player.isShiftKeyDown() && !player.getAbilities().instabuild)
            {
                CompoundTag cageData = birdcagelogic.getCageData();
                if (cageData != null) {
                    itemstack.addTagElement("EntityData", cageData);
                }
                // The filled or empty stack drops at the cage position.
                popResource(worldIn, pos, itemstack);
            }
            else
            {
                // Otherwise the occupant is spawned at once (on the server only). A cage drops
                // only when instabuild is false, so with it set nothing drops on either path.
                birdcagelogic.spawnEntity(worldIn instanceof ServerLevel ? (ServerLevel) worldIn : null, pos);
                if (!player.getAbilities().instabuild) {
                    popResource(worldIn, pos, itemstack);
                }
            }
        }
    }
}
