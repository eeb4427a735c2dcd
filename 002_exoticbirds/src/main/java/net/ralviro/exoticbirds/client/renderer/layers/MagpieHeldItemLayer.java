/*
 * Draws the item in a magpie's MAINHAND slot as a layer on the MagpieModel, placed relative to the
 * model's head part. m_6494_ builds transforms on the given PoseStack and hands the item to the
 * ItemInHandRenderer kept by the constructor. m_6162_ is checked twice, once before the head
 * offset and once after it, so the two sizes differ in more than one step.
 */
package net.ralviro.exoticbirds.client.renderer.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.ralviro.exoticbirds.client.model.MagpieModel;
import net.ralviro.exoticbirds.entity.MagpieEntity;

public class MagpieHeldItemLayer extends RenderLayer<MagpieEntity, MagpieModel<MagpieEntity>> {

    private final ItemInHandRenderer itemInHandRenderer;

    public MagpieHeldItemLayer(RenderLayerParent<MagpieEntity, MagpieModel<MagpieEntity>> renderer, ItemInHandRenderer itemRenderer) {
        super(renderer);
        this.itemInHandRenderer = itemRenderer;
    }

    @Override
    public void m_6494_(PoseStack stack, MultiBufferSource buffer, int packedLight, MagpieEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        stack.m_85836_();
        stack.m_85841_(0.85F, 0.85F, 0.85F);
        // First check: a further 0.75 call plus an offset applied before the head position.
        if (entity.m_6162_()) {
            stack.m_85841_(0.75F, 0.75F, 0.75F);
            stack.m_85837_(0.0D, 0.5D, 0.20937499403953552D);
        }

        // Head coordinates are divided by 16, so a head at y = 16 gives 1.0.
        stack.m_252880_(this.m_117386_().head.f_104200_ / 16.0F, this.m_117386_().head.f_104201_ / 16.0F, this.m_117386_().head.f_104202_ / 16.0F);
        stack.m_252781_(Axis.f_252529_.m_252977_(0.25f));
        // Second check picks the offset used after the head position and rotation: (0.08, 0.3,
        // -0.6) when m_6162_ is true, otherwise (0.05, 0.1, -0.4).
        if (entity.m_6162_()) {
            stack.m_85837_(0.08D, 0.3D, -0.6D);
        } else {
            stack.m_85837_(0.05D, 0.1D, -0.4D);
        }
        stack.m_252781_(Axis.f_252529_.m_252977_(90.0F));
        ItemStack itemstack = entity.m_6844_(EquipmentSlot.MAINHAND);
        this.itemInHandRenderer.m_269530_(entity, itemstack, ItemDisplayContext.GROUND, false, stack, buffer, packedLight);
        stack.m_85849_();
    }
}
