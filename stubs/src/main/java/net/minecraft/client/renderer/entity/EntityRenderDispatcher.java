// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

public class EntityRenderDispatcher {
    private static final RenderType SHADOW_RENDER_TYPE = RenderType.entityShadow(new ResourceLocation("minecraft", "textures/misc/shadow.png"));
    private final EntityRendererProvider.Context context;
    private Map<EntityType<?>, EntityRenderer<?>> renderers;
    private Quaternionf cameraOrientation = new Quaternionf();
    private boolean shouldRenderShadow = true;

    public EntityRenderDispatcher(ItemRenderer itemRenderer, ItemInHandRenderer itemInHandRenderer, EntityModelSet modelSet) {
        this.context = new EntityRendererProvider.Context(this, itemRenderer, itemInHandRenderer, modelSet);
    }

    /**
     * Renderers are built from the registered factories the first time one is asked for, as a
     * resource reload would build them after the renderer and layer events.
     */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        if (this.renderers == null) {
            this.renderers = EntityRenderers.createEntityRenderers(this.context);
        }
        EntityRenderer<?> renderer = this.renderers.get(entity.m_6095_());
        // The game returns null for an entity type with no renderer; this stub throws instead.
        if (renderer == null) {
            throw new IllegalStateException("No renderer registered for " + entity.m_6095_());
        }
        return (EntityRenderer<? super T>) renderer;
    }

    /** The way the camera faces; billboards such as thrown items turn with it. */
    public Quaternionf cameraOrientation() {
        return this.cameraOrientation;
    }

    public void overrideCameraOrientation(Quaternionf cameraOrientation) {
        this.cameraOrientation = cameraOrientation;
    }

    public void setRenderShadow(boolean renderShadow) {
        this.shouldRenderShadow = renderShadow;
    }

    /** Draws the entity at the offset, then its shadow (half as wide for a baby) under its feet. */
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTicks, // render
                                             PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        EntityRenderer<? super E> renderer = this.getRenderer(entity);
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        // Unlike the game, no render offset is applied, and no flames or hitboxes are drawn around
        // the entity.
        renderer.render(entity, yaw, partialTicks, poseStack, buffer, packedLight);
        float radius = renderer.shadowRadius;
        if (entity instanceof Mob mob && mob.m_6162_()) {
            radius *= 0.5F;
        }
        if (this.shouldRenderShadow && radius > 0.0F && !entity.m_20145_()) {
            // The game fades the shadow with camera distance, caps its radius at 32 and casts it
            // onto the blocks below; this stub always draws one flat white square at the feet.
            renderShadow(poseStack, buffer.m_6299_(SHADOW_RENDER_TYPE), radius);
        }
        poseStack.m_85849_();
    }

    private static void renderShadow(PoseStack poseStack, VertexConsumer buffer, float radius) {
        Matrix4f matrix = poseStack.last().pose();
        Vector3f normal = poseStack.last().normal().transform(new Vector3f(0.0F, 1.0F, 0.0F));
        float[][] corners = {{-radius, -radius, 0.0F, 0.0F}, {-radius, radius, 0.0F, 1.0F}, {radius, radius, 1.0F, 1.0F}, {radius, -radius, 1.0F, 0.0F}};
        for (float[] corner : corners) {
            Vector4f position = matrix.transform(new Vector4f(corner[0], 0.0F, corner[1], 1.0F));
            buffer.vertex(position.x(), position.y(), position.z(), 1.0F, 1.0F, 1.0F, 1.0F, corner[2], corner[3],
                    OverlayTexture.f_118083_, 15728880, normal.x(), normal.y(), normal.z());
        }
    }

    public <E extends Entity> int getPackedLightCoords(E entity, float partialTicks) {
        return this.getRenderer(entity).getPackedLightCoords(entity, partialTicks);
    }
}
