/*
 * Builds and animates the client-side mesh for a BudgerigarEntity in the same way as the booby
 * model. It uses eleven parts, all attached directly to one root, on a 32 by 32 sheet. m_6973_
 * turns the head and beak together, swings the legs and feet in opposite pairs, and rotates the
 * wings. m_7695_ draws the head group and body group under a scale that depends on f_102610_.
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
import net.ralviro.exoticbirds.entity.BudgerigarEntity;

/**
 * Client-only model, limited to BudgerigarEntity and its subclasses.
 */
@OnlyIn(Dist.CLIENT)
public class BudgerigarModel<T extends BudgerigarEntity> extends AgeableListModel<T> {

    /**
     * Registration key for the layer built by createBodyLayer; its "budgerigar" path must match
     * where it is baked.
     */
    public static final ModelLayerLocation BUDGERIGAR_LAYER = new ModelLayerLocation(new ResourceLocation("exoticbirds", "budgerigar"), "main");

    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart beak;
    private final ModelPart breast;
    private final ModelPart tail;
    private final ModelPart leftLeg;
    private final ModelPart rightLeg;
    private final ModelPart leftFoot;
    private final ModelPart rightFoot;
    private final ModelPart rightWing;
    private final ModelPart leftWing;

    /**
     * Each name must match one added in createBodyLayer; any mismatch means the part cannot be
     * found on root.
     */
    public BudgerigarModel(ModelPart root) {
        this.body = root.m_171324_("body");
        this.head = root.m_171324_("head");
        this.beak = root.m_171324_("beak");
        this.breast = root.m_171324_("breast");
        this.tail = root.m_171324_("tail");
        this.leftLeg = root.m_171324_("leftLeg");
        this.rightLeg = root.m_171324_("rightLeg");
        this.leftFoot = root.m_171324_("leftFoot");
        this.rightFoot = root.m_171324_("rightFoot");
        this.rightWing = root.m_171324_("rightWing");
        this.leftWing = root.m_171324_("leftWing");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.5F, 0.0F, 0.0F, 5.0F, 8.0F, 4.0F), PartPose.m_171423_(0.0F, 15.2F, -4.0F, 0.4089647F, 0.0F, 0.0F));
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171481_(-2.0F, -4.0F, -2.0F, 4.0F, 4.0F, 4.0F), PartPose.m_171423_(0.0F, 16.2F, -1.8F, 0.0371786F, 0.0F, 0.0F));
        // The beak's fourth pose value, -0.8551081, is the resting tilt that m_6973_ re-adds
        // whenever it sets the beak's pitch.
        partdefinition.m_171599_("beak", CubeListBuilder.m_171558_().m_171514_(11, 20).m_171481_(-1.0F, 0.0F, -3.0F, 2.0F, 2.0F, 2.0F), PartPose.m_171423_(0.0F, 14.6F, -1.8F, -0.8551081F, 0.0F, 0.0F));
        partdefinition.m_171599_("breast", CubeListBuilder.m_171558_().m_171514_(0, 25).m_171481_(-2.0F, -1.0F, 0.0F, 4.0F, 3.0F, 4.0F), PartPose.m_171423_(0.0F, 16.0F, -1.75F, -1.524323F, 0.0F, 0.0F));
        partdefinition.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(20, 24).m_171481_(-1.5F, 0.0F, 0.0F, 3.0F, 7.0F, 1.0F), PartPose.m_171423_(0.0F, 20.2F, 1.5F, 0.5576792F, 0.0F, 0.0F));
        // The legs rest with no tilt on the axis m_6973_ animates, so their swing needs no offset;
        // the small side lean is on another axis and is left alone.
        partdefinition.m_171599_("leftLeg", CubeListBuilder.m_171558_().m_171514_(18, 8).m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F), PartPose.m_171423_(1.0F, 21.0F, 0.4F, 0.0F, 0.0F, -0.0872665F));
        partdefinition.m_171599_("rightLeg", CubeListBuilder.m_171558_().m_171514_(18, 4).m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F), PartPose.m_171423_(-1.0F, 21.0F, 0.4F, 0.0F, 0.0F, 0.0872665F));
        partdefinition.m_171599_("leftFoot", CubeListBuilder.m_171558_().m_171514_(13, 12).m_171481_(-0.7F, 3.0F, -2.5F, 2.0F, 0.0F, 3.0F), PartPose.m_171423_(1.0F, 21.0F, 1.4F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("rightFoot", CubeListBuilder.m_171558_().m_171514_(13, 16).m_171481_(-1.3F, 3.0F, -2.5F, 2.0F, 0.0F, 3.0F), PartPose.m_171423_(-1.0F, 21.0F, 1.4F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("rightWing", CubeListBuilder.m_171558_().m_171514_(22, 12).m_171481_(-1.0F, 0.0F, -1.0F, 1.0F, 8.0F, 4.0F), PartPose.m_171423_(-2.5F, 16.2F, -2.0F, 0.5235988F, 0.2094395F, 0.0F));
        partdefinition.m_171599_("leftWing", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171481_(0.0F, 0.0F, -1.0F, 1.0F, 8.0F, 4.0F), PartPose.m_171423_(2.5F, 16.2F, -2.0F, 0.5235988F, -0.2094395F, 0.0F));
        // 32 by 32 sheet; texture offsets such as (22, 12) must stay inside it.
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    /**
     * Head group: only the head and beak, so the beak is handled with the head.
     */
    protected Iterable<ModelPart> m_5607_() {
        return ImmutableList.of(this.head, this.beak);
    }

    /**
     * Body group: the other nine parts, each drawn by m_7695_ after the head group.
     */
    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(this.body, this.breast, this.tail, this.leftLeg, this.rightLeg, this.leftFoot, this.rightFoot, this.rightWing, this.leftWing);
    }

    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Head pitch is negated after conversion, so 30 degrees of headPitch gives about -0.524,
        // which replaces the head's modeled rest tilt.
        this.head.f_104203_ = -(headPitch / (180F / (float) Math.PI));
        this.head.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
        // The beak is a sibling of the head, so it gets the same pitch plus its own rest tilt: at
        // headPitch 30 that is -0.524 - 0.855, about -1.379.
        this.beak.f_104203_ = -(headPitch / (180F / (float) Math.PI)) - 0.8551081F;
        this.beak.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
        // Multiplying limbSwing by 0.6662 slows the swing cycle, and limbSwingAmount scales its
        // size; the foot gets the identical value so it stays aligned with its leg.
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
        this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
        // Adding π to the argument offsets the left leg and foot from the right pair.
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
        this.leftFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
        // The wings rest at zero on this axis, so the angle is ageInTicks directly, negated on the
        // left to mirror the right.
        this.rightWing.f_104205_ = ageInTicks;
        this.leftWing.f_104205_ = -ageInTicks;
    }

    @Override
    public void m_7695_(PoseStack matrixStackIn, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // The m_85836_ and m_85849_ pair keeps the scale and offset from reaching anything the
        // caller draws after this model.
        matrixStackIn.m_85836_();
        if (this.f_102610_) {
            matrixStackIn.m_85841_(0.4F, 0.4F, 0.4F);
            // The offset follows the scale, so 2.23 scaled units is 2.23 times 0.4, about 0.892,
            // in the caller's frame.
            matrixStackIn.m_85837_(0.0D, 2.23D, 0.0D);
            m_5607_().forEach(part -> part.m_104306_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha));
            m_5608_().forEach(part -> part.m_104306_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha));
        } else {
            matrixStackIn.m_85841_(0.8F, 0.8F, 0.8F);
            // The adult branch scales by 0.8, so 0.35 becomes 0.28; both branches draw the same
            // groups in the same order.
            matrixStackIn.m_85837_(0.0D, 0.35D, 0.0D);
            m_5607_().forEach(part -> part.m_104306_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha));
            m_5608_().forEach(part -> part.m_104306_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha));
        }
        matrixStackIn.m_85849_();
    }

}
