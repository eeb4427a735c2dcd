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
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;
import net.ralviro.exoticbirds.blockentity.IncubatorBlockEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsBlockEntities;

/**
 * Furnace-style block backed by an IncubatorBlockEntity. When removed it drops every slot, and it
 * feeds comparators from the same inventory.
 */
public class IncubatorBlock extends AbstractFurnaceBlock
{
    /**
     * The same property the furnace block and litBlockEmission read.
     */
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

    public IncubatorBlock(BlockBehaviour.Properties blockPropertiesIn)
    {
        super(blockPropertiesIn);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state)
    {
        // Each incubator block owns one block entity, which holds the inventory, the ticking and
        // the comparator signal.
        return new IncubatorBlockEntity(pos, state);
    }

    /**
     * Only the server ticks the incubator: fuel, incubation rounds and LIT.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type)
    {
        // With f_46443_ set no ticker is returned, so incubation runs only on the server.
        return level.f_46443_ ? null : createTickerHelper(type, ExoticBirdsBlockEntities.EGG_INCUBATOR.get(), IncubatorBlockEntity::serverTick);
    }

    @Override
    public void onRemove(BlockState oldState, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // Items spill only when a different block replaces this one. A state-only change of the
        // incubator keeps them.
        if (oldState.m_60734_() != newState.m_60734_())
        {
            BlockEntity tileEntity = worldIn.m_7702_(pos);
            if (tileEntity instanceof IncubatorBlockEntity)
            {
                IncubatorBlockEntity tileEntityIncubator = (IncubatorBlockEntity) tileEntity;
                ItemStackHandler inventory = tileEntityIncubator.inventory;

                // Every slot from 0 to getSlots() - 1 is visited. Empty slots drop nothing.
                for(int slot = 0; slot < inventory.getSlots(); ++slot) {
                    Containers.dropItemStack(worldIn, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), inventory.getStackInSlot(slot));
                }
            }

        }
        // super runs after the spill, so the block entity is still readable above.
        super.onRemove(oldState, worldIn, pos, newState, isMoving);
    }

    @Override
    protected void openContainer(Level worldIn, BlockPos pos, Player player)
    {
        // AbstractFurnaceBlock.use calls this only when f_46443_ is not set on the level.
        BlockEntity tileentity = worldIn.m_7702_(pos);
        if (tileentity instanceof IncubatorBlockEntity)
        {
            // The cast to ServerPlayer assumes a server-side call, which
            // NetworkHooks.openScreen requires.
            NetworkHooks.openScreen((ServerPlayer) player, (IncubatorBlockEntity) tileentity, pos);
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
        if (tileEntity instanceof IncubatorBlockEntity)
        {
            // Comparator output follows inventory fullness. Without the block entity, super
            // decides.
            return ((IncubatorBlockEntity) tileEntity).getRedstoneSignal();
        }
        return super.getAnalogOutputSignal(blockState, worldIn, pos);
    }
}
