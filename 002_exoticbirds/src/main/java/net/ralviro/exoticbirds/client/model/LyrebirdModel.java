/*
 * Builds, poses and draws an eighteen-part bird with a five-piece fanned train for a
 * LyrebirdEntity on the client. createBodyLayer builds a flat mesh under fixed names, and the
 * constructor binds a field to each name. m_6973_ turns head, beak and neck together from the look
 * angles and swings ankles, feet and wings from the walking and age inputs. m_7695_ draws the two
 * part lists, adding a 0.7 factor and a (0, 0.6, 0) offset when f_102610_ is set. Names must match
 * between the constructor and createBodyLayer, and a part left out of both lists is not drawn.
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
import net.ralviro.exoticbirds.entity.LyrebirdEntity;

@OnlyIn(Dist.CLIENT)
public class LyrebirdModel<T extends LyrebirdEntity> extends AgeableListModel<T> {
    /**
     * Key built from the exoticbirds namespace, the path lyrebird and the layer name main.
     */
    public static final ModelLayerLocation LYREBIRD_LAYER = new ModelLayerLocation(new ResourceLocation("exoticbirds", "lyrebird"), "main");
    private final ModelPart breast;
    private final ModelPart neck;
    private final ModelPart head;
    private final ModelPart beak;
    private final ModelPart back;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;
    private final ModelPart rightAnkle;
    private final ModelPart rightFoot;
    private final ModelPart midLeftTrain;
    private final ModelPart midTrain;
    private final ModelPart outerLeftTrain;
    private final ModelPart midRightTrain;
    private final ModelPart outerRightTrain;
    private final ModelPart rightWing;
    private final ModelPart leftWing;
    private final ModelPart leftAnkle;
    private final ModelPart leftFoot;

    /**
     * The eighteen strings here are the ones createBodyLayer defines, so a renamed or added part
     * has to change in both places.
     */
    public LyrebirdModel(ModelPart part) {
        this.breast = part.m_171324_("breast");
        this.neck = part.m_171324_("neck");
        this.head = part.m_171324_("head");
        this.beak = part.m_171324_("beak");
        this.back = part.m_171324_("back");
        this.rightLeg = part.m_171324_("rightLeg");
        this.leftLeg = part.m_171324_("leftLeg");
        this.rightAnkle = part.m_171324_("rightAnkle");
        this.rightFoot = part.m_171324_("rightFoot");
        this.midLeftTrain = part.m_171324_("midLeftTrain");
        this.midTrain = part.m_171324_("midTrain");
        this.outerLeftTrain = part.m_171324_("outerLeftTrain");
        this.midRightTrain = part.m_171324_("midRightTrain");
        this.outerRightTrain = part.m_171324_("outerRightTrain");
        this.rightWing = part.m_171324_("rightWing");
        this.leftWing = part.m_171324_("leftWing");
        this.leftAnkle = part.m_171324_("leftAnkle");
        this.leftFoot = part.m_171324_("leftFoot");
    }

    /**
     * All parts hang off one root definition, so none inherits another's rotation, and every
     * rotation is in radians. The sheet passed at the end is 64 wide and 32 high, unlike the
     * square sheet of the other bird.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        partdefinition.m_171599_("breast", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.5F, -2.0F, 0.0F, 5.0F, 4.0F, 5.0F), PartPose.m_171423_(0.0F, 18.0F, -3.0F, -0.2617994F, 0.0F, 0.0F));
        // neck, head and beak share the pivot (0, 18, -2) and the pitch 0.3490659, about 20
        // degrees; m_6973_ keeps this pitch as the zero point for all three.
        partdefinition.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(17, 20).m_171481_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F), PartPose.m_171423_(0.0F, 18.0F, -2.0F, 0.3490659F, 0.0F, 0.0F));
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 15).m_171481_(-1.5F, -5.0F, -1.8F, 3.0F, 2.0F, 3.0F), PartPose.m_171423_(0.0F, 18.0F, -2.0F, 0.3490659F, 0.0F, 0.0F));
        partdefinition.m_171599_("beak", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171481_(-1.0F, -4.2F, -3.4F, 2.0F, 1.0F, 2.0F), PartPose.m_171423_(0.0F, 18.0F, -2.0F, 0.3490659F, 0.0F, 0.0F));
        partdefinition.m_171599_("back", CubeListBuilder.m_171558_().m_171514_(0, 9).m_171481_(-2.0F, -2.0F, 0.0F, 4.0F, 3.0F, 3.0F), PartPose.m_171423_(0.0F, 19.2F, 1.0F, -0.4461433F, 0.0F, 0.0F));
        partdefinition.m_171599_("rightLeg", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F), PartPose.m_171423_(-1.1F, 20.0F, 1.0F, -0.1570796F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftLeg", CubeListBuilder.m_171558_().m_171514_(8, 23).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F), PartPose.m_171423_(1.1F, 20.0F, 1.0F, -0.1570796F, 0.0F, 0.0F));
        // Each ankle rests at pitch -0.30125, and m_6973_ subtracts that same value so a bird
        // standing still keeps this pose.
        partdefinition.m_171599_("rightAnkle", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171481_(-0.5F, 1.2F, -0.5F, 1.0F, 3.0F, 1.0F), PartPose.m_171423_(-1.1F, 20.0F, 1.0F, -0.30125F, 0.0F, 0.0F));
        // rightFoot pivots at z 4 with its cube from -6 to -3, while leftFoot pivots at z 1 with
        // its cube from -3 to 0. Both span z -2 to 1 before rotation, but the right foot turns
        // about a point three units further back.
        partdefinition.m_171599_("rightFoot", CubeListBuilder.m_171558_().m_171514_(8, 27).m_171481_(-1.0F, 4.0F, -6.0F, 2.0F, 0.0F, 3.0F), PartPose.m_171423_(-1.1F, 20.0F, 4.0F, 0.0F, 0.0F, 0.0F));
        // The side feathers come in mirrored pairs whose yaw and roll are negatives of each other:
        // 0.1919862 and -0.1396263 against the reverse for the middle pair, and 0.3490659 and
        // -0.2792527 for the outer pair. midTrain has neither, and pitch rises from 0.1047 in the
        // centre to 0.1745 at the edges, so the fan is symmetric.
        partdefinition.m_171599_("midLeftTrain", CubeListBuilder.m_171558_().m_171514_(24, 9).m_171481_(-1.0F, 0.0F, -0.9F, 3.0F, 0.0F, 10.0F), PartPose.m_171423_(0.0F, 20.5F, 3.0F, 0.1396263F, 0.1919862F, -0.1396263F));
        partdefinition.m_171599_("midTrain", CubeListBuilder.m_171558_().m_171514_(18, 9).m_171481_(-1.5F, 0.0F, 0.3F, 3.0F, 0.0F, 10.0F), PartPose.m_171423_(0.0F, 20.5F, 3.0F, 0.1047198F, 0.0F, 0.0F));
        partdefinition.m_171599_("outerLeftTrain", CubeListBuilder.m_171558_().m_171514_(18, 21).m_171481_(-0.6F, 0.0F, -0.9F, 3.0F, 0.0F, 11.0F), PartPose.m_171423_(0.0F, 20.5F, 3.0F, 0.1745329F, 0.3490659F, -0.2792527F));
        partdefinition.m_171599_("midRightTrain", CubeListBuilder.m_171558_().m_171514_(12, 9).m_171481_(-2.0F, 0.0F, -0.9F, 3.0F, 0.0F, 10.0F), PartPose.m_171423_(0.0F, 20.5F, 3.0F, 0.1396263F, -0.1919862F, 0.1396263F));
        partdefinition.m_171599_("outerRightTrain", CubeListBuilder.m_171558_().m_171514_(24, 21).m_171481_(-2.4F, 0.0F, -0.9F, 3.0F, 0.0F, 11.0F), PartPose.m_171423_(0.0F, 20.5F, 3.0F, 0.1745329F, -0.3490659F, 0.2792527F));
        partdefinition.m_171599_("rightWing", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171481_(-1.0F, -1.0F, -1.0F, 1.0F, 3.0F, 5.0F), PartPose.m_171423_(-2.3F, 18.0F, -1.0F, -0.2443461F, 0.1570796F, 0.0F));
        partdefinition.m_171599_("leftWing", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171481_(0.0F, -1.0F, -1.0F, 1.0F, 3.0F, 5.0F), PartPose.m_171423_(2.3F, 18.0F, -1.0F, -0.2443461F, -0.1570796F, 0.0F));
        partdefinition.m_171599_("leftAnkle", CubeListBuilder.m_171558_().m_171514_(4, 27).m_171481_(-0.5F, 1.2F, -0.5F, 1.0F, 3.0F, 1.0F), PartPose.m_171423_(1.1F, 20.0F, 1.0F, -0.30125F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftFoot", CubeListBuilder.m_171558_().m_171514_(18, 27).m_171481_(-1.0F, 4.0F, -3.0F, 2.0F, 0.0F, 3.0F), PartPose.m_171423_(1.1F, 20.0F, 1.0F, 0.0F, 0.0F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }

    /**
     * The three parts that share the head pivot; with m_5608_ this covers all eighteen fields
     * exactly once, and m_7695_ draws this list first.
     */
    protected Iterable<ModelPart> m_5607_() {
        return ImmutableList.of(
                this.neck,
                this.head,
                this.beak);
    }

    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(
                this.breast,
                this.back,
                this.rightLeg,
                this.leftLeg,
                this.rightAnkle,
                this.rightFoot,
                this.midLeftTrain,
                this.midTrain,
                this.outerLeftTrain,
                this.midRightTrain,
                this.outerRightTrain,
                this.rightWing,
                this.leftWing,
                this.leftAnkle,
                this.leftFoot);
    }

    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // 57.295776 is 180 / PI, turning the degree inputs into radians. The pitch is negated and
        // the 0.3490659 rest pitch is added back, so headPitch 0 leaves the head at rest and
        // headPitch 30 gives -0.5236 + 0.3491 = -0.1745.
        this.head.f_104203_ = -(headPitch / 57.295776F) + 0.3490659F;
        this.head.f_104204_ = netHeadYaw / 57.295776F;
        // beak and neck copy the head's yaw and repeat its pitch formula, so the three parts on
        // one pivot turn as a single unit; changing one formula alone would split them apart.
        this.beak.f_104204_ = this.head.f_104204_;
        this.beak.f_104203_ = -(headPitch / 57.295776F) + 0.3490659F;
        this.neck.f_104204_ = this.head.f_104204_;
        this.neck.f_104203_ = -(headPitch / 57.295776F) + 0.3490659F;
        // Ankles take cos(limbSwing * 0.6662) * 1.4 * limbSwingAmount minus their -0.30125 rest
        // pitch, while feet rest at 0 and get the swing alone. The left side adds PI, which flips
        // the cosine's sign: with limbSwing 0 and limbSwingAmount 1 the right ankle gets 1.4 -
        // 0.30125 = 1.09875 and the left ankle gets -1.4 - 0.30125 = -1.70125.
        this.rightAnkle.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount - 0.30125F;
        this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.leftAnkle.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount - 0.30125F;
        this.leftFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
        // The wings get ageInTicks and its negative with no offset, so they mirror each other
        // across the centre line.
        this.rightWing.f_104205_ = ageInTicks;
        this.leftWing.f_104205_ = -ageInTicks;
    }

    @Override
    public void m_7695_(PoseStack stack, VertexConsumer builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Both branches draw the same lists in the same order. The set branch only adds m_85841_
        // with 0.7 on all axes and m_252880_ with (0, 0.6, 0), placed between the m_85836_ and
        // m_85849_ calls on stack.
        if (this.f_102610_) {
            stack.m_85836_();
            stack.m_85841_(0.7F, 0.7F, 0.7F);
            stack.m_252880_(0.0F, 0.6F, 0.0F);
            this.m_5607_().forEach((part) -> part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
            this.m_5608_().forEach((part) -> part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
            stack.m_85849_();
        } else {
            this.m_5607_().forEach((part) -> part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
            this.m_5608_().forEach((part) -> part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
        }
    }
}
