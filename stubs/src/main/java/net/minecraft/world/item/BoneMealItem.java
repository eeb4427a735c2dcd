// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
    public BoneMealItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Unlike the real item, this never tries underwater-plant growth when growCrop fails and sends
     * no particle event on success.
     */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        if (growCrop(context.getItemInHand(), level, pos)) {
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.PASS;
    }

    public static boolean growCrop(ItemStack stack, Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60734_() instanceof BonemealableBlock block && block.isValidBonemealTarget(level, pos, state, level.f_46443_)) {
            if (level instanceof ServerLevel serverLevel) {
                if (block.isBonemealSuccess(level, level.f_46441_, pos, state)) {
                    block.performBonemeal(serverLevel, level.f_46441_, pos, state);
                }
                stack.m_41774_(1);
            }
            return true;
        }
        return false;
    }
}
