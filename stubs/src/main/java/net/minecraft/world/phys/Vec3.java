// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.phys;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.core.Vec3i;
import net.minecraft.util.Mth;

public class Vec3 implements Position {
    public static final Vec3 f_82478_ = new Vec3(0.0D, 0.0D, 0.0D); // ZERO
    public final double f_82479_; // x
    public final double f_82480_; // y
    public final double f_82481_; // z

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    public static Vec3 atLowerCornerOf(Vec3i v) {
        return new Vec3(v.m_123341_(), v.m_123342_(), v.m_123343_());
    }

    public static Vec3 m_82512_(Vec3i v) { // atCenterOf
        return new Vec3(v.m_123341_() + 0.5D, v.m_123342_() + 0.5D, v.m_123343_() + 0.5D);
    }

    public static Vec3 atBottomCenterOf(Vec3i v) {
        return new Vec3(v.m_123341_() + 0.5D, v.m_123342_(), v.m_123343_() + 0.5D);
    }

    public static Vec3 m_82514_(Vec3i v, double yOffset) { // upFromBottomCenterOf
        return new Vec3(v.m_123341_() + 0.5D, v.m_123342_() + yOffset, v.m_123343_() + 0.5D);
    }

    @Override
    public double x() {
        return this.f_82479_;
    }

    @Override
    public double y() {
        return this.f_82480_;
    }

    @Override
    public double z() {
        return this.f_82481_;
    }

    public Vec3 m_82520_(double x, double y, double z) { // add
        return new Vec3(this.f_82479_ + x, this.f_82480_ + y, this.f_82481_ + z);
    }

    public Vec3 add(Vec3 v) {
        return this.m_82520_(v.f_82479_, v.f_82480_, v.f_82481_);
    }

    public Vec3 subtract(double x, double y, double z) {
        return this.m_82520_(-x, -y, -z);
    }

    public Vec3 subtract(Vec3 v) {
        return this.subtract(v.f_82479_, v.f_82480_, v.f_82481_);
    }

    public Vec3 vectorTo(Vec3 v) {
        return v.subtract(this);
    }

    public Vec3 scale(double factor) {
        return this.multiply(factor, factor, factor);
    }

    public Vec3 multiply(double x, double y, double z) {
        return new Vec3(this.f_82479_ * x, this.f_82480_ * y, this.f_82481_ * z);
    }

    public Vec3 multiply(Vec3 v) {
        return this.multiply(v.f_82479_, v.f_82480_, v.f_82481_);
    }

    public Vec3 reverse() {
        return this.scale(-1.0D);
    }

    public double dot(Vec3 v) {
        return this.f_82479_ * v.f_82479_ + this.f_82480_ * v.f_82480_ + this.f_82481_ * v.f_82481_;
    }

    public Vec3 cross(Vec3 v) {
        return new Vec3(this.f_82480_ * v.f_82481_ - this.f_82481_ * v.f_82480_, this.f_82481_ * v.f_82479_ - this.f_82479_ * v.f_82481_, this.f_82479_ * v.f_82480_ - this.f_82480_ * v.f_82479_);
    }

    public double lengthSqr() {
        return this.dot(this);
    }

    public double length() {
        return Math.sqrt(this.lengthSqr());
    }

    public double horizontalDistanceSqr() {
        return this.f_82479_ * this.f_82479_ + this.f_82481_ * this.f_82481_;
    }

    public double horizontalDistance() {
        return Math.sqrt(this.horizontalDistanceSqr());
    }

    public Vec3 normalize() {
        double d = this.length();
        return d < 1.0E-4D ? f_82478_ : new Vec3(this.f_82479_ / d, this.f_82480_ / d, this.f_82481_ / d);
    }

    public double distanceToSqr(double x, double y, double z) {
        double dx = x - this.f_82479_, dy = y - this.f_82480_, dz = z - this.f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Vec3 v) {
        return this.distanceToSqr(v.f_82479_, v.f_82480_, v.f_82481_);
    }

    public double distanceTo(Vec3 v) {
        return Math.sqrt(this.distanceToSqr(v));
    }

    public Vec3 xRot(float angle) {
        float cos = Mth.m_14089_(angle), sin = Mth.m_14031_(angle);
        return new Vec3(this.f_82479_, this.f_82480_ * cos + this.f_82481_ * sin, this.f_82481_ * cos - this.f_82480_ * sin);
    }

    public Vec3 yRot(float angle) {
        float cos = Mth.m_14089_(angle), sin = Mth.m_14031_(angle);
        return new Vec3(this.f_82479_ * cos + this.f_82481_ * sin, this.f_82480_, this.f_82481_ * cos - this.f_82479_ * sin);
    }

    public Vec3 relative(Direction direction, double length) {
        return this.m_82520_(direction.getStepX() * length, direction.getStepY() * length, direction.getStepZ() * length);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vec3 v && Double.compare(v.f_82479_, this.f_82479_) == 0 && Double.compare(v.f_82480_, this.f_82480_) == 0 && Double.compare(v.f_82481_, this.f_82481_) == 0;
    }

    @Override
    public int hashCode() {
        return (Double.hashCode(this.f_82479_) * 31 + Double.hashCode(this.f_82480_)) * 31 + Double.hashCode(this.f_82481_);
    }

    @Override
    public String toString() {
        return "(" + this.f_82479_ + ", " + this.f_82480_ + ", " + this.f_82481_ + ")";
    }
}
