/*
 * Models a bird that clings to the side of a log, pecks it now and then, and flies off when a
 * player gets close, when it is hurt or when the log is gone. A synched IS_HANGING flag drives
 * everything: HangOnTreeGoal sets it, while m_8024_, m_6469_ and setIsHanging(false) clear it and
 * reset pecking. Each m_8107_ step recomputes treePos from the four side neighbours. Each m_8119_
 * tick snaps a hanging bird to its block centre and advances the peck timer. On the server a
 * random peck plays a sound and broadcasts event 8, and m_7822_ replays it on clients so
 * getPeckAngle can animate it. scareBird sets nextSearchDelay, which blocks HangOnTreeGoal from
 * starting again for a while.
 */
package net.ralviro.exoticbirds.entity;

import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.entity.ai.BirdAvoidEntityGoal;
import net.ralviro.exoticbirds.entity.ai.BirdBreedGoal;
import net.ralviro.exoticbirds.entity.ai.BirdTemptGoal;
import net.ralviro.exoticbirds.entity.ai.FlyTowardsTreeGoal;
import net.ralviro.exoticbirds.entity.ai.LayEggInNestGoal;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsSoundEvents;

public class WoodpeckerEntity extends AbstractFlyingBirdEntity {
    /**
     * Synced to clients so hanging-only logic on the client, such as the tree-facing rotation and
     * dimensions, sees the same state as the server.
     */
    private static final EntityDataAccessor<Boolean> IS_HANGING = SynchedEntityData.m_135353_(
            WoodpeckerEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Used in m_8024_ to look for a player near a hanging bird, with 3.0 as the distance setting.
     */
    private static final TargetingConditions PLAYER_TARGETING = TargetingConditions.m_148353_()
            .m_26883_(3.0D);
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(
            Items.f_42404_, Items.f_42578_, Items.f_42577_, Items.f_42733_);

    /**
     * The tree-clinging logic below pairs with the same egg, variant-count and water setup as the
     * toucan.
     */
    public WoodpeckerEntity(EntityType<? extends WoodpeckerEntity> type, Level worldIn) {
        super(type, worldIn, new ItemStack(ExoticBirdsItems.WOODPECKER_EGG.get()), BIRD_TEXTURES.size(), false);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        // The flag's default from m_8097_ is false, so each newly constructed woodpecker starts
        // out marked as hanging. m_8024_ clears it on the next server step if no log is beside it.
        this.setIsHanging(true);
    }

    @Override
    protected void m_8099_() {
        // Panic is at 0 here, above breeding and tempting, which share priority 1.
        this.f_21345_.m_25352_(0, new PanicGoal(this, 1.25));
        this.f_21345_.m_25352_(1, new BirdBreedGoal(this, 1.0));
        this.f_21345_.m_25352_(1, new BirdTemptGoal(this, 0.8, FOOD_ITEMS, true));
        this.f_21345_.m_25352_(2, new BirdAvoidEntityGoal<>(this, Player.class, 16.0F, 0.8F, 1.33));
        // HangOnTreeGoal claims JUMP, MOVE and LOOK, so while it runs it blocks lower-priority
        // goals that need those flags, such as flying towards a tree, nesting and random flight.
        this.f_21345_.m_25352_(3, new HangOnTreeGoal());
        this.f_21345_.m_25352_(4, new FlyTowardsTreeGoal(this, 1.0));
        this.f_21345_.m_25352_(5, new LayEggInNestGoal(this, 1.0));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomFlyingGoal(this, 1.0));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The parent's data must be defined first; IS_HANGING is then registered with false as its
        // default.
        this.f_19804_.m_135372_(IS_HANGING, false);
    }

    @Override
    protected float m_6431_(Pose poseIn, EntityDimensions size) {
        // Young birds use 0.85 of f_20378_ and adults 0.92, e.g. 0.6 gives 0.51 or 0.552.
        return this.m_6162_() ? size.f_20378_ * 0.85F : size.f_20378_ * 0.92F;
    }

    protected void scareBird() {
        // Gives a delay of 50 to 249, counted down once per HangOnTreeGoal start check, before the
        // bird may try to hang again.
        this.nextSearchDelay = 50 + this.f_19796_.m_188503_(200);
    }

    @Override
    public EntityDimensions m_6972_(Pose poseIn) {
        if (this.getIsHanging()) {
            // While hanging, the base dimensions are scaled by 0.7 and 1.7.
            return super.m_6972_(poseIn).m_20390_(0.7F, 1.7F);
        }
        return super.m_6972_(poseIn);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 6.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22280_, 2.0);
    }

    /**
     * Keys 0 to 2 give a variant count of 3 in the constructor, as with the toucan.
     */
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES = Util.m_137469_(Maps.newHashMap(),
            hashMap -> {
                hashMap.put(0, new ResourceLocation(
                        "exoticbirds:textures/entity/woodpecker/woodpecker_greater.png"));
                hashMap.put(1, new ResourceLocation(
                        "exoticbirds:textures/entity/woodpecker/woodpecker_green.png"));
                hashMap.put(2, new ResourceLocation(
                        "exoticbirds:textures/entity/woodpecker/woodpecker_pileated.png"));
            });

    @Override
    protected Map<Integer, ResourceLocation> getEntityTextures() {
        return BIRD_TEXTURES;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    @Override
    protected SoundEvent m_7515_() {
        // The woodpecker's own ambient sound plays only in flight; while hanging the parent's
        // sound is used.
        if (!this.getIsHanging()) {
            return ExoticBirdsSoundEvents.ENTITY_WOODPECKER_AMBIENT.get();
        }
        return super.m_7515_();
    }

    public WoodpeckerEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        WoodpeckerEntity woodpecker = ExoticBirdsEntities.WOODPECKER.get().m_20615_(serverLevel);
        if (woodpecker != null) {
            woodpecker.setVariant(this.getChildVariant());
        }
        return woodpecker;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    /**
     * Only scareBird raises this and only HangOnTreeGoal's start check lowers it; it stays 0 until
     * the first scare.
     */
    private int nextSearchDelay;

    public boolean getIsHanging() {
        return this.f_19804_.m_135370_(IS_HANGING);
    }

    public void setIsHanging(boolean isHanging) {
        this.f_19804_.m_135381_(IS_HANGING, isHanging);
        // Leaving a tree cancels any peck in progress, so the animation does not carry on while
        // flying.
        if (!isHanging) {
            this.isPecking = false;
            this.prevTimeIsPecking = 0.0F;
            this.timeIsPecking = 0.0F;
        }
    }

    // Stores position of tree block I am trying to hang from.
    @Nullable
    private BlockPos treePos;
    // Record the animation time for pecking in the trunk
    private boolean isPecking;
    private float timeIsPecking;
    private float prevTimeIsPecking;

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Runs on both sides every step, so treePos always reflects the current surroundings and
        // overwrites values loaded from the tag or cleared by HangOnTreeGoal.
        this.treePos = this.findTreeLocation();
        // The server starts a peck with a 1-in-500 chance per step, and only when hanging, when
        // m_20067_ is false and when no peck is already running.
        if (!this.m_9236_().m_5776_() && this.getIsHanging() && !this.m_20067_() && !this.isPecking
                && this.f_19796_.m_188503_(500) == 0) {
            this.isPecking = true;
            this.timeIsPecking = 0.0F;
            this.prevTimeIsPecking = 0.0F;
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(),
                    this.m_20189_(), ExoticBirdsSoundEvents.ENTITY_WOODPECKER_PECK.get(),
                    SoundSource.AMBIENT, this.m_6121_(), 0.8F + 0.4F * this.f_19796_.m_188501_());
            // Tell clients to start the pecking animation
            this.m_9236_().m_7605_(this, (byte) 8);
        }
        // Each client step turns the head and body to the angle from getRotationForTree, so a
        // hanging bird faces its log.
        if (this.m_9236_().m_5776_() && this.getIsHanging()) {
            this.f_20885_ = getRotationForTree();
            this.f_20883_ = f_20885_;
        }
    }

    public int getRotationForTree() {
        BlockPos currPos = this.m_20183_();
        if (this.treePos != null) {
            // The neighbours are checked in the same order as findTreeLocation, each with its own
            // angle.
            if (currPos.m_122012_().equals(treePos)) {
                return 180;
            }
            if (currPos.m_122029_().equals(treePos)) {
                return 270;
            }
            if (currPos.m_122019_().equals(treePos)) {
                return 0;
            }
            if (currPos.m_122024_().equals(treePos)) {
                return 90;
            }
        }
        // Also returned when treePos is null or not next to the bird, which is the same angle as
        // the third neighbour.
        return 0;
    }

    @Override
    public void m_6667_(DamageSource cause) {
        // Pecking state is reset before the parent's handling runs.
        this.isPecking = false;
        this.prevTimeIsPecking = 0.0F;
        this.timeIsPecking = 0.0F;
        super.m_6667_(cause);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7822_(byte id) {
        // Only id 8 is consumed here; every other id goes to the parent.
        if (id == 8) {
            this.isPecking = true;
            this.timeIsPecking = 0.0F;
            this.prevTimeIsPecking = 0.0F;
        } else {
            super.m_7822_(id);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public float getPeckAngle(float partialTick, float offset) {
        // Progress is shifted by offset and divided by 1.8, then clamped to [0,1]. For example, a
        // time of 0.9 with offset 0 gives 0.5, and any time past 1.8 minus offset gives the same
        // end value.
        float f = (Mth.m_14179_(partialTick, this.prevTimeIsPecking, this.timeIsPecking) + offset) / 1.8F;
        if (f < 0.0F) {
            f = 0.0F;
        } else if (f > 1.0F) {
            f = 1.0F;
        }

        // The clamped value feeds two m_14031_ factors, one at fifteen times the frequency, scaled
        // by 0.15π and shifted by the constant.
        return Mth.m_14031_(f * (float) Math.PI) * Mth.m_14031_(f * (float) Math.PI * 15.0F) * 0.15F * (float) Math.PI - 1.802233F;
    }

    @Override
    public boolean m_6090_() {
        // Always true, for every state of the bird.
        return true;
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        if (this.m_6673_(damageSource)) {
            return false;
        } else {
            // Only when the damage is not ignored by m_6673_: a hanging bird on the server lets go
            // and gets a scare delay before the damage is applied.
            if (!this.m_9236_().f_46443_ && this.getIsHanging()) {
                this.setIsHanging(false);
                this.scareBird();
            }

            return super.m_6469_(damageSource, amount);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.getIsHanging()) {
            // A hanging bird is held still and snapped to its block centre each tick. For example,
            // x 10.3 becomes 10.5, x −2.7 becomes −2.5 and y 64.6 is rounded to 65.
            this.m_20256_(Vec3.f_82478_);
            this.m_20343_(Mth.m_14107_(this.m_20185_()) + 0.5D,
                    Math.round(this.m_20186_()), Mth.m_14107_(this.m_20189_()) + 0.5D);
        }
        // The timer advances 0.05 per tick and stops once the previous value reaches 2.0, roughly
        // 40 ticks after the start. The lerp in getPeckAngle uses both values.
        if (this.isPecking && !this.m_20067_()) {
            this.prevTimeIsPecking = this.timeIsPecking;
            this.timeIsPecking = this.timeIsPecking + 0.05F;
            if (this.prevTimeIsPecking >= 2.0F) {
                this.isPecking = false;
                this.prevTimeIsPecking = 0.0F;
                this.timeIsPecking = 0.0F;
            }
        }
        // On the client side m_6210_ runs every tick.
        if (this.m_9236_().f_46443_) {
            this.m_6210_();
        }
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        BlockPos blockpos = this.m_20183_();

        // Checked each server step for hanging birds only: if there is no treePos or the block
        // check fails, the bird drops at once. Otherwise it drops only when a player meets
        // PLAYER_TARGETING.
        if (this.getIsHanging()) {
            boolean isNoGravity = this.m_20067_();

            if (this.treePos != null && this.m_9236_().m_8055_(this.treePos).m_60796_(
                    this.m_9236_(), blockpos)) {
                // A player in range gets the bird scared, which delays re-hanging, while losing
                // the log below does not set any delay.
                if (this.m_9236_().m_45946_(PLAYER_TARGETING, this) != null) {
                    this.setIsHanging(false);
                    this.scareBird();
                    // Level event 1025 fires at the bird's position only when m_20067_ was false.
                    if (!isNoGravity) {
                        this.m_9236_().m_5898_(null, 1025, blockpos, 0);
                    }
                }
            } else {
                this.setIsHanging(false);
                if (!isNoGravity) {
                    this.m_9236_().m_5898_(null, 1025, blockpos, 0);
                }
            }
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // The flag is written straight to the synched data, which skips the pecking reset in
        // setIsHanging.
        this.f_19804_.m_135381_(IS_HANGING, tag.m_128471_("WoodpeckerFlags"));
        // Cleared first so that a tag without TreePos does not leave an old position in place.
        this.treePos = null;
        if (tag.m_128441_("TreePos")) {
            this.treePos = NbtUtils.m_129239_(tag.m_128469_("TreePos"));
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // TreePos is written only when set; m_7378_ treats its absence as null.
        tag.m_128379_("WoodpeckerFlags", this.f_19804_.m_135370_(IS_HANGING));
        if (this.treePos != null) {
            tag.m_128365_("TreePos", NbtUtils.m_129224_(this.treePos));
        }
    }

    @Nullable
    public BlockPos findTreeLocation() {
        BlockPos blockpos = this.m_20183_();
        // Only the four horizontal neighbours are searched, in a fixed order; the first match wins
        // and null means none matched.
        BlockPos[] pos = new BlockPos[]{blockpos.m_122012_(), blockpos.m_122029_(), blockpos.m_122019_(), blockpos.m_122024_()};
        for (BlockPos currentPos : pos) {
            BlockState blockState = this.m_9236_().m_8055_(currentPos);
            // The block must pass m_60796_ at its own position and be in the BlockTags.f_13106_
            // tag.
            if (blockState.m_60796_(this.m_9236_(), currentPos) && blockState.m_204336_(BlockTags.f_13106_)) {
                return currentPos;
            }
        }
        return null;
    }

    public class HangOnTreeGoal extends Goal {
        public HangOnTreeGoal() {
            // These flags stop lower-priority goals that need movement, looking or jumping while
            // the bird hangs.
            this.m_7021_(EnumSet.of(Flag.JUMP, Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8045_() {
            // The goal keeps running until something else clears the flag, such as damage, a
            // nearby player or a missing log.
            return WoodpeckerEntity.this.getIsHanging();
        }

        @Override
        public boolean m_8036_() {
            // While a scare delay is pending, each check uses up one unit of it and refuses to
            // start.
            if (WoodpeckerEntity.this.nextSearchDelay > 0) {
                WoodpeckerEntity.this.nextSearchDelay--;
                return false;
            }
            if (WoodpeckerEntity.this.getIsHanging()) {
                return true;
            }
            Level level = WoodpeckerEntity.this.m_9236_();
            // Starting from flight needs four things together: a treePos whose block passes
            // m_60796_, a block below the bird that passes m_60795_, a 1-in-20 roll and no nearby
            // entities.
            if (WoodpeckerEntity.this.treePos != null && level.m_8055_(WoodpeckerEntity.this.treePos).m_60796_(
                    level, WoodpeckerEntity.this.treePos) && level.m_8055_(
                    WoodpeckerEntity.this.m_20183_().m_7495_()).m_60795_() && WoodpeckerEntity.this.m_217043_().m_188503_(20) == 0) {
                // The search box spans 0.5 on each side of the bird's position, a 1×1×1 cube,
                // filtered by EntitySelector.f_20403_.
                List<Entity> list = level.m_6249_(WoodpeckerEntity.this, new AABB(WoodpeckerEntity.this.m_20185_() - 0.5D,
                        WoodpeckerEntity.this.m_20186_() - 0.5D, WoodpeckerEntity.this.m_20189_() - 0.5D, WoodpeckerEntity.this.m_20185_() + 0.5D, WoodpeckerEntity.this.m_20186_() + 0.5D,
                        WoodpeckerEntity.this.m_20189_() + 0.5D), EntitySelector.f_20403_);
                if (list.isEmpty()) {
                    // The start check itself sets the flag, so the bird is marked hanging even
                    // before m_8056_ runs.
                    WoodpeckerEntity.this.setIsHanging(true);
                    return true;
                }
            }
            return false;
        }

        @Override
        public void m_8056_() {
            // Halts any current navigation so the bird stops flying once it latches on.
            WoodpeckerEntity.this.m_21573_().m_26573_();
        }

        @Override
        public void m_8041_() {
            // Cleared when the goal ends, but the next m_8107_ step recomputes it from the
            // neighbours.
            WoodpeckerEntity.this.treePos = null;
        }
    }

    @Override
    public List<ItemStack> getTemptingItems() {
        // Built from the same ingredient as m_6898_, so the tempt list and the food test always
        // agree.
        return Arrays.asList(FOOD_ITEMS.m_43908_());
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        // Delegates so callers typed to AgeableMob receive the woodpecker, or null, from
        // getBreedOffspring.
        return this.getBreedOffspring(level, mob);
    }
}
