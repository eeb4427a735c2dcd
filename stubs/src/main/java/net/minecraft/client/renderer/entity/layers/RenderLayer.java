// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public abstract class RenderLayer<T extends Entity, M extends EntityModel<T>> {
    private final RenderLayerParent<T, M> renderer;

    public RenderLayer(RenderLayerParent<T, M> renderer) {
        this.renderer = renderer;
    }

    /** Draws the model once more with another texture, tinted by the given colour. */
    protected static <T extends LivingEntity> void m_117376_(EntityModel<T> model, ResourceLocation texture, PoseStack poseStack, // renderColoredCutoutModel
                                                             MultiBufferSource buffer, int packedLight, T entity,
                                                             float red, float green, float blue) {
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.entityCutoutNoCull(texture));
        model.m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.getOverlayCoords(entity), red, green, blue, 1.0F);
    }

    public M m_117386_() { // getParentModel
        return this.renderer.getModel();
    }

    public abstract void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, // render
                                 float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch);
}
