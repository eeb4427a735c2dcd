// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    private final Number data;

    protected NumericTag(Number data) {
        this.data = data;
    }

    public long getAsLong() {
        return this.data.longValue();
    }

    public int getAsInt() {
        return this.data.intValue();
    }

    public short getAsShort() {
        return this.data.shortValue();
    }

    public byte getAsByte() {
        return this.data.byteValue();
    }

    public double getAsDouble() {
        return this.data.doubleValue();
    }

    public float getAsFloat() {
        return this.data.floatValue();
    }

    public Number getAsNumber() {
        return this.data;
    }

    @Override
    public NumericTag m_6426_() { // copy
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == this.getClass() && ((NumericTag) o).data.equals(this.data);
    }

    @Override
    public int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        // Prints the bare number here, while Minecraft adds a type suffix: a byte 1 shows as 1b, a
        // long 2 as 2L and a double 1.0 as 1.0d.
        return this.data.toString();
    }
}
