// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.advancements.critereon;

import net.minecraft.resources.ResourceLocation;

public class DeserializationContext {
    private final ResourceLocation id;

    public DeserializationContext(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation getAdvancementId() {
        return this.id;
    }
}
