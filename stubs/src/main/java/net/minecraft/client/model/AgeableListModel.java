// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/**
 * A model made of head parts and body parts; a young entity draws both at half size.
 */
public abstract class AgeableListModel<E extends Entity> extends EntityModel<E> {

    protected abstract Iterable<ModelPart> m_5607_(); // headParts

    protected abstract Iterable<ModelPart> m_5608_(); // bodyParts

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, // renderToBuffer
                        float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        // Head and body halve together here; the real model scales them apart.
        if (this.f_102610_) {
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
            poseStack.m_252880_(0.0F, 1.5F, 0.0F);
        }
        this.m_5607_().forEach(part -> part.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha));
        this.m_5608_().forEach(part -> part.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha));
        poseStack.m_85849_();
    }
}
