/*
 * Client-side model for a hummingbird-shaped HummingbirdEntity. It builds eight flat-hierarchy
 * boxes on a 64 by 32 layer and fetches them by name in the constructor. m_6973_ sets only the
 * wings' f_104205_, from the entity's flap value. m_7695_ draws the head-area list and then the
 * body list at a scale chosen by f_102610_.
 */
package net.ralviro.exoticbirds.client.model;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.entity.HummingbirdEntity;

@OnlyIn(Dist.CLIENT)
public class HummingbirdModel<T extends HummingbirdEntity> extends AgeableListModel<T> {
    /**
     * Shared key built from the "exoticbirds" namespace, the "hummingbird" path and the "main"
     * layer name.
     */
    public static final ModelLayerLocation HUMMINGBIRD_LAYER = new ModelLayerLocation(new ResourceLocation("exoticbirds", "hummingbird"), "main");

    private final ModelPart breast;
    private final ModelPart head;
    private final ModelPart neck;
    private final ModelPart beak;
    private final ModelPart body;
    private final ModelPart tail;
    private final ModelPart leftWing;
    private final ModelPart rightWing;

    /**
     * Each name must match one given in createBodyLayer; no part here has children.
     */
    public HummingbirdModel(ModelPart part) {
        this.breast = part.m_171324_("breast");
        this.head = part.m_171324_("head");
        this.neck = part.m_171324_("neck");
        this.beak = part.m_171324_("beak");
        this.body = part.m_171324_("body");
        this.tail = part.m_171324_("tail");
        this.leftWing = part.m_171324_("leftWing");
        this.rightWing = part.m_171324_("rightWing");
    }

    /**
     * Every part's fifth pose value is 3.1415927, so all parts are turned the same way and stay
     * aligned with each other.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // breast, body and tail sit at origin (0, 0, 0) while head, neck and beak use y 0.3.
        partdefinition.m_171599_("breast", CubeListBuilder.m_171558_().m_171514_(0, 8).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 5.0F, 3.0F), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.6283185F, 3.1415927F, 0.0F));
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-2.0F, -4.0F, -2.0F, 4.0F, 4.0F, 4.0F), PartPose.m_171423_(0.0F, 0.3F, 0.0F, -0.1745329F, 3.1415927F, 0.0F));
        partdefinition.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171481_(-1.5F, -2.0F, 1.0F, 3.0F, 2.0F, 2.0F), PartPose.m_171423_(0.0F, 0.3F, 0.0F, 0.0743572F, 3.1415927F, 0.0F));
        partdefinition.m_171599_("beak", CubeListBuilder.m_171558_().m_171514_(18, 0).m_171481_(-0.5F, -2.9F, 2.0F, 1.0F, 1.0F, 6.0F), PartPose.m_171423_(0.0F, 0.3F, 0.0F, -0.1858931F, 3.1415927F, 0.0F));
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.0F, 1.0F, -8.0F, 4.0F, 3.0F, 5.0F), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2230717F, 3.1415927F, 0.0F));
        partdefinition.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(28, 0).m_171481_(-1.5F, 0.0F, 0.0F, 3.0F, 2.0F, 13.0F), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -2.565324F, 3.1415927F, 0.0F));
        // Both wing boxes have an x size of 0, making them flat 11 by 5 sheets, mirrored by origin
        // x ±1 and sixth value ±0.7853982.
        partdefinition.m_171599_("leftWing", CubeListBuilder.m_171558_().m_171514_(18, 2).m_171481_(0.0F, 0.0F, -2.0F, 0.0F, 11.0F, 5.0F), PartPose.m_171423_(1.0F, 0.0F, 3.0F, -0.4014257F, 3.1415927F, 0.7853982F));
        partdefinition.m_171599_("rightWing", CubeListBuilder.m_171558_().m_171514_(18, 13).m_171481_(0.0F, 0.0F, -2.0F, 0.0F, 11.0F, 5.0F), PartPose.m_171423_(-1.0F, 0.0F, 3.0F, -0.4014257F, 3.1415927F, -0.7853982F));

        // Texture offsets plus unfolded box sizes must fit in the 64 by 32 pair given here, half
        // the height of the heron's.
        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }

    /**
     * The head-area group; together with m_5608_ it names all eight fields once each.
     */
    @Override
    protected Iterable<ModelPart> m_5607_() {
        return ImmutableList.of(this.head, this.neck, this.beak);
    }

    /**
     * Body group; a part left out of both lists would not be drawn by m_7695_.
     */
    @Override
    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(this.breast, this.body, this.tail, this.leftWing, this.rightWing);
    }

    /**
     * The wing angle depends only on entityIn.flap, and each call overwrites the layer's
     * ±0.7853982 value.
     */
    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                        float headPitch) {
        // π × 0.15 is about 0.4712, so the right wing gets 2.5 plus 0.4712 times what m_14089_
        // returns for flap × 2.
        rightWing.f_104205_ = Mth.m_14089_(entityIn.flap * 2f) * (float) Math.PI * 0.15f + 2.5f;
        // Reads the value just written on the line above, so it must stay after it; if the order
        // were reversed, the left wing would mirror the previous frame's value.
        leftWing.f_104205_ = -rightWing.f_104205_;
    }

    /**
     * When f_102610_ is true, parts are drawn at factor 0.15 with 9.3 passed as the second
     * m_252880_ value; otherwise at 0.3 with 4.0.
     */
    public void m_7695_(PoseStack stack, VertexConsumer builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (this.f_102610_) {
            // The m_85836_ and m_85849_ calls must stay paired so the scale and shift apply only
            // to the parts drawn in this branch.
            stack.m_85836_();
            float f = 0.15F;
            stack.m_85841_(f, f, f);
            stack.m_252880_(0.0F, 9.3F, 0.0F);
            this.m_5607_().forEach((part) -> {
                part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            this.m_5608_().forEach((part) -> {
                part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            stack.m_85849_();
        } else {
            // The same steps as the first branch, with double the factor and a smaller shift.
            stack.m_85836_();
            float f = 0.3F;
            stack.m_85841_(f, f, f);
            stack.m_252880_(0.0F, 4.0F, 0.0F);
            this.m_5607_().forEach((part) -> {
                part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            this.m_5608_().forEach((part) -> {
                part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            stack.m_85849_();
        }
    }
}
