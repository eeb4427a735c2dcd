// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<CubeListBuilder.CubeDefinition> cubes;
    private final PartPose partPose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<CubeListBuilder.CubeDefinition> cubes, PartPose partPose) {
        this.cubes = cubes;
        this.partPose = partPose;
    }

    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose partPose) { // addOrReplaceChild
        PartDefinition child = new PartDefinition(cubes.getCubes(), partPose);
        // The game copies the children of a part it replaces onto the new part; here a replaced
        // part's children are dropped.
        this.children.put(name, child);
        return child;
    }

    public ModelPart bake(int texWidth, int texHeight) {
        Map<String, ModelPart> bakedChildren = new LinkedHashMap<>();
        this.children.forEach((name, child) -> bakedChildren.put(name, child.bake(texWidth, texHeight)));
        List<ModelPart.Cube> bakedCubes = new ArrayList<>();
        for (CubeListBuilder.CubeDefinition cube : this.cubes) {
            bakedCubes.add(new ModelPart.Cube(cube.u(), cube.v(), cube.x(), cube.y(), cube.z(),
                    cube.width(), cube.height(), cube.depth(), texWidth, texHeight));
        }
        ModelPart part = new ModelPart(bakedCubes, bakedChildren);
        part.m_104227_(this.partPose.x, this.partPose.y, this.partPose.z);
        part.m_171327_(this.partPose.xRot, this.partPose.yRot, this.partPose.zRot);
        return part;
    }
}
