// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.Nameable;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Anything that lives in a level. The constructor hands out an id and a UUID, defines the synced
 * data (m_8097_ of the subclasses included) and gathers the Forge capabilities (posting
 * AttachCapabilitiesEvent&lt;Entity&gt;). Movement is plain: a block that blocks motion collides as
 * a full cube, water at the feet makes the entity be in water, and landing after a fall calls
 * causeFallDamage with the distance fallen.
 */
public abstract class Entity extends CapabilityProvider<Entity> implements Nameable {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    protected static final EntityDataAccessor<Byte> DATA_SHARED_FLAGS_ID = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.BYTE);
    protected static final EntityDataAccessor<Pose> DATA_POSE = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.POSE);
    private static final int FLAG_SHIFT_KEY_DOWN = 1;
    private static final int FLAG_SPRINTING = 3;
    private static final int FLAG_INVISIBLE = 5;

    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    private Level level;
    public double xo;
    public double yo;
    public double zo;
    private Vec3 position = Vec3.f_82478_;
    private BlockPos blockPosition = new BlockPos(0, 0, 0);
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    public float f_19859_; // yRotO
    public float xRotO;
    private AABB bb;
    private boolean onGround;
    public boolean horizontalCollision;
    public boolean verticalCollision;
    public boolean f_19812_; // hasImpulse
    public float fallDistance;
    protected boolean wasTouchingWater;
    public int tickCount;
    private int remainingFireTicks;
    private boolean invulnerable;
    public boolean noPhysics;
    private float maxUpStep;
    private float walkDist;
    private float nextStep = 1.0F;
    protected final RandomSource f_19796_ = RandomSource.create(); // random
    protected final SynchedEntityData f_19804_; // entityData
    private EntityDimensions dimensions;
    private float eyeHeight;
    private ImmutableList<Entity> passengers = ImmutableList.of();
    @Nullable
    private Entity vehicle;
    private int boardingCooldown;
    private boolean silent;
    private boolean noGravity;
    @Nullable
    private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.level = level;
        this.dimensions = type.getDimensions();
        this.f_19804_ = new SynchedEntityData(this);
        this.f_19804_.m_135372_(DATA_SHARED_FLAGS_ID, (byte) 0);
        this.f_19804_.m_135372_(DATA_POSE, Pose.STANDING);
        this.m_8097_();
        this.m_6034_(0.0D, 0.0D, 0.0D);
        this.eyeHeight = this.getEyeHeight(Pose.STANDING, this.dimensions);
        this.gatherCapabilities();
    }

    protected abstract void m_8097_(); // defineSynchedData

    protected abstract void m_7378_(CompoundTag tag); // readAdditionalSaveData

    protected abstract void m_7380_(CompoundTag tag); // addAdditionalSaveData

    public EntityType<?> m_6095_() { // getType
        return this.type;
    }

    public int m_19879_() { // getId
        return this.id;
    }

    public UUID m_20148_() { // getUUID
        return this.uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public Level m_9236_() { // level
        return this.level;
    }

    protected void setLevel(Level level) {
        this.level = level;
    }

    public RandomSource m_217043_() { // getRandom
        return this.f_19796_;
    }

    public void m_7350_(EntityDataAccessor<?> key) { // onSyncedDataUpdated
        if (DATA_POSE.equals(key)) {
            this.m_6210_();
        }
    }

    // ---- position, rotation, motion

    public double m_20185_() { // getX
        return this.position.f_82479_;
    }

    public double m_20186_() { // getY
        return this.position.f_82480_;
    }

    public double m_20189_() { // getZ
        return this.position.f_82481_;
    }

    public Vec3 position() {
        return this.position;
    }

    public BlockPos m_20183_() { // blockPosition
        return this.blockPosition;
    }

    public void m_6034_(double x, double y, double z) { // setPos
        this.m_20343_(x, y, z);
        this.setBoundingBox(this.makeBoundingBox());
    }

    public final void m_20343_(double x, double y, double z) { // setPosRaw
        if (this.position.f_82479_ != x || this.position.f_82480_ != y || this.position.f_82481_ != z) {
            this.position = new Vec3(x, y, z);
            this.blockPosition = BlockPos.containing(x, y, z);
        }
    }

    protected void reapplyPosition() {
        this.m_6034_(this.position.f_82479_, this.position.f_82480_, this.position.f_82481_);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) { // moveTo
        this.m_20343_(x, y, z);
        this.m_146922_(yRot);
        this.m_146926_(xRot);
        this.setOldPosAndRot();
        this.reapplyPosition();
    }

    public void setOldPosAndRot() {
        this.xo = this.m_20185_();
        this.yo = this.m_20186_();
        this.zo = this.m_20189_();
        this.f_19859_ = this.yRot;
        this.xRotO = this.xRot;
    }

    public float m_146908_() { // getYRot
        return this.yRot;
    }

    public void m_146922_(float yRot) { // setYRot
        // A rotation that is not finite (NaN or infinite) makes this stub throw, unlike Minecraft,
        // which logs it and keeps the old rotation, so a bad value that the game would quietly
        // skip stops the caller here.
        if (!Float.isFinite(yRot)) {
            throw new IllegalStateException("Invalid entity rotation: " + yRot);
        }
        this.yRot = yRot;
    }

    public float m_146909_() { // getXRot
        return this.xRot;
    }

    public void m_146926_(float xRot) { // setXRot
        // A pitch that is not finite throws here. Minecraft logs it and leaves xRot unchanged
        // instead.
        if (!Float.isFinite(xRot)) {
            throw new IllegalStateException("Invalid entity rotation: " + xRot);
        }
        this.xRot = xRot;
    }

    protected void m_19915_(float yRot, float xRot) { // setRot
        this.m_146922_(yRot % 360.0F);
        this.m_146926_(xRot % 360.0F);
    }

    /** The unit vector the entity looks along. */
    public Vec3 getViewVector(float partialTick) {
        // partialTick is ignored, so the vector comes from the current rotation only. Minecraft
        // blends the rotation between the last tick and this one by partialTick, which gives
        // smoother results between ticks.
        float pitch = this.xRot * ((float) Math.PI / 180F);
        float yaw = -this.yRot * ((float) Math.PI / 180F);
        float cosYaw = Mth.m_14089_(yaw);
        float sinYaw = Mth.m_14031_(yaw);
        float cosPitch = Mth.m_14089_(pitch);
        float sinPitch = Mth.m_14031_(pitch);
        return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    public Vec3 m_20184_() { // getDeltaMovement
        return this.deltaMovement;
    }

    public void m_20256_(Vec3 motion) { // setDeltaMovement
        this.deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) { // setDeltaMovement
        this.m_20256_(new Vec3(x, y, z));
    }

    public Direction m_6374_() { // getMotionDirection
        return Direction.fromYRot(this.m_146908_());
    }

    public double m_20238_(Vec3 pos) { // distanceToSqr
        return this.m_20275_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public double m_20275_(double x, double y, double z) { // distanceToSqr
        double dx = this.m_20185_() - x;
        double dy = this.m_20186_() - y;
        double dz = this.m_20189_() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Entity other) {
        return this.m_20238_(other.position());
    }

    // ---- size and pose

    public AABB m_20191_() { // getBoundingBox
        return this.bb;
    }

    public final void setBoundingBox(AABB bb) {
        this.bb = bb;
    }

    protected AABB makeBoundingBox() {
        return this.dimensions.makeBoundingBox(this.m_20185_(), this.m_20186_(), this.m_20189_());
    }

    public float m_20205_() { // getBbWidth
        return this.dimensions.width;
    }

    public float m_20206_() { // getBbHeight
        return this.dimensions.f_20378_;
    }

    public EntityDimensions m_6972_(Pose pose) { // getDimensions
        return this.type.getDimensions();
    }

    public void m_6210_() { // refreshDimensions
        Pose pose = this.getPose();
        this.dimensions = this.m_6972_(pose);
        this.eyeHeight = this.getEyeHeight(pose, this.dimensions);
        this.reapplyPosition();
    }

    public Pose getPose() {
        return this.f_19804_.m_135370_(DATA_POSE);
    }

    public void m_20124_(Pose pose) { // setPose
        this.f_19804_.m_135381_(DATA_POSE, pose);
    }

    protected float getEyeHeight(Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_ * 0.85F;
    }

    public final float getEyeHeight() {
        return this.eyeHeight;
    }

    public double getEyeY() {
        return this.m_20186_() + this.eyeHeight;
    }

    public Vec3 getEyePosition() {
        return new Vec3(this.m_20185_(), this.getEyeY(), this.m_20189_());
    }

    // ---- state flags

    public boolean m_20096_() { // onGround
        return this.onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean m_20069_() { // isInWater
        return this.wasTouchingWater;
    }

    public boolean isNoGravity() {
        return this.noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean m_20067_() { // isSilent
        return this.silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public boolean isInvulnerable() {
        return this.invulnerable;
    }

    public boolean fireImmune() {
        return this.type.fireImmune();
    }

    public boolean m_6060_() { // isOnFire
        // Only the local tick counter decides this. Minecraft also reads the synced burning flag
        // on the client, so a client copy there shows fire that this stub does not.
        return !this.fireImmune() && this.remainingFireTicks > 0;
    }

    public void setSecondsOnFire(int seconds) {
        // The seconds become ticks at full length, for example 3 seconds gives 60. Minecraft
        // shortens them for living entities that wear Fire Protection, and this stub does not.
        this.remainingFireTicks = Math.max(this.remainingFireTicks, seconds * 20);
    }

    public void clearFire() {
        this.remainingFireTicks = 0;
    }

    public boolean m_20142_() { // isSprinting
        return this.getSharedFlag(FLAG_SPRINTING);
    }

    public void setSprinting(boolean sprinting) {
        this.setSharedFlag(FLAG_SPRINTING, sprinting);
    }

    public boolean m_20145_() { // isInvisible
        return this.getSharedFlag(FLAG_INVISIBLE);
    }

    public void setInvisible(boolean invisible) {
        this.setSharedFlag(FLAG_INVISIBLE, invisible);
    }

    public boolean isShiftKeyDown() {
        return this.getSharedFlag(FLAG_SHIFT_KEY_DOWN);
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.setSharedFlag(FLAG_SHIFT_KEY_DOWN, shiftKeyDown);
    }

    private boolean getSharedFlag(int flag) {
        return (this.f_19804_.m_135370_(DATA_SHARED_FLAGS_ID) & 1 << flag) != 0;
    }

    private void setSharedFlag(int flag, boolean set) {
        byte flags = this.f_19804_.m_135370_(DATA_SHARED_FLAGS_ID);
        this.f_19804_.m_135381_(DATA_SHARED_FLAGS_ID, (byte) (set ? flags | 1 << flag : flags & ~(1 << flag)));
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean isPickable() {
        return false;
    }

    public boolean m_6090_() { // isIgnoringBlockTriggers
        return false;
    }

    public boolean isEffectiveAi() {
        return !this.level.f_46443_;
    }

    /**
     * Whether this copy moves itself. The level holds one copy of each entity, so a vehicle steered
     * by a player is moved right here by its rider's input, and everything else runs where its AI
     * runs (the server).
     */
    public boolean m_6109_() { // isControlledByLocalInstance
        // Any player rider counts here. Minecraft counts only the local player on this client, so
        // a vehicle ridden by another player is not moved by this copy there.
        return this.m_6688_() instanceof Player || this.isEffectiveAi();
    }

    // ---- life

    public boolean m_6084_() { // isAlive
        return !this.m_213877_();
    }

    public boolean m_213877_() { // isRemoved
        return this.removalReason != null;
    }

    public void m_146870_() { // discard
        this.remove(RemovalReason.DISCARDED);
    }

    public void remove(RemovalReason reason) {
        this.setRemoved(reason);
    }

    /** Marks the entity removed (the level drops it); riders and vehicle let go of it. */
    public void setRemoved(RemovalReason reason) {
        // Nothing is sent to the level here. Minecraft also tells the level's entity callback,
        // which takes the entity out of the level's lookups.
        if (this.removalReason == null) {
            this.removalReason = reason;
        }
        if (reason.shouldDestroy()) {
            this.stopRiding();
            this.invalidateCaps();
        }
        this.ejectPassengers();
    }

    // ---- ticking and movement

    public void m_8119_() { // tick
        this.baseTick();
    }

    public void baseTick() {
        this.setOldPosAndRot();
        ++this.tickCount;
        if (this.boardingCooldown > 0) {
            --this.boardingCooldown;
        }
        this.updateInWaterState();
        // Only fire is handled in this tick. Minecraft's base tick also deals with lava, portals,
        // freezing and the void, and this stub has none of these.
        if (this.remainingFireTicks > 0) {
            if (this.fireImmune()) {
                this.remainingFireTicks = Math.max(0, this.remainingFireTicks - 4);
            } else {
                if (this.remainingFireTicks % 20 == 0) {
                    this.m_6469_(this.m_269291_().onFire(), 1.0F);
                }
                --this.remainingFireTicks;
            }
        }
    }

    /** In water means water at the feet; water puts out fire and ends a fall. */
    protected void updateInWaterState() {
        // Minecraft fills fluid heights from the whole bounding box and pushes the entity with the
        // current. Here only the block at the feet counts, and there is no push.
        this.wasTouchingWater = this.getFluidHeight(FluidTags.WATER) > 0.0D;
        if (this.wasTouchingWater) {
            this.fallDistance = 0.0F;
            this.clearFire();
        }
    }

    /**
     * How deep the entity's feet are in the fluid: from its feet up to the top of the fluid
     * column it stands in (fluid blocks count as full), 0 when not in it.
     */
    public double getFluidHeight(TagKey<Fluid> fluid) {
        BlockPos pos = this.m_20183_();
        if (!this.level.getFluidState(pos).is(fluid)) {
            return 0.0D;
        }
        // Minecraft uses each fluid block's real surface height, so a partly filled block gives a
        // fractional depth. In this stub every fluid block adds a full block of height.
        int top = pos.m_123342_();
        while (this.level.getFluidState(new BlockPos(pos.m_123341_(), top + 1, pos.m_123343_())).is(fluid)) {
            ++top;
        }
        return top + 1 - this.m_20186_();
    }

    public float getStepHeight() {
        return this.maxUpStep;
    }

    public void setMaxUpStep(float maxUpStep) {
        this.maxUpStep = maxUpStep;
    }

    /** Moves by the given amount as far as the blocks allow, stepping up low ledges. */
    public void move(MoverType moverType, Vec3 movement) {
        if (this.noPhysics) {
            // With noPhysics the full movement is applied, with no checks. In move as a whole,
            // Minecraft also slows the entity in cobwebs, respects the world border and collides
            // with other entities; none of that happens here.
            this.m_6034_(this.m_20185_() + movement.f_82479_, this.m_20186_() + movement.f_82480_, this.m_20189_() + movement.f_82481_);
            return;
        }
        Vec3 allowed = this.collide(movement);
        if (allowed.lengthSqr() > 1.0E-7D) {
            this.m_6034_(this.m_20185_() + allowed.f_82479_, this.m_20186_() + allowed.f_82480_, this.m_20189_() + allowed.f_82481_);
        }
        boolean blockedX = Math.abs(movement.f_82479_ - allowed.f_82479_) >= 1.0E-5D;
        boolean blockedZ = Math.abs(movement.f_82481_ - allowed.f_82481_) >= 1.0E-5D;
        this.horizontalCollision = blockedX || blockedZ;
        this.verticalCollision = movement.f_82480_ != allowed.f_82480_;
        this.onGround = this.verticalCollision && movement.f_82480_ < 0.0D;
        this.checkFallDamage(allowed.f_82480_, this.onGround);
        if (this.onGround && !this.isPassenger() && this.getMovementEmission().emitsSounds()) {
            this.walkDist += (float) allowed.horizontalDistance() * 0.6F;
            BlockPos below = BlockPos.containing(this.m_20185_(), this.m_20186_() - 0.2D, this.m_20189_());
            BlockState state = this.level.m_8055_(below);
            if (this.walkDist > this.nextStep && !state.m_60795_()) {
                this.nextStep = this.walkDist + 1.0F;
                this.m_7355_(below, state);
            }
        }
        if (this.horizontalCollision || this.verticalCollision) {
            Vec3 motion = this.m_20184_();
            this.m_20334_(blockedX ? 0.0D : motion.f_82479_, this.verticalCollision ? 0.0D : motion.f_82480_, blockedZ ? 0.0D : motion.f_82481_);
        }
        this.m_146872_();
    }

    private Vec3 collide(Vec3 movement) {
        AABB box = this.m_20191_();
        float step = this.getStepHeight();
        List<AABB> boxes = this.blockBoxes(box.expandTowards(movement).m_82377_(1.0D, step + 1.0D, 1.0D));
        Vec3 allowed = collideWith(box, movement, boxes);
        boolean blockedHorizontally = movement.f_82479_ != allowed.f_82479_ || movement.f_82481_ != allowed.f_82481_;
        boolean falling = this.onGround || movement.f_82480_ != allowed.f_82480_ && movement.f_82480_ < 0.0D;
        if (step > 0.0F && falling && blockedHorizontally) {
            Vec3 up = collideWith(box, new Vec3(0.0D, step, 0.0D), boxes);
            AABB raised = box.move(up.f_82479_, up.f_82480_, up.f_82481_);
            Vec3 across = collideWith(raised, new Vec3(movement.f_82479_, 0.0D, movement.f_82481_), boxes);
            AABB moved = raised.move(across.f_82479_, across.f_82480_, across.f_82481_);
            Vec3 down = collideWith(moved, new Vec3(0.0D, -up.f_82480_ + Math.min(0.0D, movement.f_82480_), 0.0D), boxes);
            Vec3 stepped = new Vec3(across.f_82479_, up.f_82480_ + down.f_82480_, across.f_82481_);
            if (stepped.horizontalDistanceSqr() > allowed.horizontalDistanceSqr()) {
                return stepped;
            }
        }
        return allowed;
    }

    /** The full-cube boxes of the blocks that block motion within the area. */
    private List<AABB> blockBoxes(AABB area) {
        // Every block that blocks motion becomes a full 1×1×1 cube. Minecraft uses each block's
        // own collision shape instead, so slabs, stairs, fences and carpets collide differently
        // there.
        List<AABB> boxes = new ArrayList<>();
        for (int x = Mth.m_14107_(area.minX); x <= Mth.m_14107_(area.maxX); x++) {
            for (int y = Mth.m_14107_(area.minY); y <= Mth.m_14107_(area.maxY); y++) {
                for (int z = Mth.m_14107_(area.minZ); z <= Mth.m_14107_(area.maxZ); z++) {
                    if (this.level.m_8055_(new BlockPos(x, y, z)).blocksMotion()) {
                        boxes.add(new AABB(x, y, z, x + 1, y + 1, z + 1));
                    }
                }
            }
        }
        return boxes;
    }

    /** Clips the movement axis by axis (y first) so the box does not enter any of the boxes. */
    private static Vec3 collideWith(AABB box, Vec3 movement, List<AABB> boxes) {
        double dy = movement.f_82480_;
        for (AABB other : boxes) {
            dy = clipY(box, other, dy);
        }
        box = box.move(0.0D, dy, 0.0D);
        boolean xFirst = Math.abs(movement.f_82479_) >= Math.abs(movement.f_82481_);
        double dx = movement.f_82479_;
        double dz = movement.f_82481_;
        if (xFirst) {
            for (AABB other : boxes) {
                dx = clipX(box, other, dx);
            }
            box = box.move(dx, 0.0D, 0.0D);
        }
        for (AABB other : boxes) {
            dz = clipZ(box, other, dz);
        }
        box = box.move(0.0D, 0.0D, dz);
        if (!xFirst) {
            for (AABB other : boxes) {
                dx = clipX(box, other, dx);
            }
        }
        return new Vec3(dx, dy, dz);
    }

    private static double clipY(AABB box, AABB other, double dy) {
        if (box.maxX <= other.minX || box.minX >= other.maxX || box.maxZ <= other.minZ || box.minZ >= other.maxZ) {
            return dy;
        }
        if (dy > 0.0D && box.maxY <= other.minY) {
            return Math.min(dy, other.minY - box.maxY);
        }
        if (dy < 0.0D && box.minY >= other.maxY) {
            return Math.max(dy, other.maxY - box.minY);
        }
        return dy;
    }

    private static double clipX(AABB box, AABB other, double dx) {
        if (box.maxY <= other.minY || box.minY >= other.maxY || box.maxZ <= other.minZ || box.minZ >= other.maxZ) {
            return dx;
        }
        if (dx > 0.0D && box.maxX <= other.minX) {
            return Math.min(dx, other.minX - box.maxX);
        }
        if (dx < 0.0D && box.minX >= other.maxX) {
            return Math.max(dx, other.maxX - box.minX);
        }
        return dx;
    }

    private static double clipZ(AABB box, AABB other, double dz) {
        if (box.maxY <= other.minY || box.minY >= other.maxY || box.maxX <= other.minX || box.minX >= other.maxX) {
            return dz;
        }
        if (dz > 0.0D && box.maxZ <= other.minZ) {
            return Math.min(dz, other.minZ - box.maxZ);
        }
        if (dz < 0.0D && box.minZ >= other.maxZ) {
            return Math.max(dz, other.maxZ - box.minZ);
        }
        return dz;
    }

    /** Adds up the distance fallen; on landing hands it to causeFallDamage and starts over. */
    protected void checkFallDamage(double dy, boolean onGround) {
        if (onGround) {
            if (this.fallDistance > 0.0F) {
                // The fall goes straight to causeFallDamage. Minecraft first passes it to the
                // landed-on block's fallOn, which lets blocks such as hay bales or slime blocks
                // change or cancel the damage.
                this.causeFallDamage(this.fallDistance, 1.0F, this.m_269291_().fall());
            }
            this.fallDistance = 0.0F;
        } else if (dy < 0.0D) {
            this.fallDistance -= (float) dy;
        }
    }

    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        for (Entity passenger : this.m_20197_()) {
            passenger.causeFallDamage(fallDistance, multiplier, source);
        }
        return false;
    }

    public void m_146872_() { // tryCheckInsideBlocks
        AABB box = this.m_20191_();
        for (int x = Mth.m_14107_(box.minX + 1.0E-7D); x <= Mth.m_14107_(box.maxX - 1.0E-7D); x++) {
            for (int y = Mth.m_14107_(box.minY + 1.0E-7D); y <= Mth.m_14107_(box.maxY - 1.0E-7D); y++) {
                for (int z = Mth.m_14107_(box.minZ + 1.0E-7D); z <= Mth.m_14107_(box.maxZ - 1.0E-7D); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    this.level.m_8055_(pos).entityInside(this.level, pos, this);
                }
            }
        }
    }

    /** What walking makes: step sounds and/or game events (none exist here), or nothing. */
    protected MovementEmission getMovementEmission() {
        return MovementEmission.ALL;
    }

    /** Plays the step sound of the block walked on. */
    protected void m_7355_(BlockPos pos, BlockState state) { // playStepSound
        SoundType soundType = state.getSoundType();
        this.m_5496_(soundType.getStepSound(), soundType.getVolume() * 0.15F, soundType.getPitch());
    }

    public float m_20098_() { // getBlockJumpFactor
        float here = this.level.m_8055_(this.m_20183_()).m_60734_().getJumpFactor();
        float below = this.level.m_8055_(this.getBlockPosBelowThatAffectsMyMovement()).m_60734_().getJumpFactor();
        return here == 1.0F ? below : here;
    }

    protected BlockPos getBlockPosBelowThatAffectsMyMovement() {
        return BlockPos.containing(this.m_20185_(), this.m_20191_().minY - 0.5000001D, this.m_20189_());
    }

    // ---- damage, events, sounds

    public DamageSources m_269291_() { // damageSources
        return this.level.damageSources();
    }

    public boolean m_6469_(DamageSource source, float amount) { // hurt
        return false;
    }

    public boolean m_6673_(DamageSource source) { // isInvulnerableTo
        // An invulnerable entity here ignores every source. In Minecraft, sources that bypass
        // invulnerability (such as the void or /kill) and creative-mode players still hurt it.
        return this.m_213877_() || this.invulnerable || this.fireImmune() && source.isFire();
    }

    public void m_7822_(byte id) { // handleEntityEvent
    }

    /** Enchantments add nothing on hit in this world, so there is nothing to apply. */
    protected void m_19970_(LivingEntity attacker, Entity target) { // doEnchantDamageEffects
    }

    /** No game-event listener (sculk, vibrations) exists in this world, so nothing hears it. */
    public void m_146852_(GameEvent event, @Nullable Entity cause) { // gameEvent
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) { // playSound
        if (!this.m_20067_()) {
            this.level.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), sound, this.getSoundSource(), volume, pitch);
        }
    }

    @Override
    public Component getName() {
        return this.type.m_20676_();
    }

    public void m_213846_(Component message) { // sendSystemMessage
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    @Nullable
    public ItemEntity m_19998_(ItemLike item) { // spawnAtLocation
        return this.spawnAtLocation(new ItemStack(item), 0.0F);
    }

    @Nullable
    public ItemEntity spawnAtLocation(ItemStack stack) {
        return this.spawnAtLocation(stack, 0.0F);
    }

    /** Drops the stack as an item entity at the feet (raised by yOffset); server side only. */
    @Nullable
    public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || this.level.f_46443_) {
            return null;
        }
        ItemEntity item = new ItemEntity(this.level, this.m_20185_(), this.m_20186_() + yOffset, this.m_20189_(), stack);
        item.setDefaultPickUpDelay();
        this.level.addFreshEntity(item);
        return item;
    }

    // ---- riding

    public List<Entity> m_20197_() { // getPassengers
        return this.passengers;
    }

    public boolean m_20160_() { // isVehicle
        return !this.passengers.isEmpty();
    }

    public boolean isPassenger() {
        return this.vehicle != null;
    }

    public boolean hasPassenger(Entity entity) {
        return this.passengers.contains(entity);
    }

    @Nullable
    public Entity m_20202_() { // getVehicle
        return this.vehicle;
    }

    @Nullable
    public LivingEntity m_6688_() { // getControllingPassenger
        return null;
    }

    public boolean m_20329_(Entity vehicle) { // startRiding
        return this.startRiding(vehicle, false);
    }

    public boolean startRiding(Entity vehicle, boolean force) {
        if (vehicle == this.vehicle) {
            return false;
        }
        for (Entity e = vehicle; e.vehicle != null; e = e.vehicle) {
            if (e.vehicle == this) {
                return false;
            }
        }
        // Forge's mount event is not posted, so nothing outside can veto the ride. Minecraft also
        // asks whether the vehicle could take a passenger at all before this point.
        if (!force && (!this.canRide() || !vehicle.canAddPassenger(this))) {
            return false;
        }
        if (this.isPassenger()) {
            this.stopRiding();
        }
        this.m_20124_(Pose.STANDING);
        this.vehicle = vehicle;
        vehicle.addPassenger(this);
        vehicle.positionRider(this);
        return true;
    }

    protected boolean canRide() {
        return !this.isShiftKeyDown() && this.boardingCooldown <= 0;
    }

    public void stopRiding() {
        this.removeVehicle();
    }

    public void removeVehicle() {
        if (this.vehicle != null) {
            Entity old = this.vehicle;
            this.vehicle = null;
            old.removePassenger(this);
        }
    }

    public void ejectPassengers() {
        for (Entity passenger : new ArrayList<>(this.passengers)) {
            passenger.stopRiding();
        }
    }

    protected void addPassenger(Entity passenger) {
        if (passenger.m_20202_() != this) {
            throw new IllegalStateException("Use x.startRiding(y), not y.addPassenger(x)");
        }
        this.passengers = ImmutableList.<Entity>builder().addAll(this.passengers).add(passenger).build();
    }

    protected void removePassenger(Entity passenger) {
        List<Entity> rest = new ArrayList<>(this.passengers);
        rest.remove(passenger);
        this.passengers = ImmutableList.copyOf(rest);
        passenger.boardingCooldown = 60;
    }

    protected boolean canAddPassenger(Entity passenger) {
        return this.passengers.isEmpty();
    }

    /** Puts the passenger on top: at this entity's x/z, riding offset above its feet. */
    public void positionRider(Entity passenger) {
        if (this.hasPassenger(passenger)) {
            double y = this.m_20186_() + this.m_6048_() + passenger.getMyRidingOffset();
            passenger.m_6034_(this.m_20185_(), y, this.m_20189_());
        }
    }

    public double m_6048_() { // getPassengersRidingOffset
        return this.dimensions.f_20378_ * 0.75D;
    }

    public double getMyRidingOffset() {
        return 0.0D;
    }

    public Vec3 m_7688_(LivingEntity passenger) { // getDismountLocationForPassenger
        return new Vec3(this.m_20185_(), this.m_20191_().maxY, this.m_20189_());
    }

    // ---- saving

    public boolean m_20086_(CompoundTag tag) { // save
        return !this.isPassenger() && this.saveAsPassenger(tag);
    }

    /** Writes "id" and the whole entity; false (nothing written) for removed or unsaved types. */
    public boolean saveAsPassenger(CompoundTag tag) {
        if (this.removalReason != null && !this.removalReason.shouldSave()) {
            return false;
        }
        if (!this.type.canSerialize() || !ForgeRegistries.ENTITY_TYPES.containsValue(this.type)) {
            return false;
        }
        tag.m_128359_("id", ForgeRegistries.ENTITY_TYPES.getKey(this.type).toString());
        this.m_20240_(tag);
        return true;
    }

    public CompoundTag m_20240_(CompoundTag tag) { // saveWithoutId
        // Only the keys below are written. Minecraft also saves air, portal cooldown, custom name,
        // glowing, tags and Forge's persistent data, so those do not survive a save and load in
        // this stub.
        tag.m_128365_("Pos", doubleList(this.m_20185_(), this.m_20186_(), this.m_20189_()));
        Vec3 motion = this.m_20184_();
        tag.m_128365_("Motion", doubleList(motion.f_82479_, motion.f_82480_, motion.f_82481_));
        ListTag rotation = new ListTag();
        rotation.add(FloatTag.valueOf(this.yRot));
        rotation.add(FloatTag.valueOf(this.xRot));
        tag.m_128365_("Rotation", rotation);
        tag.putFloat("FallDistance", this.fallDistance);
        tag.m_128376_("Fire", (short) this.remainingFireTicks);
        tag.m_128379_("OnGround", this.onGround);
        tag.m_128379_("Invulnerable", this.invulnerable);
        tag.putUUID("UUID", this.uuid);
        if (this.silent) {
            tag.m_128379_("Silent", true);
        }
        if (this.noGravity) {
            tag.m_128379_("NoGravity", true);
        }
        CompoundTag caps = this.serializeCaps();
        if (caps != null) {
            tag.m_128365_("ForgeCaps", caps);
        }
        this.m_7380_(tag);
        if (this.m_20160_()) {
            ListTag riders = new ListTag();
            for (Entity passenger : this.m_20197_()) {
                CompoundTag riderTag = new CompoundTag();
                if (passenger.saveAsPassenger(riderTag)) {
                    riders.add(riderTag);
                }
            }
            if (!riders.isEmpty()) {
                tag.m_128365_("Passengers", riders);
            }
        }
        return tag;
    }

    public void m_20258_(CompoundTag tag) { // load
        ListTag pos = tag.getList("Pos", 6);
        ListTag motion = tag.getList("Motion", 6);
        ListTag rotation = tag.getList("Rotation", 5);
        this.m_20334_(motion.getDouble(0), motion.getDouble(1), motion.getDouble(2));
        // Minecraft rejects a non-finite position and clamps each motion part to ±10 on load. This
        // stub takes both as read.
        this.m_20343_(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2));
        this.m_146922_(rotation.getFloat(0));
        this.m_146926_(rotation.getFloat(1));
        this.setOldPosAndRot();
        this.fallDistance = tag.getFloat("FallDistance");
        this.remainingFireTicks = tag.m_128448_("Fire");
        this.onGround = tag.m_128471_("OnGround");
        this.invulnerable = tag.m_128471_("Invulnerable");
        if (tag.hasUUID("UUID")) {
            this.uuid = tag.getUUID("UUID");
        }
        this.silent = tag.m_128471_("Silent");
        this.noGravity = tag.m_128471_("NoGravity");
        this.reapplyPosition();
        if (tag.m_128441_("ForgeCaps")) {
            this.deserializeCaps(tag.m_128469_("ForgeCaps"));
        }
        this.m_7378_(tag);
    }

    private static ListTag doubleList(double... values) {
        ListTag list = new ListTag();
        for (double value : values) {
            list.add(DoubleTag.valueOf(value));
        }
        return list;
    }

    /** Takes back a removal, for an entity that moves on (a player changing dimension). */
    public void unsetRemoved() {
        this.removalReason = null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Entity entity && entity.id == this.id;
    }

    @Override
    public int hashCode() {
        return this.id;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "[id=" + this.id + ", x=" + this.m_20185_() + ", y=" + this.m_20186_() + ", z=" + this.m_20189_() + "]";
    }

    public enum MovementEmission {
        NONE(false),
        SOUNDS(true),
        EVENTS(false),
        ALL(true);

        private final boolean sounds;

        MovementEmission(boolean sounds) {
            this.sounds = sounds;
        }

        public boolean emitsSounds() {
            return this.sounds;
        }
    }

    /**
     * Minecraft has two more reasons for entities unloaded with their chunk or player. One of them
     * is the only reason that still saves the entity, and this stub lacks both, so shouldSave is
     * false for every reason here.
     */
    public enum RemovalReason {
        KILLED(true, false),
        DISCARDED(true, false),
        CHANGED_DIMENSION(false, false);

        private final boolean destroy;
        private final boolean save;

        RemovalReason(boolean destroy, boolean save) {
            this.destroy = destroy;
            this.save = save;
        }

        public boolean shouldDestroy() {
            return this.destroy;
        }

        public boolean shouldSave() {
            return this.save;
        }
    }
}
