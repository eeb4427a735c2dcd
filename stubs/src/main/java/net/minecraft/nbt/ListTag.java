// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list;
    private byte type;

    public ListTag() {
        this(new ArrayList<>(), TAG_END);
    }

    ListTag(List<Tag> list, byte type) {
        this.list = list;
        this.type = type;
    }

    @Override
    public byte getId() {
        return TAG_LIST;
    }

    public int getElementType() {
        return this.type;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeByte(this.list.isEmpty() ? TAG_END : this.type);
        out.writeInt(this.list.size());
        for (Tag tag : this.list) {
            tag.write(out);
        }
    }

    private void check(Tag tag) {
        if (tag.getId() == TAG_END) {
            throw new UnsupportedOperationException("Invalid TAG_End added to ListTag");
        }
        if (this.type == TAG_END) {
            this.type = tag.getId();
        } else if (this.type != tag.getId()) {
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + this.type);
        }
    }

    @Override
    public Tag get(int index) {
        return this.list.get(index);
    }

    @Override
    public Tag set(int index, Tag tag) {
        this.check(tag);
        return this.list.set(index, tag);
    }

    @Override
    public void add(int index, Tag tag) {
        this.check(tag);
        this.list.add(index, tag);
    }

    @Override
    public Tag remove(int index) {
        Tag tag = this.list.remove(index);
        if (this.list.isEmpty()) {
            this.type = TAG_END;
        }
        return tag;
    }

    @Override
    public int size() {
        return this.list.size();
    }

    public CompoundTag m_128728_(int index) { // getCompound
        return index >= 0 && index < this.list.size() && this.list.get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public int getInt(int index) {
        // Any numeric element is converted here. Minecraft's getInt, getFloat and getDouble return
        // 0 unless the element is exactly an int, float or double tag.
        return index >= 0 && index < this.list.size() && this.list.get(index) instanceof NumericTag n ? n.getAsInt() : 0;
    }

    public float getFloat(int index) {
        return index >= 0 && index < this.list.size() && this.list.get(index) instanceof NumericTag n ? n.getAsFloat() : 0.0F;
    }

    public double getDouble(int index) {
        return index >= 0 && index < this.list.size() && this.list.get(index) instanceof NumericTag n ? n.getAsDouble() : 0.0D;
    }

    public String getString(int index) {
        return index >= 0 && index < this.list.size() ? this.list.get(index).getAsString() : "";
    }

    @Override
    public ListTag m_6426_() { // copy
        List<Tag> copy = new ArrayList<>();
        for (Tag tag : this.list) {
            copy.add(tag.m_6426_());
        }
        return new ListTag(copy, this.type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListTag l && l.list.equals(this.list);
    }

    @Override
    public int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public String toString() {
        return this.list.toString().replace(", ", ",");
    }
}
