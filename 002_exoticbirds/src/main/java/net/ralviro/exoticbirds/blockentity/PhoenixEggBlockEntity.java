package net.ralviro.exoticbirds.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.ralviro.exoticbirds.block.PhoenixEggBlock;
import net.ralviro.exoticbirds.init.ExoticBirdsBlockEntities;

/**
 * Counts down the ticks until a placed phoenix egg hatches.
 */
public class PhoenixEggBlockEntity extends BlockEntity {
    /**
     * Ticks from placing to hatching: 48000 is two full days. PacketLogPhoenixEgg reports progress
     * against it.
     */
    public static final int HATCH_TIME = 48000;
    /**
     * Ticks left until the egg hatches, from HATCH_TIME down to 0.
     */
    private int hatchRate = HATCH_TIME;

    public PhoenixEggBlockEntity(BlockPos pos, BlockState state) {
        super(ExoticBirdsBlockEntities.PHOENIX_EGG.get(), pos, state);
    }

    public int getHatchRate() {
        // Ticks left rather than a rate. PhoenixEggBlock.use sends this value to the player.
        return this.hatchRate;
    }

    /**
     * Runs on the server only. The egg hatches on the tick the count reaches 0.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, PhoenixEggBlockEntity egg) {
        // Pre-decrement: from 48000 the egg hatches on the 48000th server tick, and a loaded count
        // of 0 or less hatches on the next tick.
        if (--egg.hatchRate <= 0) {
            ((PhoenixEggBlock) state.m_60734_()).hatch(level, pos);
        } else {
            // Marked changed each tick so the count is saved. The hatching tick skips this because
            // the block is gone.
            egg.m_6596_();
        }
    }

    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Saved under "HatchRate", the key read back on load.
        tag.m_128405_("HatchRate", this.hatchRate);
    }

    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // An egg saved without a count starts from the full hatch time.
        if (tag.m_128441_("HatchRate")) {
            this.hatchRate = tag.m_128451_("HatchRate");
        }
    }
}
