package net.ralviro.exoticbirds.block;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.ContainerBlock;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.ralviro.exoticbirds.init.ExoticBirdsTileEntities;
import net.ralviro.exoticbirds.item.ItemBirdcage;
import net.ralviro.exoticbirds.tileentity.BirdcageLogic;
import net.ralviro.exoticbirds.tileentity.TileEntityBirdcage;

/**
 * Block that stores a captured entity in its TileEntityBirdcage. The item form can carry that
 * entity's data, so breaking and placing the cage keeps its occupant.
 */
public class BlockBirdcage extends ContainerBlock
{
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

    /**
     * Size in block pixels: 11 wide, 14 tall and 11 deep, centred on x and z (2.5 to 13.5 either
     * way). The box is symmetric, so FACING never needs a rotated shape.
     */
    public static final VoxelShape CAGE_SHAPE = Block.func_208617_a(2.5d, 0.0d, 2.5d, 13.5d, 14.0d, 13.5d);

    public BlockBirdcage(Block.Properties blockPropertiesIn)
    {
        super(blockPropertiesIn);
        // Default state faces NORTH. FACING has to be registered in func_206840_a, or setting it
        // here fails.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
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

    /**
     * All three shape overrides return the same CAGE_SHAPE whatever the state, so the queried
     * shapes never differ.
     */
    @Override
    public VoxelShape func_196247_c(BlockState state, IBlockReader worldIn, BlockPos pos)
    {
        return CAGE_SHAPE;
    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context)
    {
        return CAGE_SHAPE;
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context)
    {
        return CAGE_SHAPE;
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
    {
        builder.func_206894_a(FACING);
    }

    @Override
    public BlockState func_185499_a(BlockState state, Rotation rot)
    {
        return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    @Override
    public BlockState func_185471_a(BlockState state, Mirror mirrorIn)
    {
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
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
        return ExoticBirdsTileEntities.BIRDCAGE.get().func_200968_a();
    }

    /**
     * Called by ItemBlocks after a block is set in the world, to allow post-place logic
     */
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
    {
        // Only an ItemBirdcage that carries data restores an occupant. A plain stack leaves the
        // new tile entity empty.
        if (stack.func_77973_b() instanceof ItemBirdcage && ItemBirdcage.containsData(stack))
        {
            TileEntity entity = worldIn.func_175625_s(pos);
            if (entity instanceof TileEntityBirdcage)
            {
                ((TileEntityBirdcage) entity).getBirdcageLogic().setEntityData(ItemBirdcage.getCageData(stack));
            }
        }
    }

    /**
     * Called before the Block is actually destroyed by an explosion.
     */
    @Override
    public void func_180652_a(World worldIn, BlockPos pos, Explosion explosionIn)
    {
        // The stored entity is released before super runs, while the tile entity can still be
        // read.
        TileEntity tileentity = worldIn.func_175625_s(pos);

        if (tileentity instanceof TileEntityBirdcage)
        {
            BirdcageLogic birdcagelogic = ((TileEntityBirdcage)tileentity).getBirdcageLogic();
            birdcagelogic.spawnEntity(explosionIn);
        }
        super.func_180652_a(worldIn, pos, explosionIn);
    }

    @Override
    public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player)
    {
        // Breaking has two outcomes. Either the occupant is kept inside the dropped item, or it is
        // released and an empty cage drops.
        super.func_176208_a(worldIn, pos, state, player);

        TileEntity tileentity = worldIn.func_175625_s(pos);

        if (tileentity instanceof TileEntityBirdcage)
        {
            BirdcageLogic birdcagelogic = ((TileEntityBirdcage)tileentity).getBirdcageLogic();
            ItemStack itemstack = new ItemStack(Item.func_150898_a(this));

            // With func_225608_bj_() true and field_75098_d false, the data goes onto the stack
            // under "EntityData" instead of being spawned. If getEntityData returns null, a plain
            // cage drops.
            if (player.func_225608_bj_() && !player.field_71075_bZ.field_75098_d)
            {
                CompoundNBT cageData = birdcagelogic.getEntityData();
                if (cageData != null) {
                    itemstack.func_77983_a("EntityData", cageData);
                }
                func_180635_a(worldIn, pos, itemstack);
            }
            else
            {
                // Otherwise the occupant is spawned at once. A cage drops only when field_75098_d
                // is false, so with it set nothing drops on either path.
                birdcagelogic.spawnEntity();
                if (!player.field_71075_bZ.field_75098_d) {
                    func_180635_a(worldIn, pos, itemstack);
                }
            }
        }
    }
}
