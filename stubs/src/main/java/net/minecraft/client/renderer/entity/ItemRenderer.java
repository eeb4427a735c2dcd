// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.renderer.entity;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

/**
 * Draws an item as its flat sprite: one unit square around the origin, textured with
 * {@code <namespace>:textures/item/<path>.png} and tinted by the item's colour handler.
 */
public class ItemRenderer {
    private final ItemColors itemColors;

    public ItemRenderer(ItemColors itemColors) {
        this.itemColors = itemColors;
    }

    /**
     * Minecraft renders the item's baked model with the transform for the display context. This
     * stub ignores the display context, level and seed, and always draws one flat, fully opaque
     * sprite quad.
     */
    public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int packedLight, int packedOverlay,
                             PoseStack poseStack, MultiBufferSource buffer, @Nullable Level level, int seed) {
        if (stack.m_41619_()) {
            return;
        }
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        ResourceLocation texture = new ResourceLocation(key.m_135827_(), "textures/item/" + key.m_135815_() + ".png");
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.entityCutout(texture));
        int color = this.itemColors.getColor(stack, 0);
        float red = (color >> 16 & 255) / 255.0F;
        float green = (color >> 8 & 255) / 255.0F;
        float blue = (color & 255) / 255.0F;
        Matrix4f matrix = poseStack.last().pose();
        Vector3f normal = poseStack.last().normal().transform(new Vector3f(0.0F, 0.0F, 1.0F));
        float[][] corners = {{-0.5F, -0.5F, 0.0F, 1.0F}, {0.5F, -0.5F, 1.0F, 1.0F}, {0.5F, 0.5F, 1.0F, 0.0F}, {-0.5F, 0.5F, 0.0F, 0.0F}};
        for (float[] corner : corners) {
            Vector4f position = matrix.transform(new Vector4f(corner[0], corner[1], 0.0F, 1.0F));
            vertexConsumer.vertex(position.x(), position.y(), position.z(), red, green, blue, 1.0F, corner[2], corner[3],
                    packedOverlay, packedLight, normal.x(), normal.y(), normal.z());
        }
    }
}
