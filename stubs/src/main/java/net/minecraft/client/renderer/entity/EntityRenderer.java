// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher entityRenderDispatcher;
    public float shadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.entityRenderDispatcher = context.getEntityRenderDispatcher();
    }

    /** The light the entity is drawn with: block light from {@link #m_6086_}, sky light at its position. */
    public final int getPackedLightCoords(T entity, float partialTicks) {
        BlockPos pos = entity.m_20183_();
        return LightTexture.pack(this.m_6086_(entity, pos), LightTexture.skyLightAt(entity.m_9236_(), pos));
    }

    protected int m_6086_(T entity, BlockPos pos) { // getBlockLightLevel
        // Uses only the emission of the block at the position; Minecraft reads the block light
        // that has spread there.
        return entity.m_6060_() ? 15 : entity.m_9236_().getLightEmission(pos);
    }

    public abstract ResourceLocation m_5478_(T entity); // getTextureLocation

    public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
    }
}
