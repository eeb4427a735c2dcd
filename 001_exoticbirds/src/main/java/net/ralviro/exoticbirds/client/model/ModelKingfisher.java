/*
 * Builds a bird from fourteen separately pivoted boxes and draws them all with one light, overlay
 * and colour. Each frame it moves the legs and wings from the animation inputs. The constructor
 * sets each box, pivot and resting angle, func_225597_a_ overwrites some of those angles, and
 * func_225598_a_ draws whatever the fields hold when it is called.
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
import net.ralviro.exoticbirds.entity.EntityKingfisher;

@OnlyIn(Dist.CLIENT)
public class ModelKingfisher<T extends EntityKingfisher> extends EntityModel<T> {
    /**
     * Parts are package-private so a subclass in this package can replace them, and only head is
     * public; no part is linked to another, so each turns only about its own pivot.
     */
    ModelRenderer Body;
    ModelRenderer UpperBeak;
    ModelRenderer Quiff;
    ModelRenderer RightWing;
    ModelRenderer LeftWing;
    ModelRenderer Neck;
    ModelRenderer LowerBeak;
    ModelRenderer RightLeg;
    ModelRenderer RightFoot;
    public ModelRenderer head;
    ModelRenderer LeftLeg;
    ModelRenderer LeftFoot;
    ModelRenderer Tail;
    ModelRenderer Belly;

    public ModelKingfisher() {
        this.field_78090_t = 32;
        this.field_78089_u = 32;

        // Angles are in radians: -0.6108652 on the body is -35 degrees about x, and 0.1745329 on
        // the wings is a 10 degree y angle, mirrored in sign on the left wing.
        Body = new ModelRenderer(this, 0, 0);
        Body.func_228300_a_(-2F, 0F, 1F, 4, 4, 4);
        Body.func_78793_a(0F, 16.7F, -1.8F);
        setRotation(Body, -0.6108652F, 0F, 0F);

        UpperBeak = new ModelRenderer(this, 0, 27);
        UpperBeak.func_228300_a_(-1F, -1.3F, -5.8F, 2, 1, 4);
        UpperBeak.func_78793_a(0F, 17.7F, -1F);
        setRotation(UpperBeak, 0.2094395F, 0F, 0F);

        Quiff = new ModelRenderer(this, 10, 20);
        Quiff.func_228300_a_(-1F, -3F, -3.5F, 2, 3, 3);
        Quiff.func_78793_a(0F, 17.7F, -1F);
        setRotation(Quiff, -0.4529594F, 0F, 0F);

        RightWing = new ModelRenderer(this, 16, 10);
        RightWing.func_228300_a_(-1F, -1F, -1F, 1, 4, 6);
        RightWing.func_78793_a(-1.5F, 18.7F, -1F);
        setRotation(RightWing, -0.4014257F, -0.1745329F, 0.0174533F);

        LeftWing = new ModelRenderer(this, 16, 0);
        LeftWing.func_228300_a_(0F, -1F, -1F, 1, 4, 6);
        LeftWing.func_78793_a(1.5F, 18.7F, -1F);
        setRotation(LeftWing, -0.4014257F, 0.1745329F, -0.0174533F);

        Neck = new ModelRenderer(this, 14, 10);
        Neck.func_228300_a_(-1F, 0F, 0F, 2, 3, 2);
        Neck.func_78793_a(0F, 17.6F, -2.8F);
        setRotation(Neck, -0.122173F, 0F, 0F);

        LowerBeak = new ModelRenderer(this, 12, 27);
        LowerBeak.func_228300_a_(-1.01F, -0.6F, -5.6F, 2, 1, 4);
        LowerBeak.func_78793_a(0F, 17.7F, -1F);
        setRotation(LowerBeak, 0.1570796F, 0F, 0F);

        RightLeg = new ModelRenderer(this, 16, 3);
        RightLeg.func_228300_a_(-0.5F, 0F, -0.5F, 1, 2, 1);
        RightLeg.func_78793_a(-1F, 22F, 0F);
        setRotation(RightLeg, -0.1487144F, 0F, 0F);

        RightFoot = new ModelRenderer(this, 22, 3);
        RightFoot.func_228300_a_(-1F, 2F, -1.5F, 2, 0, 3);
        RightFoot.func_78793_a(-1F, 22F, 0F);
        setRotation(RightFoot, 0F, 0F, 0F);

        head = new ModelRenderer(this, 0, 8);
        head.func_228300_a_(-1.5F, -2F, -3F, 3, 3, 4);
        head.func_78793_a(0F, 17.7F, -1F);
        setRotation(head, 0.1047198F, 0F, 0F);

        LeftLeg = new ModelRenderer(this, 16, 0);
        LeftLeg.func_228300_a_(-0.5F, 0F, -0.5F, 1, 2, 1);
        LeftLeg.func_78793_a(1F, 22F, 0F);
        setRotation(LeftLeg, -0.1487144F, 0F, 0F);

        LeftFoot = new ModelRenderer(this, 22, 0);
        LeftFoot.func_228300_a_(-1F, 2F, -1.5F, 2, 0, 3);
        LeftFoot.func_78793_a(1F, 22F, 0F);
        setRotation(LeftFoot, 0F, 0F, 0F);

        Tail = new ModelRenderer(this, 0, 15);
        Tail.func_228300_a_(-1.5F, -3F, -0.7F, 3, 7, 2);
        Tail.func_78793_a(0F, 20.7F, 1F);
        setRotation(Tail, 0.7094918F, 0F, 0F);


        Belly = new ModelRenderer(this, 20, 20);
        Belly.func_228300_a_(-1.5F, -1F, -0.7F, 3, 3, 2);
        Belly.func_78793_a(0F, 22.2F, 1F);
        setRotation(Belly, 1.341528F, 0F, 0F);

    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The list is rebuilt on every call from the current fields, so a part reassigned after
        // construction is the one drawn.
        ImmutableList.of(Body, UpperBeak, Quiff, RightWing, LeftWing, Neck, LowerBeak, RightLeg, RightFoot, head, LeftLeg, LeftFoot, Tail, Belly)
                .forEach((part) -> part.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha));
    }

    /**
     * Writes x, y and z to field_78795_f, field_78796_g and field_78808_h; func_225597_a_ writes
     * the same fields, so any angle it sets replaces the constructor's value.
     */
    protected void setRotation(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    /**
     * Legs and feet share one func_76134_b term of limbSwing, scaled by 1.4 and limbSwingAmount,
     * with π added on the left to put that side half a cycle behind; only the right side subtracts
     * its constructor angle 0.1487144, so at limbSwingAmount 0 the right leg rests at -0.1487144
     * and the left at 0.
     */
    @Override
    public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        //Vertical movement
        this.RightLeg.field_78795_f = (MathHelper.func_76134_b(limbSwing * 0.6662F) * (1.4F) * limbSwingAmount) - 0.1487144f;
        this.RightFoot.field_78795_f = (MathHelper.func_76134_b(limbSwing * 0.6662F) * (1.4F) * limbSwingAmount) - 0.1487144f;
        this.LeftLeg.field_78795_f = (MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * (1.4F) * limbSwingAmount);
        this.LeftFoot.field_78795_f = (MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * (1.4F) * limbSwingAmount);
        //Flapping
        this.RightWing.field_78808_h = ageInTicks + 0.3F;
        // The left wing gets the right wing's z angle negated; at ageInTicks 10 they are 10.3 and
        // -10.3, replacing the constructor's ±0.0174533.
        this.LeftWing.field_78808_h = -(ageInTicks + 0.3F);
    }
}
