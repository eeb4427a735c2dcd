// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;

/**
 * An entity with health, attributes (from DefaultAttributes), effects, equipment and its own
 * movement: each tick aiStep runs the AI (server side), jumps and travels by its input
 * (xxa/yya/zza) with gravity and friction. Hurt takes health and remembers the attacker; at zero
 * health it dies, drops its loot table, custom loot and equipment, and is removed 20 ticks later.
 */
public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.FLOAT);
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    public float f_20883_; // yBodyRot
    public float yBodyRotO;
    public float f_20885_; // yHeadRot
    public float f_20886_; // yHeadRotO
    public float f_20900_; // xxa
    public float yya;
    public float f_20902_; // zza
    public final WalkAnimationState f_267362_ = new WalkAnimationState(); // walkAnimation
    protected boolean jumping;
    private int noJumpDelay;
    private float speed;
    public int hurtTime;
    public int deathTime;
    public int invulnerableTime;
    private float lastHurt;
    protected boolean dead;
    protected int noActionTime;
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    @Nullable
    protected Player lastHurtByPlayer;
    protected int lastHurtByPlayerTime;
    @Nullable
    private LivingEntity lastHurtMob;
    public boolean swinging;
    public InteractionHand swingingArm;
    public int swingTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.setHealth(this.getMaxHealth());
        this.m_146922_(this.f_19796_.m_188501_() * 360.0F);
        this.f_20885_ = this.m_146908_();
        this.f_20883_ = this.m_146908_();
        this.setMaxUpStep(0.6F);
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        // Only two attributes are registered here, while the game's set also includes armour,
        // armour toughness and knockback resistance, among others.
        return AttributeSupplier.builder().add(Attributes.f_22276_).add(Attributes.f_22279_);
    }

    @Override
    protected void m_8097_() { // defineSynchedData
        this.f_19804_.m_135372_(DATA_HEALTH_ID, 1.0F);
    }

    // ---- health and attributes

    public float getHealth() {
        return this.f_19804_.m_135370_(DATA_HEALTH_ID);
    }

    public void setHealth(float health) {
        this.f_19804_.m_135381_(DATA_HEALTH_ID, Mth.clamp(health, 0.0F, this.getMaxHealth()));
    }

    public final float getMaxHealth() {
        return (float) this.m_21133_(Attributes.f_22276_);
    }

    public boolean isDeadOrDying() {
        return this.getHealth() <= 0.0F;
    }

    @Override
    public boolean m_6084_() { // isAlive
        return !this.m_213877_() && this.getHealth() > 0.0F;
    }

    @Nullable
    public AttributeInstance getAttribute(Attribute attribute) {
        return this.attributes.getInstance(attribute);
    }

    public double m_21133_(Attribute attribute) { // getAttributeValue
        return this.attributes.getValue(attribute);
    }

    public MobType getMobType() {
        return MobType.UNDEFINED;
    }

    // ---- size

    public boolean m_6162_() { // isBaby
        return false;
    }

    public float m_6134_() { // getScale
        return this.m_6162_() ? 0.5F : 1.0F;
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) { // getDimensions
        return super.m_6972_(pose).m_20388_(this.m_6134_());
    }

    @Override
    protected final float getEyeHeight(Pose pose, EntityDimensions dimensions) {
        return this.m_6431_(pose, dimensions);
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) { // getStandingEyeHeight
        return dimensions.f_20378_ * 0.85F;
    }

    public ImmutableList<Pose> m_7431_() { // getDismountPoses
        return ImmutableList.of(Pose.STANDING);
    }

    /** The box the entity would have in that pose, around the origin. */
    public AABB m_21270_(Pose pose) { // getLocalBoundsForPose
        EntityDimensions dimensions = this.m_6972_(pose);
        return new AABB(-dimensions.width / 2.0F, 0.0D, -dimensions.width / 2.0F, dimensions.width / 2.0F, dimensions.f_20378_, dimensions.width / 2.0F);
    }

    @Override
    public boolean isPickable() {
        return !this.m_213877_();
    }

    // ---- equipment

    public abstract ItemStack m_6844_(EquipmentSlot slot); // getItemBySlot

    public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);

    public ItemStack m_21120_(InteractionHand hand) { // getItemInHand
        return this.m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        this.setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() {
        return this.m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return this.m_6844_(EquipmentSlot.OFFHAND);
    }

    public void swing(InteractionHand hand) {
        this.swingTime = 0;
        this.swinging = true;
        this.swingingArm = hand;
    }

    // ---- effects

    public boolean addEffect(MobEffectInstance effect) {
        // Unlike the game, which merges a stronger or longer effect into the existing instance and
        // posts Forge's effect events, this stub rejects a lower amplifier and otherwise replaces
        // the old instance outright, duration included.
        MobEffectInstance old = this.activeEffects.get(effect.getEffect());
        if (old != null && old.getAmplifier() > effect.getAmplifier()) {
            return false;
        }
        this.activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean hasEffect(MobEffect effect) {
        return this.activeEffects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance getEffect(MobEffect effect) {
        return this.activeEffects.get(effect);
    }

    protected void tickEffects() {
        Iterator<MobEffectInstance> iterator = this.activeEffects.values().iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().tick()) {
                iterator.remove();
            }
        }
    }

    // ---- damage and death

    @Override
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        // Unlike the game, this stub posts no Forge attack or hurt events, applies no knockback
        // and leaves out shield blocking and the fire-resistance check.
        if (this.m_6673_(source) || this.m_9236_().f_46443_ || this.isDeadOrDying()) {
            return false;
        }
        this.noActionTime = 0;
        boolean fresh = true;
        if (this.invulnerableTime > 10) {
            if (amount <= this.lastHurt) {
                return false;
            }
            this.actuallyHurt(source, amount - this.lastHurt);
            this.lastHurt = amount;
            fresh = false;
        } else {
            this.lastHurt = amount;
            this.invulnerableTime = 20;
            this.actuallyHurt(source, amount);
            this.hurtTime = 10;
        }
        Entity attacker = source.getEntity();
        if (attacker instanceof LivingEntity living) {
            this.setLastHurtByMob(living);
        }
        if (attacker instanceof Player player) {
            this.lastHurtByPlayerTime = 100;
            this.lastHurtByPlayer = player;
        }
        if (fresh) {
            this.m_9236_().m_7605_(this, (byte) 2);
        }
        if (this.isDeadOrDying()) {
            this.m_6667_(source);
        } else if (fresh) {
            this.playHurtSound(source);
        }
        return true;
    }

    protected void actuallyHurt(DamageSource source, float amount) {
        // The raw amount comes straight off health here; the game first reduces it by armour,
        // resistance and absorption.
        if (!this.m_6673_(source) && amount != 0.0F) {
            this.setHealth(this.getHealth() - amount);
        }
    }

    protected void playHurtSound(DamageSource source) {
        SoundEvent sound = this.m_7975_(source);
        if (sound != null) {
            this.m_5496_(sound, this.m_6121_(), this.m_6100_());
        }
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) { // getHurtSound
        return null;
    }

    @Nullable
    protected SoundEvent getDeathSound() {
        return null;
    }

    protected float m_6121_() { // getSoundVolume
        return 1.0F;
    }

    public float m_6100_() { // getVoicePitch
        float spread = (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F;
        return this.m_6162_() ? spread + 1.5F : spread + 1.0F;
    }

    @Override
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        boolean passengersHurt = super.causeFallDamage(fallDistance, multiplier, source);
        int damage = this.calculateFallDamage(fallDistance, multiplier);
        if (damage > 0) {
            this.m_6469_(source, damage);
            return true;
        }
        return passengersHurt;
    }

    protected int calculateFallDamage(float fallDistance, float multiplier) {
        MobEffectInstance jump = this.getEffect(MobEffects.JUMP);
        float reduction = jump == null ? 0.0F : jump.getAmplifier() + 1;
        return Mth.m_14167_((fallDistance - 3.0F - reduction) * multiplier);
    }

    public void m_6667_(DamageSource source) { // die
        // Unlike the game, this stub does not post Forge's death event, so nothing can cancel the
        // death, and no kill credit is given to the killer.
        if (this.m_213877_() || this.dead) {
            return;
        }
        this.dead = true;
        SoundEvent sound = this.getDeathSound();
        if (sound != null) {
            this.m_5496_(sound, this.m_6121_(), this.m_6100_());
        }
        if (!this.m_9236_().f_46443_) {
            this.dropAllDeathLoot(source);
        }
        this.m_9236_().m_7605_(this, (byte) 3);
        this.m_20124_(Pose.DYING);
    }

    protected void dropAllDeathLoot(DamageSource source) {
        boolean recentlyHit = this.lastHurtByPlayerTime > 0;
        this.dropFromLootTable(source, recentlyHit);
        // Looting is always passed as 0 here and no drops event is posted; the game takes the
        // looting level from the killer's weapon through Forge and lets the event change the
        // drops.
        this.dropCustomDeathLoot(source, 0, recentlyHit);
        this.m_5907_();
    }

    protected void m_5907_() { // dropEquipment
    }

    protected void dropCustomDeathLoot(DamageSource source, int looting, boolean recentlyHit) {
    }

    public ResourceLocation getLootTable() {
        return this.m_6095_().getDefaultLootTable();
    }

    /** Rolls the type's loot table ("<ns>:entities/<path>") and drops what it gives. */
    protected void dropFromLootTable(DamageSource source, boolean recentlyHit) {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel) || serverLevel.m_7654_() == null) {
            return;
        }
        LootTable table = serverLevel.m_7654_().m_278653_().m_278676_(this.getLootTable());
        // Only the entity and its position go into the loot parameters here; the game also passes
        // the damage source, the killer and the last player who hurt it, so loot conditions that
        // test these get nothing in this stub.
        LootParams params = new LootParams.Builder(serverLevel)
                .m_287286_(LootContextParams.THIS_ENTITY, this)
                .m_287286_(LootContextParams.f_81460_, this.position())
                .m_287235_(LootContextParamSets.ENTITY);
        for (ItemStack stack : table.m_287195_(params)) {
            this.spawnAtLocation(stack);
        }
    }

    protected void tickDeath() {
        ++this.deathTime;
        if (this.deathTime >= 20 && !this.m_9236_().f_46443_ && !this.m_213877_()) {
            this.remove(RemovalReason.KILLED);
        }
    }

    @Override
    public void m_7822_(byte id) { // handleEntityEvent
        if (id == 2) {
            this.hurtTime = 10;
        } else {
            super.m_7822_(id);
        }
    }

    // ---- who hurt whom

    @Nullable
    public LivingEntity getLastHurtByMob() {
        return this.lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return this.lastHurtByMobTimestamp;
    }

    public void setLastHurtByMob(@Nullable LivingEntity entity) {
        this.lastHurtByMob = entity;
        this.lastHurtByMobTimestamp = this.tickCount;
    }

    public void setLastHurtByPlayer(@Nullable Player player) {
        this.lastHurtByPlayer = player;
        this.lastHurtByPlayerTime = player == null ? 0 : 100;
    }

    public void setLastHurtMob(Entity entity) {
        this.lastHurtMob = entity instanceof LivingEntity living ? living : null;
    }

    public boolean canAttack(LivingEntity target) {
        // The game also refuses to let anything attack a player on peaceful difficulty; this stub
        // leaves that check out.
        return target.canBeSeenAsEnemy();
    }

    public boolean canBeSeenAsEnemy() {
        return !this.isInvulnerable() && this.canBeSeenByAnyone();
    }

    public boolean canBeSeenByAnyone() {
        return !this.isSpectator() && this.m_6084_();
    }

    public boolean m_7327_(Entity target) { // doHurtTarget
        this.setLastHurtMob(target);
        return false;
    }

    /** Nothing that blocks motion lies on the straight line between the two eyes. */
    public boolean hasLineOfSight(Entity other) {
        if (other.m_9236_() != this.m_9236_()) {
            return false;
        }
        Vec3 from = this.getEyePosition();
        Vec3 to = other.getEyePosition();
        double distance = Math.sqrt(from.distanceToSqr(to));
        // Unlike the game, which clips one ray against block collision shapes, this stub tests
        // points 0.2 apart, so a block that the line only crosses between two points is missed.
        int steps = Math.max(1, (int) Math.ceil(distance / 0.2D));
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            BlockPos pos = BlockPos.containing(Mth.lerp(t, from.f_82479_, to.f_82479_), Mth.lerp(t, from.f_82480_, to.f_82480_), Mth.lerp(t, from.f_82481_, to.f_82481_));
            if (this.m_9236_().m_8055_(pos).blocksMotion()) {
                return false;
            }
        }
        return true;
    }

    // ---- ticking

    @Override
    public void baseTick() {
        super.baseTick();
        if (this.hurtTime > 0) {
            --this.hurtTime;
        }
        if (this.invulnerableTime > 0) {
            --this.invulnerableTime;
        }
        if (this.isDeadOrDying()) {
            this.tickDeath();
        }
        if (this.lastHurtByPlayerTime > 0) {
            --this.lastHurtByPlayerTime;
        } else {
            this.lastHurtByPlayer = null;
        }
        if (this.lastHurtByMob != null && (!this.lastHurtByMob.m_6084_() || this.tickCount - this.lastHurtByMobTimestamp > 100)) {
            this.setLastHurtByMob(null);
        }
        this.tickEffects();
        this.f_20886_ = this.f_20885_;
        this.yBodyRotO = this.f_20883_;
    }

    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        if (this.swinging && ++this.swingTime >= 6) {
            this.swingTime = 0;
            this.swinging = false;
        }
        this.m_8107_();
        double dx = this.m_20185_() - this.xo;
        double dz = this.m_20189_() - this.zo;
        if (dx * dx + dz * dz > 0.0025D) {
            this.f_20883_ = this.m_146908_();
        } else if (Math.abs(Mth.wrapDegrees(this.f_20885_ - this.f_20883_)) > 75.0F) {
            this.f_20883_ = this.f_20885_ - Math.signum(Mth.wrapDegrees(this.f_20885_ - this.f_20883_)) * 75.0F;
        }
    }

    public void m_8107_() { // aiStep
        if (this.noJumpDelay > 0) {
            --this.noJumpDelay;
        }
        Vec3 motion = this.m_20184_();
        this.m_20334_(Math.abs(motion.f_82479_) < 0.003D ? 0.0D : motion.f_82479_, Math.abs(motion.f_82480_) < 0.003D ? 0.0D : motion.f_82480_, Math.abs(motion.f_82481_) < 0.003D ? 0.0D : motion.f_82481_);
        if (this.m_6107_()) {
            this.jumping = false;
            this.f_20900_ = 0.0F;
            this.f_20902_ = 0.0F;
        } else if (this.isEffectiveAi()) {
            this.serverAiStep();
        }
        if (this.jumping) {
            if (this.m_20069_()) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.04D, 0.0D));
            } else if (this.m_20096_() && this.noJumpDelay == 0) {
                this.jumpFromGround();
                this.noJumpDelay = 10;
            }
        } else {
            this.noJumpDelay = 0;
        }
        this.f_20900_ *= 0.98F;
        this.f_20902_ *= 0.98F;
        if (!this.isPassenger() && this.m_6084_()) {
            this.m_7023_(new Vec3(this.f_20900_, this.yya, this.f_20902_));
        }
    }

    protected void serverAiStep() {
    }

    protected boolean m_6107_() { // isImmobile
        return this.isDeadOrDying();
    }

    public void setJumping(boolean jumping) {
        this.jumping = jumping;
    }

    protected void jumpFromGround() {
        Vec3 motion = this.m_20184_();
        this.m_20334_(motion.f_82479_, this.getJumpPower(), motion.f_82481_);
        if (this.m_20142_()) {
            float yaw = this.m_146908_() * ((float) Math.PI / 180F);
            this.m_20256_(this.m_20184_().m_82520_(-Mth.m_14031_(yaw) * 0.2F, 0.0D, Mth.m_14089_(yaw) * 0.2F));
        }
        this.f_19812_ = true;
        ForgeHooks.onLivingJump(this);
    }

    protected float getJumpPower() {
        return 0.42F * this.m_20098_() + this.m_285755_();
    }

    public float m_285755_() { // getJumpBoostPower
        MobEffectInstance jump = this.getEffect(MobEffects.JUMP);
        return jump == null ? 0.0F : 0.1F * (jump.getAmplifier() + 1);
    }

    public float m_6113_() { // getSpeed
        return this.speed;
    }

    public void m_7910_(float speed) { // setSpeed
        this.speed = speed;
    }

    /** Moves by the input (strafe, up, forward) under gravity and friction, in water or not. */
    public void m_7023_(Vec3 travelVector) { // travel
        // Only water and ordinary ground or air are handled here; the game also has separate
        // movement for lava, climbing and elytra flight, which this stub treats as plain air or
        // ground.
        if (this.m_6109_()) {
            double gravity = 0.08D;
            if (this.m_20069_()) {
                this.moveRelative(0.02F, travelVector);
                this.move(MoverType.SELF, this.m_20184_());
                Vec3 motion = this.m_20184_().multiply(0.8D, 0.8D, 0.8D);
                if (!this.isNoGravity()) {
                    motion = motion.m_82520_(0.0D, -gravity / 16.0D, 0.0D);
                }
                this.m_20256_(motion);
            } else {
                BlockPos below = this.getBlockPosBelowThatAffectsMyMovement();
                float friction = this.m_20096_() ? this.m_9236_().m_8055_(below).m_60734_().getFriction() : 1.0F;
                float drag = this.m_20096_() ? friction * 0.91F : 0.91F;
                this.moveRelative(this.getFrictionInfluencedSpeed(friction), travelVector);
                this.move(MoverType.SELF, this.m_20184_());
                Vec3 motion = this.m_20184_();
                double dy = motion.f_82480_;
                if (!this.isNoGravity()) {
                    dy -= gravity;
                }
                this.m_20334_(motion.f_82479_ * drag, dy * 0.98D, motion.f_82481_ * drag);
            }
        }
        this.m_267651_(this instanceof FlyingAnimal);
    }

    private float getFrictionInfluencedSpeed(float friction) {
        return this.m_20096_() ? this.m_6113_() * (0.21600002F / (friction * friction * friction)) : this.getFlyingSpeed();
    }

    protected float getFlyingSpeed() {
        return this.m_6688_() instanceof Player ? this.m_6113_() * 0.1F : 0.02F;
    }

    /** Adds the input, turned to the entity's yaw and scaled to the speed, to the motion. */
    public void moveRelative(float amount, Vec3 input) {
        double lengthSqr = input.lengthSqr();
        if (lengthSqr < 1.0E-7D) {
            return;
        }
        Vec3 scaled = (lengthSqr > 1.0D ? input.normalize() : input).scale(amount);
        float sin = Mth.m_14031_(this.m_146908_() * ((float) Math.PI / 180F));
        float cos = Mth.m_14089_(this.m_146908_() * ((float) Math.PI / 180F));
        this.m_20256_(this.m_20184_().m_82520_(scaled.f_82479_ * cos - scaled.f_82481_ * sin, scaled.f_82480_, scaled.f_82481_ * cos + scaled.f_82479_ * sin));
    }

    public void m_267651_(boolean includeHeight) { // calculateEntityAnimation
        double dx = this.m_20185_() - this.xo;
        double dy = includeHeight ? this.m_20186_() - this.yo : 0.0D;
        double dz = this.m_20189_() - this.zo;
        float distance = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        this.f_267362_.update(Math.min(distance * 4.0F, 1.0F), 0.4F);
    }

    // ---- riding

    @Override
    public void stopRiding() {
        Entity vehicle = this.m_20202_();
        super.stopRiding();
        if (vehicle != null && vehicle != this.m_20202_() && !this.m_9236_().f_46443_ && !this.m_213877_()) {
            Vec3 spot = vehicle.m_7688_(this);
            this.m_6034_(spot.f_82479_, spot.f_82480_, spot.f_82481_);
        }
    }

    // ---- saving

    @Override
    public void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        // Only health and the hurt and death timers are saved here, while the game also writes
        // attributes, active effects and absorption, so those reset when this stub reloads an
        // entity.
        tag.putFloat("Health", this.getHealth());
        tag.m_128376_("HurtTime", (short) this.hurtTime);
        tag.m_128376_("DeathTime", (short) this.deathTime);
    }

    @Override
    public void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        if (tag.m_128441_("Health")) {
            this.setHealth(tag.getFloat("Health"));
        }
        this.hurtTime = tag.m_128448_("HurtTime");
        this.deathTime = tag.m_128448_("DeathTime");
    }
}
