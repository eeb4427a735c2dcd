/*
 * Defines a flying bird mob with northern male and female textures that feeds on four fixed
 * vanilla items, keeps away from players and carries a cardinal egg item. It is set up like the
 * bluejay except that it passes true as the last constructor flag and has two texture variants.
 * FOOD_ITEMS backs the tempt goal, m_6898_ and getTemptingItems, and breeding goes from m_142606_
 * to getBreedOffspring, which gives the child the parent's child variant.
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

public class CardinalEntity extends AbstractFlyingBirdEntity {

    /**
     * The ingredient is shared by three readers, the tempt goal, m_6898_ and getTemptingItems, so
     * one edit changes them all.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_42404_, Items.f_42578_, Items.f_42577_, Items.f_42733_);
    /**
     * Key 0 is the male texture and key 1 the female, so the count passed to the superclass is 2.
     */
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES = Util.m_137469_(Maps.newHashMap(), (m) -> {
        m.put(0, new ResourceLocation("exoticbirds:textures/entity/cardinal/cardinal_northern_male.png"));
        m.put(1, new ResourceLocation("exoticbirds:textures/entity/cardinal/cardinal_northern_female.png"));
    });

    public CardinalEntity(EntityType<? extends CardinalEntity> type, Level level) {
        // Unlike the bluejay and budgerigar, the last flag here is true; the texture count passed
        // is 2.
        super(type, level, new ItemStack(ExoticBirdsItems.CARDINAL_EGG.get()), BIRD_TEXTURES.size(), true);

        // Gives the WATER path type the value 0.0F.
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    @Override
    protected void m_8099_() {
        // Nine goals: breeding and panic share priority 1, temptation at 2 comes before avoiding
        // players at 3, and random looking at 8 comes last.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BirdBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4D));
        this.f_21345_.m_25352_(2, new BirdTemptGoal(this, 0.8D, FOOD_ITEMS, true));
        this.f_21345_.m_25352_(3, new BirdAvoidEntityGoal<>(this, Player.class, 16.0F, 0.8F, 1.33D));
        this.f_21345_.m_25352_(4, new LayEggInNestGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomFlyingGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    /**
     * Fixed factor of 0.85 on the f_20378_ field of the dimensions for every pose; 0.4 becomes
     * 0.34.
     */
    @Override
    protected float m_6431_(Pose poseIn, EntityDimensions size) {
        return size.f_20378_ * 0.85F;
    }

    /**
     * Adds 5.0, 0.25 and 2.0 to the builder from Mob.m_21552_(), the same values as the bluejay.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 5.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22280_, 2.0D);
    }

    @Override
    protected Map<Integer, ResourceLocation> getEntityTextures() {
        return BIRD_TEXTURES;
    }

    /**
     * Returns the mod's cardinal ambient sound from its registry holder.
     */
    @Override
    protected SoundEvent m_7515_() {
        return ExoticBirdsSoundEvents.ENTITY_CARDINAL_AMBIENT.get();
    }

    /**
     * Block and position play no part, so every call plays one vanilla sound with 0.15F and 1.0F.
     */
    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    /**
     * Spawns the child through the CARDINAL type and passes on getChildVariant's choice of key 0
     * or 1 texture; a null from m_20615_ skips setVariant and is returned.
     */
    public CardinalEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        CardinalEntity cardinal = ExoticBirdsEntities.CARDINAL.get().m_20615_(serverLevel);
        if (cardinal != null) {
            cardinal.setVariant(this.getChildVariant());
        }
        return cardinal;
    }

    /**
     * Matches a stack against the four FOOD_ITEMS entries.
     */
    @Override
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    /**
     * A fixed-size list over the ingredient's items, since Arrays.asList backs it with the array.
     */
    @Override
    public List<ItemStack> getTemptingItems() {
        return Arrays.asList(FOOD_ITEMS.m_43908_());
    }

    /**
     * Breeding entry point that returns the cardinal from getBreedOffspring.
     */
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return getBreedOffspring(level, mob);
    }
}
