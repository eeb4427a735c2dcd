package net.ralviro.exoticbirds.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;
import net.ralviro.exoticbirds.blockentity.IdentifierBlockEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsBlockEntities;

/**
 * Furnace-style block backed by an IdentifierBlockEntity. It spills its inventory when removed and
 * feeds comparators from that inventory.
 */
public class IdentifierBlock extends AbstractFurnaceBlock
{
    /**
     * The same property the furnace block and litBlockEmission read.
     */
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

    public IdentifierBlock(BlockBehaviour.Properties blockPropertiesIn)
    {
        super(blockPropertiesIn);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state)
    {
        // Each identifier block owns one block entity, which holds the inventory read by onRemove
        // and the comparator.
        return new IdentifierBlockEntity(pos, state);
    }

    /**
     * Only the server ticks the identifier: fuel, analysis and LIT.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type)
    {
        // With f_46443_ set no ticker is returned, so the client never runs serverTick.
        return level.f_46443_ ? null : createTickerHelper(type, ExoticBirdsBlockEntities.EGG_IDENTIFIER.get(), IdentifierBlockEntity::serverTick);
    }

    @Override
    public void onRemove(BlockState oldState, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // Runs only when the block itself is replaced. A state change of the same block keeps the
        // block entity and its items.
        if (oldState.m_60734_() != newState.m_60734_())
        {
            BlockEntity tileEntity = worldIn.m_7702_(pos);
            if (tileEntity instanceof IdentifierBlockEntity)
            {
                IdentifierBlockEntity tileEntityIdentifier = (IdentifierBlockEntity) tileEntity;
                ItemStackHandler inventory = tileEntityIdentifier.inventory;

                // Every slot from 0 to getSlots() - 1 is visited. Empty slots drop nothing.
                for(int slot = 0; slot < inventory.getSlots(); ++slot) {
                    Containers.dropItemStack(worldIn, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), inventory.getStackInSlot(slot));
                }
            }

        }
        // The slots are spilled before super, so the block entity is still there to read.
        super.onRemove(oldState, worldIn, pos, newState, isMoving);
    }

    @Override
    protected void openContainer(Level worldIn, BlockPos pos, Player player)
    {
        // AbstractFurnaceBlock.use calls this only when f_46443_ is not set on the level.
        BlockEntity tileentity = worldIn.m_7702_(pos);
        if (tileentity instanceof IdentifierBlockEntity)
        {
            // NetworkHooks.openScreen needs a ServerPlayer, so this cast assumes a server-side
            // call.
            NetworkHooks.openScreen((ServerPlayer) player, (IdentifierBlockEntity) tileentity, pos);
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
        if (tileEntity instanceof IdentifierBlockEntity)
        {
            // Comparator strength comes from how full the inventory is. Without the block entity,
            // this falls back to super.
            return ItemHandlerHelper.calcRedstoneFromInventory(((IdentifierBlockEntity) tileEntity).inventory);
        }
        return super.getAnalogOutputSignal(blockState, worldIn, pos);
    }
}
