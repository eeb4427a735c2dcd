package net.ralviro.exoticbirds.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.ralviro.exoticbirds.blockentity.BirdhouseBlockEntity;

/**
 * Birdhouse block holding a BirdhouseBlockEntity of 15 egg slots. Using it opens BirdhouseMenu,
 * and its contents drop when the block is removed.
 */
public class BirdhouseBlock extends BaseEntityBlock
{
    public BirdhouseBlock(BlockBehaviour.Properties blockPropertiesIn)
    {
        super(blockPropertiesIn);
    }

    /**
     * The type of render function called.
     */
    @Override
    @Deprecated
    public RenderShape getRenderShape(BlockState state)
    {
        // BaseEntityBlock renders as INVISIBLE by default. MODEL makes the birdhouse show its
        // block model.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state)
    {
        // Each birdhouse owns one block entity, which holds the slots, the menu and the dropped
        // contents.
        return new BirdhouseBlockEntity(pos, state);
    }

    @Override
    public void onRemove(BlockState oldState, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // Only a change of block spills the eggs. A state change of the birdhouse keeps them.
        if (oldState.m_60734_() != newState.m_60734_())
        {
            // The eggs drop before super removes the block entity.
            BlockEntity tileEntity = worldIn.m_7702_(pos);
            if (tileEntity instanceof BirdhouseBlockEntity)
            {
                // The block entity is passed as a Container, so every slot it reports is dropped.
                Containers.dropContents(worldIn, pos, (BirdhouseBlockEntity) tileEntity);
            }
        }
        super.onRemove(oldState, worldIn, pos, newState, isMoving);
    }

    @Override
    public InteractionResult use(BlockState stateIn, Level worldIn, BlockPos posIn, Player playerIn, InteractionHand handIn, BlockHitResult hitIn) {
        // BirdhouseMenu reads the position back on the client to find the block entity.
        if (!worldIn.f_46443_ && worldIn.m_7702_(posIn) instanceof BirdhouseBlockEntity birdhouse) {
            // Only the server opens the screen, and the cast to ServerPlayer relies on that.
            NetworkHooks.openScreen((ServerPlayer) playerIn, birdhouse, posIn);
        }
        // The result depends only on f_46443_, not on whether a screen was opened.
        return InteractionResult.m_19078_(worldIn.f_46443_);
    }
}
