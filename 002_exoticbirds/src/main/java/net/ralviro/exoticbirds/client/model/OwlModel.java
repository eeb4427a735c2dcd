/*
 * Builds and poses a client-side owl model. createBodyLayer defines eleven named cuboid parts plus
 * two ears nested under the head, and the constructor looks those parts up by the same names, so
 * the strings in both places must agree. Each m_6973_ call rewrites the position and rotation of
 * every stored part according to the entity's m_29443_ check. m_7695_ then draws the head group
 * followed by the body group at a scale chosen by f_102610_. The pose written by m_6973_ stays in
 * the shared parts until the next call.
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
import net.ralviro.exoticbirds.entity.OwlEntity;

@OnlyIn(Dist.CLIENT)
public class OwlModel<T extends OwlEntity> extends AgeableListModel<T> {
    /**
     * Each field holds one top-level part fetched by name in the constructor; the two ears have no
     * field because they exist only under head.
     */
    private final ModelPart head;
    private final ModelPart upperBody;
    private final ModelPart lowerBody;
    private final ModelPart beak;
    private final ModelPart rightWing;
    private final ModelPart leftWing;
    private final ModelPart tail;
    private final ModelPart leftAnkle;
    private final ModelPart rightAnkle;
    private final ModelPart rightFoot;
    private final ModelPart leftFoot;
    /**
     * Layer key pairing the exoticbirds:owl resource location with the layer name main; the part
     * tree handed to the constructor has to carry the names createBodyLayer defines.
     */
    public static final ModelLayerLocation OWL_LAYER = new ModelLayerLocation(new ResourceLocation("exoticbirds", "owl"), "main");
    public OwlModel(ModelPart model) {
        this.head = model.m_171324_("head");
        this.upperBody = model.m_171324_("upperBody");
        this.lowerBody = model.m_171324_("lowerBody");
        this.beak = model.m_171324_("beak");
        this.rightWing = model.m_171324_("rightWing");
        this.leftWing = model.m_171324_("leftWing");
        this.tail = model.m_171324_("tail");
        this.leftAnkle = model.m_171324_("leftAnkle");
        this.rightAnkle = model.m_171324_("rightAnkle");
        this.rightFoot = model.m_171324_("rightFoot");
        this.leftFoot = model.m_171324_("leftFoot");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition parts = meshDefinition.m_171576_();
        // Top-level parts share the pivot 0, 12, 0 except the wings (x at ±4.5) and the four leg
        // parts (y at 22). The fixed rotations are radians, e.g. 0.1745329 is 10 degrees, and they
        // equal the rest values the second branch of m_6973_ writes back.
        PartDefinition head = parts.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171481_(-4.0F, -5.0F, -4.0F, 8.0F, 5.0F, 8.0F), PartPose.m_171423_(0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        parts.m_171599_("upperBody", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171481_(-4.5F, 0.0F, -4.5F, 9.0F, 6.0F, 9.0F), PartPose.m_171423_(0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        parts.m_171599_("lowerBody", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, 5.0F, -5.0F, 8.0F, 6.0F, 8.0F), PartPose.m_171423_(0.0F, 12.0F, 0.0F, 0.1570796F, 0.0F, 0.0F));
        parts.m_171599_("beak", CubeListBuilder.m_171558_().m_171514_(36, 13).m_171481_(-1.0F, -2.4F, -5.6F, 2.0F, 3.0F, 2.0F), PartPose.m_171423_(0.0F, 12.0F, 0.0F, -0.1047198F, 0.0F, 0.0F));
        parts.m_171599_("rightWing", CubeListBuilder.m_171558_().m_171514_(0, 29).m_171481_(-1.0F, 0.0F, -4.0F, 1.0F, 12.0F, 8.0F), PartPose.m_171423_(-4.5F, 12.0F, 0.0F, 0.1745329F, 0.0523599F, -0.0698132F));
        parts.m_171599_("leftWing", CubeListBuilder.m_171558_().m_171514_(18, 29).m_171481_(0.0F, 0.0F, -4.0F, 1.0F, 12.0F, 8.0F), PartPose.m_171423_(4.5F, 12.0F, 0.0F, 0.1745329F, -0.0523599F, 0.0698132F));
        parts.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(36, 21).m_171481_(-3.0F, 6.8F, -0.4F, 6.0F, 8.0F, 2.0F), PartPose.m_171423_(0.0F, 12.0F, 0.0F, 0.418879F, 0.0F, 0.0F));
        // Both ears are added to head instead of the root, so they are reached only through head
        // and take no part in the group lists below.
        head.m_171599_("rightEar", CubeListBuilder.m_171558_().m_171514_(44, 13).m_171481_(-3.5F, -7.8F, -2.5F, 3.0F, 4.0F, 0.0F), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.122173F, 0.2617994F, -0.1396263F));
        head.m_171599_("leftEar", CubeListBuilder.m_171558_().m_171514_(44, 17).m_171481_(0.5F, -7.8F, -2.5F, 3.0F, 4.0F, 0.0F), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.122173F, -0.2617994F, 0.1396263F));
        parts.m_171599_("leftAnkle", CubeListBuilder.m_171558_().m_171514_(54, 18).m_171481_(-1.0F, 0.0F, -2.0F, 2.0F, 2.0F, 3.0F), PartPose.m_171423_(1.8F, 22.0F, 2.0F, 0.1745329F, 0.0F, 0.0F));
        parts.m_171599_("rightAnkle", CubeListBuilder.m_171558_().m_171514_(54, 13).m_171481_(-1.0F, 0.0F, -2.0F, 2.0F, 2.0F, 3.0F), PartPose.m_171423_(-1.8F, 22.0F, 2.0F, 0.1745329F, 0.0F, 0.0F));
        parts.m_171599_("rightFoot", CubeListBuilder.m_171558_().m_171514_(54, 23).m_171481_(-1.0F, 1.2F, -3.0F, 2.0F, 1.0F, 3.0F), PartPose.m_171423_(-1.8F, 22.0F, 2.0F, 0.3490659F, 0.0F, 0.0F));
        parts.m_171599_("leftFoot", CubeListBuilder.m_171558_().m_171514_(54, 27).m_171481_(-1.0F, 1.2F, -3.0F, 2.0F, 1.0F, 3.0F), PartPose.m_171423_(1.8F, 22.0F, 2.0F, 0.3490659F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(meshDefinition, 64, 64);
    }

    @Override
    protected Iterable<ModelPart> m_5607_() {
        // The beak sits in the root, not under head, which is why m_6973_ copies the head's yaw
        // onto it each call.
        return ImmutableList.of(head, beak);
    }

    @Override
    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(upperBody, lowerBody, rightWing, leftWing, tail, leftAnkle, rightAnkle, rightFoot, leftFoot);
    }

    /**
     * Chooses between two complete poses on pEntity.m_29443_(). Both branches write the same
     * positions and the same rotation fields of every stored part, so either branch fully
     * overwrites what the other left; a rotation set in only one branch would persist after the
     * entity switches state.
     */
    @Override
    public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        if(pEntity.m_29443_()) {
            // Moves head and beak down one unit and forward three, the body parts forward four,
            // and the leg parts from y 22 up to 13.6 or 14.1 and back to z 6.
            this.head.m_104227_(0.0F, 13.0F, -3.0F);
            this.upperBody.m_104227_(0.0F, 12.0F, -4.0F);
            this.lowerBody.m_104227_(0.0F, 12.0F, -4.0F);
            this.beak.m_104227_(0.0F, 13.0F, -3.0F);
            this.rightWing.m_104227_(-4.5F, 12.0F, -2.0F);
            this.leftWing.m_104227_(4.5F, 12.0F, -2.0F);
            this.tail.m_104227_(0.0F, 12.0F, -4.0F);
            this.leftAnkle.m_104227_(1.8F, 13.6F, 6.0F);
            this.rightAnkle.m_104227_(-1.8F, 13.6F, 6.0F);
            this.rightFoot.m_104227_(-1.8F, 14.1F, 6.0F);
            this.leftFoot.m_104227_(1.8F, 14.1F, 6.0F);

            // Dividing by 180/π turns the yaw from degrees into radians; for example 90 degrees
            // gives about 1.5708.
            this.head.f_104204_ = pNetHeadYaw / (180F / (float)Math.PI);
            this.beak.f_104204_ = this.head.f_104204_;

            this.head.f_104203_ = 0.8726646F;
            this.upperBody.f_104203_ = 1.308997F;
            this.lowerBody.f_104203_ = 1.466077F;
            this.beak.f_104203_ = 0.7679449F;

            // 2.9670596 is 170 degrees; the second rotation field gets opposite signs on the two
            // wings so they mirror each other.
            this.rightWing.f_104203_ = 2.9670596F;
            this.rightWing.f_104204_ = -2.9670596F;
            this.leftWing.f_104203_ = 2.9670596F;
            this.leftWing.f_104204_ = 2.9670596F;

            this.tail.f_104203_ = 1.660335F;
            this.rightAnkle.f_104203_ = 1.396263F;
            this.rightFoot.f_104203_ = 1.570796F;
            this.leftAnkle.f_104203_ = 1.396263F;
            this.leftFoot.f_104203_ = 1.570796F;

            // Both wings use the same Mth.m_14089_ term, scaled by π·0.15 and driven by
            // pAgeInTicks, with opposite signs around ±1.6580628 (95 degrees), so the wings move
            // as mirror images.
            this.rightWing.f_104205_ = Mth.m_14089_(pAgeInTicks * 1.3F - 0.5F) * (float)Math.PI * 0.15F - 1.6580628F;
            this.leftWing.f_104205_ = -(Mth.m_14089_(pAgeInTicks * 1.3F - 0.5F) * (float)Math.PI * 0.15F) + 1.6580628F;
        } else {
            // Restores the exact pivots from createBodyLayer, undoing the offsets the other branch
            // applied.
            this.head.m_104227_(0.0F, 12.0F, 0.0F);
            this.upperBody.m_104227_(0.0F, 12.0F, 0.0F);
            this.lowerBody.m_104227_(0.0F, 12.0F, 0.0F);
            this.beak.m_104227_(0.0F, 12.0F, 0.0F);
            this.rightWing.m_104227_(-4.5F, 12.0F, 0.0F);
            this.leftWing.m_104227_(4.5F, 12.0F, 0.0F);
            this.tail.m_104227_(0.0F, 12.0F, 0.0F);
            this.leftAnkle.m_104227_(1.8F, 22.0F, 2.0F);
            this.rightAnkle.m_104227_(-1.8F, 22.0F, 2.0F);
            this.rightFoot.m_104227_(-1.8F, 22.0F, 2.0F);
            this.leftFoot.m_104227_(1.8F, 22.0F, 2.0F);

            this.head.f_104204_ = pNetHeadYaw / (180F / (float)Math.PI);
            this.beak.f_104204_ = this.head.f_104204_;

            // The left leg adds π to the phase so it runs opposite to the right. pLimbSwingAmount
            // scales the swing; at 0 the ankles and feet fall back to their rest angles of
            // 0.1745329 and 0.3490659.
            this.rightAnkle.f_104203_ = Mth.m_14089_(pLimbSwing * 0.6662F) * 1.4F * pLimbSwingAmount + 0.1745329F;
            this.rightFoot.f_104203_ = Mth.m_14089_(pLimbSwing * 0.6662F) * 1.4F * pLimbSwingAmount + 0.3490659F;
            this.leftAnkle.f_104203_ = Mth.m_14089_(pLimbSwing * 0.6662F + (float)Math.PI) * 1.4F * pLimbSwingAmount + 0.1745329F;
            this.leftFoot.f_104203_ = Mth.m_14089_(pLimbSwing * 0.6662F + (float)Math.PI) * 1.4F * pLimbSwingAmount + 0.3490659F;

            // Each wing's third rotation field is pAgeInTicks added to the layer's ±0.0698132 rest
            // value, with the sign flipped for the left wing.
            this.rightWing.f_104205_ = pAgeInTicks - 0.0698132F;
            this.leftWing.f_104205_ = -pAgeInTicks + 0.0698132F;

            // These four values and the wing and tail rotations below are the same rest angles
            // createBodyLayer assigns.
            this.head.f_104203_ = 0.0f;
            this.upperBody.f_104203_ = 0.0f;
            this.lowerBody.f_104203_ = 0.1570796F;
            this.beak.f_104203_ = -0.1047198F;

            this.rightWing.f_104203_ = 0.1745329F;
            this.rightWing.f_104204_ = 0.0523599F;
            this.leftWing.f_104203_ = 0.1745329F;
            this.leftWing.f_104204_ = -0.0523599F;

            this.tail.f_104203_ = 0.418879F;
        }
    }

    public void m_7695_(PoseStack pPoseStack, VertexConsumer pBuffer, int pPackedLight, int pPackedOverlay, float pRed, float pGreen, float pBlue, float pAlpha) {
        // When f_102610_ is set the model is drawn at half size with a 1.45 offset on the second
        // axis; otherwise at 0.8 with a 0.35 offset. Both branches draw the same two groups in the
        // same order, so only the scale and offset differ.
        if (this.f_102610_) {
            // m_85836_ and m_85849_ bracket the scale and offset; each opening needs its matching
            // closing call so the transform does not carry into what the caller draws afterwards.
            pPoseStack.m_85836_();
            pPoseStack.m_85841_(0.5F, 0.5F, 0.5F);
            pPoseStack.m_252880_(0.0F, 1.45F, 0.0F);
            // The head group (head, beak) is drawn before the body group in both branches.
            this.m_5607_().forEach((part) -> {
                part.m_104306_(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
            });

            this.m_5608_().forEach((part) -> {
                part.m_104306_(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
            });
            pPoseStack.m_85849_();
        } else {
            // Same sequence as above with the larger scale; any change to one branch's drawing has
            // to be mirrored here.
            pPoseStack.m_85836_();
            pPoseStack.m_85841_(0.8F, 0.8F, 0.8F);
            pPoseStack.m_252880_(0.0F, 0.35F, 0.0F);


            this.m_5607_().forEach((part) -> {
                part.m_104306_(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
            });

            this.m_5608_().forEach((part) -> {
                part.m_104306_(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
            });

            pPoseStack.m_85849_();
        }
    }
}
