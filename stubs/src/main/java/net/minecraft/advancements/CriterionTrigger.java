// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

// Players' advancement progress is kept by the listeners: one per criterion a player still lacks.
public interface CriterionTrigger<T extends CriterionTriggerInstance> {
    ResourceLocation getId();

    void addPlayerListener(ServerPlayer player, Listener<T> listener);

    void removePlayerListener(ServerPlayer player, Listener<T> listener);

    void removePlayerListeners(ServerPlayer player);

    T createInstance(JsonObject json, DeserializationContext context);

    /**
     * This listener only runs a callback, while the game's listener awards its criterion through
     * PlayerAdvancements.
     */
    record Listener<T extends CriterionTriggerInstance>(T trigger, Runnable onMatch) {
        public void run() {
            this.onMatch.run();
        }
    }
}
