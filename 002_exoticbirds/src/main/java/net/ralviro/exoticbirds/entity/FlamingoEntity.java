/*
 * Defines a wading bird with a one-leg resting state that the server decides and the client only
 * reads. m_8097_ registers the synced IS_STANDING entry, m_8107_ updates it on the server each
 * tick, and getIsStanding exposes it to the model. The rest follows the other birds in this
 * package. There are goals in m_8099_ and one static Ingredient for luring, feeding and the listed
 * items. One texture map sets the variant count by its size, and m_142606_ hands breeding to
 * getBreedOffspring.
 */
package net.ralviro.exoticbirds.entity;

import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.ralviro.exoticbirds.entity.ai.BirdBreedGoal;
import net.ralviro.exoticbirds.entity.ai.LayEggInNestGoal;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsSoundEvents;

/**
 * Wading bird that now and then rests on one leg while it stands still. FlamingoModel folds the
 * left leg while getIsStanding holds.
 */
public class FlamingoEntity extends AbstractBirdEntity {
    /**
     * Synced so the client model can read it. Only the server changes it, in m_8107_; it is not
     * saved, so a loaded bird starts on both legs.
     */
    private static final EntityDataAccessor<Boolean> IS_STANDING = SynchedEntityData.m_135353_(FlamingoEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Same three items as the gull and heron; TemptGoal, m_6898_ and getTemptingItems all read
     * this one instance.
     */
    private static final Ingredient FOOD_ITEMS;
    /**
     * Returned directly by getEntityTextures, and its size becomes the variant count passed to
     * super at each construction.
     */
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES;

    static {
        FOOD_ITEMS = Ingredient.m_43929_(Items.f_42526_, Items.f_42527_, Items.f_42528_);
        // Only key 0, so the variant count passed to super is 1.
        BIRD_TEXTURES = Util.m_137469_(Maps.newHashMap(), hashMap -> hashMap.put(0, new ResourceLocation("exoticbirds:textures/entity/flamingo/flamingo_american.png")));
    }

    public FlamingoEntity(EntityType<? extends FlamingoEntity> type, Level level) {
        // Hands the egg stack, a variant count of 1 and two flags to AbstractBirdEntity.
        super(type, level, new ItemStack(ExoticBirdsItems.FLAMINGO_EGG.get()), BIRD_TEXTURES.size(), true, false);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    @Override
    protected void m_8099_() {
        // FloatGoal at 0 sits ahead of every other goal, including breeding and panic at 1.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BirdBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4D));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.0D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(3, new LayEggInNestGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.1D));
        // Unlike the duck's RandomStrollGoal, this stroll goal steers idle wandering away from
        // water.
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected void m_8097_() {
        // super runs first so the base class's synced entries exist too. IS_STANDING is then added
        // as false, the both-legs state, so a new bird reads false before its first tick.
        super.m_8097_();
        this.f_19804_.m_135372_(IS_STANDING, false);
    }

    /**
     * A bird that moves, swims or leaves the ground puts the leg down at once. A still bird on
     * the ground lifts or lowers it with a chance of 1 in 200 per tick.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        // Only the server side passes this test; clients get the result through the synced
        // IS_STANDING entry.
        if (!this.m_9236_().f_46443_) {
            Vec3 motion = this.m_20184_();
            // Only horizontal speed counts, with a threshold of 0.01 per tick. With x and z both
            // 0.005, the sum is 5.0E-5 and the bird counts as still. An x of 0.02 gives 4.0E-4 and
            // counts as moving.
            boolean moving = motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_ > 1.0E-4D;
            // False is written on every such tick, not just once, so the leg comes down on the
            // first tick that any of the three conditions holds.
            if (moving || !this.m_20096_() || this.m_20069_()) {
                this.setIsStanding(false);
            } else if (this.f_19796_.m_188503_(200) == 0) {
                this.setIsStanding(!this.getIsStanding());
            }
        }
    }

    public boolean getIsStanding() {
        // Reads the synced value, so the client model sees what the server last wrote.
        return this.f_19804_.m_135370_(IS_STANDING);
    }

    public void setIsStanding(boolean standing) {
        // m_8107_ writes false here on every tick the bird moves, so a true set from elsewhere
        // lasts only while the bird keeps still.
        this.f_19804_.m_135381_(IS_STANDING, standing);
    }

    @Override
    protected float m_6431_(Pose poseIn, EntityDimensions size) {
        // Uses 0.85 of f_20378_ when m_6162_ holds and 0.92 otherwise; a value of 1.5 gives 1.275
        // or 1.38.
        return this.m_6162_() ? size.f_20378_ * 0.85F : size.f_20378_ * 0.92F;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Sets two attributes, to 10.0 and 0.2, the same values the heron uses.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.2D);
    }

    @Override
    public MobType getMobType() {
        // Shares ExoticBirdsEntities.WADING_BIRD with the heron, so any check on this mob type
        // treats both birds alike.
        return ExoticBirdsEntities.WADING_BIRD;
    }

    @Override
    protected Map<Integer, ResourceLocation> getEntityTextures() {
        return BIRD_TEXTURES;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // Plays f_11754_ with 0.15 and 1.0 on each step, no matter which block is at pos.
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    @Override
    protected SoundEvent m_7515_() {
        return ExoticBirdsSoundEvents.ENTITY_FLAMINGO_AMBIENT.get();
    }

    public FlamingoEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // A null from creation is returned as is; only a created chick gets this parent's child
        // variant.
        FlamingoEntity flamingo = ExoticBirdsEntities.FLAMINGO.get().m_20615_(serverLevel);
        if (flamingo != null) {
            flamingo.setVariant(this.getChildVariant());
        }
        return flamingo;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        // Accepts exactly the items in FOOD_ITEMS, the same set that lures the flamingo.
        return FOOD_ITEMS.test(stack);
    }

    @Override
    public List<ItemStack> getTemptingItems() {
        // A fixed-size list backed by the array from m_43908_; it cannot grow or shrink.
        return Arrays.asList(FOOD_ITEMS.m_43908_());
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        // Delegates to getBreedOffspring so the flamingo has one place where offspring are made.
        return this.getBreedOffspring(level, mob);
    }

}
