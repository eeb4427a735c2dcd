// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Something thrown or shot, with the entity that threw it (which it cannot hit before leaving it). */
public abstract class Projectile extends Entity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(@Nullable Entity owner) {
        // Passing null clears the owner here; the game's projectile ignores a null owner and keeps
        // the old one.
        this.ownerUUID = owner == null ? null : owner.m_20148_();
        this.cachedOwner = owner;
    }

    @Nullable
    public Entity getOwner() {
        if (this.cachedOwner != null && !this.cachedOwner.m_213877_()) {
            return this.cachedOwner;
        }
        if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel serverLevel) {
            this.cachedOwner = serverLevel.getEntity(this.ownerUUID);
            return this.cachedOwner;
        }
        return null;
    }

    @Override
    public void m_8119_() { // tick
        if (!this.leftOwner) {
            Entity owner = this.getOwner();
            // Only the owner's box counts here; the game also waits until the projectile clears
            // everything sharing the owner's root vehicle, such as its boat.
            this.leftOwner = owner == null || !this.m_20191_().expandTowards(this.m_20184_()).inflate(1.0D).intersects(owner.m_20191_());
        }
        super.m_8119_();
    }

    /** Sends it along the direction at the speed, spread by the inaccuracy, facing where it flies. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 direction = new Vec3(x, y, z).normalize();
        Vec3 motion = direction.m_82520_(this.spread(inaccuracy), this.spread(inaccuracy), this.spread(inaccuracy)).scale(velocity);
        this.m_20256_(motion);
        this.updateRotation();
        this.f_19859_ = this.m_146908_();
        this.xRotO = this.m_146909_();
    }

    private double spread(float inaccuracy) {
        return (this.f_19796_.nextDouble() - this.f_19796_.nextDouble()) * 0.0172275D * inaccuracy;
    }

    /** Shoots it the way the shooter looks (pitch, yaw), adding the shooter's own motion. */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        float rad = (float) Math.PI / 180F;
        float x = -Mth.m_14031_(yRot * rad) * Mth.m_14089_(xRot * rad);
        float y = -Mth.m_14031_((xRot + zRot) * rad);
        float z = Mth.m_14089_(yRot * rad) * Mth.m_14089_(xRot * rad);
        this.shoot(x, y, z, velocity, inaccuracy);
        Vec3 shooterMotion = shooter.m_20184_();
        this.m_20256_(this.m_20184_().m_82520_(shooterMotion.f_82479_, shooter.m_20096_() ? 0.0D : shooterMotion.f_82480_, shooterMotion.f_82481_));
    }

    /**
     * The game eases each angle 20% of the way from the previous rotation on every call; this stub
     * snaps both straight to the motion.
     */
    protected void updateRotation() {
        Vec3 motion = this.m_20184_();
        double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
        this.m_146922_((float) (Math.atan2(motion.f_82479_, motion.f_82481_) * (180.0D / Math.PI)));
        this.m_146926_((float) (Math.atan2(motion.f_82480_, horizontal) * (180.0D / Math.PI)));
    }

    protected void onHit(HitResult result) {
        if (result.getType() == HitResult.Type.ENTITY) {
            this.onHitEntity((EntityHitResult) result);
        } else if (result.getType() == HitResult.Type.BLOCK) {
            this.onHitBlock((BlockHitResult) result);
        }
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    /**
     * Empty here; the game tells the struck block it was hit.
     */
    protected void onHitBlock(BlockHitResult result) {
    }

    protected boolean canHitEntity(Entity target) {
        if (target.isSpectator() || !target.m_6084_() || !target.isPickable()) {
            return false;
        }
        Entity owner = this.getOwner();
        return owner == null || this.leftOwner || target != owner;
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        if (this.ownerUUID != null) {
            tag.putUUID("Owner", this.ownerUUID);
        }
        tag.m_128379_("LeftOwner", this.leftOwner);
    }

    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        if (tag.hasUUID("Owner")) {
            this.ownerUUID = tag.getUUID("Owner");
            this.cachedOwner = null;
        }
        this.leftOwner = tag.m_128471_("LeftOwner");
    }
}
