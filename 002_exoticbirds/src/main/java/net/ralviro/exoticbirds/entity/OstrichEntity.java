/*
 * An ostrich mob that wanders, breeds, lays eggs and can be saddled, ridden, made to jump and
 * sheared. Whether it is saddled is a synced data flag. That flag is saved as "Saddle" next to a
 * temper value under "Temper". Most riding methods check it, so only a saddled adult ever steers
 * or jumps. Right-clicking an adult mounts the player when the common config allows riding. A jump
 * charge is first stored by m_7888_ in playerJumpPendingScale, then spent by m_7023_ on the next
 * grounded tick. Temper is kept in 0..MAX_TEMPER only when changed through modifyTemper.
 */
package net.ralviro.exoticbirds.entity;

import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.IForgeShearable;
import net.ralviro.exoticbirds.config.ExoticBirdsCommonConfig;
import net.ralviro.exoticbirds.entity.ai.BirdBreedGoal;
import net.ralviro.exoticbirds.entity.ai.LayEggInNestGoal;
import net.ralviro.exoticbirds.entity.ai.TameOstrichGoal;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsSoundEvents;

public class OstrichEntity extends AbstractBirdEntity implements PlayerRideableJumping, Saddleable, IForgeShearable {
    /**
     * Synced flag that backs the saddle check (m_6254_), so client and server agree on whether
     * riding, jumping and shearing are possible.
     */
    private static final EntityDataAccessor<Boolean> DATA_SADDLED = SynchedEntityData.m_135353_(OstrichEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Food set used for breeding checks, the tempt goal and getTemptingItems; anything matching it
     * is routed to the parent interaction.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_42410_, Items.f_42732_, Items.f_42780_, Items.f_41952_, Items.f_41953_);
    /**
     * Variant id to texture map; its size (2) is passed to the parent as the number of variants,
     * so ids 0 and 1 are the only ones with a texture.
     */
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES = Util.m_137469_(Maps.newHashMap(), (textures) -> {
        textures.put(0, new ResourceLocation("exoticbirds:textures/entity/ostrich/ostrich_common_male.png"));
        textures.put(1, new ResourceLocation("exoticbirds:textures/entity/ostrich/ostrich_common_female.png"));
    });

    /**
     * Set when a rider-triggered jump launches and cleared once the ostrich is back on the ground;
     * it blocks a second launch mid-air.
     */
    protected boolean isJumping;
    /**
     * Pending jump strength from m_7888_, 0 when no jump is queued; m_7023_ consumes it and resets
     * it to 0.
     */
    protected float playerJumpPendingScale;
    /**
     * Temper value saved and loaded with the entity; only modifyTemper clamps it to 0..MAX_TEMPER.
     */
    protected int temper;
    public static final int MAX_TEMPER = 50;

    public OstrichEntity(EntityType<? extends OstrichEntity> type, Level worldIn) {
        // The egg stack and texture count feed the shared bird logic; the ostrich also marks that
        // baby textures exist.
        super(type, worldIn, new ItemStack(ExoticBirdsItems.OSTRICH_EGG.get()), BIRD_TEXTURES.size(), false, true);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.hasChildTextures = true;
    }

    /**
     * Lower numbers take precedence; breeding, panicking and taming share priority 1, so none of
     * them pre-empts another by priority alone.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BirdBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4D));
        this.f_21345_.m_25352_(1, new TameOstrichGoal(this, 1.2D));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.0D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(3, new LayEggInNestGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    protected void m_8097_() {
        // The parent registers its own synced data first; the saddle flag must be defined here
        // before it is read or set.
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_SADDLED, false);
    }

    protected float m_6431_(Pose poseIn, EntityDimensions sizeIn) {
        // Eye height is a fraction of the pose height: with height 2.0 a baby's eyes sit at 1.7
        // and an adult's at 1.84.
        return this.m_6162_() ? sizeIn.f_20378_ * 0.85F : sizeIn.f_20378_ * 0.92F;
    }

    public float getStepHeight() {
        return 1.0F;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The second value is the one m_7023_ applies as ridden speed, and the third is the one
        // getCustomJump reads as jump strength.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 18.0D).m_22268_(Attributes.f_22279_, 0.25D).m_22268_(Attributes.f_22288_, 0.7D);
    }

    protected Map<Integer, ResourceLocation> getEntityTextures() {
        return BIRD_TEXTURES;
    }

    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    protected SoundEvent m_7515_() {
        return ExoticBirdsSoundEvents.ENTITY_OSTRICH_AMBIENT.get();
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return ExoticBirdsSoundEvents.ENTITY_OSTRICH_HURT.get();
    }

    public OstrichEntity getBreedOffspring(ServerLevel world, AgeableMob parent) {
        // Entity creation may return null, in which case no variant is set and null is returned to
        // the breeding caller.
        OstrichEntity ostrichEntity = ExoticBirdsEntities.OSTRICH.get().m_20615_(world);
        if (ostrichEntity != null) {
            ostrichEntity.setVariant(this.getChildVariant());
        }
        return ostrichEntity;
    }

    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Stored under "Saddle" and "Temper", the same keys m_7378_ reads back.
        compound.m_128379_("Saddle", this.m_6254_());
        compound.m_128405_("Temper", this.getTemper());
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setSaddle(compound.m_128471_("Saddle"));
        // Goes through setTemper, so a stored value outside 0..MAX_TEMPER is kept as is.
        this.setTemper(compound.m_128451_("Temper"));
    }

    public void setSaddle(boolean saddled) {
        this.f_19804_.m_135381_(DATA_SADDLED, saddled);
    }

    /**
     * Only the first passenger can steer, and only while saddled and only if it is a living
     * entity; otherwise null.
     */
    @Nullable
    public LivingEntity m_6688_() {
        if (!this.m_20197_().isEmpty() && this.m_6254_()) {
            Entity passenger = this.m_20197_().get(0);
            if (passenger instanceof LivingEntity) {
                return (LivingEntity) passenger;
            }
        }
        return null;
    }

    public boolean canBeControlledByRider() {
        // False when there is no controlling passenger, so non-player riders never drive m_7023_'s
        // rider branch.
        return this.m_6688_() instanceof Player;
    }

    public double m_6048_() {
        if (this.m_6254_()) {
            // Seat height is half the standing height, raised by 0.105 when saddled: height 2.0
            // gives 1.105 with a saddle, 1.0 without.
            return (double) this.m_6972_(Pose.STANDING).f_20378_ / 2.0 + 0.105F;
        }
        return (double) this.m_6972_(Pose.STANDING).f_20378_ / 2.0;
    }

    /**
     * Babies, and ostriches for which m_20160_ is false, go through the item checks below;
     * otherwise the parent handles the click. Food goes straight to the parent (breeding/feeding).
     * Next, the held item gets to act on the ostrich itself, and a consumed result ends there. For
     * an unsaddled adult, the item that getTamingItems lists still returns a sided success so it
     * does not mount. Empty hands or other items then mount an adult when riding is enabled.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (this.m_6162_() || !this.m_20160_()) {
            if (!stack.m_41619_()) {
                if (this.m_6898_(stack)) {
                    return super.m_6071_(player, hand);
                }
                InteractionResult actionresulttype = stack.m_41647_(player, this, hand);
                if (actionresulttype.m_19077_()) {
                    return actionresulttype;
                }
                if (!this.m_6162_() && !this.m_6254_() && stack.m_150930_(Items.f_42450_)) {
                    // Returns success on the client and consume on the server without changing
                    // state here.
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
            }
            if (this.m_6162_()) {
                return super.m_6071_(player, hand);
            } else if (ExoticBirdsCommonConfig.allowOstrichRiding.get()) {
                this.doPlayerRide(player);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            } else {
                return InteractionResult.PASS;
            }
        } else {
            return super.m_6071_(player, hand);
        }
    }

    public boolean m_6741_() {
        // Requires alive, adult and the m_21824_ check all at once.
        return this.m_6084_() && !this.m_6162_() && this.m_21824_();
    }

    protected void m_5907_() {
        super.m_5907_();
        // Drops the item that getTamingItems and onSheared also use, after the parent's equipment
        // drops, only if currently saddled.
        if (this.m_6254_()) {
            this.m_19998_(Items.f_42450_);
        }
    }

    public void m_5853_(@Nullable SoundSource source) {
        // Saddling always happens; the sound is only played when a source is given, so a null
        // source saddles silently.
        this.setSaddle(true);
        if (source != null) {
            this.m_9236_().m_6269_(null, this, SoundEvents.f_12236_, source, 0.5F, 1.0F);
        }
    }

    protected void doPlayerRide(Player player) {
        // Mounting happens only on the server; the player is first turned to the ostrich's yaw and
        // pitch so the ride starts facing forward.
        if (!this.m_9236_().f_46443_) {
            player.m_146922_(this.m_146908_());
            player.m_146926_(this.m_146909_());
            player.m_20329_(this);
        }
    }

    protected boolean m_6107_() {
        // Adds m_20160_ and saddled to the parent's condition; all three must hold.
        return super.m_6107_() && this.m_20160_() && this.m_6254_();
    }

    public void m_7023_(Vec3 travelVector) {
        // Dead ostriches do not move at all. When ridden, saddled and steered by a player, the
        // rider's look drives rotation, with the pitch halved. Rider sideways input is halved,
        // while forward input is used as is. Otherwise the ostrich walks on its own at speed 0.02.
        if (this.m_6084_()) {
            if (this.m_20160_() && this.canBeControlledByRider() && this.m_6254_()) {
                LivingEntity livingentity = this.m_6688_();
                if (livingentity != null) {
                    this.m_146922_(livingentity.m_146908_());
                    this.f_19859_ = this.m_146908_();
                    this.m_146926_(livingentity.m_146909_() * 0.5F);
                    this.m_19915_(this.m_146908_(), this.m_146909_());
                    this.f_20885_ = this.m_146908_();
                    this.f_20883_ = this.m_146908_();

                    this.m_7910_(this.m_6113_() * 0.1F);
                    float strafe = livingentity.f_20900_ * 0.5F;
                    float forward = livingentity.f_20902_;

                    // A jump fires only if one is queued, none is in progress and the ostrich
                    // stands on the ground.
                    if (this.playerJumpPendingScale > 0.0F && !this.isJumping() && this.m_20096_()) {
                        // Vertical speed is the jump attribute times the charge times m_20098_(),
                        // plus m_285755_(). For example, 0.7 × 0.6 × 1.0 = 0.42 before the added
                        // term.
                        double jumpPower = this.getCustomJump() * (this.playerJumpPendingScale) * this.m_20098_();
                        double d1 = jumpPower + this.m_285755_();
                        Vec3 vector3d = this.m_20184_();
                        this.m_20334_(vector3d.f_82479_, d1, vector3d.f_82481_);

                        this.setIsJumping(true);
                        this.f_19812_ = true;
                        ForgeHooks.onLivingJump(this);

                        // Moving forward while jumping adds a push along the facing: yaw degrees
                        // become radians via 0.017453292. At yaw 0 with charge 1.0 this adds (0,
                        // 0, 0.6); at yaw 90 it adds (-0.6, 0, 0).
                        if (forward > 0.0F) {
                            float f2 = Mth.m_14031_(this.m_146908_() * 0.017453292F);
                            float f3 = Mth.m_14089_(this.m_146908_() * 0.017453292F);
                            this.m_20256_(this.m_20184_().m_82520_((-0.6F * f2) * (this.playerJumpPendingScale), 0.0D, (0.6F * f3) * (this.playerJumpPendingScale)));
                        }

                        // Spending the charge here keeps one m_7888_ call from triggering repeated
                        // jumps.
                        this.playerJumpPendingScale = 0.0F;
                    }

                    this.m_7910_(this.m_6113_() * 0.2F);

                    // Only in this branch does rider input move the ostrich, at the attribute
                    // speed. Otherwise a player-ridden ostrich has its motion zeroed.
                    if (this.m_6109_()) {
                        this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
                        super.m_7023_(new Vec3(strafe, travelVector.f_82480_, forward));
                    } else if (livingentity instanceof Player) {
                        this.m_20256_(Vec3.f_82478_);
                    }

                }

                // Landing clears both the queued charge and the in-progress flag, re-enabling the
                // next jump.
                if (this.m_20096_()) {
                    this.playerJumpPendingScale = 0.0F;
                    this.setIsJumping(false);
                }
                this.m_267651_(false);
                this.m_146872_();
            } else {
                // Non-ridden movement uses a fixed speed of 0.02 with the unmodified travel
                // vector.
                this.m_7910_(0.02F);
                super.m_7023_(travelVector);
            }
        }
    }

    public double getCustomJump() {
        // Reads the third attribute from createAttributes (0.7 by default); it scales every rider
        // jump in m_7023_.
        return this.m_21133_(Attributes.f_22288_);
    }

    public boolean m_6094_() {
        // True only while m_20160_ is false.
        return !this.m_20160_();
    }

    public boolean m_6254_() {
        return this.f_19804_.m_135370_(DATA_SADDLED);
    }

    public boolean isJumping() {
        return this.isJumping;
    }

    public void setIsJumping(boolean jumping) {
        this.isJumping = jumping;
    }

    /**
     * A vertical facing defers to the parent. Otherwise, for each of the rider's poses, it tries
     * the DismountHelper offsets around the ostrich's block in order. The first spot with a valid
     * floor height and room for the rider's box wins, and the rider's pose is set to match. If
     * none fits, it falls back to the parent.
     */
    public Vec3 m_7688_(LivingEntity livingEntity) {
        Direction direction = this.m_6374_();
        if (direction.m_122434_() == Direction.Axis.Y) {
            return super.m_7688_(livingEntity);
        } else {
            int[][] aint = DismountHelper.m_38467_(direction);
            BlockPos basePos = this.m_20183_();
            BlockPos.MutableBlockPos mutableCheckPos = new BlockPos.MutableBlockPos();
            for (Pose pose : livingEntity.m_7431_()) {
                AABB axisalignedbb = livingEntity.m_21270_(pose);
                for (int[] aint1 : aint) {
                    mutableCheckPos.m_122178_(basePos.m_123341_() + aint1[0], basePos.m_123342_(), basePos.m_123343_() + aint1[1]);
                    double floorLevel = this.m_9236_().m_45573_(mutableCheckPos);
                    if (DismountHelper.m_38439_(floorLevel)) {
                        Vec3 vector3d = Vec3.m_82514_(mutableCheckPos, floorLevel);
                        if (DismountHelper.m_38456_(this.m_9236_(), livingEntity, axisalignedbb.m_82383_(vector3d))) {
                            livingEntity.m_20124_(pose);
                            return vector3d;
                        }
                    }
                }
            }
            return super.m_7688_(livingEntity);
        }
    }

    /**
     * Unsaddled ostriches ignore the charge entirely, and negative input is treated as 0.
     */
    public void m_7888_(int jumpPower) {
        if (this.m_6254_()) {
            if (jumpPower < 0) {
                jumpPower = 0;
            }

            // A full charge (90 or more) jumps at full strength, anything less scales from 0.4 up
            if (jumpPower >= 90) {
                this.playerJumpPendingScale = 1.0F;
            } else {
                // Example: 0 gives 0.4, 45 gives 0.6, 89 gives about 0.796, then 90 jumps to 1.0.
                this.playerJumpPendingScale = 0.4F + 0.4F * (float) jumpPower / 90.0F;
            }
        }
    }

    public boolean m_7132_() {
        // Jump charging is offered only while saddled.
        return this.m_6254_();
    }

    public void m_7199_(int unused) {
    }

    public void m_8012_() {
    }

    public int getTemper() {
        return this.temper;
    }

    public void setTemper(int temper) {
        this.temper = temper;
    }

    public void modifyTemper(int adjustment) {
        int i = this.getTemper() + adjustment;
        // The result is clamped to 0..50: temper 45 with +10 becomes 50, and 3 with -5 becomes 0.
        this.setTemper(Mth.m_14045_(i, 0, MAX_TEMPER));
    }

    public void makeMad() {
        // Plays the ambient sound at the entity's normal volume and pitch; nothing is played if
        // that sound is null.
        SoundEvent soundEvent = this.m_7515_();
        if (soundEvent != null) {
            this.m_5496_(soundEvent, this.m_6121_(), this.m_6100_());
        }
    }

    public List<ItemStack> getTemptingItems() {
        // Lists the stacks the food ingredient matches, wrapping its array as a fixed-size list.
        return Arrays.asList(FOOD_ITEMS.m_43908_());
    }

    public List<ItemStack> getTamingItems() {
        // A single-element immutable list holding the item also used as the saddle drop and shear
        // result.
        return List.of(new ItemStack(Items.f_42450_));
    }

    @Override
    public boolean isShearable(@Nonnull ItemStack item, Level world, BlockPos pos) {
        // Requires alive and saddled, with m_20160_ false, so the saddle cannot be sheared off
        // mid-ride.
        return this.m_6084_() && this.m_6254_() && !this.m_20160_();
    }

    @Nonnull
    @Override
    public List<ItemStack> onSheared(@Nullable Player player, @Nonnull ItemStack item, Level world, BlockPos pos, int fortune) {
        // The sound and game event happen on both sides; a null player plays the sound under
        // BLOCKS instead of PLAYERS.
        world.m_6269_(null, this, SoundEvents.f_12344_, player == null ? SoundSource.BLOCKS : SoundSource.PLAYERS, 1.0F, 1.0F);
        this.m_146852_(GameEvent.f_157781_, player);
        // Only the server clears the saddle and returns the item; the client side gets an empty
        // list, so no drop is duplicated.
        if (!world.f_46443_) {
            this.setSaddle(false);
            return List.of(new ItemStack(Items.f_42450_));
        }
        return Collections.emptyList();
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevel, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // Group data from another source is replaced with a fresh BirdGroupData using 0.5; an
        // existing BirdGroupData is passed through unchanged.
        if (!(spawnGroupData instanceof BirdGroupData)) {
            spawnGroupData = new BirdGroupData(this, 0.5F);
        }
        return super.m_6518_(serverLevel, difficulty, spawnType, spawnGroupData, compoundTag);
    }

    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        // Delegates to getBreedOffspring, so the child gets its variant from getChildVariant.
        return this.getBreedOffspring(level, mob);
    }
}
