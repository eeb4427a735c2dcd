/*
 * Builds and animates a client-side peafowl model whose tail fan opens and closes with the
 * entity's train flag. createBodyLayer defines thirty-one named parts on a 128 by 64 texture, and
 * the constructor fetches each back from the baked root by the same string, so the two name lists
 * must stay in step. m_6839_ reads getTrain from the entity, re-angles the fifteen train feathers
 * through displayTrain and toggles the fan extras. m_6973_ turns the head group and swings legs
 * and wings from movement values. m_7695_ draws the parts returned by m_5607_ and m_5608_ under a
 * scale chosen by f_102610_.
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
import net.ralviro.exoticbirds.entity.PeafowlEntity;

/**
 * Every part is added straight under the mesh root with no nesting, so parts that must move
 * together share a pivot and have their angles copied by hand in m_6973_.
 */
@OnlyIn(Dist.CLIENT)
public class PeafowlModel<T extends PeafowlEntity> extends AgeableListModel<T> {

    /**
     * Identifies the baked layer produced by createBodyLayer; the root handed to the constructor
     * must come from this same definition or the name lookups will not match.
     */
    public static final ModelLayerLocation PEAFOWL_LAYER = new ModelLayerLocation(new ResourceLocation("exoticbirds", "peafowl"), "main");

    private final ModelPart belly;
    private final ModelPart tail;
    private final ModelPart leftWing;
    private final ModelPart rightWing;
    private final ModelPart neck;
    private final ModelPart head;
    private final ModelPart quiff;
    private final ModelPart beak;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;
    private final ModelPart leftFoot;
    private final ModelPart rightFoot;
    private final ModelPart breast;
    private final ModelPart body;
    private final ModelPart back;
    /**
     * Backing sheet of the fan; m_6839_ only shows or hides it and displayTrain never changes its
     * angles.
     */
    private final ModelPart trainBase;
    private final ModelPart train2;
    private final ModelPart train1;
    private final ModelPart train3;
    private final ModelPart train4;
    private final ModelPart train5;
    private final ModelPart train6;
    private final ModelPart train7;
    /**
     * These eight feathers are drawn only while the train is open, because m_6839_ copies the flag
     * into each of them.
     */
    private final ModelPart train1A;
    private final ModelPart train2A;
    private final ModelPart train1B;
    private final ModelPart train2B;
    private final ModelPart train3A;
    private final ModelPart train3B;
    private final ModelPart train4A;
    private final ModelPart train4B;

    /**
     * Each string here must equal a name registered in createBodyLayer; renaming a part in one
     * place and not the other breaks the lookup.
     */
    public PeafowlModel(ModelPart root) {
        this.belly = root.m_171324_("belly");
        this.tail = root.m_171324_("tail");
        this.leftWing = root.m_171324_("leftWing");
        this.rightWing = root.m_171324_("rightWing");
        this.neck = root.m_171324_("neck");
        this.head = root.m_171324_("head");
        this.quiff = root.m_171324_("quiff");
        this.beak = root.m_171324_("beak");
        this.rightLeg = root.m_171324_("rightLeg");
        this.leftLeg = root.m_171324_("leftLeg");
        this.leftFoot = root.m_171324_("leftFoot");
        this.rightFoot = root.m_171324_("rightFoot");
        this.breast = root.m_171324_("breast");
        this.body = root.m_171324_("body");
        this.back = root.m_171324_("back");
        this.trainBase = root.m_171324_("trainBase");
        this.train2 = root.m_171324_("train2");
        this.train1 = root.m_171324_("train1");
        this.train3 = root.m_171324_("train3");
        this.train4 = root.m_171324_("train4");
        this.train5 = root.m_171324_("train5");
        this.train6 = root.m_171324_("train6");
        this.train7 = root.m_171324_("train7");
        this.train1A = root.m_171324_("train1A");
        this.train2A = root.m_171324_("train2A");
        this.train1B = root.m_171324_("train1B");
        this.train2B = root.m_171324_("train2B");
        this.train3A = root.m_171324_("train3A");
        this.train3B = root.m_171324_("train3B");
        this.train4A = root.m_171324_("train4A");
        this.train4B = root.m_171324_("train4B");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Each entry gives a texture origin on the 128 by 64 sheet, a box, and a six-value pose
        // whose first three numbers place the pivot and last three tilt it.
        partdefinition.m_171599_("belly", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171481_(-3.0F, 0.5F, 2.95F, 6.0F, 3.0F, 6.0F), PartPose.m_171423_(0.0F, 0.0F, -1.0F, -0.2443461F, 0.0F, 0.0F));

        partdefinition.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(31, 0).m_171481_(-2.5F, -1.0F, 0.0F, 5.0F, 2.0F, 7.0F), PartPose.m_171423_(0.0F, 3.0F, 7.0F, 0.0159042F, 0.0F, 0.0F));

        partdefinition.m_171599_("leftWing", CubeListBuilder.m_171558_().m_171514_(52, 0).m_171481_(0.0F, -2.0F, -3.0F, 1.0F, 7.0F, 15.0F), PartPose.m_171423_(4.0F, -2.0F, -3.0F, -0.418879F, 0.0F, 0.0F));

        partdefinition.m_171599_("rightWing", CubeListBuilder.m_171558_().m_171514_(52, 22).m_171481_(-1.0F, -2.0F, -3.0F, 1.0F, 7.0F, 15.0F), PartPose.m_171423_(-4.0F, -2.0F, -3.0F, -0.418879F, 0.0F, 0.0F));

        partdefinition.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(34, 36).m_171481_(-1.5F, -11.0F, -2.5F, 3.0F, 11.0F, 3.0F), PartPose.m_171423_(0.0F, 1.0F, -4.0F, 0.1115358F, 0.0F, 0.0F));

        // Head, quiff and beak all pivot at (0, -9, -6.5), which lets m_6973_ copy one set of
        // angles to all three and keep them aligned.
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(31, 27).m_171481_(-1.5F, -3.0F, -4.0F, 3.0F, 3.0F, 6.0F), PartPose.m_171423_(0.0F, -9.0F, -6.5F, 0.0F, 0.0F, 0.0F));

        //quiff goes up to z = 6.5
        partdefinition.m_171599_("quiff", CubeListBuilder.m_171558_().m_171514_(20, 34).m_171481_(0.0F, -7.5F, 0.5F, 0.0F, 6.0F, 6.0F), PartPose.m_171423_(0.0F, -9.0F, -6.5F, -0.1115358F, 0.0F, 0.0F));

        partdefinition.m_171599_("beak", CubeListBuilder.m_171558_().m_171514_(21, 46).m_171481_(-1.0F, -2.0F, -6.5F, 2.0F, 1.0F, 3.0F), PartPose.m_171423_(0.0F, -9.0F, -6.5F, 0.1115358F, 0.0F, 0.0F));

        partdefinition.m_171599_("rightLeg", CubeListBuilder.m_171558_().m_171514_(34, 18).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 7.0F, 2.0F), PartPose.m_171423_(-2.0F, 3.0F, -1.0F, 0.0F, 0.0F, 0.0F));

        partdefinition.m_171599_("leftLeg", CubeListBuilder.m_171558_().m_171514_(42, 18).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 7.0F, 2.0F), PartPose.m_171423_(2.0F, 3.0F, -1.0F, 0.0F, 0.0F, 0.0F));

        // The feet are zero-height sheets at y 7, which is exactly the bottom of the 7-tall legs,
        // and they share the legs' pivots so the same swing keeps them attached.
        partdefinition.m_171599_("leftFoot", CubeListBuilder.m_171558_().m_171514_(0, 39).m_171481_(-2.5F, 7.0F, -3.5F, 5.0F, 0.0F, 6.0F), PartPose.m_171423_(2.0F, 3.0F, -1.0F, 0.0F, 0.0F, 0.0F));

        partdefinition.m_171599_("rightFoot", CubeListBuilder.m_171558_().m_171514_(0, 45).m_171481_(-2.5F, 7.0F, -3.5F, 5.0F, 0.0F, 6.0F), PartPose.m_171423_(-2.0F, 3.0F, -1.0F, 0.0F, 0.0F, 0.0F));

        partdefinition.m_171599_("breast", CubeListBuilder.m_171558_().m_171514_(34, 9).m_171481_(0.0F, 0.0F, 0.0F, 6.0F, 6.0F, 3.0F), PartPose.m_171423_(-3.0F, -3.0F, -8.0F, 0.3141593F, 0.0F, 0.0F));

        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -4.0F, -6.0F, 8.0F, 8.0F, 9.0F), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0743572F, 0.0F, 0.0F));

        partdefinition.m_171599_("back", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171481_(-3.5F, -4.5F, 3.0F, 7.0F, 5.0F, 8.0F), PartPose.m_171423_(0.0F, -1.0F, -2.0F, -0.5948578F, 0.0F, 0.0F));

        //trains
        partdefinition.m_171599_("trainBase", CubeListBuilder.m_171558_().m_171514_(39, 44).m_171481_(-9.0F, 0.0F, 0.0F, 18.0F, 0.0F, 13.0F), PartPose.m_171423_(0.0F, 1.0F, 3.5F, 0.9F, 0.0F, 0.0F));

        // All train feathers are flat 4 by 30 strips sharing pivot (0, 1, 6); the angles given
        // here are only a starting pose, since displayTrain overwrites them on every m_6839_ call.
        partdefinition.m_171599_("train2", CubeListBuilder.m_171558_().m_171514_(54, 0).m_171481_(-2.0F, 0.0F, 0.5F, 4.0F, 0.0F, 30.0F), PartPose.m_171423_(0.0F, 1.0F, 6.0F, -0.1F, -0.15F, 0.0F));

        partdefinition.m_171599_("train1", CubeListBuilder.m_171558_().m_171514_(54, 0).m_171481_(-2.0F, 0.0F, 1.0F, 4.0F, 0.0F, 30.0F), PartPose.m_171423_(0.0F, 1.0F, 6.0F, -0.1F, 0.0F, 0.0F));

        partdefinition.m_171599_("train3", CubeListBuilder.m_171558_().m_171514_(54, 0).m_171481_(-2.0F, 0.0F, 0.5F, 4.0F, 0.0F, 30.0F), PartPose.m_171423_(0.0F, 1.0F, 6.0F, -0.1F, 0.15F, 0.0F));

        partdefinition.m_171599_("train4", CubeListBuilder.m_171558_().m_171514_(54, 0).m_171481_(-2.0F, 0.0F, 0.0F, 4.0F, 0.0F, 30.0F), PartPose.m_171423_(0.0F, 1.0F, 6.0F, -0.1F, 0.3F, 0.0F));

        partdefinition.m_171599_("train5", CubeListBuilder.m_171558_().m_171514_(54, 0).m_171481_(-2.0F, 0.0F, 0.0F, 4.0F, 0.0F, 30.0F), PartPose.m_171423_(0.0F, 1.0F, 6.0F, -0.1F, -0.3F, 0.0F));

        partdefinition.m_171599_("train6", CubeListBuilder.m_171558_().m_171514_(54, 0).m_171481_(-2.0F, 0.0F, 0.0F, 4.0F, 0.0F, 30.0F), PartPose.m_171423_(0.0F, 1.0F, 6.0F, -0.1F, 0.3F, 0.0F));

        partdefinition.m_171599_("train7", CubeListBuilder.m_171558_().m_171514_(54, 0).m_171481_(-2.0F, 0.0F, 0.0F, 4.0F, 0.0F, 30.0F), PartPose.m_171423_(0.0F, 1.0F, 6.0F, -0.1F, -0.3F, 0.0F));

        // The A and B feathers read texture column 62 instead of 54, giving them a different look
        // from the main strips.
        partdefinition.m_171599_("train1A", CubeListBuilder.m_171558_().m_171514_(62, 0).m_171481_(-2.0F, 0.0F, 0.75F, 4.0F, 0.0F, 30.0F), PartPose.m_171423_(0.0F, 1.0F, 6.0F, -0.1F, -0.075F, 0.0F));

        partdefinition.m_171599_("train2A", CubeListBuilder.m_171558_().m_171514_(62, 0).m_171481_(-2.0F, 0.0F, 0.25F, 4.0F, 0.0F, 30.0F), PartPose.m_171423_(0.0F, 1.0F, 6.0F, -0.1F, 0.075F, 0.0F));

        partdefinition.m_171599_("train1B", CubeListBuilder.m_171558_().m_171514_(62, 0).m_171481_(-2.0F, 0.0F, 0.75F, 4.0F, 0.0F, 30.0F), PartPose.m_171423_(0.0F, 1.0F, 6.0F, -0.1F, 0.075F, 0.0F));

        partdefinition.m_171599_("train2B", CubeListBuilder.m_171558_().m_171514_(62, 0).m_171481_(-2.0F, 0.0F, 0.25F, 4.0F, 0.0F, 30.0F), PartPose.m_171423_(0.0F, 1.0F, 6.0F, -0.1F, -0.075F, 0.0F));

        partdefinition.m_171599_("train3A", CubeListBuilder.m_171558_().m_171514_(62, 0).m_171481_(-2.0F, 0.0F, 0.0F, 4.0F, 0.0F, 30.0F), PartPose.m_171423_(0.0F, 1.0F, 6.0F, -0.1F, 0.3F, 0.0F));

        partdefinition.m_171599_("train3B", CubeListBuilder.m_171558_().m_171514_(62, 0).m_171481_(-2.0F, 0.0F, 0.0F, 4.0F, 0.0F, 30.0F), PartPose.m_171423_(0.0F, 1.0F, 6.0F, -0.1F, -0.3F, 0.0F));

        partdefinition.m_171599_("train4A", CubeListBuilder.m_171558_().m_171514_(62, 0).m_171481_(-2.0F, 0.0F, 0.0F, 4.0F, 0.0F, 30.0F), PartPose.m_171423_(0.0F, 1.0F, 6.0F, -0.1F, 0.3F, 0.0F));

        partdefinition.m_171599_("train4B", CubeListBuilder.m_171558_().m_171514_(62, 0).m_171481_(-2.0F, 0.0F, 0.0F, 4.0F, 0.0F, 30.0F), PartPose.m_171423_(0.0F, 1.0F, 6.0F, -0.1F, -0.3F, 0.0F));

        // The 128 by 64 size must match the texture image, otherwise the texture origins above
        // land on the wrong pixels.
        return LayerDefinition.m_171565_(meshdefinition, 128, 64);
    }

    /**
     * Returns the four head-group parts; m_7695_ draws them before the body list under the same
     * transform.
     */
    protected Iterable<ModelPart> m_5607_() {
        return ImmutableList.of(this.neck, this.head, this.quiff, this.beak);
    }

    /**
     * Every remaining part, including all sixteen train pieces, so hidden feathers are still
     * visited here and their shown flag decides whether they appear.
     */
    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(this.belly, this.tail, this.leftWing, this.rightWing, this.rightLeg, this.leftLeg, this.leftFoot, this.rightFoot, this.breast, this.body, this.back, this.trainBase, this.train2, this.train1, this.train3, this.train4, this.train5, this.train6, this.train7, this.train1A, this.train2A, this.train1B, this.train2B, this.train3A, this.train3B, this.train4A, this.train4B);
    }

    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Dividing by 180/π turns degrees to radians, so a headPitch of 45 gives about -0.785; the
        // sign is flipped so pitch and model rotation point the same way.
        this.head.f_104203_ = -(headPitch / (180F / (float) Math.PI));
        this.head.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
        // Beak and quiff are not children of the head, so they only follow its turn because these
        // angles are copied after the head's are set.
        this.beak.f_104204_ = this.head.f_104204_;
        this.beak.f_104203_ = this.head.f_104203_;
        this.quiff.f_104204_ = this.head.f_104204_;
        this.quiff.f_104203_ = this.head.f_104203_;
        // limbSwing times 0.6662 sets the stride rate and 1.4 times limbSwingAmount sets the
        // reach, so a standing bird with amount 0 keeps its legs at 0.
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        // Adding π shifts the left side half a cycle, so it moves opposite the right leg and foot.
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.leftFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        // The wings take ageInTicks directly, right positive and left negative, so they mirror
        // each other and keep turning as ticks increase.
        this.rightWing.f_104205_ = ageInTicks;
        this.leftWing.f_104205_ = -ageInTicks;
    }

    public void m_7695_(PoseStack stack, VertexConsumer builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Both branches differ only in the scale and shift; the parts and colour values drawn are
        // the same.
        if (this.f_102610_) {
            stack.m_85836_();
            stack.m_85841_(0.45f, 0.45f, 0.45f);
            // The shift is applied after scaling, so it moves in scaled units: 2.7 at 0.45 is
            // about 1.2 blocks, against 1.1 at 0.85, about 0.94, in the other branch.
            stack.m_252880_(0.0F, 2.7F, 0.0F);

            this.m_5607_().forEach(part ->
                    part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
            this.m_5608_().forEach(part ->
                    part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
            // Popping restores the caller's transform so the scale and shift here do not leak into
            // anything drawn afterwards.
            stack.m_85849_();
        } else {
            stack.m_85836_();
            stack.m_85841_(0.85f, 0.85f, 0.85f);
            stack.m_252880_(0.0F, 1.1F, 0.0F);

            this.m_5607_().forEach(part ->
                    part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
            this.m_5608_().forEach(part ->
                    part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
            stack.m_85849_();
        }
    }

    @Override
    public void m_6839_(T entityIn, float limbSwing, float limbSwingAmount, float partialTick) {
        // The flag is read once so displayTrain and the visibility toggles below always agree for
        // this frame.
        boolean trainOpen = entityIn.getTrain();

        this.displayTrain(trainOpen);

        // Only the A and B feathers and trainBase are hidden; train1 to train7 stay visible in
        // both states and are just folded by displayTrain.
        this.train1A.f_104207_ = trainOpen;
        this.train2A.f_104207_ = trainOpen;
        this.train1B.f_104207_ = trainOpen;
        this.train2B.f_104207_ = trainOpen;
        this.train3A.f_104207_ = trainOpen;
        this.train3B.f_104207_ = trainOpen;
        this.train4A.f_104207_ = trainOpen;
        this.train4B.f_104207_ = trainOpen;

        this.trainBase.f_104207_ = trainOpen;
    }

    /**
     * Sets three angles on each of the fifteen feathers; when up, each left-hand feather mirrors a
     * right-hand one by negating the second and third values, for example train2A at (0.9, -0.55,
     * -0.2) and train2B at (0.9, 0.55, 0.2).
     */
    private void displayTrain(boolean trainUp) {
        // Outer pairs get larger tilts, from 0.8 near the centre up to 1.5 for train4A and
        // train4B, so the fan spreads wider towards its edges.
        if (trainUp) {
            this.train1A.m_171327_(0.8f, -0.25f, 0);
            this.train1B.m_171327_(0.8f, 0.25f, 0);

            this.train2A.m_171327_(0.9f, -0.55f, -0.2f);
            this.train2B.m_171327_(0.9f, 0.55f, 0.2f);

            this.train2.m_171327_(0.8f, -0.5f, 0);
            this.train1.m_171327_(0.8f, 0, 0);
            this.train3.m_171327_(0.8f, 0.5f, 0);

            this.train4.m_171327_(1f, -0.6f, -0.4f);
            this.train5.m_171327_(1f, 0.6f, 0.4f);

            this.train6.m_171327_(1.25f, -0.8f, -0.82f);
            this.train3A.m_171327_(1.2f, -0.55f, -0.7f);
            this.train3B.m_171327_(1.2f, 0.55f, 0.7f);
            this.train7.m_171327_(1.25f, 0.8f, 0.82f);

            this.train4B.m_171327_(1.5f, 0.75f, 1.15f);
            this.train4A.m_171327_(1.5f, -0.75f, -1.15f);
        } else {
            // Closed, every feather drops to -0.1 and keeps only a small sideways spread of at
            // most 0.3, with no third angle, so the strips lie together as a folded train.
            this.train1A.m_171327_(-0.1f, -0.075f, 0);
            this.train1B.m_171327_(-0.1f, 0.075f, 0);

            this.train2A.m_171327_(-0.1f, 0.075f, 0);
            this.train2B.m_171327_(-0.1f, -0.075f, 0);

            this.train2.m_171327_(-0.1f, -0.15f, 0);
            this.train1.m_171327_(-0.1f, 0, 0);
            this.train3.m_171327_(-0.1f, 0.15f, 0);

            this.train4.m_171327_(-0.1f, 0.3f, 0);
            this.train5.m_171327_(-0.1f, -0.3f, 0);

            this.train6.m_171327_(-0.1f, -0.3f, 0);
            this.train3A.m_171327_(-0.1f, -0.3f, 0);
            this.train3B.m_171327_(-0.1f, 0.3f, 0);
            this.train4A.m_171327_(-0.1f, -0.3f, 0);
            this.train4B.m_171327_(-0.1f, 0.3f, 0);

            this.train7.m_171327_(-0.1f, 0.3f, 0);
        }

    }

}
