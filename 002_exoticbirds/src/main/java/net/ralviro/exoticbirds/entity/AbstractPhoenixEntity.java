package net.ralviro.exoticbirds.entity;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.ralviro.exoticbirds.config.ExoticBirdsCommonConfig;
import net.ralviro.exoticbirds.entity.ai.BirdBreedGoal;
import net.ralviro.exoticbirds.entity.ai.BirdTemptGoal;
import net.ralviro.exoticbirds.init.ExoticBirdsSoundEvents;

/**
 * Base for the nine phoenixes: a flying bird that can be saddled and ridden. The rider steers with
 * the movement keys; setAscend and setDescend, set every client tick from the jump and sneak keys,
 * make it climb or sink, and with neither it holds its height.
 */
public abstract class AbstractPhoenixEntity extends AbstractFlyingBirdEntity implements Saddleable {
    /**
     * Synced boolean holding the saddled state, saved under the "Saddle" tag.
     */
    private static final EntityDataAccessor<Boolean> DATA_SADDLED = SynchedEntityData.m_135353_(AbstractPhoenixEntity.class, EntityDataSerializers.f_135035_);
    /**
     * The same powder the incubator burns; it tempts, breeds and feeds every phoenix.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_42593_);
    /**
     * Blocks a tick the ridden phoenix climbs or sinks while ascend or descend is set.
     */
    private static final double RIDDEN_VERTICAL_SPEED = 0.3D;

    /**
     * The light level the renderer never draws this phoenix below, from 0 to 15.
     */
    private final int glowLevel;
    /**
     * These input flags are neither synced nor saved, so both read false after loading until
     * setAscend or setDescend runs again.
     */
    private boolean ascend;
    private boolean descend;

    /**
     * Every phoenix has one texture and no sexes, so the variant count is 1.
     */
    public AbstractPhoenixEntity(EntityType<? extends AbstractPhoenixEntity> type, Level worldIn, ItemStack egg, int glowLevelIn) {
        // The final false passes gendered as false, which matches a phoenix having no sexes.
        super(type, worldIn, egg, 1, false);
        this.glowLevel = glowLevelIn;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BirdBreedGoal(this, 1.0D));
        // Breeding and panic share priority 1. Floating at priority 0 outranks both.
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4D));
        this.f_21345_.m_25352_(2, new BirdTemptGoal(this, 1.0D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(3, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomFlyingGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registered before any read, so every new phoenix starts unsaddled.
        this.f_19804_.m_135372_(DATA_SADDLED, false);
    }

    /**
     * Shared by all nine phoenixes. The flying speed also sets how fast a rider flies.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22280_, 0.4D);
    }

    public int getGlowLevel() {
        return this.glowLevel;
    }

    public void setAscend(boolean ascendIn) {
        this.ascend = ascendIn;
    }

    public void setDescend(boolean descendIn) {
        this.descend = descendIn;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // A wing beat is heard every ten ticks while the phoenix climbs.
        if (!this.m_20096_() && this.m_20184_().f_82480_ > 0.0D && this.tickCount % 10 == 0) {
            this.m_5496_(ExoticBirdsSoundEvents.ENTITY_PHOENIX_FLAP.get(), 0.5F, 1.0F);
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return ExoticBirdsSoundEvents.ENTITY_PHOENIX_AMBIENT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ExoticBirdsSoundEvents.ENTITY_PHOENIX_FLAME.get();
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    @Override
    public List<ItemStack> getTemptingItems() {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove items.
        return Arrays.asList(FOOD_ITEMS.m_43908_());
    }

    /**
     * A chick is always of its parents' own phoenix type.
     */
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
        // The mate is never consulted. If the type creates anything that is not an AgeableMob, the
        // result is null.
        Entity child = this.m_6095_().m_20615_(level);
        return child instanceof AgeableMob ? (AgeableMob) child : null;
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // The key must match the one read back in m_7378_, or saddles are lost on reload.
        compound.m_128379_("Saddle", this.m_6254_());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Going through setSaddle writes the synced entry, so clients see the loaded state.
        this.setSaddle(compound.m_128471_("Saddle"));
    }

    public void setSaddle(boolean saddled) {
        this.f_19804_.m_135381_(DATA_SADDLED, saddled);
    }

    @Override
    public boolean m_6254_() {
        return this.f_19804_.m_135370_(DATA_SADDLED);
    }

    /**
     * Any living adult takes a saddle; no taming is needed.
     */
    @Override
    public boolean m_6741_() {
        return this.m_6084_() && !this.m_6162_();
    }

    @Override
    public void m_5853_(@Nullable SoundSource source) {
        // The flag is set first, so the saddle is on even when no sound plays.
        this.setSaddle(true);
        // A null source sets the saddle silently.
        if (source != null) {
            this.m_9236_().m_6269_(null, this, SoundEvents.f_12236_, source, 0.5F, 1.0F);
        }
    }

    /**
     * A saddle is dropped along with the usual drops.
     */
    @Override
    protected void m_5907_() {
        super.m_5907_();
        if (this.m_6254_()) {
            this.m_19998_(Items.f_42450_);
        }
    }

    /**
     * Food goes to the breeding and feeding of the super handler, the held item's own interaction
     * (a saddle) comes next, and a saddled adult is mounted last, if the config allows riding.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Food is checked first, so offering food never mounts the phoenix, even a saddled one.
        if (this.m_6898_(stack)) {
            return super.m_6071_(player, hand);
        }
        // When the held item's own interaction reports success, that ends the click. Otherwise a
        // player holding some other item can still mount.
        if (!stack.m_41619_()) {
            InteractionResult result = stack.m_41647_(player, this, hand);
            if (result.m_19077_()) {
                return result;
            }
        }
        // Needs an adult that is saddled, has no passengers and is allowed by the config. If any
        // of these fails, the super handler decides.
        if (!this.m_6162_() && this.m_6254_() && !this.m_20160_() && ExoticBirdsCommonConfig.allowPhoenixRiding.get()) {
            // Mounting happens on the server only; the rider first takes the phoenix's facing.
            if (!this.m_9236_().f_46443_) {
                player.m_146922_(this.m_146908_());
                player.m_146926_(this.m_146909_());
                player.m_20329_(this);
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    /**
     * Only a player riding a saddled phoenix steers it.
     */
    @Nullable
    @Override
    public LivingEntity m_6688_() {
        // Only the first passenger counts. Once the saddle comes off there is no controller, and
        // travel falls back to normal bird flight.
        if (this.m_6254_() && !this.m_20197_().isEmpty() && this.m_20197_().get(0) instanceof Player player) {
            return player;
        }
        return null;
    }

    /**
     * The rider sits at three quarters of the standing height.
     */
    @Override
    public double m_6048_() {
        // With a standing height of 2.0, the seat sits at 1.5.
        return (double) this.m_6972_(Pose.STANDING).f_20378_ * 0.75D;
    }

    /**
     * Ridden flight: the phoenix turns with its rider, flies by the rider's forward and sideways
     * input at a tenth of its flying speed, and moves up or down only by the ascend and descend
     * flags. Without a rider it flies as any bird does.
     */
    @Override
    public void m_7023_(Vec3 travelVector) {
        LivingEntity rider = this.m_6688_();
        if (this.m_6084_() && rider != null) {
            this.m_146922_(rider.m_146908_());
            this.f_19859_ = this.m_146908_();
            // Pitch follows the rider at half strength, so a rider looking 60 degrees down tilts
            // the phoenix 30 degrees.
            this.m_146926_(rider.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20885_ = this.m_146908_();
            this.f_20883_ = this.m_146908_();

            // Movement is computed only where m_6109_ holds; elsewhere only the rotation is copied
            // from the rider.
            if (this.m_6109_()) {
                // Ascend wins when both keys are held.
                double vertical = this.ascend ? RIDDEN_VERTICAL_SPEED : (this.descend ? -RIDDEN_VERTICAL_SPEED : 0.0D);
                // Sideways input counts half as much as forward. With the shared flying speed of
                // 0.4, the push is 0.04 a tick.
                this.moveRelative((float) this.m_21133_(Attributes.f_22280_) * 0.1F, new Vec3(rider.f_20900_ * 0.5F, 0.0D, rider.f_20902_));
                Vec3 motion = this.m_20184_();
                // The vertical speed is replaced rather than added to, so it never builds up.
                // Releasing both keys stops climbing or sinking at once.
                this.m_20334_(motion.f_82479_, vertical, motion.f_82481_);
                this.move(MoverType.SELF, this.m_20184_());
                // Air drag slows the horizontal drift; no gravity pulls on a ridden phoenix.
                motion = this.m_20184_();
                this.m_20334_(motion.f_82479_ * 0.91D, motion.f_82480_, motion.f_82481_ * 0.91D);
            }
            this.m_267651_(true);
            this.m_146872_();
        } else {
            super.m_7023_(travelVector);
        }
    }
}
