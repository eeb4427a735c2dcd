// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemDisplayContext;

/** Draws a thrown entity as the item it carries, turned to face the camera. */
public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
    private static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("minecraft", "textures/atlas/blocks.png");
    private final ItemRenderer itemRenderer;

    public ThrownItemRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Draws from the first tick; Minecraft hides it for two ticks near the camera.
        poseStack.m_85836_();
        poseStack.m_252781_(this.entityRenderDispatcher.cameraOrientation());
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        this.itemRenderer.renderStatic(entity.getItem(), ItemDisplayContext.GROUND, packedLight, OverlayTexture.f_118083_,
                poseStack, buffer, entity.m_9236_(), entity.m_19879_());
        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(T entity) { // getTextureLocation
        return BLOCK_ATLAS;
    }
}
