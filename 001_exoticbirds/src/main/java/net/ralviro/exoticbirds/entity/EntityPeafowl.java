package net.ralviro.exoticbirds.entity;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.goal.BreedGoal;
import net.minecraft.entity.ai.goal.FollowParentGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.PanicGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.TemptGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.ralviro.exoticbirds.config.ExoticBirdsConfig;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsSounds;

public class EntityPeafowl extends EntityAbstractBird {
    /**
     * The train state is kept in the data manager rather than a plain field, so it starts false
     * when registered and is held per entity there.
     */
    private static final DataParameter<Boolean> TRAIN_OPEN = EntityDataManager.func_187226_a(EntityPeafowl.class, DataSerializers.field_187198_h);
    private static final Ingredient BREEDING_ITEMS = Ingredient.func_199804_a(new IItemProvider[]{Items.field_151014_N, Items.field_151081_bc, Items.field_151080_bb, Items.field_185163_cU});
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES = Util.func_200696_a(Maps.newHashMap(), (map) -> {
        map.put(0, new ResourceLocation("exoticbirds:textures/entity/peafowl/peafowl_indian_male.png"));
        map.put(1, new ResourceLocation("exoticbirds:textures/entity/peafowl/peafowl_indian_female.png"));
        map.put(2, new ResourceLocation("exoticbirds:textures/entity/peafowl/peafowl_indian_white.png"));
    });
    private int trainTimer;

    public EntityPeafowl(EntityType<? extends EntityPeafowl> type, World worldIn) {
        // The variant count comes from the texture map, so adding a texture adds a variant.
        super(type, worldIn, new ItemStack(ExoticBirdsItems.PEAFOWL_EGG.get()), BIRD_TEXTURES.size(), true, true);
        // A pathfinding cost of zero lets paths cross water without penalty.
        this.func_184644_a(PathNodeType.WATER, 0.0F);
        this.hasChildTextures = true;
    }

    @Override
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(1, new PanicGoal(this, 1.4D));
        this.field_70714_bg.func_75776_a(2, new BreedGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(3, new TemptGoal(this, 1.0D, BREEDING_ITEMS, false));
        this.field_70714_bg.func_75776_a(4, new FollowParentGoal(this, 1.1D));
        this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6.0F));
        this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(TRAIN_OPEN, false);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(12.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2D);
    }

    @Override
    public EntityAbstractBird.Gender getGender(int variant) {
        // Variant 2 is the white bird, which is reported as genderless. The other variants take
        // their gender from the base class.
        return variant == 2 ? EntityAbstractBird.Gender.NONE : super.getGender(variant);
    }

    @Override
    protected Map<Integer, ResourceLocation> getEntityTextures() {
        return BIRD_TEXTURES;
    }

    @Override
    public List<String> getBlacklistedDimensions() {
        return ExoticBirdsConfig.blacklistedDimensionsPeafowl;
    }

    @Override
    public List<ItemStack> getBreedingItems() {
        // This list comes from the same ingredient as tempting and the breeding test, so the three
        // stay in step.
        return Lists.newArrayList(BREEDING_ITEMS.func_193365_a());
    }

    @Override
    protected SoundEvent func_184639_G() {
        return ExoticBirdsSounds.ENTITY_PEAFOWL_AMBIENT.get();
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return ExoticBirdsSounds.ENTITY_PEAFOWL_HURT.get();
    }

    @Override
    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
        this.func_184185_a(SoundEvents.field_187538_aa, 0.15F, 0.6F);
    }

    @Override
    protected float func_70599_aP() {
        return 0.4F;
    }

    public EntityPeafowl createChild(AgeableEntity ageable) {
        EntityPeafowl entityPeafowl = new EntityPeafowl(ExoticBirdsEntities.PEAFOWL.get(), this.field_70170_p);
        entityPeafowl.setVariant(this.getChildVariant());
        return entityPeafowl;
    }

    @Override
    public boolean func_70877_b(ItemStack stack) {
        return BREEDING_ITEMS.test(stack);
    }

    @Override
    protected float func_213348_b(Pose poseIn, EntitySize sizeIn) {
        // The eye sits at 90% of the entity's height.
        return sizeIn.field_220316_b * 0.9F;
    }

    public boolean getTrainOpen() {
        return this.field_70180_af.func_187225_a(TRAIN_OPEN);
    }

    public void setTrainOpen(boolean setOpen) {
        this.field_70180_af.func_187227_b(TRAIN_OPEN, setOpen);
    }

    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        this.setTrainOpen(compound.func_74767_n("TrainOpen"));
        this.trainTimer = compound.func_74762_e("TrainTime");
    }

    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74757_a("TrainOpen", this.getTrainOpen());
        compound.func_74768_a("TrainTime", this.trainTimer);
    }

    public void func_70636_d() {
        super.func_70636_d();

        // The countdown only runs while field_72995_K is false, and only while the timer is
        // positive, so a stored timer of zero never closes the train here.
        if (!this.field_70170_p.field_72995_K && this.trainTimer > 0) {
            --this.trainTimer;
            if (this.trainTimer <= 0 && this.getTrainOpen()) {
                this.setTrainOpen(false);
                this.func_184185_a(SoundEvents.field_187867_gJ, 1.0F, (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F);
            }
        }
    }

    // Only even variants (male and white) can fan out their train
    void openTrain() {
        // The train only opens when it is shut, so repeated triggers neither reset the timer nor
        // replay the sound. The white variant passes the even check even though it has no gender.
        if (!this.getTrainOpen() && this.getVariant() % 2 == 0) {
            this.setTrainOpen(true);
            // Subtracting two random floats gives a pitch spread of about 0.8 to 1.2, centred on
            // 1.0.
            this.func_184185_a(SoundEvents.field_187867_gJ, 1.0F, (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F);
            // nextInt(100) returns 0 to 99, so the train stays open for 500 to 599 updates before
            // the countdown shuts it.
            this.trainTimer = 500 + this.field_70146_Z.nextInt(100);
        }
    }

    /**
     * Both of these hooks try to fan the train after the base behaviour has run.
     */
    public void func_146082_f(@Nullable PlayerEntity player) {
        super.func_146082_f(player);
        this.openTrain();
    }

    public void func_204700_e(int ticks) {
        super.func_204700_e(ticks);
        this.openTrain();
    }

    @Override
    public int getChildVariant() {
        // A white parent always produces a white chick. Any other parent has a 1 in 80 chance of
        // one before the inherited variant is used.
        if (this.getVariant() == 2 || this.field_70146_Z.nextInt(80) == 0) return 2;

        return super.getChildVariant();
    }

    @Nullable
    @Override
    public ILivingEntityData func_213386_a(IWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
        ILivingEntityData livingData = super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
        // A fresh spawn is white 1 time in 80. Otherwise it is male (0) or female (1) with equal
        // odds.
        if (this.field_70146_Z.nextInt(80) == 0)
            this.setVariant(2);
        else this.setVariant(this.field_70146_Z.nextInt(2));
        return livingData;
    }

    @Override
    public AgeableEntity func_90011_a(AgeableEntity entity) {
        return this.createChild(entity);
    }

}
