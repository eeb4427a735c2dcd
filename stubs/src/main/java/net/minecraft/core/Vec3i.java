// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
    private int x;
    private int y;
    private int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() { // getX
        return this.x;
    }

    public int m_123342_() { // getY
        return this.y;
    }

    public int m_123343_() { // getZ
        return this.z;
    }

    protected Vec3i setX(int x) {
        this.x = x;
        return this;
    }

    protected Vec3i setY(int y) {
        this.y = y;
        return this;
    }

    protected Vec3i setZ(int z) {
        this.z = z;
        return this;
    }

    public double distSqr(Vec3i other) {
        double dx = this.x - other.x, dy = this.y - other.y, dz = this.z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vec3i v && v.x == this.x && v.y == this.y && v.z == this.z;
    }

    @Override
    public int hashCode() {
        return (this.y + this.z * 31) * 31 + this.x;
    }

    @Override
    public int compareTo(Vec3i o) {
        return this.y != o.y ? Integer.compare(this.y, o.y) : this.z != o.z ? Integer.compare(this.z, o.z) : Integer.compare(this.x, o.x);
    }

    /**
     * The game prints named fields (x=, y=, z=); this stub prints [x, y, z].
     */
    @Override
    public String toString() {
        return "[" + this.x + ", " + this.y + ", " + this.z + "]";
    }
}
