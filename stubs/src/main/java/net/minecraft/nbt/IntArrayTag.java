// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class IntArrayTag implements Tag {
    private final int[] data;

    public IntArrayTag(int[] data) {
        this.data = data;
    }

    public int[] getAsIntArray() {
        return this.data;
    }

    @Override
    public byte getId() {
        return TAG_INT_ARRAY;
    }

    @Override
    public IntArrayTag m_6426_() { // copy
        return new IntArrayTag(this.data.clone());
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeInt(this.data.length);
        for (int i : this.data) {
            out.writeInt(i);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntArrayTag t && Arrays.equals(t.data, this.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[I;");
        for (int i = 0; i < this.data.length; ++i) {
            sb.append(i == 0 ? "" : ",").append(this.data[i]);
        }
        return sb.append(']').toString();
    }
}
