package net.ralviro.exoticbirds.blockentity;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.ralviro.exoticbirds.blockentity.misc.BirdStorable;
import net.ralviro.exoticbirds.blockentity.misc.StoredBirdLogic;
import net.ralviro.exoticbirds.init.ExoticBirdsBlockEntities;

/**
 * Block entity that stores and saves a StoredBirdLogic.
 */
public class BirdcageBlockEntity extends BlockEntity implements BirdStorable {
    public BirdcageBlockEntity(BlockPos pos, BlockState state) {
        super(ExoticBirdsBlockEntities.BIRDCAGE.get(), pos, state);
    }

    /**
     * The level can be null before the block entity is placed, so code using it must check for
     * null.
     */
    private final StoredBirdLogic birdcageLogic = new StoredBirdLogic() {
        // After storing new data, sends a block update with flag 4, passing the current state as
        // both old and new. This is skipped while no level is attached, as during a load before
        // placement.
        @Override
        public void setCageData(CompoundTag birdDataIn) {
            super.setCageData(birdDataIn);
            Level level = BirdcageBlockEntity.this.f_58857_;
            if (level != null) {
                BlockState blockstate = level.m_8055_(BirdcageBlockEntity.this.m_58899_());
                // The same state is passed as old and new, so the block itself does not change;
                // only the cage data is resent.
                level.m_7260_(BirdcageBlockEntity.this.m_58899_(), blockstate, blockstate, 4);
            }
        }
    };


    public static void clientTick(Level level, BlockPos pos, BlockState state, BirdcageBlockEntity entity) {
        // The client tick is handed to the stored bird logic.
        entity.birdcageLogic.clientTick(level, pos);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, BirdcageBlockEntity entity) {
        // The cast holds only when this runs as the server ticker. The block is passed on to the
        // logic.
        entity.birdcageLogic.serverTick((ServerLevel) level, pos, state.m_60734_());
    }

    /**
     * super runs first, then the bird data is read from the same compound.
     */
    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        this.birdcageLogic.load(compound);
    }

    @Override
    protected void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        this.birdcageLogic.save(compound);
    }

    @Nonnull
    @Override
    public CompoundTag m_5995_() {
        // A fresh compound filled by the save method, so the whole saved state, bird included,
        // goes out.
        CompoundTag compound = new CompoundTag();
        this.m_183515_(compound);
        return compound;
    }

    /** Sends the same tag with each block update, so clients see what the cage holds now. */
    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Nonnull
    public StoredBirdLogic getBirdcageLogic() {
        // Returns the same instance as getStoredBirdLogic.
        return this.birdcageLogic;
    }

    @Override
    public StoredBirdLogic getStoredBirdLogic() {
        return this.birdcageLogic;
    }

    @Override
    public BlockPos getStoredBirdPos() {
        return this.m_58899_();
    }

}
