// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.pathfinder;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** The nodes to walk through in order. */
public class Path {
    private final List<Node> nodes;
    private int nextNodeIndex;

    public Path(List<Node> nodes) {
        this.nodes = nodes;
    }

    public void advance() {
        ++this.nextNodeIndex;
    }

    public boolean isDone() {
        return this.nextNodeIndex >= this.nodes.size();
    }

    /** Where the entity should stand to be at the next node (centred for its width). */
    public Vec3 getNextEntityPos(Entity entity) {
        Node node = this.nodes.get(this.nextNodeIndex);
        double offset = (int) (entity.m_20205_() + 1.0F) * 0.5D;
        return new Vec3(node.x + offset, node.y, node.z + offset);
    }

    public boolean sameAs(@Nullable Path other) {
        return other != null && other.nodes.equals(this.nodes);
    }
}
