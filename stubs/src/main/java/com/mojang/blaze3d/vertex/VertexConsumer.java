// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package com.mojang.blaze3d.vertex;

/**
 * Takes finished vertices: position, colour, texture coordinates, overlay, light and normal.
 */
public interface VertexConsumer {
    /**
     * Abstract here. In Minecraft it is a default method.
     */
    void vertex(float x, float y, float z, float red, float green, float blue, float alpha,
                float u, float v, int overlay, int light, float normalX, float normalY, float normalZ);
}
