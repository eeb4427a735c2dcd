// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

public abstract class SimpleCriterionTrigger<T extends AbstractCriterionTriggerInstance> implements CriterionTrigger<T> {
    private final Map<ServerPlayer, Set<Listener<T>>> players = new IdentityHashMap<>();

    @Override
    public final void addPlayerListener(ServerPlayer player, Listener<T> listener) {
        this.players.computeIfAbsent(player, p -> new LinkedHashSet<>()).add(listener);
    }

    @Override
    public final void removePlayerListener(ServerPlayer player, Listener<T> listener) {
        Set<Listener<T>> listeners = this.players.get(player);
        if (listeners != null) {
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                this.players.remove(player);
            }
        }
    }

    @Override
    public final void removePlayerListeners(ServerPlayer player) {
        this.players.remove(player);
    }

    protected abstract T createInstance(JsonObject json, ContextAwarePredicate player, DeserializationContext context);

    /**
     * Every instance gets ContextAwarePredicate.ANY here, so player conditions in the JSON are
     * ignored, unlike Minecraft, which reads them from its "player" key.
     */
    @Override
    public final T createInstance(JsonObject json, DeserializationContext context) {
        return this.createInstance(json, ContextAwarePredicate.ANY, context);
    }

    protected void trigger(ServerPlayer player, Predicate<T> predicate) {
        Set<Listener<T>> listeners = this.players.get(player);
        if (listeners != null) {
            for (Listener<T> listener : new ArrayList<>(listeners)) {
                if (listener.trigger().getPlayerPredicate().matches(player) && predicate.test(listener.trigger())) {
                    listener.run();
                }
            }
        }
    }
}
