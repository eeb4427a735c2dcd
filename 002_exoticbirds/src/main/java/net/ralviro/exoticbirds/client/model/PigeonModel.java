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
import net.ralviro.exoticbirds.entity.PigeonEntity;

/**
 * Pigeon model. The helmet box around the head and the ring box on the left leg carry the
 * overlay textures of PigeonArmorLayer and PigeonRingLayer; the pigeon texture leaves them clear.
 * While m_21825_ holds the bird sits: everything drops by SIT_DROP and the legs fold under the
 * body, and PigeonRenderer lifts the sitting bird by 0.1.
 */
@OnlyIn(Dist.CLIENT)
public class PigeonModel<T extends PigeonEntity> extends AgeableListModel<T> {
    /**
     * Whatever registers createBodyLayer and bakes this model must use this same id.
     */
    public static final ModelLayerLocation PIGEON_LAYER = new ModelLayerLocation(new ResourceLocation("exoticbirds", "pigeon"), "main");
    /**
     * Pixels every part moves down while sitting, the length of the legs.
     */
    private static final float SIT_DROP = 3.0F;
    private final ModelPart body;
    private final ModelPart breast;
    private final ModelPart neck;
    private final ModelPart head;
    private final ModelPart beak;
    private final ModelPart helmet;
    private final ModelPart tail;
    private final ModelPart rightWing;
    private final ModelPart leftWing;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;
    private final ModelPart rightFoot;
    private final ModelPart leftFoot;
    private final ModelPart leftLegRing;

    /**
     * Each string must match a name added in createBodyLayer.
     */
    public PigeonModel(ModelPart root) {
        this.body = root.m_171324_("body");
        this.breast = root.m_171324_("breast");
        this.neck = root.m_171324_("neck");
        this.head = root.m_171324_("head");
        this.beak = root.m_171324_("beak");
        this.helmet = root.m_171324_("helmet");
        this.tail = root.m_171324_("tail");
        this.rightWing = root.m_171324_("rightWing");
        this.leftWing = root.m_171324_("leftWing");
        this.rightLeg = root.m_171324_("rightLeg");
        this.leftLeg = root.m_171324_("leftLeg");
        this.rightFoot = root.m_171324_("rightFoot");
        this.leftFoot = root.m_171324_("leftFoot");
        this.leftLegRing = root.m_171324_("leftLegRing");
    }

    /**
     * m_6973_ sets every pivot again from these standing positions (plus SIT_DROP when sitting),
     * so a pivot changed here must be changed there too. Head, beak and helmet share one pivot,
     * and each leg shares its pivot with its foot (and the left one with the ring).
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // Cube offsets are measured from the pivot, so the body spans y 15.5 to 20.5 around pivot
        // 18. -0.2094395 radians is 12 degrees about x.
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.5F, -2.5F, -4.0F, 5.0F, 5.0F, 8.0F),
                PartPose.m_171423_(0.0F, 18.0F, 0.0F, -0.2094395F, 0.0F, 0.0F));
        // -0.3490659 radians is 20 degrees, the same tilt as the tail.
        partdefinition.m_171599_("breast", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171481_(-2.0F, -2.0F, -1.5F, 4.0F, 4.0F, 3.0F),
                PartPose.m_171423_(0.0F, 17.5F, -4.0F, -0.3490659F, 0.0F, 0.0F));
        partdefinition.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(14, 13).m_171481_(-1.5F, -3.0F, -1.5F, 3.0F, 3.0F, 3.0F),
                PartPose.m_171423_(0.0F, 16.0F, -4.0F, 0.0F, 0.0F, 0.0F));
        // The head spans y 11 to 14 and the neck spans 13 to 16, so they overlap by one pixel.
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(26, 0).m_171481_(-1.5F, -3.0F, -2.0F, 3.0F, 3.0F, 3.0F),
                PartPose.m_171423_(0.0F, 14.0F, -4.5F, 0.0F, 0.0F, 0.0F));
        // Seen from the model origin, the beak runs from z -8.0 to -6.0 and the head's front face
        // is at -6.5, so the beak sticks out 1.5 pixels.
        partdefinition.m_171599_("beak", CubeListBuilder.m_171558_().m_171514_(26, 6).m_171481_(-0.5F, -1.5F, -3.5F, 1.0F, 1.0F, 2.0F),
                PartPose.m_171423_(0.0F, 14.0F, -4.5F, 0.0F, 0.0F, 0.0F));
        // Half a pixel larger than the head on every side.
        partdefinition.m_171599_("helmet", CubeListBuilder.m_171558_().m_171514_(38, 0).m_171481_(-2.0F, -3.5F, -2.5F, 4.0F, 4.0F, 4.0F),
                PartPose.m_171423_(0.0F, 14.0F, -4.5F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171481_(-2.0F, -0.5F, 0.0F, 4.0F, 1.0F, 5.0F),
                PartPose.m_171423_(0.0F, 18.5F, 3.5F, -0.3490659F, 0.0F, 0.0F));
        // The wings' z rotations ±0.0872665 are the rest values that m_6973_ adds ageInTicks to.
        partdefinition.m_171599_("rightWing", CubeListBuilder.m_171558_().m_171514_(26, 13).m_171481_(-1.0F, 0.0F, 0.0F, 1.0F, 4.0F, 7.0F),
                PartPose.m_171423_(-2.5F, 16.0F, -3.0F, -0.1745329F, 0.0F, 0.0872665F));
        partdefinition.m_171599_("leftWing", CubeListBuilder.m_171558_().m_171514_(42, 13).m_171481_(0.0F, 0.0F, 0.0F, 1.0F, 4.0F, 7.0F),
                PartPose.m_171423_(2.5F, 16.0F, -3.0F, -0.1745329F, 0.0F, -0.0872665F));
        // The leg runs from the pivot at y 21 down to 24, where the foot plane lies.
        partdefinition.m_171599_("rightLeg", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F),
                PartPose.m_171423_(-1.0F, 21.0F, 0.5F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftLeg", CubeListBuilder.m_171558_().m_171514_(4, 26).m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F),
                PartPose.m_171423_(1.0F, 21.0F, 0.5F, 0.0F, 0.0F, 0.0F));
        // The height is zero, so the foot is a flat 2 by 3 plane 3 pixels below the shared pivot,
        // at the leg's lower end.
        partdefinition.m_171599_("rightFoot", CubeListBuilder.m_171558_().m_171514_(8, 26).m_171481_(-1.0F, 3.0F, -2.0F, 2.0F, 0.0F, 3.0F),
                PartPose.m_171423_(-1.0F, 21.0F, 0.5F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftFoot", CubeListBuilder.m_171558_().m_171514_(18, 26).m_171481_(-1.0F, 3.0F, -2.0F, 2.0F, 0.0F, 3.0F),
                PartPose.m_171423_(1.0F, 21.0F, 0.5F, 0.0F, 0.0F, 0.0F));
        // The ring is 2 by 2 around the 1 by 1 leg, so it sticks out half a pixel on each side,
        // and it sits 1 to 2 pixels down the leg.
        partdefinition.m_171599_("leftLegRing", CubeListBuilder.m_171558_().m_171514_(28, 26).m_171481_(-1.0F, 1.0F, -1.0F, 2.0F, 1.0F, 2.0F),
                PartPose.m_171423_(1.0F, 21.0F, 0.5F, 0.0F, 0.0F, 0.0F));
        // Every texture offset plus its cube's unfolded size fits this 64 by 32 sheet.
        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }

    @Override
    protected Iterable<ModelPart> m_5607_() {
        // m_7695_ draws this list and the next with the same transform, so moving a part between
        // them changes nothing here.
        return ImmutableList.of(this.neck, this.head, this.beak, this.helmet);
    }

    @Override
    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(this.body, this.breast, this.tail, this.rightWing, this.leftWing, this.rightLeg, this.leftLeg, this.rightFoot, this.leftFoot, this.leftLegRing);
    }

    /**
     * Legs swing only while walking; flying leaves them at rest and sitting folds them flat.
     */
    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part gets the same drop, so sitting lowers the whole bird without changing its
        // shape.
        float drop = entityIn.m_21825_() ? SIT_DROP : 0.0F;
        // Pivots are rebuilt each frame from the standing values, so standing up brings back the
        // rest pose with nothing left over from sitting.
        this.body.m_104227_(0.0F, 18.0F + drop, 0.0F);
        this.breast.m_104227_(0.0F, 17.5F + drop, -4.0F);
        this.neck.m_104227_(0.0F, 16.0F + drop, -4.0F);
        this.head.m_104227_(0.0F, 14.0F + drop, -4.5F);
        this.beak.m_104227_(0.0F, 14.0F + drop, -4.5F);
        this.helmet.m_104227_(0.0F, 14.0F + drop, -4.5F);
        this.tail.m_104227_(0.0F, 18.5F + drop, 3.5F);
        this.rightWing.m_104227_(-2.5F, 16.0F + drop, -3.0F);
        this.leftWing.m_104227_(2.5F, 16.0F + drop, -3.0F);
        this.rightLeg.m_104227_(-1.0F, 21.0F + drop, 0.5F);
        this.leftLeg.m_104227_(1.0F, 21.0F + drop, 0.5F);
        this.rightFoot.m_104227_(-1.0F, 21.0F + drop, 0.5F);
        this.leftFoot.m_104227_(1.0F, 21.0F + drop, 0.5F);
        this.leftLegRing.m_104227_(1.0F, 21.0F + drop, 0.5F);

        // Degrees to radians. Beak and helmet turn with the head as one piece.
        this.head.f_104203_ = headPitch / (180F / (float) Math.PI);
        this.head.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
        this.beak.f_104203_ = this.head.f_104203_;
        this.beak.f_104204_ = this.head.f_104204_;
        this.helmet.f_104203_ = this.head.f_104203_;
        this.helmet.f_104204_ = this.head.f_104204_;

        float rightSwing;
        float leftSwing;
        if (entityIn.m_21825_()) {
            // Folded backwards under the body.
            rightSwing = 1.5707964F;
            leftSwing = 1.5707964F;
        } else if (!entityIn.m_29443_()) {
            // The left side adds π, so the legs alternate.
            rightSwing = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
            leftSwing = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        } else {
            rightSwing = 0.0F;
            leftSwing = 0.0F;
        }
        this.rightLeg.f_104203_ = rightSwing;
        // The foot and the ring share the leg's pivot and copy its angle, so they turn with the
        // leg.
        this.rightFoot.f_104203_ = rightSwing;
        this.leftLeg.f_104203_ = leftSwing;
        this.leftFoot.f_104203_ = leftSwing;
        this.leftLegRing.f_104203_ = leftSwing;

        // ageInTicks carries the flap value from BirdRenderer; the signs keep the wings mirrored.
        this.rightWing.f_104205_ = 0.0872665F + ageInTicks;
        this.leftWing.f_104205_ = -0.0872665F - ageInTicks;
    }

    /**
     * Babies are drawn at 0.6 with a 1.0 shift inside an m_85836_/m_85849_ pair; adults are drawn
     * with the stack as passed in.
     */
    @Override
    public void m_7695_(PoseStack matrixStackIn, VertexConsumer buffer, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        if (this.f_102610_) {
            // The push must be matched by the pop below, or the 0.6 scale would carry over into
            // whatever is drawn after the bird.
            matrixStackIn.m_85836_();
            matrixStackIn.m_85841_(0.6F, 0.6F, 0.6F);
            // The shift is applied after the scale, so it is 1.0 scaled units, or 0.6 unscaled.
            // The feet sit 24 pixels (1.5 units) from the origin; scaling moves them to 0.9, and
            // 0.9 + 0.6 puts them back at 1.5.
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
