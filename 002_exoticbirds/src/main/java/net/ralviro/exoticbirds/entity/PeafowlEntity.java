/*
 * Defines a walking bird with three texture variants, named male, female and white, where white
 * has no gender and arises with a 1-in-80 chance at spawn or birth. Variants 0 and 2 can fan a
 * train. This is a synced flag that openTrain sets whenever setInLove or setInLoveTime runs,
 * paired with an unsynced tick countdown of 500 to 599 that m_8107_ runs down to close it. The
 * flag and the remaining ticks are both written to and read back from the saved tag. A single
 * breeding ingredient drives tempting, the food test and the tempting-item list.
 */
package net.ralviro.exoticbirds.entity;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.ralviro.exoticbirds.entity.ai.BirdBreedGoal;
import net.ralviro.exoticbirds.entity.ai.LayEggInNestGoal;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsSoundEvents;

public class PeafowlEntity extends AbstractBirdEntity {
    /**
     * A synced boolean, so both sides see whether the train is fanned. Its default of false is
     * registered in m_8097_.
     */
    private static final EntityDataAccessor<Boolean> TRAIN_OPEN = SynchedEntityData.m_135353_(PeafowlEntity.class, EntityDataSerializers.f_135035_);
    private static final Ingredient BREEDING_ITEMS = Ingredient.m_43929_(Items.f_42404_, Items.f_42577_, Items.f_42578_, Items.f_42733_);
    /**
     * Keys 0, 1 and 2 are the variant numbers used by getGender, openTrain, getChildVariant and
     * m_6518_, so reordering entries changes all of them.
     */
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES = Util.m_137469_(Maps.newHashMap(), (map) -> {
        map.put(0, new ResourceLocation("exoticbirds:textures/entity/peafowl/peafowl_indian_male.png"));
        map.put(1, new ResourceLocation("exoticbirds:textures/entity/peafowl/peafowl_indian_female.png"));
        map.put(2, new ResourceLocation("exoticbirds:textures/entity/peafowl/peafowl_indian_white.png"));
    });
    /**
     * Ticks left before the open train closes. It is not synced, and only the countdown in m_8107_
     * lowers it.
     */
    private int trainTimer;

    public PeafowlEntity(EntityType<? extends PeafowlEntity> type, Level worldIn) {
        // Three textures give a variant count of 3. The two true flags are passed through to the
        // parent unchanged.
        super(type, worldIn, new ItemStack(ExoticBirdsItems.PEAFOWL_EGG.get()), BIRD_TEXTURES.size(), true, true);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.hasChildTextures = true;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Panic at 1 ranks above breeding at 2 here, so a fleeing bird cannot be held by breeding.
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4D));
        this.f_21345_.m_25352_(2, new BirdBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.0D, BREEDING_ITEMS, false));
        this.f_21345_.m_25352_(3, new LayEggInNestGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.1D));
        // This walking stroll replaces the flying wander that the other birds use.
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Must follow super so the parent's data entries are defined first; TRAIN_OPEN starts
        // closed.
        this.f_19804_.m_135372_(TRAIN_OPEN, false);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 12.0D)
                .m_22268_(Attributes.f_22279_, 0.2D);
    }

    @Override
    public AbstractBirdEntity.Gender getGender(int variant) {
        // Only variant 2 is forced to NONE; 0 and 1 take the parent's answer.
        return variant == 2 ? AbstractBirdEntity.Gender.NONE : super.getGender(variant);
    }

    @Override
    protected Map<Integer, ResourceLocation> getEntityTextures() {
        return BIRD_TEXTURES;
    }

    @Override
    public List<ItemStack> getTemptingItems() {
        // Builds a new mutable list on each call, so callers may change it without touching the
        // ingredient.
        return Lists.newArrayList(BREEDING_ITEMS.m_43908_());
    }

    @Override
    protected SoundEvent m_7515_() {
        return ExoticBirdsSoundEvents.ENTITY_PEAFOWL_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return ExoticBirdsSoundEvents.ENTITY_PEAFOWL_HURT.get();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // The lower pitch of 0.6 gives this bird a deeper step sound than the flying birds, which
        // use 1.0.
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 0.6F);
    }

    @Override
    protected float m_6121_() {
        // A fixed volume of 0.4 for this bird's sounds, whatever its state.
        return 0.4F;
    }

    /**
     * Builds the child directly with new, so the result is never null. Its variant comes from this
     * parent's getChildVariant.
     */
    public PeafowlEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageable) {
        PeafowlEntity entityPeafowl = new PeafowlEntity(ExoticBirdsEntities.PEAFOWL.get(), serverLevel);
        entityPeafowl.setVariant(this.getChildVariant());
        return entityPeafowl;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return BREEDING_ITEMS.test(stack);
    }

    @Override
    protected float m_6431_(Pose poseIn, EntityDimensions sizeIn) {
        return sizeIn.f_20378_ * 0.9F;
    }

    public boolean getTrain() {
        // Reads the synced value, so the result is current on either side.
        return this.f_19804_.m_135370_(TRAIN_OPEN);
    }

    public void setTrainOpen(boolean setOpen) {
        this.f_19804_.m_135381_(TRAIN_OPEN, setOpen);
    }

    /**
     * Keys must match those written in m_7380_. Restoring the timer resumes the countdown where it
     * stopped.
     */
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setTrainOpen(compound.m_128471_("TrainOpen"));
        this.trainTimer = compound.m_128451_("TrainTime");
    }

    /**
     * Saves the flag and the remaining ticks so a fanned train keeps its countdown across a
     * reload.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("TrainOpen", this.getTrain());
        compound.m_128405_("TrainTime", this.trainTimer);
    }

    public void m_8107_() {
        super.m_8107_();

        // The countdown only runs while f_46443_ is false, and only while the timer is
        // positive, so a stored timer of zero never closes the train here.
        if (!this.m_9236_().f_46443_ && this.trainTimer > 0) {
            --this.trainTimer;
            // Closes the train and plays a sound only if it is still open when the timer hits
            // zero; if something already closed it, the countdown ends silently.
            if (this.trainTimer <= 0 && this.getTrain()) {
                this.setTrainOpen(false);
                // Pitch is (a − b) × 0.2 + 1 with a and b in [0, 1), so it falls between 0.8 and
                // 1.2; a = 0.7 and b = 0.2 give 1.1.
                this.m_5496_(SoundEvents.ARMOR_EQUIP_ELYTRA, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
            }
        }
    }

    // Only even variants (male and white) can fan out their train
    void openTrain() {
        // An already open train is left alone, so repeated love calls do not restart the timer or
        // replay the sound.
        if (!this.getTrain() && this.currentVariant() % 2 == 0) {
            this.setTrainOpen(true);
            this.m_5496_(SoundEvents.ARMOR_EQUIP_ELYTRA, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
            // The timer lands between 500 and 599 ticks; a roll of 37 gives 537.
            this.trainTimer = 500 + this.f_19796_.m_188503_(100);
        }
    }

    public void setInLove(@Nullable Player player) {
        // Super runs first, so the love state is set before the train opens.
        super.setInLove(player);
        this.openTrain();
    }

    public void setInLoveTime(int ticks) {
        super.setInLoveTime(ticks);
        this.openTrain();
    }

    @Override
    public int getChildVariant() {
        // A white parent always has a white child. Otherwise a roll of 0 out of 80 makes the child
        // white, and any other roll defers to the parent rule.
        if (this.currentVariant() == 2 || this.f_19796_.m_188503_(80) == 0) return 2;

        return super.getChildVariant();
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        SpawnGroupData livingData = super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
        // First roll: 0 out of 80 gives white. Otherwise a second roll picks 0 or 1 with equal
        // odds, so each spawn variant comes up about 79 times in 160.
        if (this.f_19796_.m_188503_(80) == 0)
            this.setVariant(2);
        else this.setVariant(this.f_19796_.m_188503_(2));
        return livingData;
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob entity) {
        // Forwards to getBreedOffspring, which never returns null here.
        return this.getBreedOffspring(level, entity);
    }

}
