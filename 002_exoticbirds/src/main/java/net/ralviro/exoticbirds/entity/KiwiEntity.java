/*
 * Kiwi mob built on AbstractBirdEntity that moves on the ground with WaterAvoidingRandomStrollGoal
 * and has no flying goal. A four-item food ingredient and a single-texture map are built
 * statically. The constructor, the goal list, m_6898_ and getTemptingItems read them. Breeding
 * requests arrive at getBreedOffspring through m_142606_, and the new kiwi's variant comes from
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
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.ralviro.exoticbirds.entity.ai.BirdBreedGoal;
import net.ralviro.exoticbirds.entity.ai.LayEggInNestGoal;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;

public class KiwiEntity extends AbstractBirdEntity {

    private static final Ingredient FOOD_ITEMS;
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES;

    static {
        // Same four items as LyrebirdEntity's set, and none of the items used by KingfisherEntity
        // or KookaburraEntity.
        FOOD_ITEMS = Ingredient.m_43929_(Items.f_42404_, Items.f_42578_, Items.f_42577_, Items.f_42733_);
        // Only key 0 is filled, so the count handed to the superclass constructor is 1.
        BIRD_TEXTURES = Util.m_137469_(Maps.newHashMap(), hashMap -> hashMap.put(0, new ResourceLocation("exoticbirds:textures/entity/kiwi/kiwi_southern_brown.png")));
    }

    public KiwiEntity(EntityType<? extends KiwiEntity> type, Level level) {
        // Passes false, false where LyrebirdEntity passes true, true, and unlike the flying birds
        // it makes no m_21553_ call.
        super(type, level, new ItemStack(ExoticBirdsItems.KIWI_EGG.get()), BIRD_TEXTURES.size(), false, false);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    @Override
    protected void m_8099_() {
        // Priorities run from 0 to 7 with 2 unused; breeding and panic share 1, and tempting and
        // nest laying share 3.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BirdBreedGoal(this, 1.0));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.0, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(3, new LayEggInNestGoal(this, 1.0));
        this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.1));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected float m_6431_(Pose poseIn, EntityDimensions size) {
        // Returns 0.85 of size.f_20378_ for any pose; an input of 0.5 gives 0.425.
        return size.f_20378_ * 0.85F;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Only two values, 6.0 and 0.25, with no f_22280_ entry as the flying birds have.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 6.0)
                .m_22268_(Attributes.f_22279_, 0.25);
    }

    @Override
    protected Map<Integer, ResourceLocation> getEntityTextures() {
        return BIRD_TEXTURES;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // Ignores which block was stepped on and always plays the same sound at volume 0.15 and
        // pitch 1.0.
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    public KiwiEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // If m_20615_ returns null, the variant step is skipped and null is passed back.
        KiwiEntity kiwi = ExoticBirdsEntities.KIWI.get().m_20615_(serverLevel);
        if (kiwi != null) {
            kiwi.setVariant(getChildVariant());
        }
        return kiwi;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    @Override
    public List<ItemStack> getTemptingItems() {
        // Fixed-size list over the array from m_43908_; adding or removing entries throws.
        return Arrays.asList(FOOD_ITEMS.m_43908_());
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        // Routes the inherited breeding hook to getBreedOffspring and widens its KiwiEntity result
        // to AgeableMob.
        return this.getBreedOffspring(level, mob);
    }

}
