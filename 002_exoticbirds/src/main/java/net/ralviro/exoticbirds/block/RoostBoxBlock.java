package net.ralviro.exoticbirds.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralviro.exoticbirds.blockentity.RoostBoxBlockEntity;
import net.ralviro.exoticbirds.blockentity.misc.StoredBirdLogic;
import net.ralviro.exoticbirds.init.ExoticBirdsBlockEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.item.BirdcageItem;

/**
 * Home of one pigeon, kept in its RoostBoxBlockEntity. A caged pigeon is moved in by using the box
 * with its birdcage; otherwise using the box opens RoostBoxMenu, from which the pigeon is let out.
 * A pigeon let out knows this box as its home and can fly back to it with mail.
 */
public class RoostBoxBlock extends BaseEntityBlock
{
    /**
     * The horizontal facing that RoostBoxBlockEntityRenderer reads to turn the bird.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public RoostBoxBlock(BlockBehaviour.Properties blockPropertiesIn)
    {
        super(blockPropertiesIn);
        // FACING has to be registered in createBlockStateDefinition, or setting it here fails.
        this.registerDefaultState(this.stateDefinition.any().m_61124_(FACING, Direction.NORTH));
    }

    /**
     * The type of render function called.
     */
    @Override
    @Deprecated
    public RenderShape getRenderShape(BlockState state)
    {
        return RenderShape.MODEL;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.add(FACING);
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot)
    {
        // Turns the stored facing by the structure rotation; other state is kept.
        return state.m_61124_(FACING, rot.rotate(state.m_61143_(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirrorIn)
    {
        // A mirror is applied as the rotation it implies for the current facing.
        return state.rotate(mirrorIn.getRotation(state.m_61143_(FACING)));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context)
    {
        // Faces opposite the placer's horizontal look, so the front turns toward the player.
        return this.m_49966_().m_61124_(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state)
    {
        return new RoostBoxBlockEntity(pos, state);
    }

    /**
     * The client moves the stored pigeon, the server plays its sounds.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type)
    {
        // Both sides tick, each with its own handler, and only for the ROOST_BOX type.
        return level.f_46443_
                ? createTickerHelper(type, ExoticBirdsBlockEntities.ROOST_BOX.get(), RoostBoxBlockEntity::clientTick)
                : createTickerHelper(type, ExoticBirdsBlockEntities.ROOST_BOX.get(), RoostBoxBlockEntity::serverTick);
    }

    /**
     * The bird's call (block event 1 from StoredBirdLogic) shows on the client.
     */
    @Override
    public boolean triggerEvent(BlockState state, Level level, BlockPos pos, int id, int param)
    {
        // An id that StoredBirdLogic does not handle falls through to super.
        return StoredBirdLogic.triggerEvent(level, pos, id) || super.triggerEvent(state, level, pos, id, param);
    }

    /**
     * On the server, an empty box takes the pigeon out of a birdcage in the player's hand, and the
     * cage is left empty. Any other use opens RoostBoxMenu with the box position.
     */
    @Override
    public InteractionResult use(BlockState stateIn, Level worldIn, BlockPos posIn, Player playerIn, InteractionHand handIn, BlockHitResult hitIn)
    {
        // The client does nothing here. The server also stops early when the block entity is
        // absent or of another kind.
        if (worldIn.f_46443_ || !(worldIn.m_7702_(posIn) instanceof RoostBoxBlockEntity roostBox))
        {
            return InteractionResult.m_19078_(worldIn.f_46443_);
        }
        StoredBirdLogic roostBoxLogic = roostBox.getBirdcageLogic();
        ItemStack stack = playerIn.m_21120_(handIn);
        // Moves the bird in only when the box is empty and the cage holds a pigeon. Any other cage
        // or bird falls through to opening the menu.
        if (stack.m_41720_() instanceof BirdcageItem && roostBoxLogic.getCageData() == null && holdsPigeon(BirdcageItem.getCageData(stack)))
        {
            // setCageData on the box marks it changed and sends a block update, so the pigeon is
            // saved and drawn.
            roostBoxLogic.setCageData(BirdcageItem.getCageData(stack));
            // Removing EntityData from the held stack leaves the cage empty.
            stack.removeTagKey("EntityData");
            return InteractionResult.SUCCESS;
        }
        // posIn is written into the open request alongside the menu.
        NetworkHooks.openScreen((ServerPlayer) playerIn, roostBox, posIn);
        return InteractionResult.SUCCESS;
    }

    private static boolean holdsPigeon(@Nullable CompoundTag cageData)
    {
        // Null data holds no pigeon. Otherwise the pigeon type's registry name must equal the "id"
        // string.
        return cageData != null && ForgeRegistries.ENTITY_TYPES.getKey(ExoticBirdsEntities.PIGEON.get()).toString().equals(cageData.m_128461_("id"));
    }

    /**
     * A stored pigeon is let out where the box stood, before super removes the block entity.
     */
    @Override
    public void onRemove(BlockState oldState, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // Only when the block turns into a different block, not on a state change such as
        // rotation, and only on the server.
        if (oldState.m_60734_() != newState.m_60734_() && worldIn instanceof ServerLevel serverLevel
                && worldIn.m_7702_(pos) instanceof RoostBoxBlockEntity roostBox)
        {
            // The pigeon is let out at the box position itself.
            roostBox.getBirdcageLogic().spawnEntity(serverLevel, pos);
        }
        // super comes last, since it drops the block entity read above.
        super.onRemove(oldState, worldIn, pos, newState, isMoving);
    }
}
