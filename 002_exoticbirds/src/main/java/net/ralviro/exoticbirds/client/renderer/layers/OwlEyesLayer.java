/*
 * Draws an eye texture over the owl model, picked per entity from its currentVariant value.
 * m_6494_ asks renderType for one of three RenderType constants. It gets a VertexConsumer for that
 * type from the buffer source, and the parent model draws into it with a fixed light value and all
 * four color factors set to 1.
 */
package net.ralviro.exoticbirds.client.renderer.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.client.model.OwlModel;
import net.ralviro.exoticbirds.entity.OwlEntity;

@OnlyIn(Dist.CLIENT)
public class OwlEyesLayer<T extends OwlEntity, M extends OwlModel<T>> extends RenderLayer<T, M> {

    /**
     * Built once when the class loads and shared by every owl this layer draws.
     */
    private static final RenderType EYES_LONG_EARED_OWL = RenderType.m_110488_(new ResourceLocation("exoticbirds:textures/entity/owl/layers/owl_long_eared_eyes.png"));
    private static final RenderType EYES_SNOWY_OWL = RenderType.m_110488_(new ResourceLocation("exoticbirds:textures/entity/owl/layers/owl_snowy_eyes.png"));
    private static final RenderType EYES_BARN_OWL = RenderType.m_110488_(new ResourceLocation("exoticbirds:textures/entity/owl/layers/owl_barn_eyes.png"));

    public OwlEyesLayer(RenderLayerParent<T, M> renderLayerParent) {
        super(renderLayerParent);
    }

    @Override
    public void m_6494_(PoseStack stack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // The RenderType chosen here decides which eye texture the model's vertices are drawn
        // with.
        VertexConsumer vertexconsumer = buffer.m_6299_(this.renderType(entity));
        (this.m_117386_()).m_7695_(stack, vertexconsumer, 15728640, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0F);
    }

    /**
     * Maps currentVariant to a texture: 1 gives snowy, 2 gives barn, and any other value, such as
     * 0, 3 or -1, falls back to long-eared.
     */
    public RenderType renderType(T entityIn) {
        return switch (entityIn.currentVariant()) {
            case 1 -> EYES_SNOWY_OWL;
            case 2 -> EYES_BARN_OWL;
            default -> EYES_LONG_EARED_OWL;
        };
    }
}
