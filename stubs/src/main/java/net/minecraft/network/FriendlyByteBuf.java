// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.network;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.annotation.Nullable;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.WrappedByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf extends WrappedByteBuf {
    public FriendlyByteBuf(ByteBuf source) {
        super(source);
    }

    public FriendlyByteBuf writeVarInt(int value) {
        while ((value & -128) != 0) {
            this.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        this.writeByte(value);
        return this;
    }

    public int readVarInt() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = this.readByte();
            value |= (b & 127) << shift;
            shift += 7;
            if (shift > 35) {
                throw new RuntimeException("VarInt too big");
            }
        } while ((b & 128) != 0);
        return value;
    }

    /**
     * There is no length cap here, while Minecraft rejects strings over 32767 characters when
     * writing and reading.
     */
    public FriendlyByteBuf writeUtf(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        this.writeVarInt(bytes.length);
        this.writeBytes(bytes);
        return this;
    }

    public String readUtf() {
        byte[] bytes = new byte[this.readVarInt()];
        this.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf m_130085_(ResourceLocation location) { // writeResourceLocation
        return this.writeUtf(location.toString());
    }

    public ResourceLocation m_130281_() { // readResourceLocation
        return new ResourceLocation(this.readUtf());
    }

    /**
     * Writes three ints, 12 bytes, while Minecraft packs the position into one 8-byte long, so the
     * two formats do not match.
     */
    public FriendlyByteBuf m_130064_(BlockPos pos) { // writeBlockPos
        this.writeInt(pos.m_123341_());
        this.writeInt(pos.m_123342_());
        this.writeInt(pos.m_123343_());
        return this;
    }

    public BlockPos m_130135_() { // readBlockPos
        return new BlockPos(this.readInt(), this.readInt(), this.readInt());
    }

    public FriendlyByteBuf writeUUID(UUID uuid) {
        this.writeLong(uuid.getMostSignificantBits());
        this.writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID readUUID() {
        return new UUID(this.readLong(), this.readLong());
    }

    public <T extends Enum<T>> FriendlyByteBuf writeEnum(Enum<T> value) {
        return this.writeVarInt(value.ordinal());
    }

    public <T extends Enum<T>> T readEnum(Class<T> enumClass) {
        return enumClass.getEnumConstants()[this.readVarInt()];
    }

    public FriendlyByteBuf writeNbt(@Nullable CompoundTag tag) {
        if (tag == null) {
            this.writeByte(0);
        } else {
            try {
                NbtIo.write(tag, new ByteBufOutputStream(this));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return this;
    }

    @Nullable
    public CompoundTag readNbt() {
        int start = this.readerIndex();
        if (this.readByte() == 0) {
            return null;
        }
        this.readerIndex(start);
        try {
            // There is no size limit here, while Minecraft caps this read at 2097152 bytes.
            return NbtIo.read(new ByteBufInputStream(this));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public FriendlyByteBuf writeItem(ItemStack stack) {
        return this.writeItemStack(stack, false);
    }

    /**
     * limitedTag is ignored here and the full tag is always written. The item goes out as its
     * name, where Minecraft sends a numeric registry id.
     */
    public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
        if (stack.m_41619_()) {
            this.writeBoolean(false);
        } else {
            this.writeBoolean(true);
            this.m_130085_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
            this.writeByte(stack.m_41613_());
            this.writeNbt(stack.m_41783_());
        }
        return this;
    }

    public ItemStack m_130267_() { // readItem
        if (!this.readBoolean()) {
            return ItemStack.f_41583_;
        }
        Item item = ForgeRegistries.ITEMS.getValue(this.m_130281_());
        ItemStack stack = new ItemStack(item == null ? Items.AIR : item, this.readByte());
        stack.setTag(this.readNbt());
        return stack;
    }
}
