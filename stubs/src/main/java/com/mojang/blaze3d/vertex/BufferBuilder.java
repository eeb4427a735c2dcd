// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps every vertex it is given, in order, instead of uploading them.
 */
public class BufferBuilder implements VertexConsumer {
    private final List<BufferBuilder.Vertex> vertices = new ArrayList<>();

    @Override
    public void vertex(float x, float y, float z, float red, float green, float blue, float alpha,
                       float u, float v, int overlay, int light, float normalX, float normalY, float normalZ) {
        this.vertices.add(new BufferBuilder.Vertex(x, y, z, red, green, blue, alpha, u, v, overlay, light, normalX, normalY, normalZ));
    }

    /**
     * Read-only view of the kept vertices. The real BufferBuilder packs vertices into bytes and
     * has no such list.
     */
    public List<BufferBuilder.Vertex> vertices() {
        return Collections.unmodifiableList(this.vertices);
    }

    public record Vertex(float x, float y, float z, float red, float green, float blue, float alpha,
                         float u, float v, int overlay, int light, float normalX, float normalY, float normalZ) {
    }
}
