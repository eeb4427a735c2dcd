/*
 * Draws the item in a kookaburra's MAINHAND slot as a layer over the KookaburraModel, placed
 * relative to the model's head part. The constructor stores the ItemInHandRenderer. m_6494_ stacks
 * its scale, offset and Axis steps on the incoming PoseStack, then passes the item to that
 * renderer with the GROUND display context.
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
import net.ralviro.exoticbirds.client.model.KookaburraModel;
import net.ralviro.exoticbirds.entity.KookaburraEntity;

public class KookaburraHeldItemLayer extends RenderLayer<KookaburraEntity, KookaburraModel<KookaburraEntity>> {

    private final ItemInHandRenderer itemInHandRenderer;

    public KookaburraHeldItemLayer(RenderLayerParent<KookaburraEntity, KookaburraModel<KookaburraEntity>> renderer, ItemInHandRenderer itemRenderer) {
        super(renderer);
        this.itemInHandRenderer = itemRenderer;
    }

    @Override
    public void m_6494_(PoseStack stack, MultiBufferSource buffer, int packedLight, KookaburraEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        stack.m_85836_();
        stack.m_85841_(0.85F, 0.85F, 0.85F);
        // When m_6162_ is true, a further 0.75 call and an extra offset come before the head
        // offset; later steps are the same for both sizes.
        if (entity.m_6162_()) {
            stack.m_85841_(0.75F, 0.75F, 0.75F);
            stack.m_85837_(0.05D, 0.65D, 0.109375D);
        }

        // The head part's three coordinates are divided by 16, so for example 12 gives 0.75.
        stack.m_252880_(this.m_117386_().head.f_104200_ / 16.0F, this.m_117386_().head.f_104201_ / 16.0F, this.m_117386_().head.f_104202_ / 16.0F);
        // These steps compose in order, so the fixed offset below is applied after both small
        // rotations, not before.
        stack.m_252781_(Axis.f_252403_.m_252977_(0.25f));
        stack.m_252781_(Axis.f_252436_.m_252977_(0.75f));
        stack.m_85837_(0.0D, 0.25D, -0.6D);
        stack.m_252781_(Axis.f_252529_.m_252977_(90.0F));
        // Whatever the slot holds is passed on unchecked, including an empty stack.
        ItemStack itemstack = entity.m_6844_(EquipmentSlot.MAINHAND);
        this.itemInHandRenderer.m_269530_(entity, itemstack, ItemDisplayContext.GROUND, false, stack, buffer, packedLight);
        stack.m_85849_();
    }
}
