// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

/**
 * One hit: its kind (the message id, e.g. "fall", "mob", "player", "thrown") and the entities
 * behind it. getEntity() is the one responsible (the thrower), getDirectEntity() what touched
 * (the projectile); for a melee hit both are the attacker.
 */
public class DamageSource {
    private final String msgId;
    @Nullable
    private final Entity causingEntity;
    @Nullable
    private final Entity directEntity;

    public DamageSource(String msgId, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(String msgId) {
        this(msgId, null, null);
    }

    public String getMsgId() {
        return this.msgId;
    }

    @Nullable
    public Entity getEntity() {
        return this.causingEntity;
    }

    @Nullable
    public Entity getDirectEntity() {
        return this.directEntity;
    }

    /**
     * Only these two ids count; the host's fire tag also covers lava.
     */
    public boolean isFire() {
        return "inFire".equals(this.msgId) || "onFire".equals(this.msgId);
    }

    @Override
    public String toString() {
        return "DamageSource (" + this.msgId + ")";
    }
}
