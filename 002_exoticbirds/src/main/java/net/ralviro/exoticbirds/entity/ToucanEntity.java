/*
 * Defines a flying bird mob with three texture variants, a shared food ingredient and a fixed set
 * of AI goals. The static FOOD_ITEMS ingredient feeds three places: the tempt goal, the m_6898_
 * food test and the getTemptingItems list. BIRD_TEXTURES gives both the variant count passed to
 * the parent constructor and the map returned by getEntityTextures. Breeding goes from m_142606_
 * to getBreedOffspring, which spawns a new toucan and gives it a variant taken from
 * getChildVariant.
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
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.ralviro.exoticbirds.entity.ai.BirdAvoidEntityGoal;
import net.ralviro.exoticbirds.entity.ai.BirdBreedGoal;
import net.ralviro.exoticbirds.entity.ai.BirdTemptGoal;
import net.ralviro.exoticbirds.entity.ai.LayEggInNestGoal;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsSoundEvents;

public class ToucanEntity extends AbstractFlyingBirdEntity {
    /**
     * Any stack matching one of these four items counts as food, attracts the bird and is offered
     * as a tempting item.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(
            Items.f_42404_, Items.f_42578_, Items.f_42577_, Items.f_42733_);

    public ToucanEntity(EntityType<? extends ToucanEntity> type, Level worldIn) {
        // The variant count comes from BIRD_TEXTURES, so with keys 0 to 2 the parent is told there
        // are 3 variants; adding a texture entry raises that count automatically.
        super(type, worldIn, new ItemStack(ExoticBirdsItems.TOUCAN_EGG.get()), BIRD_TEXTURES.size(), false);
        // Gives BlockPathTypes.WATER a value of 0.0F for this mob's pathing.
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win when goals compete for the same flags, so floating at 0 outranks
        // everything else listed.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BirdBreedGoal(this, 1.0));
        // Breeding and panic share priority 1, so neither can pre-empt the other once running;
        // either can still pre-empt tempting and all goals below it.
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4));
        this.f_21345_.m_25352_(2, new BirdTemptGoal(this, 0.8, FOOD_ITEMS, true));
        this.f_21345_.m_25352_(3, new BirdAvoidEntityGoal<>(this, Player.class, 16.0F, 0.8F, 1.33));
        this.f_21345_.m_25352_(4, new LayEggInNestGoal(this, 1.0));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.1));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomFlyingGoal(this, 1.0));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    @Override
    protected float m_6431_(Pose poseIn, EntityDimensions size) {
        // The result scales with the given size, e.g. an f_20378_ of 0.6 gives 0.6 × 0.85 = 0.51,
        // whatever the pose.
        return size.f_20378_ * 0.85F;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The second value, 0.10, is the toucan's own; the same builder in the woodpecker uses
        // 0.25 there and keeps the other two values.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 6.0)
                .m_22268_(Attributes.f_22279_, 0.10)
                .m_22268_(Attributes.f_22280_, 2.0);
    }

    /**
     * Keys must run 0 to size−1 because the map's size is used as the variant count in the
     * constructor.
     */
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES = Util.m_137469_(Maps.newHashMap(),
            hashMap -> {
                hashMap.put(0, new ResourceLocation(
                        "exoticbirds:textures/entity/toucan/toucan_toco.png"));
                hashMap.put(1, new ResourceLocation(
                        "exoticbirds:textures/entity/toucan/toucan_keel_billed.png"));
                hashMap.put(2, new ResourceLocation(
                        "exoticbirds:textures/entity/toucan/toucan_black_mandibled.png"));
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
        return ExoticBirdsSoundEvents.ENTITY_TOUCAN_AMBIENT.get();
    }

    public ToucanEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // The entity type may return null from m_20615_, so the variant is set only when a toucan
        // was created, and null is returned otherwise.
        ToucanEntity toucan = ExoticBirdsEntities.TOUCAN.get().m_20615_(serverLevel);
        if (toucan != null) {
            toucan.setVariant(this.getChildVariant());
        }
        return toucan;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    @Override
    public List<ItemStack> getTemptingItems() {
        // Builds the list from the ingredient's stack array, so it always matches what m_6898_
        // accepts.
        return Arrays.asList(FOOD_ITEMS.m_43908_());
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        // Delegates so callers typed to AgeableMob get the same toucan, or null, as
        // getBreedOffspring.
        return this.getBreedOffspring(level, mob);
    }
}
