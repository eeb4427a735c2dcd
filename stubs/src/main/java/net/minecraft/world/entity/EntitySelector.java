// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity;

import java.util.function.Predicate;

import net.minecraft.world.entity.player.Player;

public final class EntitySelector {
    public static final Predicate<Entity> f_20403_ = entity -> entity.m_6084_() && entity instanceof LivingEntity; // LIVING_ENTITY_STILL_ALIVE
    public static final Predicate<Entity> NO_CREATIVE_OR_SPECTATOR = entity -> !(entity instanceof Player player) || !player.isSpectator() && !player.isCreative();
    public static final Predicate<Entity> NO_SPECTATORS = entity -> !entity.isSpectator();

    private EntitySelector() {
    }
}
