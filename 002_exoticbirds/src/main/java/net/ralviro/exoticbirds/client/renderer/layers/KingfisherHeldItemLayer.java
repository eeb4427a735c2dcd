/*
 * Draws the item in a kingfisher's MAINHAND slot as an extra layer on top of its KingfisherModel,
 * placed relative to the model's head part. The constructor keeps the ItemInHandRenderer. Each
 * m_6494_ call builds up transforms on the given PoseStack, then hands the item to that renderer.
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
import net.ralviro.exoticbirds.client.model.KingfisherModel;
import net.ralviro.exoticbirds.entity.KingfisherEntity;

public class KingfisherHeldItemLayer extends RenderLayer<KingfisherEntity, KingfisherModel<KingfisherEntity>> {

    private final ItemInHandRenderer itemInHandRenderer;

    public KingfisherHeldItemLayer(RenderLayerParent<KingfisherEntity, KingfisherModel<KingfisherEntity>> renderer, ItemInHandRenderer itemRenderer) {
        super(renderer);
        this.itemInHandRenderer = itemRenderer;
    }

    @Override
    public void m_6494_(PoseStack stack, MultiBufferSource buffer, int packedLight, KingfisherEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        stack.m_85836_();
        stack.m_85841_(0.85F, 0.85F, 0.85F);
        // When m_6162_ is true, a second call with 0.75 and an extra offset are applied ahead of
        // the head offset, so both sizes of bird share every step that follows.
        if (entity.m_6162_()) {
            stack.m_85841_(0.75F, 0.75F, 0.75F);
            stack.m_85837_(0.05D, 0.65D, 0.109375D);
        }

        // Each head coordinate is divided by 16, so a value of 8 becomes 0.5 and a value of 4
        // becomes 0.25.
        stack.m_252880_(this.m_117386_().head.f_104200_ / 16.0F, this.m_117386_().head.f_104201_ / 16.0F, this.m_117386_().head.f_104202_ / 16.0F);
        // Each call on the stack builds on the ones before it, so reordering these Axis calls or
        // the offset changes where the item ends up.
        stack.m_252781_(Axis.f_252403_.m_252977_(0.25f));
        stack.m_252781_(Axis.f_252436_.m_252977_(0.75f));
        stack.m_85837_(0.0D, 0.25D, -0.6D);
        stack.m_252781_(Axis.f_252529_.m_252977_(90.0F));
        // The slot is read as is; nothing here checks for an empty stack before drawing.
        ItemStack itemstack = entity.m_6844_(EquipmentSlot.MAINHAND);
        this.itemInHandRenderer.m_269530_(entity, itemstack, ItemDisplayContext.GROUND, false, stack, buffer, packedLight);
        stack.m_85849_();
    }
}
