package net.ralviro.exoticbirds.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A small standing feeder. Its properties let light through (m_60955_), and its shape is smaller
 * than a full block.
 */
public class HummingbirdFeederBlock extends Block
{
    /**
     * Size in block pixels: 8 by 8 and 12 tall, centred, 4 to 12 on x and z.
     */
    public static final VoxelShape FEEDER_SHAPE = Block.box(4.0d, 0.0d, 4.0d, 12.0d, 12.0d, 12.0d);

    public HummingbirdFeederBlock(BlockBehaviour.Properties blockPropertiesIn)
    {
        super(blockPropertiesIn);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
    {
        // Collision and occlusion are not overridden, so by default they follow this smaller shape
        // too.
        return FEEDER_SHAPE;
    }
}
