package net.ralviro.exoticbirds.block;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractFurnaceBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;
import net.ralviro.exoticbirds.init.ExoticBirdsTileEntities;
import net.ralviro.exoticbirds.tileentity.TileEntityIncubator;

/**
 * Furnace-style block backed by a TileEntityIncubator. When removed it drops every slot, and it
 * feeds comparators from the same inventory.
 */
public class BlockIncubator extends AbstractFurnaceBlock
{
    public BlockIncubator(Block.Properties blockPropertiesIn)
    {
        super(blockPropertiesIn);
    }

    @Override
    public boolean hasTileEntity(BlockState state)
    {
        return true;
    }

    @Nullable
    @Override
    public TileEntity func_196283_a_(IBlockReader worldIn)
    {
        return ExoticBirdsTileEntities.EGG_INCUBATOR.get().func_200968_a();
    }

    @Override
    public void func_196243_a(BlockState oldState, World worldIn, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // Items spill only when a different block replaces this one. A state-only change of the
        // incubator keeps them.
        if (oldState.func_177230_c() != newState.func_177230_c())
        {
            TileEntity tileEntity = worldIn.func_175625_s(pos);
            if (tileEntity instanceof TileEntityIncubator)
            {
                TileEntityIncubator tileEntityIncubator = (TileEntityIncubator) tileEntity;
                ItemStackHandler inventory = tileEntityIncubator.inventory;

                for(int slot = 0; slot < inventory.getSlots(); ++slot) {
                    InventoryHelper.func_180173_a(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), inventory.getStackInSlot(slot));
                }
            }

        }
        // super runs after the spill, so the tile entity is still readable above.
        super.func_196243_a(oldState, worldIn, pos, newState, isMoving);
    }

    @Override
    protected void func_220089_a(World worldIn, BlockPos pos, PlayerEntity player)
    {
        TileEntity tileentity = worldIn.func_175625_s(pos);
        if (tileentity instanceof TileEntityIncubator)
        {
            // The cast to ServerPlayerEntity assumes a server-side call, which
            // NetworkHooks.openGui requires.
            NetworkHooks.openGui((ServerPlayerEntity) player, (TileEntityIncubator) tileentity, pos);
        }
    }

    /**
     * Whether this block gives a comparator output.
     */
    @Deprecated
    public boolean func_149740_M(BlockState state)
    {
        return true;
    }

    @Override
    public int func_180641_l(BlockState blockState, World worldIn, BlockPos pos)
    {
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        if (tileEntity instanceof TileEntityIncubator)
        {
            // Comparator output follows inventory fullness. Without the tile entity, super
            // decides.
            return ItemHandlerHelper.calcRedstoneFromInventory(((TileEntityIncubator) tileEntity).inventory);
        }
        return super.func_180641_l(blockState, worldIn, pos);
    }
}
