/*
 * Builds and animates a macaw from fourteen ModelRenderer parts, each placed on its own rather
 * than attached to another part. The constructor fixes every box, placement point and rest angle.
 * func_225597_a_ rewrites the head group's yaw, the leg and foot swing, the tail angle and the
 * wing angles each frame. func_225598_a_ draws the parts under a scaled and shifted matrix stack
 * whose factors depend on field_217114_e. Parts that share a placement point, such as the head,
 * quiff and beak halves, stay aligned only because the animation gives them the same yaw.
 */
package net.ralviro.exoticbirds.client.model;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.entity.EntityMacaw;

/**
 * Marked client-only with Forge's OnlyIn, so it must be referenced only from client-side code.
 */
@OnlyIn(Dist.CLIENT)
public class ModelMacaw<T extends EntityMacaw> extends EntityModel<T> {

    /**
     * All fourteen fields are created in the constructor, and the draw list for an unset
     * field_217114_e names every one of them.
     */
    ModelRenderer Belly;
    ModelRenderer Quiff;
    ModelRenderer LowerBeak;
    ModelRenderer UpperBeak;
    ModelRenderer Tail;
    ModelRenderer Tail2;
    ModelRenderer RightLeg;
    ModelRenderer LeftFoot;
    ModelRenderer RightFoot;
    ModelRenderer RightWing;
    ModelRenderer LeftWing;
    ModelRenderer Body;
    ModelRenderer Head;
    ModelRenderer LeftLeg;

    public ModelMacaw() {
        // Both model-wide sizes are 32 and are set before any part is built against this model.
        this.field_78090_t = 32;
        this.field_78089_u = 32;

        // Belly and Body share placement point (0, 14, -3) but differ in box offset and rest angle
        // (0.2838 against 0.2094).
        this.Belly = new ModelRenderer(this, 0, 9);
        this.Belly.func_228300_a_(-2.0F, 3.0F, -0.7F, 4, 5, 4);
        this.Belly.func_78793_a(0.0F, 14.0F, -3.0F);
        this.setRotation(this.Belly, 0.2837967F, 0.0F, 0.0F);
        // Quiff, both beak halves and Head share placement point (0, 15, -1.7) with different rest
        // x angles (0.496, 0.149, 0.260, 0.087); the animation sets only their yaw, so these
        // angles persist.
        this.Quiff = new ModelRenderer(this, 0, 26);
        this.Quiff.func_228300_a_(-1.5F, -4.4F, -0.2F, 3, 2, 4);
        this.Quiff.func_78793_a(0.0F, 15.0F, -1.7F);
        this.setRotation(this.Quiff, 0.4962312F, 0.0F, 0.0F);
        this.LowerBeak = new ModelRenderer(this, 16, 21);
        this.LowerBeak.func_228300_a_(-0.5F, -1.8F, -3.4F, 1, 1, 3);
        this.LowerBeak.func_78793_a(0.0F, 15.0F, -1.7F);
        this.setRotation(this.LowerBeak, 0.1487144F, 0.0F, 0.0F);
        this.UpperBeak = new ModelRenderer(this, 14, 26);
        this.UpperBeak.func_228300_a_(-1.0F, -3.6F, -3.5F, 2, 2, 3);
        this.UpperBeak.func_78793_a(0.0F, 15.0F, -1.7F);
        this.setRotation(this.UpperBeak, 0.2602503F, 0.0F, 0.0F);
        // Tail and Tail2 share a placement point and the 1.289716 angle; Tail2's box starts at 7
        // on the second axis, exactly where Tail's 7-long box ends, so together they form one
        // 12-long strip.
        this.Tail = new ModelRenderer(this, 24, 24);
        this.Tail.func_228300_a_(-1.5F, 0.0F, 0.0F, 3, 7, 1);
        this.Tail.func_78793_a(0.0F, 20.0F, 0.5F);
        this.setRotation(this.Tail, 1.289716F, 0.0F, 0.0F);
        this.Tail2 = new ModelRenderer(this, 24, 24);
        this.Tail2.func_228300_a_(-1.5F, 7.0F, 0.0F, 3, 5, 1);
        this.Tail2.func_78793_a(0.0F, 20.0F, 0.5F);
        this.setRotation(this.Tail2, 1.289716F, 0.0F, 0.0F);
        // Each leg and foot share a placement point, and each foot's box starts 3 down, where the
        // 3-long leg ends; the animation gives each pair one angle so they stay joined.
        this.RightLeg = new ModelRenderer(this, 16, 9);
        this.RightLeg.func_228300_a_(-0.5F, 0.0F, -0.5F, 1, 3, 1);
        this.RightLeg.func_78793_a(-1.2F, 20.8F, 0.4F);
        this.setRotation(this.RightLeg, 0.0F, 0.0F, 0.0F);
        this.LeftFoot = new ModelRenderer(this, 15, 0);
        this.LeftFoot.func_228300_a_(-1.0F, 3.0F, -2.4F, 2, 0, 4);
        this.LeftFoot.func_78793_a(1.2F, 20.8F, 0.4F);
        this.setRotation(this.LeftFoot, 0.0F, 0.0F, 0.0F);
        this.RightFoot = new ModelRenderer(this, 11, 0);
        this.RightFoot.func_228300_a_(-1.0F, 3.0F, -2.4F, 2, 0, 4);
        this.RightFoot.func_78793_a(-1.2F, 20.8F, 0.4F);
        this.setRotation(this.RightFoot, 0.0F, 0.0F, 0.0F);
        // The wings mirror each other: x angle 0.5235988 (30 degrees), and y of plus or minus
        // 0.122173 (7 degrees).
        this.RightWing = new ModelRenderer(this, 22, 12);
        this.RightWing.func_228300_a_(-1.0F, 0.0F, -1.0F, 1, 8, 4);
        this.RightWing.func_78793_a(-2.5F, 15.0F, -2.0F);
        this.setRotation(this.RightWing, 0.5235988F, 0.122173F, 0.0F);
        this.LeftWing = new ModelRenderer(this, 22, 0);
        this.LeftWing.func_228300_a_(0.0F, 0.0F, -1.0F, 1, 8, 4);
        this.LeftWing.func_78793_a(2.5F, 15.0F, -2.0F);
        this.setRotation(this.LeftWing, 0.5235988F, -0.122173F, 0.0F);
        this.Body = new ModelRenderer(this, 0, 0);
        this.Body.func_228300_a_(-2.5F, 0.0F, -1.0F, 5, 4, 5);
        this.Body.func_78793_a(0.0F, 14.0F, -3.0F);
        this.setRotation(this.Body, 0.2094395F, 0.0F, 0.0F);
        this.Head = new ModelRenderer(this, 0, 18);
        this.Head.func_228300_a_(-2.0F, -4.0F, -2.0F, 4, 4, 4);
        this.Head.func_78793_a(0.0F, 15.0F, -1.7F);
        this.setRotation(this.Head, 0.0872665F, 0.0F, 0.0F);
        this.LeftLeg = new ModelRenderer(this, 16, 13);
        this.LeftLeg.func_228300_a_(-0.5F, 0.0F, -0.5F, 1, 3, 1);
        this.LeftLeg.func_78793_a(1.2F, 20.8F, 0.4F);
        this.setRotation(this.LeftLeg, 0.0F, 0.0F, 0.0F);
    }

    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {

        // With field_217114_e unset, parts are drawn after func_227862_a_ with 0.95 on each axis
        // and func_227861_a_ with (0, 0.09, 0); the set branch uses 0.5 and (0, 1.5, 0), and each
        // branch closes with func_227865_b_ to match its opening func_227860_a_.
        if(!this.field_217114_e) {
            matrixStack.func_227860_a_();
            float f = 0.95F;
            matrixStack.func_227862_a_(f, f, f);
            matrixStack.func_227861_a_(0, 0.09f, 0.0f);
            ImmutableList.of(this.RightLeg, this.LeftFoot, this.RightFoot, this.LeftLeg, this.Belly,
                             this.LowerBeak, this.UpperBeak, this.Tail, this.Tail2,this.RightWing,
                             this.LeftWing,this.Body,this.Head,this.Quiff).forEach((model) -> {
                model.func_228309_a_(matrixStack, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            });
            matrixStack.func_227865_b_();
        } else {
            matrixStack.func_227860_a_();
            float f = 0.5F;
            matrixStack.func_227862_a_(f, f, f);
            matrixStack.func_227861_a_(0, 1.5F, 0.0f);
            ImmutableList.of(this.Belly,this.LowerBeak, this.UpperBeak,this.Tail,this.RightLeg,this.LeftFoot,this.RightFoot,
                             this.RightWing,this.LeftWing,this.Body,this.Head,this.LeftLeg,this.Quiff).forEach((model) -> {
                model.func_228309_a_(matrixStack, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            });
            matrixStack.func_227865_b_();
        }
    }

    /**
     * Sets the rotation angles of a model part.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z) {
        // Values are stored as given, with no wrapping or clamping.
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    /**
     * Animates the head, legs, tail and wings.
     */
    @Override
    public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        //Head
        this.Head.field_78796_g = netHeadYaw  / 57.295776F;
        this.Quiff.field_78796_g = this.Head.field_78796_g;
        this.UpperBeak.field_78796_g = this.Head.field_78796_g;
        this.LowerBeak.field_78796_g = this.Head.field_78796_g;


        //Legs
        this.RightFoot.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.4F * limbSwingAmount;
        this.RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.4F * limbSwingAmount;
        this.LeftFoot.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F + (float)Math.PI) * 1.4F * limbSwingAmount;
        this.LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F + (float)Math.PI) * 1.4F * limbSwingAmount;

        //Tail
        this.Tail.field_78795_f = 1.289716F;
        this.Tail2.field_78795_f = 1.289716F;

        //WINGS
        this.LeftWing.field_78808_h = -ageInTicks;
        this.RightWing.field_78808_h = ageInTicks;
    }
}
