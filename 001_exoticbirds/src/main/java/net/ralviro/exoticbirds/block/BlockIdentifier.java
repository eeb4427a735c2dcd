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
import net.ralviro.exoticbirds.tileentity.TileEntityIdentifier;

/**
 * Furnace-style block backed by a TileEntityIdentifier. It spills its inventory when removed and
 * feeds comparators from that inventory.
 */
public class BlockIdentifier extends AbstractFurnaceBlock
{
    public BlockIdentifier(Block.Properties blockPropertiesIn)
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
        return ExoticBirdsTileEntities.EGG_IDENTIFIER.get().func_200968_a();
    }

    @Override
    public void func_196243_a(BlockState oldState, World worldIn, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // Runs only when the block itself is replaced. A state change of the same block keeps the
        // tile entity and its items.
        if (oldState.func_177230_c() != newState.func_177230_c())
        {
            TileEntity tileEntity = worldIn.func_175625_s(pos);
            if (tileEntity instanceof TileEntityIdentifier)
            {
                TileEntityIdentifier tileEntityIdentifier = (TileEntityIdentifier) tileEntity;
                ItemStackHandler inventory = tileEntityIdentifier.inventory;

                for(int slot = 0; slot < inventory.getSlots(); ++slot) {
                    InventoryHelper.func_180173_a(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), inventory.getStackInSlot(slot));
                }
            }

        }
        // The slots are spilled before super, so the tile entity is still there to read.
        super.func_196243_a(oldState, worldIn, pos, newState, isMoving);
    }

    @Override
    protected void func_220089_a(World worldIn, BlockPos pos, PlayerEntity player)
    {
        TileEntity tileentity = worldIn.func_175625_s(pos);
        if (tileentity instanceof TileEntityIdentifier)
        {
            // NetworkHooks.openGui needs a ServerPlayerEntity, so this cast assumes a server-side
            // call.
            NetworkHooks.openGui((ServerPlayerEntity) player, (TileEntityIdentifier) tileentity, pos);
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
        if (tileEntity instanceof TileEntityIdentifier)
        {
            // Comparator strength comes from how full the inventory is. Without the tile entity,
            // this falls back to super.
            return ItemHandlerHelper.calcRedstoneFromInventory(((TileEntityIdentifier) tileEntity).inventory);
        }
        return super.func_180641_l(blockState, worldIn, pos);
    }
}
