// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        Item.BY_BLOCK.put(block, this);
    }

    public Block getBlock() {
        return this.block;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        return this.place(new BlockPlaceContext(context));
    }

    /**
     * Unlike the real place, this stub skips applying the stack's BlockStateTag, the placed-block
     * advancement trigger and the block-place game event.
     */
    public InteractionResult place(BlockPlaceContext context) {
        if (!context.canPlace()) {
            return InteractionResult.FAIL;
        }
        BlockState state = this.getPlacementState(context);
        if (state == null) {
            return InteractionResult.FAIL;
        }
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        if (!level.m_7731_(pos, state, 11)) {
            return InteractionResult.FAIL;
        }
        Player player = context.getPlayer();
        ItemStack stack = context.getItemInHand();
        BlockState placed = level.m_8055_(pos);
        if (placed.is(state.m_60734_())) {
            updateCustomBlockEntityTag(level, pos, stack);
            placed.m_60734_().setPlacedBy(level, pos, placed, player, stack);
        }
        SoundType sound = placed.getSoundType();
        level.m_5594_(player, pos, sound.getPlaceSound(), SoundSource.BLOCKS, (sound.getVolume() + 1.0F) / 2.0F, sound.getPitch() * 0.8F);
        if (player == null || !player.getAbilities().instabuild) {
            stack.m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Nullable
    protected BlockState getPlacementState(BlockPlaceContext context) {
        // The real check also needs the state not to collide with entities at the clicked
        // position; this stub tests only canSurvive.
        BlockState state = this.block.getStateForPlacement(context);
        return state != null && state.canSurvive(context.getLevel(), context.getClickedPos()) ? state : null;
    }

    public static boolean updateCustomBlockEntityTag(Level level, BlockPos pos, ItemStack stack) {
        CompoundTag tag = stack.getTagElement("BlockEntityTag");
        BlockEntity blockEntity = level.m_7702_(pos);
        if (tag == null || blockEntity == null) {
            return false;
        }
        CompoundTag data = blockEntity.saveWithoutMetadata();
        CompoundTag before = data.m_6426_();
        data.merge(tag);
        if (!data.equals(before)) {
            blockEntity.m_142466_(data);
            blockEntity.m_6596_();
            return true;
        }
        return false;
    }

    @Override
    public String getDescriptionId() {
        return this.block.m_7705_();
    }
}
