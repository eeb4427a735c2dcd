package net.ralviro.exoticbirds.block;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.ContainerBlock;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;
import net.ralviro.exoticbirds.config.ExoticBirdsConfig;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsTileEntities;
import net.ralviro.exoticbirds.tileentity.TileEntityNest;

/**
 * Nest block with an EGGS state from 0 to 3 and a TileEntityNest inventory. It can add mystery
 * eggs over time when the config allows it.
 */
public class BlockNest extends ContainerBlock
{
    /**
     * EGGS is only an alias of this property, so both names share one range: 0 to 3 inclusive.
     */
    public static final IntegerProperty EGGS_0_3 = IntegerProperty.func_177719_a("eggs", 0, 3);
    public static final IntegerProperty EGGS = EGGS_0_3;

    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

    /**
     * Size in block pixels: 12 by 12 and 4 tall, centred, 2 to 14 on x and z.
     */
    public static final VoxelShape NEST_SHAPE = Block.func_208617_a(2.0d, 0.0d, 2.0d, 14.0d, 4.0d, 14.0d);

    public BlockNest(Block.Properties blockPropertiesIn)
    {
        super(blockPropertiesIn);
        // Default state is NORTH with 0 eggs. Both properties must be registered in func_206840_a.
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(FACING, Direction.NORTH)
                .func_206870_a(EGGS, 0)
        );
    }

    /**
     * The type of render function called.
     */
    @Override
    @Deprecated
    public BlockRenderType func_149645_b(BlockState state)
    {
        return BlockRenderType.MODEL;
    }

    @Override
    public VoxelShape func_196247_c(BlockState state, IBlockReader worldIn, BlockPos pos)
    {
        return NEST_SHAPE;
    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context)
    {
        return NEST_SHAPE;
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context)
    {
        return NEST_SHAPE;
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
    {
        builder.func_206894_a(EGGS, FACING);
    }

    @Override
    public BlockState func_185499_a(BlockState state, Rotation rot)
    {
        // Rotation and mirroring change only FACING. Writing EGGS back puts in the value it
        // already had.
        return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING))).func_206870_a(EGGS,state.func_177229_b(EGGS));
    }

    @Override
    public BlockState func_185471_a(BlockState state, Mirror mirrorIn)
    {
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING))).func_206870_a(EGGS,state.func_177229_b(EGGS));
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context)
    {
        return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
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
        return ExoticBirdsTileEntities.NEST.get().func_200968_a();
    }

    @Override
    public void func_196243_a(BlockState oldState, World worldIn, BlockPos pos, BlockState newState, boolean isMoving)
    {
        if (oldState.func_177230_c() != newState.func_177230_c())
        {
            TileEntity tileEntity = worldIn.func_175625_s(pos);
            if (tileEntity instanceof TileEntityNest)
            {
                TileEntityNest tileEntityNest = (TileEntityNest) tileEntity;
                ItemStackHandler inventory = tileEntityNest.inventory;

                // Each slot is dropped at the nest position before super runs, while the tile
                // entity can still be read.
                for(int slot = 0; slot < inventory.getSlots(); ++slot) {
                    InventoryHelper.func_180173_a(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), inventory.getStackInSlot(slot));
                }
            }

        }
        super.func_196243_a(oldState, worldIn, pos, newState, isMoving);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState stateIn, World worldIn, BlockPos posIn, PlayerEntity playerIn, Hand handIn, BlockRayTraceResult hitIn) {
        // When field_72995_K is set, this returns SUCCESS without touching the tile entity.
        // Otherwise the GUI opens for the server player. SUCCESS is returned even if no
        // TileEntityNest exists.
        if (worldIn.field_72995_K) {
            return ActionResultType.SUCCESS;
        } else {
            TileEntity tileEntity = worldIn.func_175625_s(posIn);
            if (tileEntity instanceof TileEntityNest)
            {
                NetworkHooks.openGui((ServerPlayerEntity) playerIn, (TileEntityNest) tileEntity, posIn);
            }
            return ActionResultType.SUCCESS;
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
        if (tileEntity instanceof TileEntityNest)
        {
            return ItemHandlerHelper.calcRedstoneFromInventory(((TileEntityNest) tileEntity).inventory);
        }
        return super.func_180641_l(blockState, worldIn, pos);
    }

    @Override
    public boolean func_149653_t(BlockState state)
    {
        // Returns the config flag allowNestEggRegen, which is what egg regeneration in tick
        // depends on.
        return ExoticBirdsConfig.allowNestEggRegen;
    }

    /**
     * Has a 1 in 50 chance per call, and runs only while the state's EGGS is below 3. The egg is
     * added to the inventory, and EGGS is not changed here.
     */
    @Override
    public void tick(BlockState state, World worldIn, BlockPos pos, Random random)
    {
        // Regenerate eggs
        if (random.nextInt(50) == 0 && state.func_177229_b(EGGS) < 3)
        {
            TileEntity tileEntity = worldIn.func_175625_s(pos);
            if (tileEntity instanceof TileEntityNest)
            {
                TileEntityNest tileEntityNest = (TileEntityNest) tileEntity;

                // Add 1 egg if possible
                for (int k = 0; k < 3; k++)
                {
                    // Scans slots 0 to 2 in order, so the inventory needs at least three slots.
                    // The first slot holding ItemStack.field_190927_a (compared by reference) gets
                    // one MYSTERY_EGG. The return limits this to one egg per call. With all three
                    // slots filled, nothing is added.
                    if (tileEntityNest.inventory.getStackInSlot(k) == ItemStack.field_190927_a)
                    {
                        tileEntityNest.inventory.setStackInSlot(k, new ItemStack(ExoticBirdsItems.MYSTERY_EGG.get(), 1));
                        return;
                    }
                }
            }
        }
    }
}
