// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A mob that turns on whoever hurt it for a while: the anger target (a UUID) and the remaining
 * anger time are kept by the implementing mob; the defaults here save, load and count them down.
 * Universal anger (the game rule that turns a mob on every player) is off, as by default.
 */
public interface NeutralMob {
    int m_6784_(); // getRemainingPersistentAngerTime

    void m_7870_(int time); // setRemainingPersistentAngerTime

    @Nullable
    UUID m_6120_(); // getPersistentAngerTarget

    void m_6925_(@Nullable UUID target); // setPersistentAngerTarget

    void m_6825_(); // startPersistentAngerTimer

    void setLastHurtByMob(@Nullable LivingEntity entity);

    void setLastHurtByPlayer(@Nullable Player player);

    void setTarget(@Nullable LivingEntity entity);

    boolean canAttack(LivingEntity entity);

    @Nullable
    LivingEntity getTarget();

    default void m_21678_(CompoundTag tag) { // addPersistentAngerSaveData
        tag.m_128405_("AngerTime", this.m_6784_());
        if (this.m_6120_() != null) {
            tag.putUUID("AngryAt", this.m_6120_());
        }
    }

    default void m_147285_(Level level, CompoundTag tag) { // readPersistentAngerSaveData
        this.m_7870_(tag.m_128451_("AngerTime"));
        if (level instanceof ServerLevel serverLevel) {
            if (!tag.hasUUID("AngryAt")) {
                this.m_6925_(null);
            } else {
                UUID uuid = tag.getUUID("AngryAt");
                this.m_6925_(uuid);
                Entity entity = serverLevel.getEntity(uuid);
                if (entity != null) {
                    if (entity instanceof Mob mob) {
                        this.setLastHurtByMob(mob);
                    }
                    if (entity instanceof Player player) {
                        this.setLastHurtByPlayer(player);
                    }
                }
            }
        }
    }

    default void m_21666_(ServerLevel level, boolean updateAnger) { // updatePersistentAnger
        LivingEntity target = this.getTarget();
        UUID uuid = this.m_6120_();
        if ((target == null || target.m_213877_()) && uuid != null && level.getEntity(uuid) instanceof Mob) {
            this.stopBeingAngry();
        } else {
            if (target != null && !target.m_20148_().equals(uuid)) {
                this.m_6925_(target.m_20148_());
                this.m_6825_();
            }
            if (this.m_6784_() > 0 && (target == null || target.m_6095_() != EntityType.PLAYER || !updateAnger)) {
                this.m_7870_(this.m_6784_() - 1);
                if (this.m_6784_() == 0) {
                    this.stopBeingAngry();
                }
            }
        }
    }

    default boolean m_21674_(LivingEntity entity) { // isAngryAt
        if (!this.canAttack(entity)) {
            return false;
        }
        return entity.m_20148_().equals(this.m_6120_());
    }

    default void stopBeingAngry() {
        this.setLastHurtByMob(null);
        this.setLastHurtByPlayer(null);
        this.setTarget(null);
        this.m_6925_(null);
        this.m_7870_(0);
    }
}
