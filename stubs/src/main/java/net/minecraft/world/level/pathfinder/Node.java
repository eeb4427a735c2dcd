// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

/** One block a path goes through. */
public class Node {
    public final int x;
    public final int y;
    public final int z;

    public Node(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos asBlockPos() {
        return new BlockPos(this.x, this.y, this.z);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Node node && node.x == this.x && node.y == this.y && node.z == this.z;
    }

    @Override
    public int hashCode() {
        return this.asBlockPos().hashCode();
    }
}
