/*
 * Builds and animates the client-side mesh for a BoobyEntity. createBodyLayer defines twenty
 * parts, all attached directly to one root, and the constructor fetches each one back by the same
 * string name. m_5607_ and m_5608_ split the parts into a head group and a body group. m_6973_
 * sets the per-frame angles, and m_7695_ draws both groups under a scale chosen by f_102610_. No
 * part is nested under another, so no part inherits a parent's rotation, and m_6973_ must give
 * matching angles to every part that should move together.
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
import net.ralviro.exoticbirds.entity.BoobyEntity;

/**
 * Only loads on the client; the type bound ties the model to BoobyEntity or its subclasses, so the
 * renderer that uses it must supply such entities.
 */
@OnlyIn(Dist.CLIENT)
public class BoobyModel<T extends BoobyEntity> extends AgeableListModel<T> {

    /**
     * Key under which createBodyLayer's definition is registered and later baked into the root
     * passed to the constructor; the "booby" path must match on both sides.
     */
    public static final ModelLayerLocation BOOBY_LAYER = new ModelLayerLocation(new ResourceLocation("exoticbirds", "booby"), "main");

    private final ModelPart body;
    private final ModelPart breast;
    private final ModelPart head;
    private final ModelPart neck;
    private final ModelPart leftThigh;
    private final ModelPart rightThigh;
    private final ModelPart bottom;
    private final ModelPart tail;
    private final ModelPart tailArch;
    private final ModelPart beak;
    private final ModelPart lowerBeak;
    private final ModelPart leftAnkle;
    private final ModelPart leftFoot;
    private final ModelPart rightAnkle;
    private final ModelPart rightFoot;
    private final ModelPart upperBeak;
    private final ModelPart leftWingUpper;
    private final ModelPart leftWing;
    private final ModelPart rightWing;
    private final ModelPart rightWingUpper;

    /**
     * Every name here must equal a name added in createBodyLayer, or the lookup on root cannot
     * find the part.
     */
    public BoobyModel(ModelPart root) {
        this.body = root.m_171324_("body");
        this.breast = root.m_171324_("breast");
        this.head = root.m_171324_("head");
        this.neck = root.m_171324_("neck");
        this.leftThigh = root.m_171324_("leftThigh");
        this.rightThigh = root.m_171324_("rightThigh");
        this.bottom = root.m_171324_("bottom");
        this.tail = root.m_171324_("tail");
        this.tailArch = root.m_171324_("tailArch");
        this.beak = root.m_171324_("beak");
        this.lowerBeak = root.m_171324_("lowerBeak");
        this.leftAnkle = root.m_171324_("leftAnkle");
        this.leftFoot = root.m_171324_("leftFoot");
        this.rightAnkle = root.m_171324_("rightAnkle");
        this.rightFoot = root.m_171324_("rightFoot");
        this.upperBeak = root.m_171324_("upperBeak");
        this.leftWingUpper = root.m_171324_("leftWingUpper");
        this.leftWing = root.m_171324_("leftWing");
        this.rightWing = root.m_171324_("rightWing");
        this.rightWingUpper = root.m_171324_("rightWingUpper");
    }

    /**
     * Each call adds a part to the root with a cube (corner, then size) and a pose whose first
     * three values are the pivot and last three the rest angles; m_6973_ reuses several of these
     * rest angles.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.5F, 0.0F, 0.0F, 7.0F, 7.0F, 8.0F), PartPose.m_171423_(0.0F, 12.0F, -2.0F, -0.3316126F, 0.0F, 0.0F));
        partdefinition.m_171599_("breast", CubeListBuilder.m_171558_().m_171514_(0, 15).m_171481_(-2.5F, -3.0F, -4.5F, 5.0F, 5.0F, 5.0F), PartPose.m_171423_(0.0F, 14.9F, -1.0F, 0.418879F, 0.0F, 0.0F));
        // head, beak, lowerBeak and upperBeak all pivot at (0, 13, -3), so giving them one yaw in
        // m_6973_ swings them as a single unit.
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 34).m_171481_(-2.0F, -7.8F, -3.6F, 4.0F, 4.0F, 5.0F), PartPose.m_171423_(0.0F, 13.0F, -3.0F, 0.2139836F, 0.0F, 0.0F));
        partdefinition.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(0, 25).m_171481_(-2.0F, -5.0F, -3.0F, 4.0F, 5.0F, 4.0F), PartPose.m_171423_(0.0F, 14.0F, -3.0F, 0.1396263F, 0.0F, 0.0F));
        // The fourth pose value, -0.2094395, is the thigh's resting tilt that m_6973_ subtracts
        // back in when it animates the leg.
        partdefinition.m_171599_("leftThigh", CubeListBuilder.m_171558_().m_171514_(30, 24).m_171481_(-1.1F, -1.2F, -1.0F, 2.0F, 2.0F, 2.0F), PartPose.m_171423_(2.4F, 21.0F, 0.0F, -0.2094395F, 0.0F, 0.0F));
        partdefinition.m_171599_("rightThigh", CubeListBuilder.m_171558_().m_171514_(38, 24).m_171481_(-0.9F, -1.2F, -1.0F, 2.0F, 2.0F, 2.0F), PartPose.m_171423_(-2.4F, 21.0F, 0.0F, -0.2094395F, 0.0F, 0.0F));
        partdefinition.m_171599_("bottom", CubeListBuilder.m_171558_().m_171514_(0, 43).m_171481_(-3.0F, 0.0F, 0.0F, 6.0F, 4.0F, 5.0F), PartPose.m_171423_(0.0F, 17.0F, 1.2F, 0.5205006F, 0.0F, 0.0F));
        partdefinition.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171481_(-2.5F, -10.0F, 0.0F, 5.0F, 10.0F, 1.0F), PartPose.m_171423_(0.0F, 17.0F, 5.0F, -0.8203047F, 0.0F, 0.0F));
        partdefinition.m_171599_("tailArch", CubeListBuilder.m_171558_().m_171514_(16, 25).m_171481_(-1.5F, 0.0F, 1.0F, 3.0F, 1.0F, 4.0F), PartPose.m_171423_(0.0F, 16.0F, 4.0F, 0.4712389F, 0.0F, 0.0F));
        partdefinition.m_171599_("beak", CubeListBuilder.m_171558_().m_171514_(25, 44).m_171481_(-1.5F, 1.5F, -7.3F, 3.0F, 2.0F, 3.0F), PartPose.m_171423_(0.0F, 13.0F, -3.0F, -1.053084F, 0.0F, 0.0F));
        partdefinition.m_171599_("lowerBeak", CubeListBuilder.m_171558_().m_171514_(25, 54).m_171481_(-1.0F, -5.7F, -6.566667F, 2.0F, 1.0F, 4.0F), PartPose.m_171423_(0.0F, 13.0F, -3.0F, 0.4841481F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftAnkle", CubeListBuilder.m_171558_().m_171514_(30, 28).m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F), PartPose.m_171423_(2.4F, 21.0F, 0.0F, -0.1047198F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftFoot", CubeListBuilder.m_171558_().m_171514_(30, 32).m_171481_(-2.0F, 3.0F, -3.5F, 4.0F, 0.0F, 5.0F), PartPose.m_171423_(2.4F, 21.0F, 0.0F, 0.0F, 0.122173F, 0.0F));
        partdefinition.m_171599_("rightAnkle", CubeListBuilder.m_171558_().m_171514_(36, 28).m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F), PartPose.m_171423_(-2.4F, 21.0F, 0.0F, -0.1047198F, 0.0F, 0.0F));
        partdefinition.m_171599_("rightFoot", CubeListBuilder.m_171558_().m_171514_(30, 37).m_171481_(-2.0F, 3.0F, -3.5F, 4.0F, 0.0F, 5.0F), PartPose.m_171423_(-2.4F, 21.0F, 0.0F, 0.0F, -0.122173F, 0.0F));
        partdefinition.m_171599_("upperBeak", CubeListBuilder.m_171558_().m_171514_(25, 49).m_171481_(-1.0F, -6.8F, -6.0F, 2.0F, 1.0F, 4.0F), PartPose.m_171423_(0.0F, 13.0F, -3.0F, 0.6108652F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftWingUpper", CubeListBuilder.m_171558_().m_171514_(44, 0).m_171481_(-0.2F, 5.0F, -2.5F, 1.0F, 3.0F, 8.0F), PartPose.m_171423_(3.0F, 12.0F, -2.0F, 0.9773844F, 0.0F, -0.0261799F));
        partdefinition.m_171599_("leftWing", CubeListBuilder.m_171558_().m_171514_(30, 0).m_171481_(0.0F, 0.0F, 0.0F, 1.0F, 6.0F, 6.0F), PartPose.m_171423_(3.0F, 12.0F, -2.0F, -0.1396263F, 0.0F, -0.1349066F));
        partdefinition.m_171599_("rightWing", CubeListBuilder.m_171558_().m_171514_(30, 12).m_171481_(-1.0F, 0.0F, 0.0F, 1.0F, 6.0F, 6.0F), PartPose.m_171423_(-3.0F, 12.0F, -2.0F, -0.1396263F, 0.0F, 0.1349066F));
        partdefinition.m_171599_("rightWingUpper", CubeListBuilder.m_171558_().m_171514_(44, 12).m_171481_(-0.8F, 5.0F, -2.5F, 1.0F, 3.0F, 8.0F), PartPose.m_171423_(-3.0F, 12.0F, -2.0F, 0.9773844F, 0.0F, 0.0261799F));
        // 64 by 64 is the sheet size that the texture offsets above, up to (44, 12), index into.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Head group: head plus the three beak pieces, which share the head's pivot.
     */
    protected Iterable<ModelPart> m_5607_() {
        return ImmutableList.of(this.head, this.beak, this.lowerBeak, this.upperBeak);
    }

    /**
     * Body group: the remaining sixteen parts; a part left out of both lists would never be drawn
     * by m_7695_.
     */
    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(this.body, this.breast, this.neck, this.leftThigh, this.rightThigh, this.bottom, this.tail, this.tailArch, this.leftAnkle, this.leftFoot, this.rightAnkle, this.rightFoot, this.leftWingUpper, this.leftWing, this.rightWing, this.rightWingUpper);
    }

    /**
     * Sets this entity's model rotation angles
     */
    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Degrees to radians: 45 degrees of netHeadYaw divided by 57.2958 gives about 0.785.
        this.head.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
        // The beak pieces are siblings of the head rather than children, so they must copy its yaw
        // here or they would stay put while the head turns.
        this.lowerBeak.f_104204_ = this.head.f_104204_;
        this.upperBeak.f_104204_ = this.head.f_104204_;
        this.beak.f_104204_ = this.head.f_104204_;
        // The neck turns two thirds as far as the head: 0.785 becomes about 0.524, softening the
        // twist at its pivot just below the head.
        this.neck.f_104204_ = this.head.f_104204_ / 1.5F;
        // Subtracting the rest tilt keeps the thigh at its modeled angle when limbSwingAmount is
        // 0; the 1.4 factor scales how far the limb swings.
        this.rightThigh.f_104203_ = Mth.m_14089_(limbSwing) * 1.4F * limbSwingAmount - 0.2094395F;
        this.rightAnkle.f_104203_ = Mth.m_14089_(limbSwing) * 1.4F * limbSwingAmount - 0.1047198F;
        // The foot's rest pose has no tilt on this axis, so no offset is added back.
        this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing) * 1.4F * limbSwingAmount;
        // The left leg uses the same expression with π added to the argument, offsetting it from
        // the right leg.
        this.leftThigh.f_104203_ = Mth.m_14089_(limbSwing + (float) Math.PI) * 1.4F * limbSwingAmount - 0.2094395F;
        this.leftAnkle.f_104203_ = Mth.m_14089_(limbSwing + (float) Math.PI) * 1.4F * limbSwingAmount - 0.1047198F;
        this.leftFoot.f_104203_ = Mth.m_14089_(limbSwing + (float) Math.PI) * 1.4F * limbSwingAmount;
        // At ageInTicks 0 each wing angle equals its rest value from createBodyLayer; the left
        // side is negated so it mirrors the right.
        this.rightWingUpper.f_104205_ = ageInTicks + 0.0261799F;
        this.leftWingUpper.f_104205_ = -(ageInTicks + 0.0261799F);
        this.rightWing.f_104205_ = ageInTicks + 0.1349066F;
        this.leftWing.f_104205_ = -(ageInTicks + 0.1349066F);
    }

    @Override
    public void m_7695_(PoseStack matrixStackIn, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // The m_85836_ and m_85849_ pair brackets the scale and offset so they apply only to this
        // model's parts and not to whatever the caller draws next.
        matrixStackIn.m_85836_();
        // The two branches differ only in scale and offset; both draw the head group and then the
        // body group.
        if (this.f_102610_) {
            matrixStackIn.m_85841_(0.5f, 0.5f, 0.5f);
            // This offset is applied after the scale, so it is in scaled units: 1.5 times 0.5 is
            // 0.75 in the caller's frame.
            matrixStackIn.m_85837_(0.0d, 1.5d, 0.0d);
            m_5607_().forEach(part -> part.m_104306_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha));
            m_5608_().forEach(part -> part.m_104306_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha));
        } else {
            matrixStackIn.m_85841_(0.9f, 0.9f, 0.9f);
            // Here 0.15 times 0.9 moves the scaled body by 0.135.
            matrixStackIn.m_85837_(0.0d, 0.15d, 0.0d);
            m_5607_().forEach(part -> part.m_104306_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha));
            m_5608_().forEach(part -> part.m_104306_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha));
        }
        matrixStackIn.m_85849_();
    }

}
