// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class AABB {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    public AABB(BlockPos pos) {
        this(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
    }

    public AABB(Vec3 a, Vec3 b) {
        this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_);
    }

    public static AABB ofSize(Vec3 center, double xSize, double ySize, double zSize) {
        return new AABB(center.f_82479_ - xSize / 2.0D, center.f_82480_ - ySize / 2.0D, center.f_82481_ - zSize / 2.0D,
                center.f_82479_ + xSize / 2.0D, center.f_82480_ + ySize / 2.0D, center.f_82481_ + zSize / 2.0D);
    }

    public double getXsize() {
        return this.maxX - this.minX;
    }

    public double getYsize() {
        return this.maxY - this.minY;
    }

    public double getZsize() {
        return this.maxZ - this.minZ;
    }

    public double getSize() {
        return (this.getXsize() + this.getYsize() + this.getZsize()) / 3.0D;
    }

    public Vec3 getCenter() {
        return new Vec3((this.minX + this.maxX) / 2.0D, (this.minY + this.maxY) / 2.0D, (this.minZ + this.maxZ) / 2.0D);
    }

    public AABB m_82377_(double x, double y, double z) { // inflate
        return new AABB(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    public AABB inflate(double amount) {
        return this.m_82377_(amount, amount, amount);
    }

    public AABB deflate(double amount) {
        return this.inflate(-amount);
    }

    public AABB expandTowards(double x, double y, double z) {
        return new AABB(x < 0 ? this.minX + x : this.minX, y < 0 ? this.minY + y : this.minY, z < 0 ? this.minZ + z : this.minZ,
                x > 0 ? this.maxX + x : this.maxX, y > 0 ? this.maxY + y : this.maxY, z > 0 ? this.maxZ + z : this.maxZ);
    }

    public AABB expandTowards(Vec3 v) {
        return this.expandTowards(v.f_82479_, v.f_82480_, v.f_82481_);
    }

    public AABB move(double x, double y, double z) {
        return new AABB(this.minX + x, this.minY + y, this.minZ + z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    public AABB move(BlockPos pos) {
        return this.move(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    public AABB m_82383_(Vec3 v) { // move
        return this.move(v.f_82479_, v.f_82480_, v.f_82481_);
    }

    public boolean intersects(double x1, double y1, double z1, double x2, double y2, double z2) {
        return this.minX < x2 && this.maxX > x1 && this.minY < y2 && this.maxY > y1 && this.minZ < z2 && this.maxZ > z1;
    }

    public boolean intersects(AABB other) {
        return this.intersects(other.minX, other.minY, other.minZ, other.maxX, other.maxY, other.maxZ);
    }

    public boolean contains(double x, double y, double z) {
        return x >= this.minX && x < this.maxX && y >= this.minY && y < this.maxY && z >= this.minZ && z < this.maxZ;
    }

    public boolean contains(Vec3 v) {
        return this.contains(v.f_82479_, v.f_82480_, v.f_82481_);
    }

    public double distanceToSqr(Vec3 v) {
        double dx = Math.max(Math.max(this.minX - v.f_82479_, v.f_82479_ - this.maxX), 0.0D);
        double dy = Math.max(Math.max(this.minY - v.f_82480_, v.f_82480_ - this.maxY), 0.0D);
        double dz = Math.max(Math.max(this.minZ - v.f_82481_, v.f_82481_ - this.maxZ), 0.0D);
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        // Compares with ==, so 0.0 equals -0.0 and NaN never matches, unlike the game, which uses
        // Double.compare.
        return o instanceof AABB b && b.minX == this.minX && b.minY == this.minY && b.minZ == this.minZ && b.maxX == this.maxX && b.maxY == this.maxY && b.maxZ == this.maxZ;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.minX, this.minY, this.minZ, this.maxX, this.maxY, this.maxZ);
    }

    @Override
    public String toString() {
        return "AABB[" + this.minX + ", " + this.minY + ", " + this.minZ + "] -> [" + this.maxX + ", " + this.maxY + ", " + this.maxZ + "]";
    }
}
