// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    List<Entity> m_6249_(@Nullable Entity except, AABB area, Predicate<? super Entity> predicate); // getEntities

    <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB area, Predicate<? super T> predicate);

    List<? extends Player> players();

    default List<Entity> getEntities(@Nullable Entity except, AABB area) {
        return this.m_6249_(except, area, EntitySelector.NO_SPECTATORS);
    }

    default <T extends Entity> List<T> m_45976_(Class<T> clazz, AABB area) { // getEntitiesOfClass
        return this.getEntitiesOfClass(clazz, area, EntitySelector.NO_SPECTATORS);
    }

    default boolean m_45914_(double x, double y, double z, double range) { // hasNearbyAlivePlayer
        for (Player player : this.players()) {
            if (EntitySelector.NO_SPECTATORS.test(player) && EntitySelector.f_20403_.test(player)) {
                double d = player.m_20275_(x, y, z);
                if (range < 0.0D || d < range * range) {
                    return true;
                }
            }
        }
        return false;
    }

    @Nullable
    default Player getNearestPlayer(double x, double y, double z, double distance, @Nullable Predicate<Entity> predicate) {
        double best = -1.0D;
        Player nearest = null;
        for (Player player : this.players()) {
            if (predicate == null || predicate.test(player)) {
                double d = player.m_20275_(x, y, z);
                if ((distance < 0.0D || d < distance * distance) && (best == -1.0D || d < best)) {
                    best = d;
                    nearest = player;
                }
            }
        }
        return nearest;
    }

    @Nullable
    default Player getNearestPlayer(Entity entity, double distance) {
        return this.getNearestPlayer(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), distance, EntitySelector.NO_SPECTATORS);
    }

    @Nullable
    default Player m_45946_(TargetingConditions conditions, LivingEntity entity) { // getNearestPlayer
        double best = -1.0D;
        Player nearest = null;
        for (Player player : new ArrayList<>(this.players())) {
            if (conditions.test(entity, player)) {
                double d = player.m_20275_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
                if (best == -1.0D || d < best) {
                    best = d;
                    nearest = player;
                }
            }
        }
        return nearest;
    }

    @Nullable
    default Player getPlayerByUUID(UUID uuid) {
        for (Player player : this.players()) {
            if (uuid.equals(player.m_20148_())) {
                return player;
            }
        }
        return null;
    }
}
