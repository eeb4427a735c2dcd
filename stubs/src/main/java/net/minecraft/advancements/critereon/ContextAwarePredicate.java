// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;

// Conditions on the player a criterion is checked for; ANY holds for every player.
public class ContextAwarePredicate {
    public static final ContextAwarePredicate ANY = new ContextAwarePredicate();

    public boolean matches(ServerPlayer player) {
        // Every predicate matches every player here, while the game tests its loot conditions.
        return true;
    }
}
