// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {
    private final ItemRenderer itemRenderer;

    public ItemInHandRenderer(ItemRenderer itemRenderer) {
        this.itemRenderer = itemRenderer;
    }

    public void m_269530_(LivingEntity entity, ItemStack stack, ItemDisplayContext displayContext, boolean leftHand, // renderItem
                          PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (!stack.m_41619_()) {
            // The leftHand flag is ignored here; the game passes it and the entity on to the item
            // renderer.
            this.itemRenderer.renderStatic(stack, displayContext, packedLight, OverlayTexture.f_118083_, poseStack, buffer,
                    entity.m_9236_(), entity.m_19879_() + displayContext.ordinal());
        }
    }
}
