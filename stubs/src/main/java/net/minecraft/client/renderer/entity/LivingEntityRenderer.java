// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) { // addLayer
        return this.layers.add(layer);
    }

    @Override
    public M getModel() {
        return this.model;
    }

    /**
     * Turns to the body yaw, flips the model space (models are built upside down, 1.5 blocks
     * high), poses the model from the entity, draws it with the entity texture, then each layer.
     */
    @Override
    public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Unlike Minecraft, this posts no render events and draws no translucent body for
        // invisible entities. It also never calls the base renderer afterwards, so no name tag is
        // drawn.
        poseStack.m_85836_();
        this.model.f_102610_ = entity.m_6162_();
        float bodyRot = Mth.rotLerp(partialTicks, entity.yBodyRotO, entity.f_20883_);
        float headRot = Mth.rotLerp(partialTicks, entity.f_20886_, entity.f_20885_);
        float netHeadYaw = headRot - bodyRot;
        float headPitch = Mth.m_14179_(partialTicks, entity.xRotO, entity.m_146909_());
        float ageInTicks = this.m_6930_(entity, partialTicks);
        this.m_7523_(entity, poseStack, ageInTicks, bodyRot, partialTicks);
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        this.m_7546_(entity, poseStack, partialTicks);
        poseStack.m_252880_(0.0F, -1.501F, 0.0F);
        float limbSwingAmount = 0.0F;
        float limbSwing = 0.0F;
        if (!entity.isPassenger() && entity.m_6084_()) {
            limbSwingAmount = Math.min(entity.f_267362_.speed(partialTicks), 1.0F);
            limbSwing = entity.f_267362_.m_267590_(partialTicks);
            if (entity.m_6162_()) {
                limbSwing *= 3.0F;
            }
        }
        this.model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
        this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        if (!entity.m_20145_()) {
            VertexConsumer vertexConsumer = buffer.m_6299_(this.model.renderType(this.m_5478_(entity)));
            this.model.m_7695_(poseStack, vertexConsumer, packedLight, getOverlayCoords(entity), 1.0F, 1.0F, 1.0F, 1.0F);
        }
        for (RenderLayer<T, M> layer : this.layers) {
            layer.m_6494_(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        }
        poseStack.m_85849_();
    }

    /** Red tint while the entity is hurt or dying, none otherwise. */
    public static int getOverlayCoords(LivingEntity entity) {
        // The white-flash coordinate is always 0 here. Minecraft derives it from a flash-progress
        // argument, which this stub's signature does not take.
        return OverlayTexture.pack(0, OverlayTexture.v(entity.hurtTime > 0 || entity.deathTime > 0));
    }

    protected float m_6930_(T entity, float partialTicks) { // getBob
        return (float) entity.tickCount + partialTicks;
    }

    /**
     * Only the body-yaw turn is applied. Minecraft also tips a dying entity over, lays sleeping or
     * spin-attacking entities into their pose, and flips certain named entities here.
     */
    protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) { // setupRotations
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - rotationYaw));
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTicks) { // scale
    }
}
