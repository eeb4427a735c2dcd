// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

/** Width and height of an entity's box; a fixed one ignores scaling. */
public class EntityDimensions {
    public final float width;
    public final float f_20378_; // height
    public final boolean fixed;

    public EntityDimensions(float width, float height, boolean fixed) {
        this.width = width;
        this.f_20378_ = height;
        this.fixed = fixed;
    }

    public static EntityDimensions scalable(float width, float height) {
        return new EntityDimensions(width, height, false);
    }

    public static EntityDimensions fixed(float width, float height) {
        return new EntityDimensions(width, height, true);
    }

    /** The box standing on (x, y, z), centred horizontally. */
    public AABB makeBoundingBox(double x, double y, double z) {
        float half = this.width / 2.0F;
        return new AABB(x - half, y, z - half, x + half, y + this.f_20378_, z + half);
    }

    public EntityDimensions m_20388_(float factor) { // scale
        return this.m_20390_(factor, factor);
    }

    public EntityDimensions m_20390_(float widthFactor, float heightFactor) { // scale
        return this.fixed || widthFactor == 1.0F && heightFactor == 1.0F ? this : scalable(this.width * widthFactor, this.f_20378_ * heightFactor);
    }

    @Override
    public String toString() {
        return "EntityDimensions w=" + this.width + ", h=" + this.f_20378_ + ", fixed=" + this.fixed;
    }
}
