// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public final class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public boolean isEmpty() {
        return this.boxes.isEmpty();
    }

    public List<AABB> toAabbs() {
        return this.boxes;
    }

    public double min(Direction.Axis axis) {
        return this.boxes.stream().mapToDouble(b -> axis == Direction.Axis.X ? b.minX : axis == Direction.Axis.Y ? b.minY : b.minZ).min().orElse(Double.POSITIVE_INFINITY);
    }

    public double max(Direction.Axis axis) {
        return this.boxes.stream().mapToDouble(b -> axis == Direction.Axis.X ? b.maxX : axis == Direction.Axis.Y ? b.maxY : b.maxZ).max().orElse(Double.NEGATIVE_INFINITY);
    }

    public AABB bounds() {
        if (this.isEmpty()) {
            throw new UnsupportedOperationException("No bounds for empty shape.");
        }
        return new AABB(this.min(Direction.Axis.X), this.min(Direction.Axis.Y), this.min(Direction.Axis.Z), this.max(Direction.Axis.X), this.max(Direction.Axis.Y), this.max(Direction.Axis.Z));
    }

    public VoxelShape move(double x, double y, double z) {
        return new VoxelShape(this.boxes.stream().map(b -> b.move(x, y, z)).toList());
    }

    /**
     * This stub compares the box lists, unlike Minecraft's VoxelShape, which keeps Object's
     * identity equality.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof VoxelShape v && v.boxes.equals(this.boxes);
    }

    @Override
    public int hashCode() {
        return this.boxes.hashCode();
    }

    @Override
    public String toString() {
        return "VoxelShape" + this.boxes;
    }
}
