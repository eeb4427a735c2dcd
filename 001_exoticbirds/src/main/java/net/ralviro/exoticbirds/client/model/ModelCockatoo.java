/*
 * Builds a client-only cockatoo model from RendererModel parts and poses it on every draw. The
 * constructor gives each part a box, a pivot and resting angles, and attaches Crest and Quiff
 * under Head. func_78088_a calls func_212844_a_ to turn the head and beak, swing the legs and
 * feet, reset the tail angle and set the wing angles, then draws the parts inside a pushed matrix
 * whose scale and offset depend on field_217114_e. The beak parts are separate from Head but share
 * its pivot, so they only follow the head's turn because func_212844_a_ copies its yaw to them.
 */
package net.ralviro.exoticbirds.client.model;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.RendererModel;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.entity.EntityCockatoo;

@OnlyIn(Dist.CLIENT)
public class ModelCockatoo<T extends EntityCockatoo> extends EntityModel<T> {

    // Main Model
    RendererModel Belly;
    /**
     * Crest and Quiff are attached to Head in the constructor and are not listed in func_78088_a.
     */
    RendererModel Crest;
    RendererModel Quiff;
    RendererModel LowerBeak;
    RendererModel UpperBeak;
    RendererModel Tail;
    RendererModel Tail2;
    RendererModel RightLeg;
    RendererModel LeftFoot;
    RendererModel RightFoot;
    RendererModel RightWing;
    RendererModel LeftWing;
    RendererModel Body;
    RendererModel Head;
    RendererModel LeftLeg;

    /**
     * Each part is built the same way: a RendererModel with two ints, func_78789_a with three
     * floats and three ints, func_78793_a with a pivot, and setRotation with resting angles in
     * radians.
     */
    public ModelCockatoo() {
        field_78090_t = 32;
        field_78089_u = 32;

        Belly = new RendererModel(this, 0, 9);
        Belly.func_78789_a(-2.0F, 3.0F, -0.7F, 4, 5, 4);
        Belly.func_78793_a(0.0F, 14.0F, -3.0F);
        setRotation(Belly, 0.2837967F, 0.0F, 0.0F);
        LowerBeak = new RendererModel(this, 16, 22);
        LowerBeak.func_78789_a(-0.5F, -1.8F, -3.4F, 1, 1, 3);
        // LowerBeak, UpperBeak and Head all use the pivot (0, 15, -1.7), so giving them the same
        // yaw in func_212844_a_ turns them as one piece.
        LowerBeak.func_78793_a(0.0F, 15.0F, -1.7F);
        setRotation(LowerBeak, 0.1487144F, 0.0F, 0.0F);
        UpperBeak = new RendererModel(this, 14, 26);
        UpperBeak.func_78789_a(-1.0F, -3.6F, -3.5F, 2, 2, 3);
        UpperBeak.func_78793_a(0.0F, 15.0F, -1.7F);
        setRotation(UpperBeak, 0.2602503F, 0.0F, 0.0F);
        Tail = new RendererModel(this, 24, 24);
        Tail.func_78789_a(-1.5F, 0.0F, 0.0F, 3, 7, 1);
        Tail.func_78793_a(0.0F, 20.0F, 0.5F);
        setRotation(Tail, 1.289716F, 0.0F, 0.0F);
        Tail2 = new RendererModel(this, 24, 24);
        // Tail2 shares Tail's pivot and angle, and its box starts at y 7, which is where Tail's
        // box of height 7 ends.
        Tail2.func_78789_a(-1.5F, 7.0F, 0.0F, 3, 5, 1);
        Tail2.func_78793_a(0.0F, 20.0F, 0.5F);
        setRotation(Tail2, 1.289716F, 0.0F, 0.0F);
        RightLeg = new RendererModel(this, 16, 9);
        RightLeg.func_78789_a(-0.5F, 0.0F, -0.5F, 1, 3, 1);
        // Each leg shares its pivot with the foot on the same side, (-1.2, 20.8, 0.4) on the right
        // and (1.2, 20.8, 0.4) on the left, and func_212844_a_ gives each pair the same x angle so
        // that they move together.
        RightLeg.func_78793_a(-1.2F, 20.8F, 0.4F);
        setRotation(RightLeg, 0.0F, 0.0F, 0.0F);
        LeftFoot = new RendererModel(this, 15, 0);
        LeftFoot.func_78789_a(-1.0F, 3.0F, -2.4F, 2, 0, 4);
        LeftFoot.func_78793_a(1.2F, 20.8F, 0.4F);
        setRotation(LeftFoot, 0.0F, 0.0F, 0.0F);
        RightFoot = new RendererModel(this, 11, 0);
        RightFoot.func_78789_a(-1.0F, 3.0F, -2.4F, 2, 0, 4);
        RightFoot.func_78793_a(-1.2F, 20.8F, 0.4F);
        setRotation(RightFoot, 0.0F, 0.0F, 0.0F);
        RightWing = new RendererModel(this, 22, 12);
        RightWing.func_78789_a(-1.0F, 0.0F, -1.0F, 1, 8, 4);
        RightWing.func_78793_a(-2.5F, 15.0F, -2.0F);
        setRotation(RightWing, 0.5235988F, 0.122173F, 0.0F);
        LeftWing = new RendererModel(this, 22, 0);
        LeftWing.func_78789_a(0.0F, 0.0F, -1.0F, 1, 8, 4);
        LeftWing.func_78793_a(2.5F, 15.0F, -2.0F);
        setRotation(LeftWing, 0.5235988F, -0.122173F, 0.0F);
        Body = new RendererModel(this, 0, 0);
        Body.func_78789_a(-2.5F, 0.0F, -1.0F, 5, 4, 5);
        Body.func_78793_a(0.0F, 14.0F, -3.0F);
        setRotation(Body, 0.2094395F, 0.0F, 0.0F);
        Head = new RendererModel(this, 0, 18);
        Head.func_78789_a(-2.0F, -4.0F, -2.0F, 4, 4, 4);
        Head.func_78793_a(0.0F, 15.0F, -1.7F);
        setRotation(Head, 0.0872665F, 0.0F, 0.0F);
        LeftLeg = new RendererModel(this, 16, 13);
        LeftLeg.func_78789_a(-0.5F, 0.0F, -0.5F, 1, 3, 1);
        LeftLeg.func_78793_a(1.2F, 20.8F, 0.4F);
        setRotation(LeftLeg, 0.0F, 0.0F, 0.0F);
        Crest = new RendererModel(this, 0, 26);
        Crest.func_78789_a(-1.5F, 0.0F, 0.0F, 3, 2, 4);
        // This pivot is relative to Head because Crest is attached to Head on the next line. Quiff
        // uses the same pivot with a different angle.
        Crest.func_78793_a(0.0F, -3.8F, -2.0F);
        setRotation(Crest, 1.1F, 0.0F, 0.0F);
        Head.func_78792_a(Crest);
        Quiff = new RendererModel(this, 12, 14);
        Quiff.func_78789_a(0.0F, -4.5F, 0.0F, 0, 4, 4);
        Quiff.func_78793_a(0.0F, -3.8F, -2.0F);
        setRotation(Quiff, -0.26F, 0.0F, 0.0F);
        Head.func_78792_a(Quiff);
    }

    /**
     * Draws the model after posing it, and each branch lists every part except those attached to
     * Head.
     */
    @Override
    public void func_78088_a(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        super.func_78088_a(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        this.func_212844_a_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);

        // When field_217114_e is false the model is scaled by 0.95 and shifted by 0.09. Otherwise
        // it is scaled by 0.5 and shifted by 1.5. The branches draw the same twelve parts in
        // different orders, and the push and pop restore the matrix afterwards.
        if (!this.field_217114_e) {
            GlStateManager.pushMatrix();
            GlStateManager.scalef(0.95F, 0.95F, 0.95F);
            GlStateManager.translatef(0.0F, 0.09F, 0.0F);
            RightLeg.func_78785_a(scale);
            LeftFoot.func_78785_a(scale);
            RightFoot.func_78785_a(scale);
            LeftLeg.func_78785_a(scale);
            Belly.func_78785_a(scale);
            LowerBeak.func_78785_a(scale);
            UpperBeak.func_78785_a(scale);
            Tail.func_78785_a(scale);
            RightWing.func_78785_a(scale);
            LeftWing.func_78785_a(scale);
            Body.func_78785_a(scale);
            Head.func_78785_a(scale);
            GlStateManager.popMatrix();
        } else {
            GlStateManager.pushMatrix();
            GlStateManager.scalef(0.5F, 0.5F, 0.5F);
            GlStateManager.translatef(0.0F, 1.5F, 0.0F);
            Belly.func_78785_a(scale);
            LowerBeak.func_78785_a(scale);
            UpperBeak.func_78785_a(scale);
            Tail.func_78785_a(scale);
            RightLeg.func_78785_a(scale);
            LeftFoot.func_78785_a(scale);
            RightFoot.func_78785_a(scale);
            RightWing.func_78785_a(scale);
            LeftWing.func_78785_a(scale);
            Body.func_78785_a(scale);
            Head.func_78785_a(scale);
            LeftLeg.func_78785_a(scale);
            GlStateManager.popMatrix();
        }
    }

    private void setRotation(RendererModel model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    /**
     * Sets only yaw on the head group, x angles on the legs and feet, the tail angle, and z angles
     * on the wings. Head pitch is never applied, so Head keeps its resting x angle of 0.0872665.
     */
    @Override
    public void func_212844_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        super.func_212844_a_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);

        // Converts degrees to radians, e.g. a netHeadYaw of 45 gives about 0.785.
        Head.field_78796_g = netHeadYaw / 57.295776F;
        UpperBeak.field_78796_g = Head.field_78796_g;
        LowerBeak.field_78796_g = Head.field_78796_g;

        // The right leg and foot get the same value, which swings with amplitude 1.4 times
        // limbSwingAmount and is 0 when limbSwingAmount is 0.
        RightFoot.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.4F * limbSwingAmount;
        RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.4F * limbSwingAmount;
        // The left pair uses the same expression with π added to the argument, so its value is
        // offset from the right pair's.
        LeftFoot.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F + (float) Math.PI) * 1.4F * limbSwingAmount;
        LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F + (float) Math.PI) * 1.4F * limbSwingAmount;
        // Resets the tail to its constructor angle on every call, and Tail2 copies it, so both
        // keep the angle 1.289716.
        Tail.field_78795_f = 1.289716F;
        Tail2.field_78795_f = Tail.field_78795_f;
        // The wings get ageInTicks with opposite signs, so their z angles mirror each other.
        LeftWing.field_78808_h = -ageInTicks;
        RightWing.field_78808_h = ageInTicks;
    }

}
