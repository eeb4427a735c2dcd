/*
 * Builds and animates a client-only songbird model usable with any AbstractFlyingBirdEntity type.
 * createBodyLayer lays out thirteen parts on a 32×32 texture, all attached directly to the root,
 * and the constructor fetches each one by the same name. m_6973_ swings the legs while the bird is
 * on the ground, holds them at rest in flight, and rolls the wings by an offset taken from
 * ageInTicks. m_7695_ then draws the head and body lists, shrinking only young birds.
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
import net.ralviro.exoticbirds.entity.AbstractFlyingBirdEntity;

@OnlyIn(Dist.CLIENT)
public class SongbirdModel<T extends AbstractFlyingBirdEntity> extends AgeableListModel<T> {
    /**
     * Key that pairs this layer definition with the baked root part that is passed to the
     * constructor.
     */
    public static final ModelLayerLocation SONGBIRD_LAYER = new ModelLayerLocation(new ResourceLocation("exoticbirds", "songbird"), "main");
    private final ModelPart tail;
    private final ModelPart body;
    private final ModelPart plumage;
    private final ModelPart upperBeak;
    private final ModelPart leftWing;
    private final ModelPart rightWing;
    private final ModelPart lowerBeak;
    private final ModelPart rightFoot;
    private final ModelPart leftAnkle;
    private final ModelPart rightAnkle;
    private final ModelPart leftFoot;
    private final ModelPart belly;
    private final ModelPart head;
    /**
     * Each name must match one defined in createBodyLayer. Since all parts are direct children of
     * root, none inherits another's rotation.
     */
    public SongbirdModel(ModelPart root) {
        this.tail = root.m_171324_("tail");
        this.body = root.m_171324_("body");
        this.plumage = root.m_171324_("plumage");
        this.upperBeak = root.m_171324_("upperBeak");
        this.leftWing = root.m_171324_("leftWing");
        this.rightWing = root.m_171324_("rightWing");
        this.lowerBeak = root.m_171324_("lowerBeak");
        this.rightFoot = root.m_171324_("rightFoot");
        this.leftAnkle = root.m_171324_("leftAnkle");
        this.rightAnkle = root.m_171324_("rightAnkle");
        this.leftFoot = root.m_171324_("leftFoot");
        this.belly = root.m_171324_("belly");
        this.head = root.m_171324_("head");
    }
    /**
     * Head, plumage and body share the pivot (0, 18.2, -4), both beak halves pivot at (0, 19, -4),
     * and each leg's ankle and foot pivot together at (±1, 20.8, -2). An x rotation on a leg piece
     * therefore turns the ankle and foot about one joint. The x angles here are the rest values
     * that m_6973_ returns to in flight.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        partdefinition.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(0, 21).m_171481_(-1.5F, 0.0F, 0.0F, 3.0F, 1.0F, 6.0F),
                PartPose.m_171423_(0.0F, 20.7F, 1.0F, -0.2094395F, 0.0F, 0.0F));
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 6.0F),
                PartPose.m_171423_(0.0F, 18.2F, -4.0F, -0.5235988F, 0.0F, 0.0F));
        partdefinition.m_171599_("plumage", CubeListBuilder.m_171558_().m_171514_(22, 25).m_171481_(-1.0F, -5.2F, -2.5F, 2.0F, 4.0F, 3.0F),
                PartPose.m_171423_(0.0F, 18.2F, -4.0F, -0.5189514F, 0.0F, 0.0F));
        partdefinition.m_171599_("upperBeak", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171481_(-1.0F, -2.5F, -2.5F, 2.0F, 1.0F, 3.0F),
                PartPose.m_171423_(0.0F, 19.0F, -4.0F, 0.4014257F, 0.0F, 0.0F));
        // Wings are zero-width sheets. Their roll of ∓0.2617994 is the rest value that m_6973_
        // builds on.
        partdefinition.m_171599_("leftWing", CubeListBuilder.m_171558_().m_171514_(0, 4).m_171481_(0.0F, 0.0F, 0.0F, 0.0F, 3.0F, 7.0F),
                PartPose.m_171423_(2.0F, 17.2F, -3.0F, -0.2094395F, -0.0349066F, -0.2617994F));
        partdefinition.m_171599_("rightWing", CubeListBuilder.m_171558_().m_171514_(0, 8).m_171481_(0.0F, 0.0F, 0.0F, 0.0F, 3.0F, 7.0F),
                PartPose.m_171423_(-2.0F, 17.2F, -3.0F, -0.2094395F, 0.0349066F, 0.2617994F));
        partdefinition.m_171599_("lowerBeak", CubeListBuilder.m_171558_().m_171514_(22, 4).m_171481_(-1.0F, -1.5F, -3.2F, 2.0F, 1.0F, 3.0F),
                PartPose.m_171423_(0.0F, 19.0F, -4.0F, 0.0523599F, 0.0F, 0.0F));
        // Feet are zero-height boxes, so they render as flat planes 3.2 units below the leg pivot.
        partdefinition.m_171599_("rightFoot", CubeListBuilder.m_171558_().m_171514_(-3, 22).m_171481_(-1.0F, 3.2F, -1.6F, 2.0F, 0.0F, 3.0F),
                PartPose.m_171423_(-1.0F, 20.8F, -2.0F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftAnkle", CubeListBuilder.m_171558_().m_171514_(1, 0).m_171481_(-0.6F, 0.2F, 0.8F, 1.0F, 3.0F, 1.0F),
                PartPose.m_171423_(1.0F, 20.8F, -2.0F, -0.4461433F, 0.0F, 0.0F));
        partdefinition.m_171599_("rightAnkle", CubeListBuilder.m_171558_().m_171514_(16, 0).m_171481_(-0.4F, 0.2F, 0.8F, 1.0F, 3.0F, 1.0F),
                PartPose.m_171423_(-1.0F, 20.8F, -2.0F, -0.4461433F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftFoot", CubeListBuilder.m_171558_().m_171514_(-3, 19).m_171481_(-1.0F, 3.2F, -1.6F, 2.0F, 0.0F, 3.0F),
                PartPose.m_171423_(1.0F, 20.8F, -2.0F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("belly", CubeListBuilder.m_171558_().m_171514_(15, 18).m_171481_(-1.5F, -2.8F, -1.0F, 3.0F, 5.0F, 2.0F),
                PartPose.m_171423_(0.0F, 21.5F, -2.0F, 1.414336F, 0.0F, 0.0F));
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(14, 11).m_171481_(-1.5F, -2.8F, -1.0F, 3.0F, 4.0F, 3.0F),
                PartPose.m_171423_(0.0F, 18.2F, -4.0F, 0.2617994F, 0.0F, 0.0F));
        // The 32 by 32 size must match the texture the texOffs coordinates were laid out on.
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }
    /**
     * Head list: the beak halves, the head and the plumage.
     */
    @Override
    protected Iterable<ModelPart> m_5607_() {
        return ImmutableList.of(this.upperBeak, this.lowerBeak, this.head, this.plumage);
    }

    /**
     * Every remaining part; together the two lists cover all thirteen parts.
     */
    @Override
    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(this.tail, this.body, this.leftWing, this.rightWing, this.rightFoot, this.leftAnkle, this.rightAnkle, this.leftFoot, this.belly);
    }
    /**
     * On the ground each ankle and foot gets cos(limbSwing × 0.6662) × 1.4 × limbSwingAmount added
     * to its rest angle, and the left side adds π so it moves opposite to the right. Example:
     * limbSwing 0 and limbSwingAmount 0.5 give right ankle −0.4461 + 0.7 = 0.2539 and left ankle
     * −0.4461 − 0.7 = −1.1461.
     */
    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // legs only swing while not flying
        if (!entityIn.m_29443_()) {
            this.rightAnkle.f_104203_ = -0.4461433F + Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
            this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;

            this.leftAnkle.f_104203_ = -0.4461433F + Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
            this.leftFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
        } else {
            this.rightAnkle.f_104203_ = -0.4461433F;
            this.rightFoot.f_104203_ = 0.0F;

            this.leftAnkle.f_104203_ = -0.4461433F;
            this.leftFoot.f_104203_ = 0.0F;
        }

        // ageInTicks is added to the right wing's rest roll and subtracted from the left's, so the
        // two wings mirror each other. An ageInTicks of zero gives exactly the built pose.
        this.rightWing.f_104205_ = 0.2617994F + ageInTicks;
        this.leftWing.f_104205_ = -0.2617994F - ageInTicks;
    }
    /**
     * Young birds are drawn at 0.6 scale inside a push/pop, with the 1.0 translate applied after
     * the scale, so the actual shift is 0.6 units. Adults leave the pose untouched and draw at
     * full size, so they need no push/pop.
     */
    @Override
    public void m_7695_(PoseStack matrixStackIn, VertexConsumer buffer, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        if (this.f_102610_) {
            matrixStackIn.m_85836_();
            matrixStackIn.m_85841_(0.6F, 0.6F, 0.6F);
            matrixStackIn.m_85837_(0.0D, 1.0D, 0.0D);

            this.m_5607_().forEach((modelPart) -> {
                modelPart.m_104306_(matrixStackIn, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            });
            this.m_5608_().forEach((modelPart) -> {
                modelPart.m_104306_(matrixStackIn, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            });
            matrixStackIn.m_85849_();
        } else {
            this.m_5607_().forEach((modelPart) -> {
                modelPart.m_104306_(matrixStackIn, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            });
            this.m_5608_().forEach((modelPart) -> {
                modelPart.m_104306_(matrixStackIn, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            });
        }
    }
}
