/*
 * Defines a flying bird mob with five colour variants that feeds on four fixed vanilla items,
 * keeps away from players and carries a budgerigar egg item. BIRD_TEXTURES maps variant numbers 0
 * to 4 to textures, and its size is the variant count handed to the superclass. When the mob is
 * first set up, m_6518_ lets the superclass run and then gives it a random variant. Breeding runs
 * from m_142606_ into getBreedOffspring, which passes the parent's child variant on to the new
 * bird. FOOD_ITEMS feeds the tempt goal, m_6898_ and getTemptingItems.
 */
package net.ralviro.exoticbirds.entity;

import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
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
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.ralviro.exoticbirds.entity.ai.BirdAvoidEntityGoal;
import net.ralviro.exoticbirds.entity.ai.BirdBreedGoal;
import net.ralviro.exoticbirds.entity.ai.BirdTemptGoal;
import net.ralviro.exoticbirds.entity.ai.LayEggInNestGoal;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsSoundEvents;

public class BudgerigarEntity extends AbstractFlyingBirdEntity {

    /**
     * The same four items as the bluejay and cardinal; the tempt goal, m_6898_ and
     * getTemptingItems all read this one ingredient.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_42404_, Items.f_42578_, Items.f_42577_, Items.f_42733_);
    /**
     * Keys 0 to 4 are filled in order, green, blue, yellow, dark blue and white, so the count
     * passed to the constructor is 5; a sixth texture should take key 5 so the keys stay
     * contiguous with the count.
     */
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES = Util.m_137469_(Maps.newHashMap(), (m) -> {
        m.put(0, new ResourceLocation("exoticbirds:textures/entity/budgerigar/budgerigar_green.png"));
        m.put(1, new ResourceLocation("exoticbirds:textures/entity/budgerigar/budgerigar_blue.png"));
        m.put(2, new ResourceLocation("exoticbirds:textures/entity/budgerigar/budgerigar_yellow.png"));
        m.put(3, new ResourceLocation("exoticbirds:textures/entity/budgerigar/budgerigar_dark_blue.png"));
        m.put(4, new ResourceLocation("exoticbirds:textures/entity/budgerigar/budgerigar_white.png"));

    });

    public BudgerigarEntity(EntityType<? extends BudgerigarEntity> type, Level level) {
        // The variant count of 5 comes from BIRD_TEXTURES.size(), and the final flag is false, as
        // for the bluejay.
        super(type, level, new ItemStack(ExoticBirdsItems.BUDGERIGAR_EGG.get()), BIRD_TEXTURES.size(), false);

        // Sets the WATER path type's value to 0.0F for this mob.
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    @Override
    protected void m_8099_() {
        // Breeding and panic share priority 1, temptation at 2 comes before avoiding players at 3,
        // and nest laying at 4 comes before following a parent at 5.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BirdBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4D));
        this.f_21345_.m_25352_(2, new BirdTemptGoal(this, 0.8D, FOOD_ITEMS, true));
        // Targets players within 16.0F, with the same arguments as the bluejay's avoid goal: 0.8F
        // and 1.33D.
        this.f_21345_.m_25352_(3, new BirdAvoidEntityGoal<>(this, Player.class, 16.0F, 0.8F, 1.33D));
        this.f_21345_.m_25352_(4, new LayEggInNestGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomFlyingGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    /**
     * Every pose yields 0.85 of the f_20378_ field of the dimensions, e.g. 0.6 gives 0.51.
     */
    @Override
    protected float m_6431_(Pose poseIn, EntityDimensions size) {
        return size.f_20378_ * 0.85F;
    }


    /**
     * Three attribute values, 5.0, 0.2 and 2.0, added on top of Mob.m_21552_(); the middle value
     * is 0.25 for the bluejay and cardinal.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 5.0D)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22280_, 2.0D);
    }

    @Override
    protected Map<Integer, ResourceLocation> getEntityTextures() {
        return BIRD_TEXTURES;
    }

    /**
     * Returns the mod's budgerigar ambient sound, resolved from its registry holder on each call.
     */
    @Override
    protected SoundEvent m_7515_() {
        return ExoticBirdsSoundEvents.ENTITY_BUDGERIGAR_AMBIENT.get();
    }

    /**
     * The same vanilla sound at 0.15F and 1.0F for every block and position passed in.
     */
    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    /**
     * Builds the child from the BUDGERIGAR type and copies in the variant that getChildVariant
     * chooses; if m_20615_ yields null, that null is returned.
     */
    public BudgerigarEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        BudgerigarEntity budgerigar = ExoticBirdsEntities.BUDGERIGAR.get().m_20615_(serverLevel);
        if (budgerigar != null) {
            budgerigar.setVariant(this.getChildVariant());
        }
        return budgerigar;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    /**
     * Arrays.asList gives a fixed-size view of the ingredient's item array, so adding to or
     * removing from it throws.
     */
    @Override
    public List<ItemStack> getTemptingItems() {
        return Arrays.asList(FOOD_ITEMS.m_43908_());
    }


    /**
     * The variant is set after the super call, so the random pick from getRandomVariant is what
     * the new budgerigar keeps, and the super call's SpawnGroupData is returned unchanged.
     */
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, tag);
        this.setVariant(this.getRandomVariant());
        return data;
    }

    /**
     * Breeding entry point that hands back getBreedOffspring's budgerigar.
     */
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return getBreedOffspring(level, mob);
    }
}
