// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.renderer;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

/**
 * How a batch of vertices is drawn: a named state and the texture it samples.
 */
public final class RenderType {
    private final String name;
    private final ResourceLocation texture;

    private RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    public static RenderType entityCutout(ResourceLocation texture) {
        return new RenderType("entity_cutout", texture);
    }

    public static RenderType entityShadow(ResourceLocation texture) {
        return new RenderType("entity_shadow", texture);
    }

    public static RenderType m_110488_(ResourceLocation texture) { // eyes
        return new RenderType("eyes", texture);
    }

    /**
     * Equal by name and texture, so new instances match, as Minecraft's cached ones do.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof RenderType type && this.name.equals(type.name) && this.texture.equals(type.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.texture);
    }

    @Override
    public String toString() {
        return this.name + "[" + this.texture + "]";
    }
}
