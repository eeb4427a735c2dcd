package net.ralviro.exoticbirds.entity;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.config.ExoticBirdsConfig;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;

/**
 * Base for tameable birds. The variant index picks the texture; for gendered birds it also encodes
 * the species and sex: indices 2k and 2k+1 are the male and female of species k.
 */
public abstract class EntityAbstractBird extends TameableEntity
{
    /**
     * Synced to clients. The stored value is not range-checked when written; getVariant clamps it
     * when read.
     */
    protected static final DataParameter<Integer> VARIANT = EntityDataManager.func_187226_a(EntityAbstractBird.class, DataSerializers.field_187192_b);
    
    /**
     * The number of ticks until a bird will lay an egg.
     */
    private int timeUntilNextEgg = this.field_70146_Z.nextInt(6000) + ExoticBirdsConfig.eggLayRate;
    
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
     * Wing animation state, updated every tick in func_70636_d; oFlap and oFlapSpeed hold the
     * previous tick's values.
     */
    public float wingRotation;
    public float flapSpeed;
    public float oFlapSpeed;
    public float oFlap;
    public float wingRotDelta = 1.0f;

    /**
     * typesCountIn must be at least 1, because first spawns draw nextInt(numberOfTypes).
     */
    public EntityAbstractBird(EntityType<? extends EntityAbstractBird> type, World worldIn, ItemStack itemEggIn, int typesCountIn, boolean canFloatIn, boolean isGenderedIn) {
        super(type, worldIn);
        this.eggType = itemEggIn;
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
    public ILivingEntityData func_213386_a(IWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
        super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
        // Null spawn data means this bird is the first of its group, so it rolls a random variant
        // and becomes the leader.
        if (spawnDataIn == null)
        {
            // First bird in this flock
            this.setVariant(this.field_70146_Z.nextInt(numberOfTypes));
            // Returning this object lets the rest of the group receive it and copy the leader's
            // species. Egg hatching always passes null, so every hatchling starts its own flock.
            spawnDataIn = new FlockData(this);
        }
        else
        {
            // Follow the flock leader
            this.setVariant(((FlockData)spawnDataIn).flockLeader.getChildVariant());
        }
        
        return spawnDataIn;
    }
    
    /**
     * Used to give birds a common variant upon initial creation.
     */
    public static class FlockData implements ILivingEntityData
    {
        /**
         * The original entity in this flock.
         */
        public final EntityAbstractBird flockLeader;
    
        /**
         * Followers call the leader's getChildVariant, so a gendered flock shares one species but
         * each member rolls its own sex.
         */
        public FlockData(EntityAbstractBird flockLeaderIn)
        {
            this.flockLeader = flockLeaderIn;
        }
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Registered with 0 here, before any getVariant or setVariant call can read it.
        this.field_70180_af.func_187214_a(VARIANT, 0);
    }
    
    public final ResourceLocation getBirdTypeName() {
        return this.getBirdTypeName(this.getVariant(), false);
    }
    
    /**
     * ignoreChild returns the adult texture even for a baby. The variant must be a key of
     * getEntityTextures, or this returns null.
     */
    public final ResourceLocation getBirdTypeName(int variant, boolean ignoreChild) {
        if (this.func_70631_g_() && this.hasChildTextures && !ignoreChild)
        {
            return this.getBirdTypeNameForChild();
        }
        
        return this.getEntityTextures().get(variant);
    }
    
    private ResourceLocation getBirdTypeNameForChild()
    {
        // Both sexes share one chick texture, e.g. "entity/foo_female.png" becomes
        // "entity/foo_chick.png".
        String resourceName = this.getEntityTextures()
                .get(this.getVariant())
                .toString()
                .replace("_male", "")
                .replace("_female", "")
                .replace(".png", "_chick.png");
        
        return new ResourceLocation(resourceName);
    }
    
    @OnlyIn(Dist.CLIENT)
    public final String getTranslatedVariantName(int variant, boolean ignoreGender) {
        // Asks for the adult texture so "_chick" never leaks into the translation key.
        String resourceName = this.getBirdTypeName(variant, true).toString();
        // Keeps the file name without ".png", e.g. ".../foo_male.png" becomes "foo_male".
        resourceName = resourceName.substring(resourceName.lastIndexOf('/') + 1).replace(".png", "");
        Gender gender = this.getGender(variant);
        
        if (gender != Gender.NONE)
        {
            // "foo_male" becomes "foo", so both sexes use the key "exoticbirds.species.foo".
            resourceName = resourceName.replace("_male", "").replace("_female", "");
            String genderString = gender == Gender.MALE ? "male" : "female";
            // Appends the translated sex in brackets unless ignoreGender is set.
            return I18n.func_135052_a("exoticbirds.species." + resourceName) + (ignoreGender ? "" : " (" + I18n.func_135052_a("gender.exoticbirds." + genderString) + ")");
        }
        else
        {
            return I18n.func_135052_a("exoticbirds.species." + resourceName);
        }
    }
    
    /**
     * Keyed by variant index 0 to numberOfTypes - 1; for gendered birds even keys are male and odd
     * keys female.
     */
    protected abstract Map<Integer, ResourceLocation> getEntityTextures();

    /**
     * Gets the list of blacklisted dimensions in which this entity cannot spawn.
     */
    public abstract List<String> getBlacklistedDimensions();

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
    public List<ItemStack> getBreedingItems() {
        // A new empty list on each call; by default no item counts as breeding food.
        return Lists.newArrayList();
    }

    /**
     * Used to animate a flying bird.
     * Has to have values calculated each tick.
     */
    @Override
    public void func_70636_d()
    {
        super.func_70636_d();

        // The previous values are saved before this tick's update overwrites them.
        oFlap     = wingRotation;
        oFlapSpeed = flapSpeed;
        // Airborne and out of water, flapSpeed gains 1.2 and so reaches 1 in one tick. Otherwise
        // it loses 0.3: 1.0, 0.7, 0.4, 0.1, then 0 after the clamp.
        flapSpeed = (float) (flapSpeed + (double) (!this.field_70122_E && !this.field_70171_ac ? 4 : -1) * 0.3D);
        flapSpeed = MathHelper.func_76131_a(flapSpeed, 0.0F, 1.0F);

        if (canFloat)
        {
            // Take-off restarts the wing beat at full strength.
            if (!this.field_70122_E && wingRotDelta < 1.0F && !this.field_70171_ac)
                wingRotDelta = 1.0F;

            // The beat decays by 10% a tick: 1.0, 0.9, 0.81.
            wingRotDelta = (float) ((double) wingRotDelta * 0.9d);
            Vec3d motion = this.func_213322_ci();
            // While falling, vertical speed is multiplied by 0.6 every tick, which slows the
            // descent to a glide.
            if (!this.field_70122_E && motion.field_72448_b < 0.0d)
                this.func_213317_d(motion.func_216372_d(1.0d, 0.6d, 1.0d));
            wingRotation += wingRotDelta * 2.0f;
        }

        // Egg laying runs on the server only, for living adults, and only when the config allows
        // eggs.
        if (!this.field_70170_p.field_72995_K && this.func_70089_S() && !this.func_70631_g_() && ExoticBirdsConfig.allowEggs)
        {
            if (--this.timeUntilNextEgg <= 0)
            {
            	// Only females should lay eggs
                if (!isGendered || this.getVariant() == 1)
                {
                    // Pitch is randomised between 0.8 and 1.2.
                    this.func_184185_a(SoundEvents.field_187665_Y, 1.0F, (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F);
                    // Setup egg stack for single or multi variant
                    ItemStack eggStack = eggType.func_77946_l();
                    CompoundNBT eggValues = eggStack.func_190925_c("eggValues");
                    // Stores the species' even index; hatching re-rolls the sex from it.
                    eggValues.func_74768_a("Variant", this.getChildVariantIgnoreGender());

                    this.func_199701_a_(eggStack);
                    // The next egg comes after eggLayRate to eggLayRate + 5999 ticks.
                    this.timeUntilNextEgg = this.field_70146_Z.nextInt(6000) + ExoticBirdsConfig.eggLayRate;
                }
            }
        }
    }

    /**
     * Untamed birds may despawn if the config allows it.
     */
    public boolean func_213397_c(double distanceToClosestPlayer)
    {
        // Tamed birds never despawn; the player distance is ignored.
        return !this.func_70909_n() && ExoticBirdsConfig.allowDespawning;
    }

    /**
     * Birds that can float take no fall damage.
     */
    @Override
    public void func_180430_e(float distance, float damageMultiplier)
    {
        // Floating birds take no fall damage at any height.
        if (!canFloat)
            super.func_180430_e(distance, damageMultiplier);
    }

    /**
     * Ticks between ambient sounds.
     */
    public int func_70627_aG()
    {
        // 200 ticks is ten seconds at 20 ticks a second.
        return 200;
    }

    /**
     * Get this Entity's EnumCreatureAttribute.
     */
    public CreatureAttribute func_70668_bt()
    {
        return ExoticBirdsEntities.BIRD;
    }

    /**
     * Returns true if this animal can mate with the given one.
     */
    public boolean func_70878_b(AnimalEntity otherAnimal)
    {
        // A partner must be another bird of the exact same class, and both must be in love.
        if (otherAnimal == this)
            return false;
        else if (otherAnimal.getClass() != this.getClass())
            return false;
        else if (this.func_70880_s() && otherAnimal.func_70880_s()) {
            // Gendered birds need a partner of the same species but the opposite gender
            if (isGendered) {
                int otherVariant = ((EntityAbstractBird) otherAnimal).getVariant();
                // Equal index / 2 means same species, and different indices mean opposite sexes: 4
                // pairs with 5, but not with 6.
                return otherVariant / 2 == this.getVariant() / 2 && otherVariant != this.getVariant();
            } else {
                return ((EntityAbstractBird)otherAnimal).getVariant() == this.getVariant();
            }
        }
        else
            return false;
    }

    /**
     * Gets the bird's current type variant.
     */
    public int getVariant() {
        // Out-of-range stored values are clamped, e.g. a stored 9 with 6 types reads as 5.
        return MathHelper.func_76125_a(this.field_70180_af.func_187225_a(VARIANT), 0, this.numberOfTypes - 1);
    }

    /**
     * Sets the bird's current type variant.
     */
    public void setVariant(int variantIn) {
    	this.field_70180_af.func_187227_b(VARIANT, variantIn);
    }

    /**
     * Gets the amount of variants available for this bird.
     */
    public int getVariantCount() {
        return this.numberOfTypes;
    }

    /**
     * Gets the item stack to be used as the egg for this bird.
     */
    public ItemStack getEgg() {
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
            return 2 * (this.getVariant() / 2)  + this.field_70146_Z.nextInt(2);
        else
            return this.getVariant();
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
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        // Without the key, the random timer set at construction stays.
        if(compound.func_74764_b("EggLayTime"))
            this.timeUntilNextEgg = compound.func_74762_e("EggLayTime");
        // A missing key reads as 0.
        this.setVariant(compound.func_74762_e("Variant"));
    }

    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        // Writes the clamped variant.
        compound.func_74768_a("Variant", this.getVariant());
        compound.func_74768_a("EggLayTime", this.timeUntilNextEgg);
    }

    /**
     * Returns the birdcage's current sound.
     */
    public SoundEvent getBirdcageSound()
    {
        // A caged bird uses the same ambient sound as a live one.
        return func_184639_G();
    }

    /**
     * Returns the birdcage's current pitch.
     */
    public float getBirdcagePitch()
    {
        return func_70647_i();
    }

    /**
     * Generates and spawns two child bird entities with inherited colours.
     */
    protected void generateChildren() {
        // Always spawns exactly two children; each one rolls its own sex.
        for (int i = 0; i < 2; i++)
        {
            Entity entity = this.func_200600_R().func_200721_a(field_70170_p);
            if (entity instanceof EntityAbstractBird)
            {
                // Copy over inherited values
                EntityAbstractBird birdEntity = (EntityAbstractBird) entity;
                birdEntity.setVariant(getChildVariant());
                // Placed at the parent's position and yaw, with pitch 0.
                birdEntity.func_70012_b(field_70165_t, field_70163_u, field_70161_v, field_70177_z, 0.0F);
                // Negative growing age makes it a baby for 24000 ticks.
                birdEntity.func_70873_a(-24000);

                this.field_70170_p.func_217376_c(birdEntity);
            }
        }
    }
}
