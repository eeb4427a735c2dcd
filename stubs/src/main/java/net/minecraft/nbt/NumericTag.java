// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    public abstract long getAsLong();

    public abstract int getAsInt();

    public abstract short getAsShort();

    public abstract byte getAsByte();

    public abstract double getAsDouble();

    public abstract float getAsFloat();

    public abstract Number getAsNumber();

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == this.getClass() && ((NumericTag) o).getAsNumber().equals(this.getAsNumber());
    }

    @Override
    public int hashCode() {
        return this.getAsNumber().hashCode();
    }

    @Override
    public String toString() {
        return this.getAsNumber().toString();
    }
}
