/*
 * Draws the kookaburra on its own model with a 0.3 shadow and reuses the kingfisher's item layer.
 * The resource location comes from the entity, and the wing value per frame comes from its flap
 * fields.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.client.model.ModelKookaburra;
import net.ralviro.exoticbirds.client.renderer.layers.LayerKingfisherItem;
import net.ralviro.exoticbirds.entity.EntityKookaburra;

public class RendererKookaburra
        extends MobRenderer<EntityKookaburra, ModelKookaburra<EntityKookaburra>> {

    public RendererKookaburra(EntityRendererManager renderManagerIn) {
        super(renderManagerIn, new ModelKookaburra<>(), 0.3f);
        // The same LayerKingfisherItem class the kingfisher renderer uses is built with this
        // renderer and added after the parent constructor has run.
        this.func_177094_a(new LayerKingfisherItem<>(this));
    }

    @Override
    public ResourceLocation func_110775_a(EntityKookaburra entity) {
        return entity.getBirdTypeName();
    }

    @Override
    protected float func_77044_a(
            EntityKookaburra livingBase, float partialTicks) {
        // f comes from the wing pair and f1 from the flap-speed pair, both through func_219799_g
        // with partialTicks. The return is (func_76126_a(f) + 1) * f1, so 1 and 3 give 6.
        float f = MathHelper.func_219799_g(partialTicks, livingBase.oFlap,
                livingBase.wingRotation);
        float f1 = MathHelper.func_219799_g(
                partialTicks, livingBase.oFlapSpeed, livingBase.flapSpeed);
        return (MathHelper.func_76126_a(f) + 1.0f) * f1;
    }
}
