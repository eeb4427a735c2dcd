// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    private final List<CubeListBuilder.CubeDefinition> cubes = new ArrayList<>();
    private int xTexOffs;
    private int yTexOffs;

    public static CubeListBuilder m_171558_() { // create
        return new CubeListBuilder();
    }

    public CubeListBuilder m_171514_(int u, int v) { // texOffs
        this.xTexOffs = u;
        this.yTexOffs = v;
        return this;
    }

    public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) { // addBox
        this.cubes.add(new CubeListBuilder.CubeDefinition(this.xTexOffs, this.yTexOffs, x, y, z, width, height, depth));
        return this;
    }

    List<CubeListBuilder.CubeDefinition> getCubes() {
        // The live list here, unlike the real copy, so boxes added later still reach parts already
        // defined from it.
        return this.cubes;
    }

    /** One box: texture offset, corner and size, in model pixels. */
    record CubeDefinition(int u, int v, float x, float y, float z, float width, float height, float depth) {
    }
}
