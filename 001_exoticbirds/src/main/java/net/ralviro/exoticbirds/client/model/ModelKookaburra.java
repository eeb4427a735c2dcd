/*
 * Kingfisher model with only the tail box moved, so that it starts at y -1 rather than -3.
 */
package net.ralviro.exoticbirds.client.model;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.ralviro.exoticbirds.entity.EntityKookaburra;

public class ModelKookaburra<T extends EntityKookaburra> extends ModelKingfisher<T> {

    public ModelKookaburra() {
        // Runs after the superclass constructor, so the drawn Tail is this one.
        Tail = new ModelRenderer(this, 0, 15);
        Tail.func_228300_a_(-1.5F, -1F, -0.7F, 3, 7, 2);
        Tail.func_78793_a(0F, 20.7F, 1F);
        setRotation(Tail, 0.7094918F, 0F, 0F);
    }
}
