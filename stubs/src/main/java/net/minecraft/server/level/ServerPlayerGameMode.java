// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * What the server player does to blocks: breaking one (the block hears of it first, through
 * playerWillDestroy, then its place turns to air; loot-table drops are left out) and using an item
 * on one.
 */
public class ServerPlayerGameMode {
    protected final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public boolean destroyBlock(BlockPos pos) {
        Level level = this.player.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        state.m_60734_().playerWillDestroy(level, pos, state, this.player);
        // The block always becomes air here, even when waterlogged; the game leaves the block's
        // fluid in its place.
        return level.m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    /**
     * Right-click on a block with the stack in that hand: the block answers first (unless the
     * player sneaks with something in hand); if it takes no action, the item is used on it.
     */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        boolean bypass = player.isShiftKeyDown() && (!player.getMainHandItem().m_41619_() || !player.getOffhandItem().m_41619_());
        if (!bypass) {
            InteractionResult result = level.m_8055_(hit.getBlockPos()).use(level, player, hand, hit);
            if (result.m_19077_()) {
                return result;
            }
        }
        if (stack.m_41619_()) {
            return InteractionResult.PASS;
        }
        return stack.useOn(new UseOnContext(player, hand, hit));
    }
}
