/*
 * Draws the kingfisher on its own model with a 0.3 shadow, plus an extra LayerKingfisherItem
 * layer. The entity chooses the resource location, and the wing value is derived each frame from
 * its flap fields.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.client.model.ModelKingfisher;
import net.ralviro.exoticbirds.client.renderer.layers.LayerKingfisherItem;
import net.ralviro.exoticbirds.entity.EntityKingfisher;

public class RendererKingfisher
        extends MobRenderer<EntityKingfisher, ModelKingfisher<EntityKingfisher>> {

    public RendererKingfisher(EntityRendererManager renderManagerIn) {
        super(renderManagerIn, new ModelKingfisher<>(), 0.3f);
        // The layer is built with this renderer and registered through func_177094_a after super
        // has set up the model, so it can reach the finished renderer.
        this.func_177094_a(new LayerKingfisherItem<>(this));
    }


    @Override
    public ResourceLocation func_110775_a(EntityKingfisher entity) {
        return entity.getBirdTypeName();
    }

    @Override
    protected float func_77044_a(
            EntityKingfisher livingBase, float partialTicks) {
        // f and f1 pass partialTicks through func_219799_g, over the wing fields and the
        // flap-speed fields. The result is (func_76126_a(f) + 1) * f1, so 0.5 and 2 give 3.
        float f = MathHelper.func_219799_g(partialTicks, livingBase.oFlap,
                livingBase.wingRotation);
        float f1 = MathHelper.func_219799_g(
                partialTicks, livingBase.oFlapSpeed, livingBase.flapSpeed);
        return (MathHelper.func_76126_a(f) + 1.0f) * f1;
    }
}
