package net.ralviro.exoticbirds.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

/**
 * The item of the plain phoenix egg block, which is registered without a block item of its own.
 * Using it places the egg block, which hatches once its time is up.
 */
public class PhoenixEggItem extends BlockItem {
    /**
     * Only passes the block and properties through; placing is inherited from BlockItem.
     */
    public PhoenixEggItem(Block blockIn, Properties builder) {
        super(blockIn, builder);
    }
}
