/*
 * Builds and poses a twelve-part woodpecker model with two poses: a resting one matching the
 * constructor, and a hanging one chosen by entityIn.getIsHanging(). func_212843_a_ sets the first
 * angles of Neck, Quiff, Beak and Head, using the entity's peck angle while hanging.
 * func_225597_a_ moves every piece's func_78793_a point and sets the other angles for the same
 * pose. Both methods write into fields that persist on the pieces, so each branch rewrites every
 * value the other branch changes, and the model returns to rest when hanging ends. func_225598_a_
 * draws all twelve pieces with different factors for the field_217114_e case.
 */
package net.ralviro.exoticbirds.client.model;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.ralviro.exoticbirds.entity.EntityWoodpecker;

public class ModelWoodpecker<T extends EntityWoodpecker> extends EntityModel<T> {
    ModelRenderer Leg1;
    ModelRenderer Body;
    ModelRenderer Leg2;
    ModelRenderer Beak;
    ModelRenderer Quiff;
    ModelRenderer Head;
    ModelRenderer Train;
    ModelRenderer LeftLeg;
    ModelRenderer RightLeg;
    ModelRenderer Neck;
    ModelRenderer RightWing;
    ModelRenderer LeftWing;

    /**
     * The starting pose here is written again by the non-hanging branches of func_212843_a_ and
     * func_225597_a_, except for the wings' third angle. A change to a point or angle here must be
     * repeated there, or the resting bird will jump after its first update.
     */
    public ModelWoodpecker() {
        super();
        this.field_78090_t = 64;
        this.field_78089_u = 32;
        this.Leg1 = new ModelRenderer(this, 0, 0);
        this.Leg1.func_228300_a_(-1.0F, 0.0F, -1.0F, 2.0F, 1.0F, 2.0F);
        this.Leg1.func_78793_a(1.5F, 20.0F, -1.5F);
        this.setRotation(this.Leg1, -0.122173F, 0.0F, 0.0F);
        this.Body = new ModelRenderer(this, 0, 0);
        this.Body.func_228300_a_(-2.5F, -1.0F, -2.0F, 5.0F, 4.0F, 8.0F);
        this.Body.func_78793_a(0.0F, 17.0F, -2.0F);
        this.setRotation(this.Body, -0.3717861F, 0.0F, 0.0F);
        this.Leg2 = new ModelRenderer(this, 0, 3);
        this.Leg2.func_228300_a_(-1.0F, 0.0F, -1.0F, 2.0F, 1.0F, 2.0F);
        this.Leg2.func_78793_a(-1.5F, 20.0F, -1.5F);
        this.setRotation(this.Leg2, -0.122173F, 0.0F, 0.0F);
        // Beak, Quiff and Head share the point (0, 17.5, -5) and the angle 0.2094395. Both
        // animation methods move and tilt them as one unit by always giving all three the same
        // values.
        this.Beak = new ModelRenderer(this, 12, 12);
        this.Beak.func_228300_a_(-0.5F, -3.3F, -5.5F, 1.0F, 1.0F, 4.0F);
        this.Beak.func_78793_a(0.0F, 17.5F, -5.0F);
        this.setRotation(this.Beak, 0.2094395F, 0.0F, 0.0F);
        this.Quiff = new ModelRenderer(this, 18, -5);
        this.Quiff.func_228300_a_(0.0F, -7.0F, -0.3F, 0.0F, 4.0F, 5.0F);
        this.Quiff.func_78793_a(0.0F, 17.5F, -5.0F);
        this.setRotation(this.Quiff, 0.2094395F, 0.0F, 0.0F);
        this.Head = new ModelRenderer(this, 31, 10);
        this.Head.func_228300_a_(-2.0F, -5.0F, -2.0F, 4.0F, 3.0F, 4.0F);
        this.Head.func_78793_a(0.0F, 17.5F, -5.0F);
        this.setRotation(this.Head, 0.2094395F, 0.0F, 0.0F);
        this.Train = new ModelRenderer(this, 26, 0);
        this.Train.func_228300_a_(-2.0F, 1.0F, 4.0F, 4.0F, 2.0F, 8.0F);
        this.Train.func_78793_a(0.0F, 17.0F, -2.0F);
        this.setRotation(this.Train, -0.1858931F, 0.0F, 0.0F);
        this.LeftLeg = new ModelRenderer(this, 0, 12);
        this.LeftLeg.func_228300_a_(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F);
        this.LeftLeg.func_78793_a(1.5F, 20.5F, -1.5F);
        this.setRotation(this.LeftLeg, -0.0523599F, 0.0F, 0.0F);
        this.RightLeg = new ModelRenderer(this, 4, 12);
        this.RightLeg.func_228300_a_(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F);
        this.RightLeg.func_78793_a(-1.5F, 20.5F, -1.5F);
        this.setRotation(this.RightLeg, -0.0523599F, 0.0F, 0.0F);
        this.Neck = new ModelRenderer(this, 0, 25);
        this.Neck.func_228300_a_(-1.5F, -1.0F, -5.0F, 3.0F, 2.0F, 4.0F);
        this.Neck.func_78793_a(0.0F, 18.5F, -3.0F);
        this.setRotation(this.Neck, -0.9712912F, 0.0F, 0.0F);
        this.RightWing = new ModelRenderer(this, 20, 12);
        this.RightWing.func_228300_a_(-1.5F, 0.0F, -2.0F, 1.0F, 4.0F, 9.0F);
        this.RightWing.func_78793_a(-2.0F, 16.0F, -2.0F);
        this.setRotation(this.RightWing, -0.148353F, 0.148353F, 0.148353F);
        this.LeftWing = new ModelRenderer(this, 0, 12);
        this.LeftWing.func_228300_a_(0.5F, 0.0F, -2.0F, 1.0F, 4.0F, 9.0F);
        this.LeftWing.func_78793_a(2.0F, 16.0F, -2.0F);
        this.setRotation(this.LeftWing, -0.148353F, -0.148353F, -0.148353F);
    }

    /**
     * Draws the twelve pieces inside an outer func_227860_a_/func_227865_b_ pair, plus an inner
     * pair in whichever branch runs, so each path makes two calls of each and they stay balanced.
     * With field_217114_e false, func_227862_a_ gets 0.7 on all axes and func_227861_a_ gets -0.2
     * on the third. With it true, they get 0.45 and (0, 1.2, -0.1).
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder vertexBuilder,
                               int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        matrixStack.func_227860_a_();
        if (!this.field_217114_e) {
            matrixStack.func_227860_a_();
            matrixStack.func_227862_a_(0.7F, 0.7F, 0.7F);
            matrixStack.func_227861_a_(0.0D, 0.0D, -0.2F);

            ImmutableList.of(this.Leg1, this.Body, this.Leg2, this.Beak, this.Quiff, this.Head, this.Train,
                            this.LeftLeg, this.RightLeg, this.Neck, this.RightWing, this.LeftWing)
                    .forEach((piece) -> piece.func_228309_a_(matrixStack, vertexBuilder, packedLightIn,
                            packedOverlayIn, red, green, blue, alpha));

            matrixStack.func_227865_b_();

        } else {
            matrixStack.func_227860_a_();
            matrixStack.func_227862_a_(0.45F, 0.45F, 0.45F);
            matrixStack.func_227861_a_(0.0D, 1.2F,  -0.1F);

            ImmutableList.of(this.Leg1, this.Body, this.Leg2, this.Beak, this.Quiff, this.Head, this.Train,
                            this.LeftLeg, this.RightLeg, this.Neck, this.RightWing, this.LeftWing)
                    .forEach((piece) -> piece.func_228309_a_(matrixStack, vertexBuilder, packedLightIn,
                            packedOverlayIn, red, green, blue, alpha));

            matrixStack.func_227865_b_();
        }
        matrixStack.func_227865_b_();
    }

    /**
     * Writes all three angle fields of a piece in one call; only the constructor uses it.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    /**
     * While hanging, the neck angle comes from getPeckAngle with partialTick and -0.2F. Quiff gets
     * that angle plus 1.4531671, and Beak and Head copy Quiff. For example, a neck angle of
     * -0.9712912 gives 0.4818759 for all three. Otherwise all four return to their constructor
     * angles.
     */
    @Override
    public void func_212843_a_(T entityIn, float limbSwing, float limbSwingAmount, float partialTick) {
        if (entityIn.getIsHanging()) {
            this.Neck.field_78795_f = entityIn.getPeckAngle(partialTick, -0.2F);
            this.Quiff.field_78795_f = Neck.field_78795_f + 1.4531671F;
            this.Beak.field_78795_f = Quiff.field_78795_f;
            this.Head.field_78795_f = Quiff.field_78795_f;
        } else {
            this.Neck.field_78795_f = -0.9712912F;
            this.Quiff.field_78795_f = 0.2094395F;
            this.Beak.field_78795_f = 0.2094395F;
            this.Head.field_78795_f = 0.2094395F;
        }
    }

    /**
     * Uses only entityIn.getIsHanging() and ageInTicks; limbSwing, limbSwingAmount, netHeadYaw and
     * headPitch are ignored. The first angles of Neck, Quiff, Beak and Head are left to
     * func_212843_a_, while this method moves their points.
     */
    @Override
    public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks,
                               float netHeadYaw, float headPitch) {
        if (entityIn.getIsHanging()) {
            // Hanging pose: every piece gets a new func_78793_a point. The legs move forward to
            // -5.6 and -6.0 on the third axis, and the Beak, Quiff and Head group rises from 17.5
            // to 14.5 on the second.
            this.Leg1.func_78793_a(1.5F, 19.0F, -5.6F);
            this.Leg2.func_78793_a(-1.5F, 19.0F, -5.6F);
            this.Body.func_78793_a(0.0F, 17.0F, -2.5F);
            this.Beak.func_78793_a(0.0F, 14.5F, -4.0F);
            this.Quiff.func_78793_a(0.0F, 14.5F, -4.0F);
            this.Head.func_78793_a(0.0F, 14.5F, -4.0F);
            this.Train.func_78793_a(0.0F, 17.0F, -2.0F);
            this.LeftLeg.func_78793_a(1.5F, 18.8F, -6.0F);
            this.RightLeg.func_78793_a(-1.5F, 18.8F, -6.0F);
            this.Neck.func_78793_a(0.0F, 15.5F, -4.0F);
            this.RightWing.func_78793_a(-2.0F, 17.0F, -1.0F);
            this.LeftWing.func_78793_a(2.0F, 17.0F, -1.0F);

            // Legs, Body, Train and wings are tilted to first angles between about -1.69 and
            // -2.09. The wings' third angles are the negation of their constructor values,
            // -0.148353 right and 0.148353 left, and ageInTicks is not used in this pose.
            this.Leg1.field_78795_f = -1.692969F;
            this.Leg2.field_78795_f = -1.692969F;
            this.Body.field_78795_f = -1.788601F;
            this.Train.field_78795_f = -1.745329F;
            this.LeftLeg.field_78795_f = -2.094395F;
            this.RightLeg.field_78795_f = -2.094395F;
            this.RightWing.field_78795_f = -1.719149F;
            this.RightWing.field_78796_g = 0.148353F;
            this.RightWing.field_78808_h = -0.148353F;
            this.LeftWing.field_78795_f = -1.719149F;
            this.LeftWing.field_78796_g = -0.148353F;
            this.LeftWing.field_78808_h = 0.148353F;
        } else {
            // Resting pose: these points and the angles after them repeat the constructor's
            // values, which undoes every change the hanging branch made.
            this.Leg1.func_78793_a(1.5F, 20.0F, -1.5F);
            this.Leg2.func_78793_a(-1.5F, 20.0F, -1.5F);
            this.Body.func_78793_a(0.0F, 17.0F, -2.0F);
            this.Beak.func_78793_a(0.0F, 17.5F, -5.0F);
            this.Quiff.func_78793_a(0.0F, 17.5F, -5.0F);
            this.Head.func_78793_a(0.0F, 17.5F, -5.0F);
            this.Train.func_78793_a(0.0F, 17.0F, -2.0F);
            this.LeftLeg.func_78793_a(1.5F, 20.5F, -1.5F);
            this.RightLeg.func_78793_a(-1.5F, 20.5F, -1.5F);
            this.Neck.func_78793_a(0.0F, 18.5F, -3.0F);
            this.RightWing.func_78793_a(-2.0F, 16.0F, -2.0F);
            this.LeftWing.func_78793_a(2.0F, 16.0F, -2.0F);

            this.Leg1.field_78795_f = -0.122173F;
            this.Leg2.field_78795_f = -0.122173F;
            this.Body.field_78795_f = -0.3717861F;
            this.Train.field_78795_f = -0.1858931F;
            this.LeftLeg.field_78795_f = this.RightLeg.field_78795_f = -0.0523599F;
            this.RightWing.field_78795_f = -0.148353F;
            this.RightWing.field_78796_g = 0.148353F;
            this.RightWing.field_78808_h = 0.148353F;
            this.LeftWing.field_78795_f = -0.148353F;
            this.LeftWing.field_78796_g = -0.148353F;
            this.LeftWing.field_78808_h = -0.148353F;
            // The wings' third angle is written twice in this branch. These ageInTicks values,
            // mirrored between the wings, replace the ±0.148353 set just above.
            this.RightWing.field_78808_h = ageInTicks;
            this.LeftWing.field_78808_h = -ageInTicks;
        }
    }
}
