package net.ralviro.exoticbirds.entity;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.TurtleEggBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.ralviro.exoticbirds.config.ExoticBirdsCommonConfig;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;

/**
 * Base for tameable birds. The variant index picks the texture; for gendered birds it also encodes
 * the species and sex: indices 2k and 2k+1 are the male and female of species k.
 */
public abstract class AbstractBirdEntity extends TamableAnimal
{
    /**
     * Synced to clients. The stored value is not range-checked when written; currentVariant clamps
     * it when read.
     */
    protected static final EntityDataAccessor<Integer> DATA_VARIANT_ID = SynchedEntityData.m_135353_(AbstractBirdEntity.class, EntityDataSerializers.INT);

    /**
     * How many ticks before an egg is due the bird starts looking for a nest to lay it in. An egg
     * that is due before a nest is reached is dropped where the bird stands.
     */
    private static final int NEST_SEARCH_TIME = 600;

    /**
     * The number of ticks until a bird will lay an egg.
     */
    private int timeUntilNextEgg = this.f_19796_.m_188503_(6000) + ExoticBirdsCommonConfig.baseEggLayRate.get();
    
    /**
     * The number of different bird types available for this bird.
     */
    protected int numberOfTypes;
    
    /**
     * The item stack that will be used for the egg.
     */
    private ItemStack eggType;
    
    /**
     * Determines whether this bird should float in water.
     */
    private boolean canFloat;
    
    /**
     * Determines whether this bird has male and female variants.
     */
    private boolean isGendered;
    
    /**
     * The gender of this bird.
     */
    public enum Gender { NONE, MALE, FEMALE }
    
    /**
     * If set, a child bird will require different textures.
     */
    protected boolean hasChildTextures = false;
    
    /**
     * Wing animation state, updated every tick in m_8107_; oFlap and oFlapSpeed hold the
     * previous tick's values.
     */
    public float flap;
    public float flapSpeed;
    public float oFlapSpeed;
    public float oFlap;
    /**
     * Only the canFloat branch of m_8107_ changes this. It starts at full beat and is multiplied
     * by 0.9 each tick.
     */
    public float wingRotDelta = 1.0f;

    /**
     * typesCountIn must be at least 1, because first spawns draw nextInt(numberOfTypes).
     */
    public AbstractBirdEntity(EntityType<? extends AbstractBirdEntity> type, Level worldIn, ItemStack itemEggIn, int typesCountIn, boolean canFloatIn, boolean isGenderedIn) {
        // getEgg returns this same stack object. layEgg builds each laid egg from it.
        super(type, worldIn);
        this.eggType = itemEggIn;
        // Every variant is bounded by this count. For gendered birds an odd count would give the
        // last species a male index and no female one.
        this.numberOfTypes = typesCountIn;
        this.canFloat = canFloatIn;
        this.isGendered = isGenderedIn;
    }

    /**
     * Spawns a random variant for this entity.
     *
     * @param worldIn             The world used for spawning.
     * @param difficultyIn        Difficulty of the world
     * @param reason              The reason for spawning.
     * @param spawnDataIn         Flock data.
     * @param dataTag             Compound tag.
     */
    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // Null spawn data means this bird is the first of its group, so it rolls a random variant
        // and becomes the leader.
        if (spawnDataIn == null)
        {
            // First bird in this flock
            this.setVariant(this.getRandomVariant());
            // Returning this object lets the rest of the group receive it and copy the leader's
            // species. Egg hatching always passes null, so every hatchling starts its own flock.
            // 0.05 is the baby chance vanilla gives a group that brings no data of its own.
            spawnDataIn = new BirdGroupData(this, 0.05F);
        }
        else
        {
            // Follow the flock leader
            this.setVariant(((BirdGroupData)spawnDataIn).flockLeader.getChildVariant());
        }
        
        // The superclass runs last: it counts the group and may make a follower a baby, and it
        // only does so on the group data it is handed.
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }
    
    /**
     * Used to give birds a common variant upon initial creation.
     */
    public static class BirdGroupData extends AgeableMob.AgeableMobGroupData
    {
        /**
         * The original entity in this flock.
         */
        public final AbstractBirdEntity flockLeader;
    
        /**
         * Followers call the leader's getChildVariant, so a gendered flock shares one species but
         * each member rolls its own sex.
         */
        public BirdGroupData(AbstractBirdEntity flockLeaderIn, float babySpawnChance)
        {
            // The baby chance is passed through to AgeableMobGroupData unchanged.
            super(babySpawnChance);
            this.flockLeader = flockLeaderIn;
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registered with 0 here, before any currentVariant or setVariant call can read it.
        this.f_19804_.m_135372_(DATA_VARIANT_ID, 0);
    }
    
    /**
     * The texture for the bird as it is now, including the chick texture for babies when the
     * subclass has one.
     */
    public ResourceLocation getBirdTypeName() {
        return this.getBirdTypeName(this.currentVariant(), false);
    }
    
    /**
     * ignoreChild returns the adult texture even for a baby. The variant must be a key of
     * getEntityTextures, or this returns null.
     */
    public ResourceLocation getBirdTypeName(int variant, boolean ignoreChild) {
        // Chick textures are used only when the subclass sets hasChildTextures.
        if (this.m_6162_() && this.hasChildTextures && !ignoreChild)
        {
            return this.getBirdTypeNameForChild();
        }
        
        // A variant that is not a key of the map gives null here, and callers that call toString
        // on it will throw.
        return this.getEntityTextures().get(variant);
    }
    
    private ResourceLocation getBirdTypeNameForChild()
    {
        // Both sexes share one chick texture, e.g. "entity/foo_female.png" becomes
        // "entity/foo_chick.png".
        String resourceName = this.getEntityTextures()
                .get(this.currentVariant())
                .toString()
                .replace("_male", "")
                .replace("_female", "")
                .replace(".png", "_chick.png");
        
        // toString keeps the namespace, e.g. "ns:entity/foo_chick.png", so the new location stays
        // in the same namespace.
        return new ResourceLocation(resourceName);
    }
    
    public Component getTranslatedVariantName(int variant, boolean ignoreGender) {
        // Asks for the adult texture so "_chick" never leaks into the translation key.
        String resourceName = this.getBirdTypeName(variant, true).toString();
        // Keeps the file name without ".png", e.g. ".../foo_male.png" becomes "foo_male".
        resourceName = resourceName.substring(resourceName.lastIndexOf('/') + 1).replace(".png", "");
        // The sex comes from the variant passed in, not from this bird's own variant.
        Gender gender = this.getGender(variant);
        
        if (gender != Gender.NONE)
        {
            // "foo_male" becomes "foo", so both sexes use the key "exoticbirds.species.foo".
            resourceName = resourceName.replace("_male", "").replace("_female", "");
            String genderString = gender == Gender.MALE ? "male" : "female";
            // Appends the translated sex in brackets unless ignoreGender is set.
            return ignoreGender ? Component.m_237115_("exoticbirds.species." + resourceName) : Component.m_237115_("exoticbirds.species." + resourceName).append(" (").append(Component.m_237115_("gender.exoticbirds." + genderString)).append(")");
        }
        else
        {
            return Component.m_237115_("exoticbirds.species." + resourceName);
        }
    }
    
    /**
     * Keyed by variant index 0 to numberOfTypes - 1; for gendered birds even keys are male and odd
     * keys female.
     */
    protected abstract Map<Integer, ResourceLocation> getEntityTextures();

    /**
     * A wild bird eats one item of the stack; one try in three tames it to the player and sits it
     * down.
     */
    protected InteractionResult feedToTame(Player player, ItemStack stack) {
        // Players with instabuild keep the item.
        if (!player.getAbilities().instabuild) {
            stack.m_41774_(1);
        }
        // One try in three tames the bird.
        if (!this.m_9236_().f_46443_) {
            if (this.f_19796_.m_188503_(3) == 0) {
                this.tame(player);
                this.setOrderedToSit(true);
                // Entity events 7 and 6 are the ones TamableAnimal shows as hearts and smoke on
                // the client.
                this.m_9236_().m_7605_(this, (byte) 7);
            } else {
                this.m_9236_().m_7605_(this, (byte) 6);
            }
        }
        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    /**
     * The item you can use to tame this animal.
     */
    public List<ItemStack> getTamingItems() {
        // A new empty list on each call; by default no item tames this bird.
        return Lists.newArrayList();
    }

    /**
     * The item you can feed this animal to breed it.
     */
    public abstract List<ItemStack> getTemptingItems();

    /**
     * Used to animate a flying bird.
     * Has to have values calculated each tick.
     */
    @Override
    public void m_8107_()
    {
        super.m_8107_();

        // The previous values are saved before this tick's update overwrites them.
        oFlap     = flap;
        oFlapSpeed = flapSpeed;
        // Airborne and out of water, flapSpeed gains 1.2 and so reaches 1 in one tick. Otherwise
        // it loses 0.3: 1.0, 0.7, 0.4, 0.1, then 0 after the clamp.
        flapSpeed = (float) (flapSpeed + (double) (!this.m_20096_() && !this.m_20069_() ? 4 : -1) * 0.3D);
        flapSpeed = Mth.clamp(flapSpeed, 0.0F, 1.0F);

        // Only floating birds change flap. For the rest it stays at its starting value.
        if (canFloat)
        {
            // Take-off restarts the wing beat at full strength.
            if (!this.m_20096_() && wingRotDelta < 1.0F && !this.m_20069_())
                wingRotDelta = 1.0F;

            // The beat decays by 10% a tick: 1.0, 0.9, 0.81.
            wingRotDelta = (float) ((double) wingRotDelta * 0.9d);
            Vec3 motion = this.m_20184_();
            // While falling, vertical speed is multiplied by 0.6 every tick, which slows the
            // descent to a glide.
            if (!this.m_20096_() && motion.f_82480_ < 0.0d)
                this.m_20256_(motion.multiply(1.0d, 0.6d, 1.0d));
            // flap only grows, by twice the decayed beat each tick: after take-off it gains 1.8,
            // then 1.62.
            flap += wingRotDelta * 2.0f;
        }

        // Egg laying runs on the server only, for living adults, and only when the config allows
        // eggs.
        if (!this.m_9236_().f_46443_ && this.m_6084_() && !this.m_6162_() && ExoticBirdsCommonConfig.allowLayEggs.get())
        {
            // The timer counts down only while the conditions above hold, so babies do not advance
            // it.
            if (--this.timeUntilNextEgg <= 0)
            {
            	// Only females should lay eggs
                if (!isGendered || this.currentVariant() % 2 == 1)
                {
                    // layEgg starts the next wait, so a female lays one egg at a time.
                    this.spawnAtLocation(this.layEgg());
                }
            }
        }
    }

    /**
     * True while a living adult that may lay (a female, when gendered) is within NEST_SEARCH_TIME
     * ticks of its next egg and the config allows eggs. LayEggInNestGoal looks for a nest only then.
     */
    public boolean wantsToLayEgg()
    {
        // Uses the same female and config rules as m_8107_, so a bird never searches for a nest
        // for an egg it would not lay.
        return this.m_6084_() && !this.m_6162_() && ExoticBirdsCommonConfig.allowLayEggs.get()
                && (!isGendered || this.currentVariant() % 2 == 1) && this.timeUntilNextEgg <= NEST_SEARCH_TIME;
    }

    /**
     * Makes the egg this bird lays now and starts the wait for the next one. The caller puts the
     * stack in the world: dropped where the bird stands, or placed in a nest.
     */
    public ItemStack layEgg()
    {
        // Pitch is randomised between 0.8 and 1.2.
        this.m_5496_(SoundEvents.CHICKEN_EGG, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
        // Setup egg stack for single or multi variant
        ItemStack eggStack = eggType.m_41777_();
        CompoundTag eggValues = eggStack.m_41698_("EggValues");
        // Stores the species' even index; hatching re-rolls the sex from it.
        eggValues.m_128405_("Variant", this.getChildVariantIgnoreGender());

        // The next egg comes after eggLayRate to eggLayRate + 5999 ticks.
        this.timeUntilNextEgg = this.f_19796_.m_188503_(6000) + ExoticBirdsCommonConfig.baseEggLayRate.get();
        // Each laid egg carries its own EggValues tag with the species index.
        return eggStack;
    }

    /**
     * Untamed birds may despawn if the config allows it.
     */
    public boolean removeWhenFarAway(double distanceToClosestPlayer)
    {
        // Tamed birds never despawn; the player distance is ignored.
        return !this.m_21824_() && ExoticBirdsCommonConfig.allowBirdDespawning.get();
    }

    /**
     * Birds that can float take no fall damage.
     */
    @Override
    public boolean causeFallDamage(float distance, float damageMultiplier, DamageSource source)
    {
        // Floating birds take no fall damage at any height.
        if (!canFloat)
            return super.causeFallDamage(distance, damageMultiplier, source);
        return false;
    }

    /**
     * Ticks between ambient sounds.
     */
    public int getAmbientSoundInterval()
    {
        // 200 ticks is ten seconds at 20 ticks a second.
        return 200;
    }

    /**
     * Get this Entity's MobType.
     */
    public MobType getMobType()
    {
        // Every subclass shares this one MobType unless it overrides this method.
        return ExoticBirdsEntities.BIRD;
    }

    /**
     * Returns true if this animal can mate with the given one.
     */
    public boolean canMate(Animal otherAnimal)
    {
        // A partner must be another bird of the exact same class, and both must be in love.
        if (otherAnimal == this)
            return false;
        else if (otherAnimal.getClass() != this.getClass())
            return false;
        else if (this.isInLove() && otherAnimal.isInLove()) {
            // Gendered birds need a partner of the same species but the opposite gender
            if (isGendered) {
                // The cast holds because the class check above requires the same class.
                int otherVariant = ((AbstractBirdEntity) otherAnimal).currentVariant();
                // Equal index / 2 means same species, and different indices mean opposite sexes: 4
                // pairs with 5, but not with 6.
                return otherVariant / 2 == this.currentVariant() / 2 && otherVariant != this.currentVariant();
            } else {
                // Non-gendered birds pair only with the exact same variant, e.g. 3 only with 3.
                return ((AbstractBirdEntity)otherAnimal).currentVariant() == this.currentVariant();
            }
        }
        else
            return false;
    }

    /**
     * Gets the bird's current type variant.
     */
    public int currentVariant() {
        // Out-of-range stored values are clamped, e.g. a stored 9 with 6 types reads as 5.
        return Mth.m_14045_(this.f_19804_.m_135370_(DATA_VARIANT_ID), 0, this.numberOfTypes - 1);
    }

    /**
     * Sets the bird's current type variant.
     */
    public void setVariant(int variantIn) {
    	// The value is stored as given, even when negative or too large. currentVariant clamps it
    	// when it is read.
    	this.f_19804_.m_135381_(DATA_VARIANT_ID, variantIn);
    }

    /**
     * Gets the amount of variants available for this bird.
     */
    public int getVariantCount() {
        return this.numberOfTypes;
    }

    /**
     * Picks any of this bird's variants with equal odds.
     */
    public int getRandomVariant() {
        // For gendered birds one draw picks both the species and the sex.
        return this.f_19796_.m_188503_(this.numberOfTypes);
    }

    /**
     * Gets the item stack to be used as the egg for this bird.
     */
    public ItemStack getEgg() {
        // The stack given to the constructor, not one made per call.
        return this.eggType;
    }

    /**
     * Gets the gender for a given variant index.
     * Every even is male, every odd is female.
     */
    public Gender getGender(int variant)
    {
        // Sex comes from parity alone; non-gendered birds are always NONE.
        if (!isGendered)
            return Gender.NONE;
        else
            return variant % 2 == 0 ? Gender.MALE : Gender.FEMALE;
    }

    /**
     * When this entity breeds with another this method is called
     * to determine which variant this child will inherit.
     */
    public int getChildVariant() {
        // Keeps the species and rolls the sex: parent 5 gives 4 or 5.
        if (isGendered)
            return 2 * (this.currentVariant() / 2)  + this.f_19796_.m_188503_(2);
        else
            return this.currentVariant();
    }

    /**
     * For use in egg generation.
     * Doesn't matter which gender the child is for single colour birds.
     */
    public final int getChildVariantIgnoreGender() {
        // Rounds down to an even index: 4 and 5 both give 4.
        return 2 * (this.getChildVariant() / 2);
    }

    /**
     * Reads values from the entity's NBT compound.
     */
    public void m_7378_(CompoundTag compound) {
        // super runs first so the parent's saved data is read before this class's.
        super.m_7378_(compound);
        // Without the key, the random timer set at construction stays.
        if(compound.m_128441_("EggLayTime"))
            this.timeUntilNextEgg = compound.m_128451_("EggLayTime");
        // A missing key reads as 0.
        this.setVariant(compound.m_128451_("Variant"));
    }

    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Writes the clamped variant.
        compound.m_128405_("Variant", this.currentVariant());
        // Saving the remaining ticks means a reload keeps the wait instead of rolling a new random
        // one.
        compound.m_128405_("EggLayTime", this.timeUntilNextEgg);
    }

    /**
     * Returns the birdcage's current sound.
     */
    @Nullable
    public SoundEvent getBirdcageSound()
    {
        // A caged bird uses the same ambient sound as a live one.
        return this.m_7515_();
    }

    /**
     * Returns the birdcage's current pitch.
     */
    public float getBirdcagePitch()
    {
        // A caged bird uses the same pitch as a live one.
        return this.m_6100_();
    }

    /**
     * Generates and spawns two child bird entities with inherited colours.
     */
    protected void generateChildren() {
        // Always spawns exactly two children; each one rolls its own sex.
        for (int i = 0; i < 2; i++)
        {
            // Creates a new entity of this bird's own type. A result that is not a bird is
            // skipped, so fewer than two children may appear.
            Entity entity = this.m_6095_().m_20615_(this.m_9236_());
            if (entity instanceof AbstractBirdEntity)
            {
                // Copy over inherited values
                AbstractBirdEntity birdEntity = (AbstractBirdEntity) entity;
                // Each child calls getChildVariant on its own, so gendered twins can differ in
                // sex.
                birdEntity.setVariant(getChildVariant());
                // Placed at the parent's position and yaw, with pitch 0.
                birdEntity.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
                // Negative growing age makes it a baby for 24000 ticks.
                birdEntity.setAge(-24000);

                this.m_9236_().addFreshEntity(birdEntity);
            }
        }
    }

    /**
     * Desert birds spawn on sand, in enough light.
     */
    public static boolean checkDesertBirdSpawnRules(EntityType<? extends AbstractBirdEntity> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random)
    {
        // The type, reason and random arguments are not used; only the block check and the light
        // check decide.
        return TurtleEggBlock.m_57762_(level, pos) && m_186209_(level, pos);
    }

    /**
     * Swamp birds spawn on the ground animals spawn on or on the surface of water, in enough
     * light.
     */
    public static boolean checkSwampBirdSpawnRules(EntityType<? extends AbstractBirdEntity> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random)
    {
        // The block below the spawn position is tested, so water there means the bird starts on
        // the water surface.
        BlockState below = level.m_8055_(pos.m_7495_());
        return (below.is(Blocks.WATER) || below.m_204336_(BlockTags.ANIMALS_SPAWNABLE_ON)) && m_186209_(level, pos);
    }
}
