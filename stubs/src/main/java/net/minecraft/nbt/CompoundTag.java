// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags;

    public CompoundTag() {
        // Keys keep insertion order here, so write, toString and getAllKeys follow put order;
        // Minecraft backs a compound with a HashMap, whose order is unspecified.
        this(new LinkedHashMap<>());
    }

    private CompoundTag(Map<String, Tag> tags) {
        this.tags = tags;
    }

    @Override
    public byte getId() {
        return TAG_COMPOUND;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> e : this.tags.entrySet()) {
            out.writeByte(e.getValue().getId());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(TAG_END);
    }

    public Set<String> getAllKeys() {
        return this.tags.keySet();
    }

    public int size() {
        return this.tags.size();
    }

    public boolean isEmpty() {
        return this.tags.isEmpty();
    }

    @Nullable
    public Tag m_128365_(String key, Tag value) { // put
        if (value == null) {
            throw new NullPointerException("Invalid null NBT value with key " + key);
        }
        return this.tags.put(key, value);
    }

    public void putByte(String key, byte value) {
        this.tags.put(key, ByteTag.valueOf(value));
    }

    public void m_128376_(String key, short value) { // putShort
        this.tags.put(key, ShortTag.valueOf(value));
    }

    public void m_128405_(String key, int value) { // putInt
        this.tags.put(key, IntTag.valueOf(value));
    }

    public void putLong(String key, long value) {
        this.tags.put(key, LongTag.valueOf(value));
    }

    public void putFloat(String key, float value) {
        this.tags.put(key, FloatTag.valueOf(value));
    }

    public void putDouble(String key, double value) {
        this.tags.put(key, DoubleTag.valueOf(value));
    }

    public void m_128359_(String key, String value) { // putString
        this.tags.put(key, StringTag.valueOf(value));
    }

    public void m_128379_(String key, boolean value) { // putBoolean
        this.putByte(key, (byte) (value ? 1 : 0));
    }

    public void putIntArray(String key, int[] value) {
        this.tags.put(key, new IntArrayTag(value));
    }

    public void putUUID(String key, UUID value) {
        long most = value.getMostSignificantBits(), least = value.getLeastSignificantBits();
        this.putIntArray(key, new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    public UUID getUUID(String key) {
        // A value of another type fails here with ClassCastException, where Minecraft throws
        // IllegalArgumentException.
        int[] a = ((IntArrayTag) this.tags.get(key)).getAsIntArray();
        if (a.length != 4) {
            throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + a.length + ".");
        }
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public boolean hasUUID(String key) {
        return this.tags.get(key) instanceof IntArrayTag t && t.getAsIntArray().length == 4;
    }

    @Nullable
    public Tag get(String key) {
        return this.tags.get(key);
    }

    public byte getTagType(String key) {
        Tag tag = this.tags.get(key);
        return tag == null ? TAG_END : tag.getId();
    }

    public boolean m_128441_(String key) { // contains
        return this.tags.containsKey(key);
    }

    public boolean contains(String key, int type) {
        int id = this.getTagType(key);
        return id == type || type == TAG_ANY_NUMERIC && id >= TAG_BYTE && id <= TAG_DOUBLE;
    }

    private NumericTag numeric(String key) {
        return this.tags.get(key) instanceof NumericTag n ? n : null;
    }

    public byte getByte(String key) {
        NumericTag n = this.numeric(key);
        return n == null ? 0 : n.getAsByte();
    }

    public short m_128448_(String key) { // getShort
        NumericTag n = this.numeric(key);
        return n == null ? 0 : n.getAsShort();
    }

    public int m_128451_(String key) { // getInt
        NumericTag n = this.numeric(key);
        return n == null ? 0 : n.getAsInt();
    }

    public long getLong(String key) {
        NumericTag n = this.numeric(key);
        return n == null ? 0L : n.getAsLong();
    }

    public float getFloat(String key) {
        NumericTag n = this.numeric(key);
        return n == null ? 0.0F : n.getAsFloat();
    }

    public double getDouble(String key) {
        NumericTag n = this.numeric(key);
        return n == null ? 0.0D : n.getAsDouble();
    }

    public String m_128461_(String key) { // getString
        return this.tags.get(key) instanceof StringTag s ? s.getAsString() : "";
    }

    public int[] getIntArray(String key) {
        return this.tags.get(key) instanceof IntArrayTag t ? t.getAsIntArray() : new int[0];
    }

    public CompoundTag m_128469_(String key) { // getCompound
        return this.tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public ListTag getList(String key, int type) {
        if (this.tags.get(key) instanceof ListTag list && (list.isEmpty() || list.getElementType() == type)) {
            return list;
        }
        return new ListTag();
    }

    public boolean m_128471_(String key) { // getBoolean
        return this.getByte(key) != 0;
    }

    public void remove(String key) {
        this.tags.remove(key);
    }

    public CompoundTag merge(CompoundTag other) {
        for (String key : other.tags.keySet()) {
            Tag tag = other.tags.get(key);
            if (tag instanceof CompoundTag c && this.tags.get(key) instanceof CompoundTag mine) {
                mine.merge(c);
            } else {
                this.m_128365_(key, tag.m_6426_());
            }
        }
        return this;
    }

    @Override
    public CompoundTag m_6426_() { // copy
        Map<String, Tag> copy = new LinkedHashMap<>();
        this.tags.forEach((k, v) -> copy.put(k, v.m_6426_()));
        return new CompoundTag(copy);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.tags.equals(this.tags);
    }

    @Override
    public int hashCode() {
        return this.tags.hashCode();
    }

    @Override
    public String toString() {
        // Keys are printed bare and unsorted here, while Minecraft's text form sorts the keys and
        // quotes any that are not simple.
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Tag> e : this.tags.entrySet()) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
