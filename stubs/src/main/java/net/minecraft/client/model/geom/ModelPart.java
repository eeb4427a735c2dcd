// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

public final class ModelPart {
    public float f_104200_; // x
    public float f_104201_; // y
    public float f_104202_; // z
    public float f_104203_; // xRot
    public float f_104204_; // yRot
    public float f_104205_; // zRot
    public boolean f_104207_ = true; // visible
    private final List<ModelPart.Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<ModelPart.Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart m_171324_(String name) { // getChild
        ModelPart child = this.children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public void m_104227_(float x, float y, float z) { // setPos
        this.f_104200_ = x;
        this.f_104201_ = y;
        this.f_104202_ = z;
    }

    public void m_171327_(float xRot, float yRot, float zRot) { // setRotation
        this.f_104203_ = xRot;
        this.f_104204_ = yRot;
        this.f_104205_ = zRot;
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, // render
                          float red, float green, float blue, float alpha) {
        if (!this.f_104207_ || (this.cubes.isEmpty() && this.children.isEmpty())) {
            return;
        }
        poseStack.m_85836_();
        this.translateAndRotate(poseStack);
        PoseStack.Pose pose = poseStack.last();
        for (ModelPart.Cube cube : this.cubes) {
            cube.compile(pose, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        for (ModelPart child : this.children.values()) {
            child.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        poseStack.m_85849_();
    }

    /** Moves to the pivot (model pixels are sixteenths of a block), then turns by z, y and x. */
    private void translateAndRotate(PoseStack poseStack) {
        poseStack.m_252880_(this.f_104200_ / 16.0F, this.f_104201_ / 16.0F, this.f_104202_ / 16.0F);
        if (this.f_104203_ != 0.0F || this.f_104204_ != 0.0F || this.f_104205_ != 0.0F) {
            poseStack.m_252781_(new Quaternionf().rotationZYX(this.f_104205_, this.f_104204_, this.f_104203_));
        }
    }

    public static final class Cube {
        private final ModelPart.Polygon[] polygons;

        /**
         * Unlike the game's cube, this one takes no inflation and no mirror flag, so each box is
         * built at its exact size with its texture unmirrored.
         */
        public Cube(int texU, int texV, float minX, float minY, float minZ, float dimX, float dimY, float dimZ,
                    float texWidth, float texHeight) {
            float maxX = minX + dimX;
            float maxY = minY + dimY;
            float maxZ = minZ + dimZ;
            Vector3f v0 = new Vector3f(minX, minY, minZ);
            Vector3f v1 = new Vector3f(maxX, minY, minZ);
            Vector3f v2 = new Vector3f(maxX, maxY, minZ);
            Vector3f v3 = new Vector3f(minX, maxY, minZ);
            Vector3f v4 = new Vector3f(minX, minY, maxZ);
            Vector3f v5 = new Vector3f(maxX, minY, maxZ);
            Vector3f v6 = new Vector3f(maxX, maxY, maxZ);
            Vector3f v7 = new Vector3f(minX, maxY, maxZ);
            // The box unfolds on the texture as the usual cross: top and bottom above the four
            // sides, each side as wide as the box edge it covers.
            float u0 = texU;
            float u1 = texU + dimZ;
            float u2 = texU + dimZ + dimX;
            float u3 = texU + dimZ + dimX + dimX;
            float u4 = texU + dimZ + dimX + dimZ;
            float u5 = texU + dimZ + dimX + dimZ + dimX;
            float w0 = texV;
            float w1 = texV + dimZ;
            float w2 = texV + dimZ + dimY;
            this.polygons = new ModelPart.Polygon[] {
                new ModelPart.Polygon(new Vector3f[] {v5, v4, v0, v1}, u1, w0, u2, w1, texWidth, texHeight, new Vector3f(0, -1, 0)),
                new ModelPart.Polygon(new Vector3f[] {v2, v3, v7, v6}, u2, w1, u3, w0, texWidth, texHeight, new Vector3f(0, 1, 0)),
                new ModelPart.Polygon(new Vector3f[] {v0, v4, v7, v3}, u0, w1, u1, w2, texWidth, texHeight, new Vector3f(-1, 0, 0)),
                new ModelPart.Polygon(new Vector3f[] {v1, v0, v3, v2}, u1, w1, u2, w2, texWidth, texHeight, new Vector3f(0, 0, -1)),
                new ModelPart.Polygon(new Vector3f[] {v5, v1, v2, v6}, u2, w1, u4, w2, texWidth, texHeight, new Vector3f(1, 0, 0)),
                new ModelPart.Polygon(new Vector3f[] {v4, v5, v6, v7}, u4, w1, u5, w2, texWidth, texHeight, new Vector3f(0, 0, 1))
            };
        }

        void compile(PoseStack.Pose pose, VertexConsumer buffer, int packedLight, int packedOverlay,
                     float red, float green, float blue, float alpha) {
            Matrix4f matrix = pose.pose();
            Matrix3f normalMatrix = pose.normal();
            for (ModelPart.Polygon polygon : this.polygons) {
                Vector3f normal = normalMatrix.transform(new Vector3f(polygon.normal));
                for (int i = 0; i < 4; i++) {
                    Vector3f position = polygon.positions[i];
                    Vector4f transformed = matrix.transform(new Vector4f(position.x() / 16.0F, position.y() / 16.0F, position.z() / 16.0F, 1.0F));
                    buffer.vertex(transformed.x(), transformed.y(), transformed.z(), red, green, blue, alpha,
                            polygon.u[i], polygon.v[i], packedOverlay, packedLight, normal.x(), normal.y(), normal.z());
                }
            }
        }
    }

    static final class Polygon {
        final Vector3f[] positions;
        final float[] u;
        final float[] v;
        final Vector3f normal;

        Polygon(Vector3f[] positions, float u1, float v1, float u2, float v2, float texWidth, float texHeight, Vector3f normal) {
            this.positions = positions;
            this.u = new float[] {u2 / texWidth, u1 / texWidth, u1 / texWidth, u2 / texWidth};
            this.v = new float[] {v1 / texHeight, v1 / texHeight, v2 / texHeight, v2 / texHeight};
            this.normal = normal;
        }
    }
}
