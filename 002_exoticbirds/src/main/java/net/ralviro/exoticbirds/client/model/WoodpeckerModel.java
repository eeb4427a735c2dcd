/*
 * Defines a woodpecker mesh of twelve parts, binds them by name, poses them and draws them.
 * createBodyLayer builds the part tree, and the constructor looks up each part from the baked root
 * by the same string keys, so a key renamed in one place must be renamed in the other. Each frame,
 * m_6973_ sets the pivots and angles of the body, legs, train and wings from getIsHanging(), and
 * m_6839_ sets the neck, quiff, beak and head angles. m_7695_ then draws the head list and the
 * body list with one of two size settings.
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.entity.WoodpeckerEntity;

@OnlyIn(Dist.CLIENT)
public class WoodpeckerModel<T extends WoodpeckerEntity> extends AgeableListModel<T> {
    /**
     * Identifies this model's layer by namespace exoticbirds, path woodpecker and name main; the
     * renderers below fetch their baked roots through keys of this kind.
     */
    public static final ModelLayerLocation WOODPECKER_LAYER = new ModelLayerLocation
            (new ResourceLocation("exoticbirds", "woodpecker"), "main");

    /**
     * leg1 and leg2 sit at the same x offsets (1.5 and -1.5) as leftLeg and rightLeg. All twelve
     * parts are added to the same root definition rather than to each other, so every assignment
     * in m_6973_ must move each part on its own.
     */
    private final ModelPart leg1;
    private final ModelPart body;
    private final ModelPart leg2;
    /**
     * beak, quiff and head share one pivot and one f_104203_ value in the definition and in every
     * branch below, so they always move as one group.
     */
    private final ModelPart beak;
    private final ModelPart quiff;
    private final ModelPart head;
    private final ModelPart train;
    private final ModelPart leftLeg;
    private final ModelPart rightLeg;
    private final ModelPart neck;
    private final ModelPart rightWing;
    private final ModelPart leftWing;

    /**
     * Each lookup key must match a name added in createBodyLayer; the twelve keys here match the
     * twelve added there.
     */
    public WoodpeckerModel(ModelPart root) {
        this.leg1 = root.m_171324_("leg1");
        this.body = root.m_171324_("body");
        this.leg2 = root.m_171324_("leg2");
        this.beak = root.m_171324_("beak");
        this.quiff = root.m_171324_("quiff");
        this.head = root.m_171324_("head");
        this.train = root.m_171324_("train");
        this.leftLeg = root.m_171324_("leftLeg");
        this.rightLeg = root.m_171324_("rightLeg");
        this.neck = root.m_171324_("neck");
        this.rightWing = root.m_171324_("rightWing");
        this.leftWing = root.m_171324_("leftWing");
    }

    /**
     * For each part, the first three PartPose values equal the m_104227_ arguments in m_6973_'s
     * else branch. The fourth equals the f_104203_ value set there, or in m_6839_ for neck, quiff,
     * beak and head, so an edit here must be mirrored in those methods.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        partdefinition.m_171599_("leg1", CubeListBuilder.m_171558_().m_171514_(0, 0)
                        .m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 1.0F, 2.0F), PartPose
                .m_171423_(1.5F, 20.0F, -1.5F, -0.122173F, 0.0F, 0.0F));

        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0)
                        .m_171481_(-2.5F, -1.0F, -2.0F, 5.0F, 4.0F, 8.0F), PartPose
                .m_171423_(0.0F, 17.0F, -2.0F, -0.3717861F, 0.0F, 0.0F));

        partdefinition.m_171599_("leg2", CubeListBuilder.m_171558_().m_171514_(0, 3)
                        .m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 1.0F, 2.0F), PartPose
                .m_171423_(-1.5F, 20.0F, -1.5F, -0.122173F, 0.0F, 0.0F));

        partdefinition.m_171599_("beak", CubeListBuilder.m_171558_().m_171514_(12, 12)
                        .m_171481_(-0.5F, -3.3F, -5.5F, 1.0F, 1.0F, 4.0F), PartPose
                .m_171423_(0.0F, 17.5F, -5.0F, 0.2094395F, 0.0F, 0.0F));

        partdefinition.m_171599_("quiff", CubeListBuilder.m_171558_().m_171514_(18, -5)
                        .m_171481_(0.0F, -7.0F, -0.3F, 0.0F, 4.0F, 5.0F), PartPose
                .m_171423_(0.0F, 17.5F, -5.0F, 0.2094395F, 0.0F, 0.0F));

        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(31, 10)
                        .m_171481_(-2.0F, -5.0F, -2.0F, 4.0F, 3.0F, 4.0F), PartPose
                .m_171423_(0.0F, 17.5F, -5.0F, 0.2094395F, 0.0F, 0.0F));

        partdefinition.m_171599_("train", CubeListBuilder.m_171558_().m_171514_(26, 0)
                        .m_171481_(-2.0F, 1.0F, 4.0F, 4.0F, 2.0F, 8.0F), PartPose
                .m_171423_(0.0F, 17.0F, -2.0F, -0.1858931F, 0.0F, 0.0F));

        partdefinition.m_171599_("leftLeg", CubeListBuilder.m_171558_().m_171514_(0, 12)
                        .m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F), PartPose
                .m_171423_(1.5F, 20.5F, -1.5F, -0.0523599F, 0.0F, 0.0F));

        partdefinition.m_171599_("rightLeg", CubeListBuilder.m_171558_().m_171514_(4, 12)
                        .m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F), PartPose
                .m_171423_(-1.5F, 20.5F, -1.5F, -0.0523599F, 0.0F, 0.0F));

        partdefinition.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(0, 25)
                        .m_171481_(-1.5F, -1.0F, -5.0F, 3.0F, 2.0F, 4.0F), PartPose
                .m_171423_(0.0F, 18.5F, -3.0F, -0.9712912F, 0.0F, 0.0F));

        // The two wings mirror each other: opposite x signs in box and pivot, and opposite signs
        // on the last two PartPose values.
        partdefinition.m_171599_("rightWing", CubeListBuilder.m_171558_().m_171514_(20, 12)
                        .m_171481_(-1.5F, 0.0F, -2.0F, 1.0F, 4.0F, 9.0F), PartPose
                .m_171423_(-2.0F, 16.0F, -2.0F, -0.148353F, 0.148353F,
                        0.148353F));

        partdefinition.m_171599_("leftWing", CubeListBuilder.m_171558_().m_171514_(0, 12)
                        .m_171481_(0.5F, 0.0F, -2.0F, 1.0F, 4.0F, 9.0F), PartPose
                .m_171423_(2.0F, 16.0F, -2.0F, -0.148353F, -0.148353F,
                        -0.148353F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }

    @Override
    protected Iterable<ModelPart> m_5607_() {
        // Together with m_5608_ this lists every part exactly once; m_7695_ draws only these two
        // lists, so a part missing from both would never be drawn.
        return ImmutableList.of(this.beak, this.quiff, this.head);
    }

    @Override
    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(this.leg1, this.body, this.leg2, this.train, this.leftLeg,
                this.rightLeg, this.neck, this.rightWing, this.leftWing);
    }

    /**
     * Both branches write all twelve pivots and the same set of angle fields, so switching between
     * states never leaves a stale value behind. Neck, quiff, beak and head angles are left to
     * m_6839_.
     */
    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        // Hanging pose: for example, the head group's pivot moves from (0, 17.5, -5) to (0, 14.5,
        // -4), and the legs shift from z -1.5 to z -5.6 or -6.0.
        if (entityIn.getIsHanging()) {
            this.leg1.m_104227_(1.5F, 19.0F, -5.6F);
            this.leg2.m_104227_(-1.5F, 19.0F, -5.6F);
            this.body.m_104227_(0.0F, 17.0F, -2.5F);
            this.beak.m_104227_(0.0F, 14.5F, -4.0F);
            this.quiff.m_104227_(0.0F, 14.5F, -4.0F);
            this.head.m_104227_(0.0F, 14.5F, -4.0F);
            this.train.m_104227_(0.0F, 17.0F, -2.0F);
            this.leftLeg.m_104227_(1.5F, 18.8F, -6.0F);
            this.rightLeg.m_104227_(-1.5F, 18.8F, -6.0F);
            this.neck.m_104227_(0.0F, 15.5F, -4.0F);
            this.rightWing.m_104227_(-2.0F, 17.0F, -1.0F);
            this.leftWing.m_104227_(2.0F, 17.0F, -1.0F);
            this.leg1.f_104203_ = -1.692969F;
            this.leg2.f_104203_ = -1.692969F;
            this.body.f_104203_ = -1.788601F;
            this.train.f_104203_ = -1.745329F;
            this.leftLeg.f_104203_ = -2.094395F;
            this.rightLeg.f_104203_ = -2.094395F;
            this.rightWing.f_104203_ = -1.719149F;
            this.rightWing.f_104204_ = 0.148353F;
            // In this branch the wings' f_104205_ values take the opposite signs to those in
            // createBodyLayer: right negative, left positive.
            this.rightWing.f_104205_ = -0.148353F;
            this.leftWing.f_104203_ = -1.719149F;
            this.leftWing.f_104204_ = -0.148353F;
            this.leftWing.f_104205_ = 0.148353F;
        } else {
            // These values restore the createBodyLayer defaults, which undoes a previous hanging
            // frame.
            this.leg1.m_104227_(1.5F, 20.0F, -1.5F);
            this.leg2.m_104227_(-1.5F, 20.0F, -1.5F);
            this.body.m_104227_(0.0F, 17.0F, -2.0F);
            this.beak.m_104227_(0.0F, 17.5F, -5.0F);
            this.quiff.m_104227_(0.0F, 17.5F, -5.0F);
            this.head.m_104227_(0.0F, 17.5F, -5.0F);
            this.train.m_104227_(0.0F, 17.0F, -2.0F);
            this.leftLeg.m_104227_(1.5F, 20.5F, -1.5F);
            this.rightLeg.m_104227_(-1.5F, 20.5F, -1.5F);
            this.neck.m_104227_(0.0F, 18.5F, -3.0F);
            this.rightWing.m_104227_(-2.0F, 16.0F, -2.0F);
            this.leftWing.m_104227_(2.0F, 16.0F, -2.0F);
            this.leg1.f_104203_ = -0.122173F;
            this.leg2.f_104203_ = -0.122173F;
            this.body.f_104203_ = -0.3717861F;
            this.train.f_104203_ = -0.1858931F;
            this.leftLeg.f_104203_ = -0.0523599F;
            this.rightLeg.f_104203_ = -0.0523599F;
            this.rightWing.f_104203_ = -0.148353F;
            this.rightWing.f_104204_ = 0.148353F;
            this.leftWing.f_104203_ = -0.148353F;
            this.leftWing.f_104204_ = -0.148353F;
            // Here the wings' f_104205_ values follow ageInTicks directly, right positive and left
            // negated, instead of the layer's 0.148353; for example, ageInTicks 2.5 gives 2.5 and
            // -2.5.
            this.rightWing.f_104205_ = ageInTicks;
            this.leftWing.f_104205_ = -ageInTicks;
        }
    }

    /**
     * The two branches differ only in their numbers: with f_102610_ set, the factors are 0.45 on
     * all three axes with offset (0, 1.2, -0.1); otherwise they are 0.7 with offset (0, 0, -0.2).
     * In both, head-list parts are drawn before body-list parts under the same pose and colour
     * arguments, between matching m_85836_ and m_85849_ calls.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer bufferIn, int packedLightIn,
                        int packedOverlayIn, float red, float green, float blue, float alpha) {
        if (this.f_102610_) {
            poseStack.m_85836_();
            poseStack.m_85841_(0.45F, 0.45F, 0.45F);
            poseStack.m_252880_(0.0F, 1.2F, -0.1F);
            this.m_5607_().forEach(part -> part.m_104306_(poseStack, bufferIn, packedLightIn, packedOverlayIn,
                    red, green, blue, alpha));
            this.m_5608_().forEach(part -> part.m_104306_(poseStack, bufferIn, packedLightIn, packedOverlayIn,
                    red, green, blue, alpha));
            poseStack.m_85849_();
        } else {
            poseStack.m_85836_();
            poseStack.m_85841_(0.7F, 0.7F, 0.7F);
            poseStack.m_252880_(0.0F, 0.0F, -0.2F);
            this.m_5607_().forEach(part -> part.m_104306_(poseStack, bufferIn, packedLightIn, packedOverlayIn,
                    red, green, blue, alpha));
            this.m_5608_().forEach(part -> part.m_104306_(poseStack, bufferIn, packedLightIn, packedOverlayIn,
                    red, green, blue, alpha));
            poseStack.m_85849_();
        }
    }

    /**
     * While hanging, the neck takes getPeckAngle(partialTick, -0.2f), and quiff, beak and head
     * take the neck value plus 1.4531671, so the head group turns with the neck. For example, a
     * neck value of -0.5 gives 0.9531671 for all three. Otherwise all four return to their
     * createBodyLayer values.
     */
    @Override
    public void m_6839_(T entityIn, float limbSwing, float limbSwingAmount, float partialTick) {
        if (entityIn.getIsHanging()) {
            this.neck.f_104203_ = entityIn.getPeckAngle(partialTick, -0.2f);
            this.quiff.f_104203_ = this.neck.f_104203_ + 1.4531671f;
            this.beak.f_104203_ = this.quiff.f_104203_;
            this.head.f_104203_ = this.quiff.f_104203_;
        } else {
            this.neck.f_104203_ = -0.9712912f;
            this.quiff.f_104203_ = 0.2094395f;
            this.beak.f_104203_ = 0.2094395f;
            this.head.f_104203_ = 0.2094395f;
        }
    }
}
