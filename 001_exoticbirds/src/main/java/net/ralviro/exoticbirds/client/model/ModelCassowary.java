/*
 * Builds a client-only cassowary model as a tree of RendererModel parts and poses it on every
 * draw. The constructor gives each part its box, pivot and resting angles, then attaches the toes,
 * knees, ankles, head pieces and neck pieces under parent parts, which leaves nine parts to draw
 * directly. func_78088_a first calls func_212844_a_ to apply head yaw, head pitch and leg swing,
 * then draws those nine parts inside a pushed matrix whose scale and offset depend on
 * field_217114_e. Several angles set in the constructor are reused in func_212844_a_ as the base
 * that the animation adds to, so the two places must change together.
 */
package net.ralviro.exoticbirds.client.model;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.RendererModel;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.entity.EntityCassowary;

@OnlyIn(Dist.CLIENT)
public class ModelCassowary<T extends EntityCassowary> extends EntityModel<T> {

    // Main Model
    RendererModel Tail; // Back part
    /**
     * Each part field is assigned once in the constructor; func_212844_a_ changes only the angles
     * and pivot values inside the parts, never which part a field holds.
     */
    RendererModel Torso; // Middle of back
    RendererModel Belly;
    RendererModel Neck; // Thin upper neck
    RendererModel Shoulders; // Front
    RendererModel Beak;
    RendererModel Tonsils;
    RendererModel Head;
    RendererModel Headpiece;
    RendererModel RightLegBody;
    RendererModel LeftLegBody;
    RendererModel RightAnkle;
    RendererModel RightThigh;
    RendererModel RightLittleToe; // Outer Right
    RendererModel RightKnee;
    RendererModel LeftAnkle;
    RendererModel NeckLower; // Thick lower neck
    RendererModel RightBigToe; // Inner Right
    RendererModel RightMidToe; // Mid Right
    RendererModel LeftBigToe; // Inner Left
    RendererModel LeftMidToe; // Mid Left
    RendererModel LeftLittleToe; // Outer Left
    RendererModel LeftThigh;
    RendererModel LeftKnee;

    public ModelCassowary() {
        field_78090_t = 64;
        field_78089_u = 64;

        // Every part is built with the same four steps: a RendererModel with two ints,
        // func_78789_a with three floats and three ints, func_78793_a with three floats, and
        // setRotation with its resting x, y and z angles in radians.
        Tail = new RendererModel(this, 0, 16);
        Tail.func_78789_a(-3.5F, -3.5F, 0.0F, 7, 6, 9);
        Tail.func_78793_a(0.0F, 8.5F, 3.0F);
        setRotation(Tail, -0.6457718F, 0.0F, 0.0F);
        Torso = new RendererModel(this, 0, 0);
        Torso.func_78789_a(-4.0F, -3.5F, 0.0F, 8, 8, 8);
        Torso.func_78793_a(0.0F, 10.0F, -2.0F);
        setRotation(Torso, 0.1115358F, 0.0F, 0.0F);
        Belly = new RendererModel(this, 0, 31);
        Belly.func_78789_a(-3.0F, -1.0F, 0.0F, 6, 2, 9);
        Belly.func_78793_a(0.0F, 13.4F, -1.0F);
        setRotation(Belly, -0.0743572F, 0.0F, 0.0F);
        Shoulders = new RendererModel(this, 0, 42);
        Shoulders.func_78789_a(-2.5F, -4.0F, -1.7F, 5, 5, 4);
        Shoulders.func_78793_a(0.0F, 12.0F, -1.3F);
        setRotation(Shoulders, 0.4461433F, 0.0F, 0.0F);
        Beak = new RendererModel(this, 33, 34);
        Beak.func_78789_a(-1.0F, -2.0F, -5.0F, 2, 1, 4);
        Beak.func_78793_a(0.0F, 0.0F, 0.0F);
        setRotation(Beak, 0.2762577F, 0.0F, 0.0F);
        Head = new RendererModel(this, 32, 12);
        Head.func_78789_a(-1.5F, -3.0F, -2.5F, 3, 3, 4);
        Head.func_78793_a(0.0F, -3.0F, -0.2F);
        setRotation(Head, 0.0F, 0.0F, 0.0F);
        Neck = new RendererModel(this, 44, 0);
        Neck.func_78789_a(-1.0F, -3.2F, -1.0F, 2, 3, 2);
        Neck.func_78793_a(0.0F, -4.5F, 0.0F);
        setRotation(Neck, -0.3665191F, 0.0F, 0.0F);
        NeckLower = new RendererModel(this, 44, 5);
        NeckLower.func_78789_a(-1.0F, -5.0F, -1.0F, 2, 4, 2);
        NeckLower.func_78793_a(0.0F, 11.0F, -2.5F);
        setRotation(NeckLower, 0.3665191F, 0.0F, 0.0F);
        Tonsils = new RendererModel(this, 46, 11);
        Tonsils.func_78789_a(-1.0F, 0.0F, -1.0F, 2, 6, 1);
        // This pivot only lasts until the first func_212844_a_ call, which overwrites it with (0,
        // -5, 0) on every frame.
        Tonsils.func_78793_a(0.0F, -4.9999F, -1.7F);
        setRotation(Tonsils, -0.4014257F, 0.0F, 0.0F);
        Headpiece = new RendererModel(this, 52, 8);
        Headpiece.func_78789_a(-0.5F, -6.0F, -3.2F, 1, 5, 4);
        Headpiece.func_78793_a(0.0F, 0.0F, 0.0F);
        setRotation(Headpiece, -0.0204482F, 0.0F, 0.0F);
        RightLegBody = new RendererModel(this, 32, 6);
        RightLegBody.func_78789_a(-1.5F, 0.0F, -2.0F, 3, 3, 3);
        RightLegBody.func_78793_a(-1.8F, 13.0F, 2.0F);
        setRotation(RightLegBody, 0.6632251F, 0.0F, 0.0F);
        LeftLegBody = new RendererModel(this, 32, 0);
        LeftLegBody.func_78789_a(-1.5F, 0.0F, -2.0F, 3, 3, 3);
        LeftLegBody.func_78793_a(1.8F, 13.0F, 2.0F);
        setRotation(LeftLegBody, 0.6632251F, 0.0F, 0.0F);
        RightAnkle = new RendererModel(this, 40, 25);
        RightAnkle.func_78789_a(-1.0F, 0.0F, -1.0F, 2, 5, 2);
        RightAnkle.func_78793_a(0.0F, 3.6F, 0.0F);
        setRotation(RightAnkle, -0.5205006F, 0.0F, 0.0F);
        RightThigh = new RendererModel(this, 40, 19);
        RightThigh.func_78789_a(-1.0F, 0.0F, -1.0F, 2, 4, 2);
        // The resting x angle 0.2443461 is also the constant that func_212844_a_ adds to the thigh
        // swing, so if it changes here the animation must change with it.
        RightThigh.func_78793_a(-1.8F, 14.8F, 3.4F);
        setRotation(RightThigh, 0.2443461F, 0.0F, 0.0F);
        RightKnee = new RendererModel(this, 52, 4);
        RightKnee.func_78789_a(-1.5F, 3.3F, -1.0F, 3, 1, 3);
        RightKnee.func_78793_a(0.0F, 0.0F, 0.0F);
        setRotation(RightKnee, -0.139626F, 0.0F, 0.0F);
        LeftThigh = new RendererModel(this, 32, 19);
        LeftThigh.func_78789_a(-1.0F, 0.0F, -1.0F, 2, 4, 2);
        // Mirrors RightThigh: the same box and angle, with the pivot's x sign flipped from -1.8 to
        // 1.8.
        LeftThigh.func_78793_a(1.8F, 14.8F, 3.4F);
        setRotation(LeftThigh, 0.2443461F, 0.0F, 0.0F);
        LeftAnkle = new RendererModel(this, 32, 25);
        LeftAnkle.func_78789_a(-1.0F, 0.0F, -1.0F, 2, 5, 2);
        LeftAnkle.func_78793_a(0.0F, 3.6F, 0.0F);
        setRotation(LeftAnkle, -0.5205006F, 0.0F, 0.0F);
        RightLittleToe = new RendererModel(this, 42, 44);
        RightLittleToe.func_78789_a(-1.0F, 0.0F, -3.0F, 1, 1, 3);
        // All three right toes share the pivot (0.3, 4.4, 0.8) and differ only by their boxes and
        // angles, so they fan out from one point.
        RightLittleToe.func_78793_a(0.3F, 4.4F, 0.8F);
        setRotation(RightLittleToe, 0.383972F, 0.6632251F, 0.0F);
        RightBigToe = new RendererModel(this, 44, 39);
        RightBigToe.func_78789_a(-0.5F, 0.0F, -4.0F, 1, 1, 4);
        RightBigToe.func_78793_a(0.3F, 4.4F, 0.8F);
        setRotation(RightBigToe, 0.2761545F, -0.0872665F, 0.0F);
        RightMidToe = new RendererModel(this, 44, 48);
        RightMidToe.func_78789_a(-1.0F, 0.0F, -4.0F, 1, 1, 4);
        RightMidToe.func_78793_a(0.3F, 4.4F, 0.8F);
        setRotation(RightMidToe, 0.2761545F, 0.2268928F, 0.0F);
        LeftBigToe = new RendererModel(this, 34, 39);
        LeftBigToe.func_78789_a(-0.5F, 0.0F, -4.0F, 1, 1, 4);
        // The left toes use the right toes' pivot with x negated to -0.3 and their y angles with
        // the sign flipped, e.g. 0.2268928 on the right mid toe becomes -0.2268928 here.
        LeftBigToe.func_78793_a(-0.3F, 4.4F, 0.8F);
        setRotation(LeftBigToe, 0.2761545F, 0.0872665F, 0.0F);
        LeftMidToe = new RendererModel(this, 34, 48);
        // Unlike the right mid toe, whose box starts at x -1.0, this box starts at 0.0 so that it
        // lies on the mirrored side of the pivot.
        LeftMidToe.func_78789_a(0.0F, 0.0F, -4.0F, 1, 1, 4);
        LeftMidToe.func_78793_a(-0.3F, 4.4F, 0.8F);
        setRotation(LeftMidToe, 0.2761545F, -0.2268928F, 0.0F);
        LeftLittleToe = new RendererModel(this, 34, 44);
        LeftLittleToe.func_78789_a(0.0F, 0.0F, -3.0F, 1, 1, 3);
        LeftLittleToe.func_78793_a(-0.3F, 4.4F, 0.8F);
        setRotation(LeftLittleToe, 0.383972F, -0.6632251F, 0.0F);
        LeftKnee = new RendererModel(this, 52, 0);
        LeftKnee.func_78789_a(-1.5F, 3.3F, -1.0F, 3, 1, 3);
        LeftKnee.func_78793_a(0.0F, 0.0F, 0.0F);
        setRotation(LeftKnee, -0.139626F, 0.0F, 0.0F);

        // Child parts
        LeftAnkle.func_78792_a(LeftLittleToe);
        // The attachments build chains: toes to ankle to thigh, knee to thigh, headpiece and beak
        // to head to neck to lower neck, and tonsils to lower neck. Only the thighs and NeckLower,
        // the tops of these chains, are listed in func_78088_a, so a part attached here is not
        // listed there.
        LeftAnkle.func_78792_a(LeftBigToe);
        LeftAnkle.func_78792_a(LeftMidToe);
        RightAnkle.func_78792_a(RightLittleToe);
        RightAnkle.func_78792_a(RightBigToe);
        RightAnkle.func_78792_a(RightMidToe);
        LeftThigh.func_78792_a(LeftAnkle);
        RightThigh.func_78792_a(RightAnkle);
        LeftThigh.func_78792_a(LeftKnee);
        RightThigh.func_78792_a(RightKnee);
        Head.func_78792_a(Headpiece);
        Head.func_78792_a(Beak);
        Neck.func_78792_a(Head);
        NeckLower.func_78792_a(Neck);
        NeckLower.func_78792_a(Tonsils);
    }

    /**
     * Draws the model after posing it. Neither branch draws the attached children itself; they are
     * reached only through their parents.
     */
    @Override
    public void func_78088_a(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        super.func_78088_a(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        // Posing runs before any part is drawn, so each frame uses the angles computed from this
        // call's arguments rather than those from the previous frame.
        this.func_212844_a_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);

        // When field_217114_e is false the model is scaled by 1.2 and shifted by -0.25 on y.
        // Otherwise it is scaled by 0.8 and shifted by 0.4. Both branches draw the same nine parts
        // in the same order.
        if (!this.field_217114_e) {
            // The push and pop around the scale and shift restore the matrix afterwards, so these
            // changes do not carry over into whatever is drawn next.
            GlStateManager.pushMatrix();
            GlStateManager.scalef(1.2F, 1.2F, 1.2F);
            GlStateManager.translatef(0.0F, -0.25F, 0.0F);
            Tail.func_78785_a(scale);
            Torso.func_78785_a(scale);
            Belly.func_78785_a(scale);
            Shoulders.func_78785_a(scale);
            RightLegBody.func_78785_a(scale);
            LeftLegBody.func_78785_a(scale);
            RightThigh.func_78785_a(scale);
            NeckLower.func_78785_a(scale);
            LeftThigh.func_78785_a(scale);
            GlStateManager.popMatrix();
        } else {
            GlStateManager.pushMatrix();
            GlStateManager.scalef(0.8F, 0.8F, 0.8F);
            GlStateManager.translatef(0.0F, 0.4F, 0.0F);
            Tail.func_78785_a(scale);
            Torso.func_78785_a(scale);
            Belly.func_78785_a(scale);
            Shoulders.func_78785_a(scale);
            RightLegBody.func_78785_a(scale);
            LeftLegBody.func_78785_a(scale);
            RightThigh.func_78785_a(scale);
            NeckLower.func_78785_a(scale);
            LeftThigh.func_78785_a(scale);
            GlStateManager.popMatrix();
        }
    }

    /**
     * Writes the three values into field_78795_f, field_78796_g and field_78808_h as given, with
     * no conversion, so callers pass radians.
     */
    private void setRotation(RendererModel model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    /**
     * Updates the animated values on each call: neck yaw, head pitch, thigh swing and the tonsils'
     * swing and pivot. Parts not assigned here keep the resting angles from the constructor.
     */
    @Override
    public void func_212844_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        super.func_212844_a_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);

        // Head yaw is spread over both neck parts
        Neck.field_78796_g = netHeadYaw / 57.295776F / 3.0F;
        NeckLower.field_78796_g = netHeadYaw / 57.295776F / 3.0F;
        // Pitch is converted from degrees to radians and negated, e.g. a headPitch of 30 gives
        // -0.5236.
        Head.field_78795_f = -(headPitch / 57.295776F);
        // When limbSwingAmount is 0 the product term vanishes and the thigh returns to its resting
        // angle of 0.2443461. The swing around that rest is scaled by 0.8 times limbSwingAmount.
        RightThigh.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount + 0.2443461F;
        // The left thigh uses the same expression with π added to the argument, so its value is
        // offset from the right thigh's.
        LeftThigh.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount + 0.2443461F;
        // Uses a slower rate (0.4) and a smaller amplitude (0.5) than the thighs, and it is also 0
        // when limbSwingAmount is 0.
        Tonsils.field_78808_h = MathHelper.func_76134_b(limbSwing * 0.4F) * 0.5F * limbSwingAmount;
        // Runs on every frame and replaces the constructor's pivot (0, -4.9999, -1.7) with (0, -5,
        // 0).
        Tonsils.func_78793_a(0.0F, -5.0F, 0.0F);
    }

}
