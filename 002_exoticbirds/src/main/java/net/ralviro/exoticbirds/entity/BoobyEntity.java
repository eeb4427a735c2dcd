/*
 * Defines a ground bird with one blue-footed texture that feeds on three fixed vanilla items and
 * carries a booby egg item. Unlike the flying birds in this package it extends AbstractBirdEntity,
 * walks with a strolling goal, is lured by the vanilla TemptGoal and has no goal for avoiding
 * players. FOOD_ITEMS backs the tempt goal, m_6898_ and getTemptingItems, and breeding runs from
 * m_142606_ into getBreedOffspring. checkBoobySpawnRules is a static check that needs both of its
 * block-position tests to pass.
 */
package net.ralviro.exoticbirds.entity;

import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.TurtleEggBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.ralviro.exoticbirds.entity.ai.BirdBreedGoal;
import net.ralviro.exoticbirds.entity.ai.LayEggInNestGoal;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;

public class BoobyEntity extends AbstractBirdEntity {
    /**
     * Three items, one fewer than the flying birds use; the same ingredient is read by the tempt
     * goal, m_6898_ and getTemptingItems.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_42526_, Items.f_42527_, Items.f_42528_);
    /**
     * Only key 0 is filled, so the count passed to the superclass is 1 and every booby uses this
     * one texture.
     */
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES = Util.m_137469_(Maps.newHashMap(), m -> {
        m.put(0, new ResourceLocation("exoticbirds", "textures/entity/booby/booby_blue_footed.png"));
    });


    public BoobyEntity(EntityType<? extends BoobyEntity> type, Level level) {
        // The AbstractBirdEntity constructor takes two boolean flags rather than one, and both are
        // false here.
        super(type, level, new ItemStack(ExoticBirdsItems.BOOBY_EGG.get()), BIRD_TEXTURES.size(), false, false);

        // Gives the WATER path type a value of 0.0F.
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BirdBreedGoal(this, 1.0D));
        // Breeding and panic share priority 1, and temptation and nest laying share priority 3;
        // priority 2 is not used.
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4D));
        // Uses the vanilla TemptGoal at speed 1.0 with false as its last argument, where the
        // flying birds use BirdTemptGoal at 0.8 with true.
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.0D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(3, new LayEggInNestGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.1D));
        // Strolling instead of the random flying goal keeps this bird moving on the ground.
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    /**
     * Picks the factor from m_6162_(): when true the f_20378_ field is scaled by 0.85, otherwise
     * by 0.92, so 1.0 becomes 0.85 or 0.92.
     */
    @Override
    protected float m_6431_(Pose poseIn, EntityDimensions size) {
        return this.m_6162_() ? size.f_20378_ * 0.85F : size.f_20378_ * 0.92F;
    }

    /**
     * Only two attributes are set, to 10.0 and 0.2; the third value the flying birds add is left
     * at whatever Mob.m_21552_() supplies.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.2D);
    }

    @Override
    protected Map<Integer, ResourceLocation> getEntityTextures() {
        return BIRD_TEXTURES;
    }

    /**
     * Ignores position and block and always plays the same vanilla sound with 0.15F and 1.0F.
     */
    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    /**
     * Creates the child through the BOOBY type; a null from m_20615_ is returned as is, and
     * setVariant runs only on a real entity.
     */
    public BoobyEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        BoobyEntity booby = ExoticBirdsEntities.BOOBY.get().m_20615_(serverLevel);
        if (booby != null) {
            booby.setVariant(this.getChildVariant());
        }
        return booby;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    /**
     * A fixed-size list built over the ingredient's item array by Arrays.asList.
     */
    @Override
    public List<ItemStack> getTemptingItems() {
        return Arrays.asList(FOOD_ITEMS.m_43908_());
    }

    /**
     * Both checks take the level and position; && stops after the TurtleEggBlock test when it
     * fails, so m_186209_ runs only once the first check has passed.
     */
    public static boolean checkBoobySpawnRules(EntityType<BoobyEntity> pAnimal, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        return TurtleEggBlock.m_57762_(pLevel, pPos) && m_186209_(pLevel, pPos);
    }

    /**
     * Breeding entry point that returns the booby from getBreedOffspring.
     */
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return getBreedOffspring(level, mob);
    }

}
