// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.event.entity.living.LivingEvent;

public final class ForgeHooks {
    /** The default attributes that mods give their entity types (EntityAttributeCreationEvent). */
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> FORGE_ATTRIBUTES = new HashMap<>();

    private ForgeHooks() {
    }

    public static void onLivingJump(LivingEntity entity) {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(entity));
    }

    /** Read by DefaultAttributes for the types vanilla has no defaults for. */
    public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> getAttributesView() {
        return Collections.unmodifiableMap(FORGE_ATTRIBUTES);
    }

    /** The map the loader hands to EntityAttributeCreationEvent. */
    public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> modifiableAttributes() {
        return FORGE_ATTRIBUTES;
    }
}
