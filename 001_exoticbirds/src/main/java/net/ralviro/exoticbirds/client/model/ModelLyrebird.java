/*
 * Builds and animates a lyrebird body out of eighteen ModelRenderer parts, none attached to
 * another, so parts that must move together share one placement point and get identical angles.
 * The constructor fixes each part's box, placement point and rest angles. func_225597_a_ then
 * overwrites selected angles every frame from the entity's head and limb inputs, and
 * func_225598_a_ draws every part, scaled down and shifted when field_217114_e is set. Angles
 * written in func_225597_a_ replace the constructor values outright, so any part it touches must
 * carry its rest angle inside its formula.
 */
package net.ralviro.exoticbirds.client.model;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.entity.EntityLyrebird;

public class ModelLyrebird<T extends EntityLyrebird> extends EntityModel<T> {

    /**
     * Each part is created once in the constructor, and both draw lists in func_225598_a_ name all
     * eighteen fields, so a new part must be added to both lists to appear.
     */
    ModelRenderer Breast;
    ModelRenderer Neck;
    ModelRenderer Head;
    ModelRenderer Beak;
    ModelRenderer Back;
    ModelRenderer RightLeg;
    ModelRenderer LeftLeg;
    ModelRenderer RightAnkle;
    ModelRenderer RightFoot;
    ModelRenderer MidLeftTrain;
    ModelRenderer MidTrain;
    ModelRenderer OuterLeftTrain;
    ModelRenderer MidRightTrain;
    ModelRenderer OuterRightTrain;
    ModelRenderer RightWing;
    ModelRenderer LeftWing;
    ModelRenderer LeftAnkle;
    ModelRenderer LeftFoot;

    public ModelLyrebird() {
        // The two model-wide sizes, 64 and 32, are set first, before any ModelRenderer is built
        // against this model with its pair of grid offsets.
        this.field_78090_t = 64;
        this.field_78089_u = 32;

        // Every part follows the same four steps: new ModelRenderer(this, two offsets), then
        // func_228300_a_ with a corner and whole-number extents (here corner -2.5, -2, 0 and
        // extents 5 by 4 by 5), then func_78793_a with a placement point, then setRotation with
        // rest angles, here -0.2617994 (minus 15 degrees) on the x argument.
        this.Breast = new ModelRenderer(this, 0, 0);
        this.Breast.func_228300_a_(-2.5F, -2.0F, 0.0F, 5, 4, 5);
        this.Breast.func_78793_a(0.0F, 18.0F, -3.0F);
        this.setRotation(this.Breast, -0.2617994F, 0.0F, 0.0F);
        // Neck, Head and Beak all use placement point (0, 18, -2) and the same 0.3490659 (20
        // degree) x angle, so they pivot about one shared point; func_225597_a_ keeps them
        // together by writing matching angles to all three.
        this.Neck = new ModelRenderer(this, 17, 20);
        this.Neck.func_228300_a_(-1.0F, -4.0F, -1.0F, 2, 4, 2);
        this.Neck.func_78793_a(0.0F, 18.0F, -2.0F);
        this.setRotation(this.Neck, 0.3490659F, 0.0F, 0.0F);
        this.Head = new ModelRenderer(this, 0, 15);
        this.Head.func_228300_a_(-1.5F, -5.0F, -1.8F, 3, 2, 3);
        this.Head.func_78793_a(0.0F, 18.0F, -2.0F);
        this.setRotation(this.Head, 0.3490659F, 0.0F, 0.0F);
        this.Beak = new ModelRenderer(this, 0, 20);
        this.Beak.func_228300_a_(-1.0F, -4.2F, -3.4F, 2, 1, 2);
        this.Beak.func_78793_a(0.0F, 18.0F, -2.0F);
        this.setRotation(this.Beak, 0.3490659F, 0.0F, 0.0F);
        this.Back = new ModelRenderer(this, 0, 9);
        this.Back.func_228300_a_(-2.0F, -2.0F, 0.0F, 4, 3, 3);
        this.Back.func_78793_a(0.0F, 19.2F, 1.0F);
        this.setRotation(this.Back, -0.4461433F, 0.0F, 0.0F);
        this.RightLeg = new ModelRenderer(this, 0, 23);
        this.RightLeg.func_228300_a_(-1.0F, 0.0F, -1.0F, 2, 2, 2);
        this.RightLeg.func_78793_a(-1.1F, 20.0F, 1.0F);
        this.setRotation(this.RightLeg, -0.1570796F, 0.0F, 0.0F);
        this.LeftLeg = new ModelRenderer(this, 8, 23);
        this.LeftLeg.func_228300_a_(-1.0F, 0.0F, -1.0F, 2, 2, 2);
        this.LeftLeg.func_78793_a(1.1F, 20.0F, 1.0F);
        this.setRotation(this.LeftLeg, -0.1570796F, 0.0F, 0.0F);
        this.RightAnkle = new ModelRenderer(this, 0, 27);
        this.RightAnkle.func_228300_a_(-0.5F, 1.2F, -0.5F, 1, 3, 1);
        this.RightAnkle.func_78793_a(-1.1F, 20.0F, 1.0F);
        this.setRotation(this.RightAnkle, -0.30125F, 0.0F, 0.0F);
        this.RightFoot = new ModelRenderer(this, 8, 27);
        // A zero middle extent makes a flat part; this foot sits at z 4 with box corner z -6,
        // while the left one uses z 1 with corner -3, and both reach z -2 before rotation.
        this.RightFoot.func_228300_a_(-1.0F, 4.0F, -6.0F, 2, 0, 3);
        this.RightFoot.func_78793_a(-1.1F, 20.0F, 4.0F);
        this.setRotation(this.RightFoot, 0.0F, 0.0F, 0.0F);
        this.MidLeftTrain = new ModelRenderer(this, 24, 9);
        // The five train parts share placement point (0, 20.5, 3) and are flat; left and right
        // partners use mirrored rest angles, e.g. MidLeftTrain (0.1396, 0.1920, -0.1396) against
        // MidRightTrain (0.1396, -0.1920, 0.1396).
        this.MidLeftTrain.func_228300_a_(-1.0F, 0.0F, -0.9F, 3, 0, 10);
        this.MidLeftTrain.func_78793_a(0.0F, 20.5F, 3.0F);
        this.setRotation(this.MidLeftTrain, 0.1396263F, 0.1919862F, -0.1396263F);
        this.MidTrain = new ModelRenderer(this, 18, 9);
        this.MidTrain.func_228300_a_(-1.5F, 0.0F, 0.3F, 3, 0, 10);
        this.MidTrain.func_78793_a(0.0F, 20.5F, 3.0F);
        this.setRotation(this.MidTrain, 0.1047198F, 0.0F, 0.0F);
        this.OuterLeftTrain = new ModelRenderer(this, 18, 21);
        this.OuterLeftTrain.func_228300_a_(-0.6F, 0.0F, -0.9F, 3, 0, 11);
        this.OuterLeftTrain.func_78793_a(0.0F, 20.5F, 3.0F);
        this.setRotation(this.OuterLeftTrain, 0.1745329F, 0.3490659F, -0.2792527F);
        this.MidRightTrain = new ModelRenderer(this, 12, 9);
        this.MidRightTrain.func_228300_a_(-2.0F, 0.0F, -0.9F, 3, 0, 10);
        this.MidRightTrain.func_78793_a(0.0F, 20.5F, 3.0F);
        this.setRotation(this.MidRightTrain, 0.1396263F, -0.1919862F, 0.1396263F);
        this.OuterRightTrain = new ModelRenderer(this, 24, 21);
        this.OuterRightTrain.func_228300_a_(-2.4F, 0.0F, -0.9F, 3, 0, 11);
        this.OuterRightTrain.func_78793_a(0.0F, 20.5F, 3.0F);
        this.setRotation(this.OuterRightTrain, 0.1745329F, -0.3490659F, 0.2792527F);
        // The wings mirror each other: same x angle, and y of plus or minus 0.1570796 (9 degrees)
        // at placement x of minus or plus 2.3.
        this.RightWing = new ModelRenderer(this, 32, 0);
        this.RightWing.func_228300_a_(-1.0F, -1.0F, -1.0F, 1, 3, 5);
        this.RightWing.func_78793_a(-2.3F, 18.0F, -1.0F);
        this.setRotation(this.RightWing, -0.2443461F, 0.1570796F, 0.0F);
        this.LeftWing = new ModelRenderer(this, 20, 0);
        this.LeftWing.func_228300_a_(0.0F, -1.0F, -1.0F, 1, 3, 5);
        this.LeftWing.func_78793_a(2.3F, 18.0F, -1.0F);
        this.setRotation(this.LeftWing, -0.2443461F, -0.1570796F, 0.0F);
        this.LeftAnkle = new ModelRenderer(this, 4, 27);
        this.LeftAnkle.func_228300_a_(-0.5F, 1.2F, -0.5F, 1, 3, 1);
        this.LeftAnkle.func_78793_a(1.1F, 20.0F, 1.0F);
        this.setRotation(this.LeftAnkle, -0.30125F, 0.0F, 0.0F);
        this.LeftFoot = new ModelRenderer(this, 18, 27);
        this.LeftFoot.func_228300_a_(-1.0F, 4.0F, -3.0F, 2, 0, 3);
        this.LeftFoot.func_78793_a(1.1F, 20.0F, 1.0F);
        this.setRotation(this.LeftFoot, 0.0F, 0.0F, 0.0F);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // When field_217114_e is false, all eighteen parts are drawn with no change to
        // matrixStack; ImmutableList.of throws on a null element, so every field must be assigned
        // by the constructor before this runs.
        if (!this.field_217114_e) {
            ImmutableList.of(this.Breast, this.Neck, this.Head, this.Beak, this.Back, this.RightLeg, this.LeftLeg, this.RightAnkle,
                    this.RightFoot, this.MidLeftTrain, this.MidTrain, this.OuterLeftTrain, this.MidRightTrain, this.OuterRightTrain,
                    this.RightWing, this.LeftWing, this.LeftAnkle, this.LeftFoot).forEach((model) -> {
                model.func_228309_a_(matrixStack, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            });
        } else {
            // The true branch draws the same list after func_227862_a_ with 0.7 on all three axes
            // and func_227861_a_ with (0, 0.6, 0), between the opening func_227860_a_ and the
            // closing func_227865_b_; keep those two calls paired around the draw.
            matrixStack.func_227860_a_();
            float f = 0.7F;
            matrixStack.func_227862_a_(f, f, f);
            matrixStack.func_227861_a_(0, 0.6f, 0f);
            ImmutableList.of(this.Breast, this.Neck, this.Head, this.Beak, this.Back, this.RightLeg, this.LeftLeg, this.RightAnkle,
                    this.RightFoot, this.MidLeftTrain, this.MidTrain, this.OuterLeftTrain, this.MidRightTrain, this.OuterRightTrain,
                    this.RightWing, this.LeftWing, this.LeftAnkle, this.LeftFoot).forEach((model) -> {
                model.func_228309_a_(matrixStack, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            });
            matrixStack.func_227865_b_();
        }
    }

    /**
     * Sets the rotation angles of a model part.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z) {
        // Values are stored exactly as given, with no wrapping or clamping, and func_225597_a_
        // later overwrites these fields on animated parts.
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    /**
     * Animates the head, legs and wings.
     */
    @Override
    public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Head
        this.Head.field_78795_f = -(headPitch / 57.295776F) + 0.3490659F;
        this.Head.field_78796_g = netHeadYaw / 57.295776F;
        // Beak and Neck copy the head's yaw and recompute the same pitch; since the three share
        // one placement point, changing one formula alone would split them apart.
        this.Beak.field_78796_g = Head.field_78796_g;
        this.Beak.field_78795_f = -(headPitch / 57.295776F) + 0.3490659F;
        this.Neck.field_78796_g = Head.field_78796_g;
        this.Neck.field_78795_f = -(headPitch / 57.295776F) + 0.3490659F;

        // Legs
        this.RightAnkle.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount - 0.30125F;
        this.RightFoot.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.LeftAnkle.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount - 0.30125F;
        this.LeftFoot.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;

        // Wings
        this.RightWing.field_78808_h = ageInTicks;
        this.LeftWing.field_78808_h = -ageInTicks;
    }
}
