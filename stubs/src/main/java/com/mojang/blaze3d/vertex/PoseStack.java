// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<PoseStack.Pose> poseStack = new ArrayDeque<>();

    public PoseStack() {
        this.poseStack.addLast(new PoseStack.Pose(new Matrix4f(), new Matrix3f()));
    }

    public void m_85837_(double x, double y, double z) { // translate
        this.m_252880_((float) x, (float) y, (float) z);
    }

    public void m_252880_(float x, float y, float z) { // translate
        this.last().pose.translate(x, y, z);
    }

    public void m_85841_(float x, float y, float z) { // scale
        PoseStack.Pose pose = this.last();
        pose.pose.scale(x, y, z);
        if (x == y && y == z) {
            // A uniform scale leaves normals unchanged, except for a flip when it is negative.
            if (x < 0.0F) {
                pose.normal.scale(-1.0F);
            }
        } else {
            float ix = 1.0F / x;
            float iy = 1.0F / y;
            float iz = 1.0F / z;
            float root = (float) Math.cbrt(ix * iy * iz);
            pose.normal.scale(root * ix, root * iy, root * iz);
        }
    }

    public void m_252781_(Quaternionf rotation) { // mulPose
        PoseStack.Pose pose = this.last();
        pose.pose.rotate(rotation);
        pose.normal.rotate(rotation);
    }

    public void m_85836_() { // pushPose
        PoseStack.Pose pose = this.last();
        this.poseStack.addLast(new PoseStack.Pose(new Matrix4f(pose.pose), new Matrix3f(pose.normal)));
    }

    public void m_85849_() { // popPose
        this.poseStack.removeLast();
    }

    public PoseStack.Pose last() {
        return this.poseStack.getLast();
    }

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        public Matrix4f pose() {
            return this.pose;
        }

        public Matrix3f normal() {
            return this.normal;
        }
    }
}
