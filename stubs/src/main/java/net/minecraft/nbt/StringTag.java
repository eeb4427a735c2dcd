// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Objects;

public class StringTag implements Tag {
    private final String data;

    private StringTag(String data) {
        this.data = Objects.requireNonNull(data);
    }

    public static StringTag valueOf(String data) {
        return new StringTag(data);
    }

    @Override
    public byte getId() {
        return TAG_STRING;
    }

    @Override
    public StringTag m_6426_() { // copy
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeUTF(this.data);
    }

    @Override
    public String getAsString() {
        return this.data;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringTag s && s.data.equals(this.data);
    }

    @Override
    public int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        // Always uses double quotes here, while Minecraft switches to single quotes when the text
        // holds a double quote but no single one.
        return '"' + this.data.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
