package net.ralviro.exoticbirds.advancements;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * Trigger with no conditions of its own: every criterion under its id is met as soon as the player
 * logs a bird. One class serves both book triggers; only the id tells them apart.
 */
public class LogBirdTrigger extends SimpleCriterionTrigger<LogBirdTrigger.TriggerInstance> {

    /**
     * Set once at construction. getId and every instance use it, so two triggers must not share an
     * id.
     */
    private final ResourceLocation id;

    public LogBirdTrigger(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public ResourceLocation getId() {
        return this.id;
    }

    @Override
    protected LogBirdTrigger.TriggerInstance createInstance(JsonObject json, ContextAwarePredicate player, DeserializationContext context) {
        // The JSON adds no condition beyond the player predicate, and the base trigger checks that
        // predicate.
        return new LogBirdTrigger.TriggerInstance(this.id, player);
    }

    public void trigger(ServerPlayer player) {
        // The instance test always passes, so every criterion whose player predicate matches is
        // met.
        this.trigger(player, instance -> true);
    }

    public static class TriggerInstance extends AbstractCriterionTriggerInstance {

        public TriggerInstance(ResourceLocation id, ContextAwarePredicate player) {
            super(id, player);
        }
    }
}
