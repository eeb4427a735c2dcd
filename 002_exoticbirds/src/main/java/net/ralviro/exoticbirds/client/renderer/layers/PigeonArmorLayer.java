/*
 * Draws a helmet texture over the pigeon model, tinted by the color of the stack from getArmor.
 * Nothing is drawn unless that stack's item is a DyeableArmorItem.
 */
package net.ralviro.exoticbirds.client.renderer.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeableArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.client.model.PigeonModel;
import net.ralviro.exoticbirds.entity.PigeonEntity;

@OnlyIn(Dist.CLIENT)
public class PigeonArmorLayer extends RenderLayer<PigeonEntity, PigeonModel<PigeonEntity>> {

    private static final ResourceLocation PIGEON_HELMET = new ResourceLocation("exoticbirds:textures/entity/pigeon/layers/pigeon_helmet.png");

    public PigeonArmorLayer(RenderLayerParent<PigeonEntity, PigeonModel<PigeonEntity>> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack stack, MultiBufferSource buffer, int packedLight, PigeonEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack itemstack = entity.getArmor();
        if (itemstack.m_41720_() instanceof DyeableArmorItem helmet) {
            // The color is one int with 8 bits per channel. The shifts take the high, middle and
            // low byte and divide each by 255, so 0xFF8000 gives 1.0, about 0.502 and 0.0.
            int i = helmet.m_41121_(itemstack);
            float f = (float) (i >> 16 & 255) / 255.0F;
            float f1 = (float) (i >> 8 & 255) / 255.0F;
            float f2 = (float) (i & 255) / 255.0F;
            // The three floats go to m_117376_ in the same high-to-low byte order.
            m_117376_(this.m_117386_(), PIGEON_HELMET, stack, buffer, packedLight, entity, f, f1, f2);
        }
    }
}
