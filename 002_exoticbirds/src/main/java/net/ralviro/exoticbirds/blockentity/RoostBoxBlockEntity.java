package net.ralviro.exoticbirds.blockentity;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.ralviro.exoticbirds.blockentity.misc.BirdStorable;
import net.ralviro.exoticbirds.blockentity.misc.StoredBirdLogic;
import net.ralviro.exoticbirds.container.RoostBoxMenu;
import net.ralviro.exoticbirds.entity.PigeonEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsBlockEntities;

/**
 * Block entity of the roost box: stores and saves one pigeon in a StoredBirdLogic, as the birdcage
 * does, and opens RoostBoxMenu.
 */
public class RoostBoxBlockEntity extends BlockEntity implements BirdStorable, MenuProvider {
    public RoostBoxBlockEntity(BlockPos pos, BlockState state) {
        super(ExoticBirdsBlockEntities.ROOST_BOX.get(), pos, state);
    }

    /**
     * The level can be null before the block entity is placed, so code using it must check for
     * null.
     */
    private final StoredBirdLogic roostBoxLogic = new StoredBirdLogic() {
        // After storing new data (or none), marks the box changed and sends a block update, so
        // the stored pigeon is saved and drawn. This is skipped while no level is attached.
        @Override
        public void setCageData(CompoundTag birdDataIn) {
            super.setCageData(birdDataIn);
            Level level = RoostBoxBlockEntity.this.f_58857_;
            if (level != null) {
                // Marked changed so the new contents, or the empty box, are saved.
                RoostBoxBlockEntity.this.m_6596_();
                BlockState blockstate = level.m_8055_(RoostBoxBlockEntity.this.m_58899_());
                level.m_7260_(RoostBoxBlockEntity.this.m_58899_(), blockstate, blockstate, 3);
            }
        }
    };

    public static void clientTick(Level level, BlockPos pos, BlockState state, RoostBoxBlockEntity entity) {
        entity.roostBoxLogic.clientTick(level, pos);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, RoostBoxBlockEntity entity) {
        entity.roostBoxLogic.serverTick((ServerLevel) level, pos, state.m_60734_());
    }

    /**
     * Lets the stored pigeon out at targetPos (the player's position when sent by
     * PacketWithdrawPigeon) and empties the box. A pigeon let out takes boxPos as its home, and
     * drops any letter it carried on its first tick out. Nothing happens while the box is empty or
     * the bird cannot be added to the level.
     */
    public void withdrawPigeon(ServerLevel level, BlockPos boxPos, BlockPos targetPos) {
        // The bird spawns at targetPos, not at the box.
        Entity entity = this.roostBoxLogic.spawnEntity(level, targetPos);
        if (entity != null) {
            if (entity instanceof PigeonEntity pigeon) {
                // boxPos, not targetPos, becomes the pigeon's home.
                pigeon.setRoostBoxPos(boxPos);
            }
            // The box is emptied only after a successful spawn, so a failed spawn keeps the pigeon
            // stored.
            this.roostBoxLogic.setCageData(null);
        }
    }

    /**
     * super runs first, then the bird data is read from the same compound.
     */
    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        this.roostBoxLogic.load(compound);
    }

    @Override
    protected void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        this.roostBoxLogic.save(compound);
    }

    @Nonnull
    @Override
    public CompoundTag m_5995_() {
        // A fresh compound filled by the save method, so clients receive the full stored pigeon.
        CompoundTag compound = new CompoundTag();
        this.m_183515_(compound);
        return compound;
    }

    /** Sends the same tag with each block update, so clients see what the roost box holds now. */
    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Nonnull
    public StoredBirdLogic getBirdcageLogic() {
        // Returns the same instance as getStoredBirdLogic.
        return this.roostBoxLogic;
    }

    @Override
    public StoredBirdLogic getStoredBirdLogic() {
        return this.roostBoxLogic;
    }

    @Override
    public BlockPos getStoredBirdPos() {
        return this.m_58899_();
    }

    @Override
    public Component m_5446_() {
        // Named after the block's translation key.
        return Component.m_237115_(this.m_58900_().m_60734_().m_7705_());
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        // The player argument is not used; the menu is built on this box.
        return new RoostBoxMenu(containerId, inventory, this);
    }
}
