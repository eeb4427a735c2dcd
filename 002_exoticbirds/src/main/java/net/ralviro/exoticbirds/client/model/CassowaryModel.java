/*
 * Builds and animates a client-side cassowary mesh for CassowaryEntity. createBodyLayer lays out
 * the part tree and a 64×64 texture. The constructor then reads the named parts back out of the
 * baked root, so each name it asks for must exist there, under the same parent. On each pose
 * update, m_6973_ turns the neck and head toward the look direction and swings the thighs and
 * tonsils with limb motion. m_7695_ draws both part lists under a scale and offset chosen by
 * f_102610_. The neck chain hangs under neckLower, and the ankles, toes and knees hang under the
 * thighs, so each follows its parent.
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
import net.ralviro.exoticbirds.entity.CassowaryEntity;

@OnlyIn(Dist.CLIENT)
public class CassowaryModel<T extends CassowaryEntity> extends AgeableListModel<T> {
    /**
     * Layer id "exoticbirds:cassowary" with layer name "main", identifying the mesh that
     * createBodyLayer defines.
     */
    public static final ModelLayerLocation CASSOWARY_LAYER = new ModelLayerLocation(
            new ResourceLocation("exoticbirds", "cassowary"), "main");
    private final ModelPart tail;
    private final ModelPart torso;
    private final ModelPart belly;
    private final ModelPart neck;
    private final ModelPart shoulders;
    private final ModelPart tonsils;
    private final ModelPart head;
    private final ModelPart rightLegBody;
    private final ModelPart leftLegBody;
    private final ModelPart rightThigh;
    private final ModelPart neckLower;
    private final ModelPart leftThigh;

    /**
     * neck, head and tonsils are not direct children of root, so they are looked up through the
     * parents they were added to: neckLower, then neck.
     */
    public CassowaryModel(ModelPart root) {
        this.tail = root.m_171324_("tail");
        this.torso = root.m_171324_("torso");
        this.belly = root.m_171324_("belly");
        this.neckLower = root.m_171324_("neckLower");
        this.neck = this.neckLower.m_171324_("neck");
        this.head = this.neck.m_171324_("head");
        this.shoulders = root.m_171324_("shoulders");
        this.tonsils = this.neckLower.m_171324_("tonsils");
        this.rightLegBody = root.m_171324_("rightLegBody");
        this.leftLegBody = root.m_171324_("leftLegBody");
        this.rightThigh = root.m_171324_("rightThigh");
        this.leftThigh = root.m_171324_("leftThigh");
    }

    /**
     * Each part gets a texture origin, a box given as corner offset plus size, and a pivot with
     * x/y/z rotations in radians. Children are placed relative to their parent's pivot.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        partdefinition.m_171599_("tail", CubeListBuilder.m_171558_()
                        .m_171514_(0, 16)
                        .m_171481_(-3.5F, -3.5F, 0.0F, 7, 6, 9),
                PartPose.m_171423_(0.0F, 8.5F, 3.0F, -0.6457718F, 0.0F, 0.0F));
        partdefinition.m_171599_("torso", CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171481_(-4.0F, -3.5F, 0.0F, 8, 8, 8),
                PartPose.m_171423_(0.0F, 10.0F, -2.0F, 0.1115358F, 0.0F, 0.0F));
        partdefinition.m_171599_("belly", CubeListBuilder.m_171558_()
                        .m_171514_(0, 31)
                        .m_171481_(-3.0F, -1.0F, 0.0F, 6, 2, 9),
                PartPose.m_171423_(0.0F, 13.4F, -1.0F, -0.0743572F, 0.0F, 0.0F));
        partdefinition.m_171599_("shoulders", CubeListBuilder.m_171558_()
                        .m_171514_(0, 42)
                        .m_171481_(-2.5F, -4.0F, -1.7F, 5, 5, 4),
                PartPose.m_171423_(0.0F, 12.0F, -1.3F, 0.4461433F, 0.0F, 0.0F));
        partdefinition.m_171599_("rightLegBody", CubeListBuilder.m_171558_()
                        .m_171514_(32, 6).m_171481_(-1.5F, 0.0F, -2.0F, 3, 3, 3),
                PartPose.m_171423_(-1.8F, 13.0F, 2.0F, 0.6632251F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftLegBody", CubeListBuilder.m_171558_()
                        .m_171514_(32, 0)
                        .m_171481_(-1.5F, 0.0F, -2.0F, 3, 3, 3),
                PartPose.m_171423_(1.8F, 13.0F, 2.0F, 0.6632251F, 0.0F, 0.0F));
        // neckLower is kept as a local because tonsils and neck are attached to it rather than to
        // the root.
        PartDefinition neckLower = partdefinition.m_171599_("neckLower",
                CubeListBuilder.m_171558_()
                        .m_171514_(44, 5)
                        .m_171481_(-1.0F, -5.0F, -1.0F, 2, 4, 2),
                PartPose.m_171423_(0.0F, 11.0F, -2.5F, 0.3665191F, 0.0F, 0.0F));
        // The tonsils pivot at y -4.9999 sits at the upper end of neckLower's box, which spans y
        // -5 to -1.
        neckLower.m_171599_("tonsils", CubeListBuilder.m_171558_()
                        .m_171514_(46, 11).m_171481_(-1.0F, 0.0F, -1.0F, 2, 6, 1),
                PartPose.m_171423_(0.0F, -4.9999F, -1.7F, -0.4014257F, 0.0F, 0.0F));
        // The neck's -0.3665191 pitch exactly cancels neckLower's +0.3665191, so the neck's net
        // tilt is zero.
        PartDefinition neck = neckLower.m_171599_("neck", CubeListBuilder.m_171558_()
                        .m_171514_(44, 0)
                        .m_171481_(-1.0F, -3.2F, -1.0F, 2, 3, 2),
                PartPose.m_171423_(0.0F, -4.5F, 0.0F, -0.3665191F, 0.0F, 0.0F));
        // The head pivots at y -3.0, the top of the neck box, which spans -3.2 to -0.2.
        PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_()
                        .m_171514_(32, 12)
                        .m_171481_(-1.5F, -3.0F, -2.5F, 3, 3, 4),
                PartPose.m_171423_(0.0F, -3.0F, -0.2F, 0.0F, 0.0F, 0.0F));
        head.m_171599_("headpiece", CubeListBuilder.m_171558_()
                        .m_171514_(52, 8)
                        .m_171481_(-0.5F, -6.0F, -3.2F, 1, 5, 4),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0204482F, 0.0F, 0.0F));
        head.m_171599_("beak", CubeListBuilder.m_171558_()
                        .m_171514_(33, 34)
                        .m_171481_(-1.0F, -2.0F, -5.0F, 2, 1, 4),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2762577F, 0.0F, 0.0F));

        // Right Leg
        PartDefinition rightThigh = partdefinition.m_171599_("rightThigh",
                CubeListBuilder.m_171558_()
                        .m_171514_(40, 19)
                        .m_171481_(-1.0F, 0.0F, -1.0F, 2, 4, 2),
                PartPose.m_171423_(-1.8F, 14.8F, 3.4F, 0.2443461F, 0.0F, 0.0F));
        // The ankle pivots 3.6 down the 4-long thigh. Its -0.5205 pitch plus the thigh's 0.2443
        // gives a net backward bend of about -0.276.
        PartDefinition rightAnkle = rightThigh.m_171599_("rightAnkle", CubeListBuilder.m_171558_()
                        .m_171514_(40, 25)
                        .m_171481_(-1.0F, 0.0F, -1.0F, 2, 5, 2),
                PartPose.m_171423_(0.0F, 3.6F, 0.0F, -0.5205006F, 0.0F, 0.0F));
        // All three right toes share the pivot (0.3, 4.4, 0.8) near the foot of the 5-long ankle.
        // They fan out only through their different y rotations.
        rightAnkle.m_171599_("rightLittleToe", CubeListBuilder.m_171558_()
                        .m_171514_(42, 44).m_171481_(-1.0F, 0.0F, -3.0F, 1, 1, 3),
                PartPose.m_171423_(0.3F, 4.4F, 0.8F, 0.383972F, 0.6632251F, 0.0F));
        rightAnkle.m_171599_("rightBigToe", CubeListBuilder.m_171558_()
                        .m_171514_(44, 39)
                        .m_171481_(-0.5F, 0.0F, -4.0F, 1, 1, 4),
                PartPose.m_171423_(0.3F, 4.4F, 0.8F, 0.2761545F, -0.0872665F, 0.0F));
        rightAnkle.m_171599_("rightMidToe", CubeListBuilder.m_171558_()
                        .m_171514_(44, 48)
                        .m_171481_(-1.0F, 0.0F, -4.0F, 1, 1, 4),
                PartPose.m_171423_(0.3F, 4.4F, 0.8F, 0.2761545F, 0.2268928F, 0.0F));
        // The knee box starts at y 3.3, so it wraps the lower end of the 4-long thigh.
        rightThigh.m_171599_("rightKnee", CubeListBuilder.m_171558_()
                        .m_171514_(52, 4)
                        .m_171481_(-1.5F, 3.3F, -1.0F, 3, 1, 3),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.139626F, 0.0F, 0.0F));

        // Left Leg
        PartDefinition leftThigh = partdefinition.m_171599_("leftThigh",
                CubeListBuilder.m_171558_()
                        .m_171514_(32, 19)
                        .m_171481_(-1.0F, 0.0F, -1.0F, 2, 4, 2),
                PartPose.m_171423_(1.8F, 14.8F, 3.4F, 0.2443461F, 0.0F, 0.0F));
        // The left leg mirrors the right: pivot x values and toe yaw signs are negated, and its
        // texture origins sit 8 columns to the left.
        PartDefinition leftAnkle = leftThigh.m_171599_("leftAnkle", CubeListBuilder.m_171558_()
                        .m_171514_(32, 25)
                        .m_171481_(-1.0F, 0.0F, -1.0F, 2, 5, 2),
                PartPose.m_171423_(0.0F, 3.6F, 0.0F, -0.5205006F, 0.0F, 0.0F));
        leftAnkle.m_171599_("leftBigToe", CubeListBuilder.m_171558_()
                        .m_171514_(34, 39)
                        .m_171481_(-0.5F, 0.0F, -4.0F, 1, 1, 4),
                PartPose.m_171423_(-0.3F, 4.4F, 0.8F, 0.2761545F, 0.0872665F, 0.0F));
        leftAnkle.m_171599_("leftMidToe", CubeListBuilder.m_171558_()
                        .m_171514_(34, 48)
                        .m_171481_(0.0F, 0.0F, -4.0F, 1, 1, 4),
                PartPose.m_171423_(-0.3F, 4.4F, 0.8F, 0.2761545F, -0.2268928F, 0.0F));
        leftAnkle.m_171599_("leftLittleToe", CubeListBuilder.m_171558_()
                        .m_171514_(34, 44).m_171481_(0.0F, 0.0F, -3.0F, 1, 1, 3),
                PartPose.m_171423_(-0.3F, 4.4F, 0.8F, 0.383972F, -0.6632251F, 0.0F));
        leftThigh.m_171599_("leftKnee", CubeListBuilder.m_171558_()
                        .m_171514_(52, 0)
                        .m_171481_(-1.5F, 3.3F, -1.0F, 3, 1, 3),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.139626F, 0.0F, 0.0F));

        // The 64×64 texture size must match the texture the renderer binds, or the texture offsets
        // above land on the wrong pixels.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    protected Iterable<ModelPart> m_5607_() {
        // Only neckLower is listed, because neck, head, headpiece, beak and tonsils are all its
        // descendants and are drawn with it.
        return ImmutableList.of(neckLower);
    }

    @Override
    protected Iterable<ModelPart> m_5608_() {
        // The thighs carry their ankles, toes and knees as children, so these eight roots cover
        // every remaining part.
        return ImmutableList.of(tail, torso, belly, shoulders, rightLegBody, leftLegBody, rightThigh, leftThigh);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Yaw is turned from degrees to radians and split across two chained parts. At netHeadYaw
        // 90, each gets 0.5236, so the head turns 1.047 (60°) in total, two thirds of the look
        // yaw.
        this.neck.f_104204_ = netHeadYaw / 57.295776F / 3F;
        this.neckLower.f_104204_ = netHeadYaw / 57.295776F / 3F;
        // Pitch is negated after converting to radians, so headPitch 30 gives a head x rotation of
        // about -0.5236.
        this.head.f_104203_ = -(headPitch / 57.295776F);
        // The thighs swing in opposite phase around the 0.2443461 rest pitch from createBodyLayer.
        // At limbSwing 0 and limbSwingAmount 1, right gives cos 0 × 0.8 + 0.2443 = 1.0443 and left
        // gives cos π × 0.8 + 0.2443 = -0.5557. At amount 0 both rest at 0.2443.
        this.rightThigh.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.8F * limbSwingAmount + 0.2443461F;
        this.leftThigh.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount + 0.2443461F;
        // The tonsils roll sideways at a slower frequency (0.4) with half amplitude. When
        // limbSwingAmount is 0, the roll is 0.
        this.tonsils.f_104205_ = Mth.m_14089_(limbSwing * 0.4F) * 0.5F * limbSwingAmount;
        // Each pose update passes (0, -5, 0) for tonsils, which differs from the (0, -4.9999,
        // -1.7) pivot given in createBodyLayer.
        this.tonsils.m_104227_(0.0F, -5.0F, 0.0F);
    }

    @Override
    public void m_7695_(PoseStack stack, VertexConsumer builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The pose is pushed so the scale and translation below affect only this model. The pop at
        // the end restores the stack for later draws.
        stack.m_85836_();
        if (this.f_102610_) {
            // When f_102610_ is set, the model draws at 0.8 scale and is shifted by 0.4 in the
            // already-scaled space.
            stack.m_85841_(0.8F, 0.8F, 0.8F);
            stack.m_85837_(0.0, 0.4, 0.0);
            this.m_5607_().forEach((modelPart) ->
                    modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
            this.m_5608_().forEach((modelPart) ->
                    modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
        } else {
            // Otherwise it draws at 1.2 scale, shifted by -0.25.
            stack.m_85841_(1.2F, 1.2F, 1.2F);
            stack.m_85837_(0.0, -0.25, 0.0);
            this.m_5607_().forEach((modelPart) ->
                    modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
            this.m_5608_().forEach((modelPart) ->
                    modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
        }
        stack.m_85849_();
    }
}
