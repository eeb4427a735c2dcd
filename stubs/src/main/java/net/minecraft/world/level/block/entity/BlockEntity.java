// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockEntity extends CapabilityProvider<BlockEntity> {
    private final BlockEntityType<?> type;
    @Nullable
    protected Level f_58857_; // level
    protected final BlockPos f_58858_; // worldPosition
    protected boolean remove;
    private BlockState blockState;
    @Nullable
    private CompoundTag customData;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(BlockEntity.class);
        this.type = type;
        this.f_58858_ = pos.immutable();
        this.blockState = state;
        this.gatherCapabilities();
    }

    @Nullable
    public static BlockEntity loadStatic(BlockPos pos, BlockState state, CompoundTag tag) {
        // The game parses the id leniently, and it catches and logs failures in creating or
        // loading, then returns null; here a bad id or any such exception propagates.
        BlockEntityType<?> type = ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(new ResourceLocation(tag.m_128461_("id")));
        if (type == null) {
            return null;
        }
        BlockEntity blockEntity = type.create(pos, state);
        if (blockEntity != null) {
            blockEntity.m_142466_(tag);
        }
        return blockEntity;
    }

    @Nullable
    public Level m_58904_() { // getLevel
        return this.f_58857_;
    }

    public void setLevel(Level level) {
        this.f_58857_ = level;
    }

    public boolean hasLevel() {
        return this.f_58857_ != null;
    }

    public void m_142466_(CompoundTag tag) { // load
        if (tag.contains("ForgeData", 10)) {
            this.customData = tag.m_128469_("ForgeData");
        }
        if (tag.contains("ForgeCaps", 10)) {
            this.deserializeCaps(tag.m_128469_("ForgeCaps"));
        }
    }

    protected void m_183515_(CompoundTag tag) { // saveAdditional
        CompoundTag caps = this.serializeCaps();
        if (caps != null) {
            tag.m_128365_("ForgeCaps", caps);
        }
        if (this.customData != null) {
            tag.m_128365_("ForgeData", this.customData.m_6426_());
        }
    }

    public final CompoundTag saveWithFullMetadata() {
        CompoundTag tag = this.saveWithoutMetadata();
        this.saveMetadata(tag);
        return tag;
    }

    public final CompoundTag saveWithId() {
        CompoundTag tag = this.saveWithoutMetadata();
        ResourceLocation key = BlockEntityType.getKey(this.getType());
        if (key == null) {
            throw new RuntimeException(this.getClass() + " is missing a mapping! This is a bug!");
        }
        tag.m_128359_("id", key.toString());
        return tag;
    }

    public final CompoundTag saveWithoutMetadata() {
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;
    }

    private void saveMetadata(CompoundTag tag) {
        ResourceLocation key = BlockEntityType.getKey(this.getType());
        if (key == null) {
            throw new RuntimeException(this.getClass() + " is missing a mapping! This is a bug!");
        }
        tag.m_128359_("id", key.toString());
        tag.m_128405_("x", this.f_58858_.m_123341_());
        tag.m_128405_("y", this.f_58858_.m_123342_());
        tag.m_128405_("z", this.f_58858_.m_123343_());
    }

    // Forge
    public CompoundTag getPersistentData() {
        if (this.customData == null) {
            this.customData = new CompoundTag();
        }
        return this.customData;
    }

    public void m_6596_() { // setChanged
        if (this.f_58857_ != null) {
            m_155232_(this.f_58857_, this.f_58858_, this.blockState);
        }
    }

    /**
     * Empty here, while the game marks the chunk as changed and, for a state that is not air,
     * updates neighbours' comparator output.
     */
    protected static void m_155232_(Level level, BlockPos pos, BlockState state) { // setChanged
    }

    public BlockPos m_58899_() { // getBlockPos
        return this.f_58858_;
    }

    public BlockState m_58900_() { // getBlockState
        return this.blockState;
    }

    public void setBlockState(BlockState state) {
        this.blockState = state;
    }

    public BlockEntityType<?> getType() {
        return this.type;
    }

    public boolean isRemoved() {
        return this.remove;
    }

    public void setRemoved() {
        this.remove = true;
        this.invalidateCaps();
    }

    public void clearRemoved() {
        this.remove = false;
    }

    public boolean triggerEvent(int id, int param) {
        return false;
    }

    // Forge
    public void onLoad() {
    }

    public CompoundTag m_5995_() { // getUpdateTag
        return new CompoundTag();
    }

    /** The packet that sends this block entity's data with a block update; none by default. */
    @Nullable
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return null;
    }
}
