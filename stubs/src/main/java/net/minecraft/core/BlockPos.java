// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.util.Mth;

public class BlockPos extends Vec3i {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(Vec3i v) {
        this(v.m_123341_(), v.m_123342_(), v.m_123343_());
    }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
    }

    // Nearest match by Manhattan distance within the box around the centre.
    public static Optional<BlockPos> findClosestMatch(BlockPos centre, int horizontal, int vertical, Predicate<BlockPos> predicate) {
        List<BlockPos> candidates = new ArrayList<>();
        for (int dx = -horizontal; dx <= horizontal; ++dx) {
            for (int dy = -vertical; dy <= vertical; ++dy) {
                for (int dz = -horizontal; dz <= horizontal; ++dz) {
                    candidates.add(centre.offset(dx, dy, dz));
                }
            }
        }
        candidates.sort(Comparator.comparingInt(p -> Math.abs(p.m_123341_() - centre.m_123341_()) + Math.abs(p.m_123342_() - centre.m_123342_()) + Math.abs(p.m_123343_() - centre.m_123343_())));
        return candidates.stream().filter(predicate).findFirst();
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(this.m_123341_() + dx, this.m_123342_() + dy, this.m_123343_() + dz);
    }

    public BlockPos relative(Direction direction, int n) {
        return this.offset(direction.getStepX() * n, direction.getStepY() * n, direction.getStepZ() * n);
    }

    public BlockPos relative(Direction direction) {
        return this.relative(direction, 1);
    }

    public BlockPos above() {
        return this.relative(Direction.UP);
    }

    public BlockPos above(int n) {
        return this.relative(Direction.UP, n);
    }

    public BlockPos m_7495_() { // below
        return this.relative(Direction.DOWN);
    }

    public BlockPos below(int n) {
        return this.relative(Direction.DOWN, n);
    }

    public BlockPos m_122012_() { // north
        return this.relative(Direction.NORTH);
    }

    public BlockPos m_122019_() { // south
        return this.relative(Direction.SOUTH);
    }

    public BlockPos m_122024_() { // west
        return this.relative(Direction.WEST);
    }

    public BlockPos m_122029_() { // east
        return this.relative(Direction.EAST);
    }

    public BlockPos immutable() {
        return this;
    }

    public MutableBlockPos mutable() {
        return new MutableBlockPos(this.m_123341_(), this.m_123342_(), this.m_123343_());
    }

    /**
     * A zero offset or zero-step relative move on a mutable position returns the mutable object
     * itself. Minecraft's MutableBlockPos overrides those methods to return an immutable copy.
     */
    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            this(0, 0, 0);
        }

        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        public MutableBlockPos m_122178_(int x, int y, int z) { // set
            this.setX(x);
            this.setY(y);
            this.setZ(z);
            return this;
        }

        public MutableBlockPos set(Vec3i v) {
            return this.m_122178_(v.m_123341_(), v.m_123342_(), v.m_123343_());
        }

        public MutableBlockPos move(Direction direction) {
            return this.m_122178_(this.m_123341_() + direction.getStepX(), this.m_123342_() + direction.getStepY(), this.m_123343_() + direction.getStepZ());
        }

        @Override
        public BlockPos immutable() {
            return new BlockPos(this);
        }
    }
}
