// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.renderer.blockentity;

import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
    private Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers;

    /** Built from the registered factories on first use, as a resource reload would build them. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E blockEntity) {
        if (this.renderers == null) {
            this.renderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context());
        }
        return (BlockEntityRenderer<E>) this.renderers.get(blockEntity.getType());
    }

    /** Draws the block entity with the light at its position; one without a renderer draws nothing. */
    public <E extends BlockEntity> void render(E blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer) {
        BlockEntityRenderer<E> renderer = this.getRenderer(blockEntity);
        // Has no shouldRender or distance check, unlike Minecraft, which skips far block entities.
        if (renderer != null && blockEntity.m_58904_() != null) {
            int light = LightTexture.lightAt(blockEntity.m_58904_(), blockEntity.m_58899_());
            renderer.m_6922_(blockEntity, partialTicks, poseStack, buffer, light, OverlayTexture.f_118083_);
        }
    }
}
