/*
 * Renders the bird-egg entity as a flat sprite through SpriteRenderer, passing the render manager
 * and item renderer straight to the parent with nothing added.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.ralviro.exoticbirds.entity.EntityBirdEgg;

public class RendererBirdEgg extends SpriteRenderer<EntityBirdEgg> {
    public RendererBirdEgg(EntityRendererManager renderManagerIn, ItemRenderer itemRendererIn) {
        super(renderManagerIn, itemRendererIn);
    }
}
