/*
 * Defines a roadrunner as an AbstractBirdEntity with one texture, goals that make it flee players,
 * attributes and breeding. After each AI step it switches sprinting on or off from the move
 * control, so any goal that asks for a speed modifier above 1.2 makes it sprint. One Ingredient of
 * four items, the same four the pigeon and robin use, serves tempting, the breeding test and the
 * tempting list. Offspring come from the registered ROADRUNNER type and take their variant from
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
import net.minecraft.world.entity.ai.control.MoveControl;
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
import net.ralviro.exoticbirds.entity.ai.BirdAvoidEntityGoal;
import net.ralviro.exoticbirds.entity.ai.BirdBreedGoal;
import net.ralviro.exoticbirds.entity.ai.LayEggInNestGoal;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;

/**
 * Ground bird of the desert with one texture. It runs from players and sprints whenever it moves
 * faster than a walk, which RoadrunnerModel shows as a forward lean.
 */
public class RoadrunnerEntity extends AbstractBirdEntity {

    /**
     * Read by TemptGoal, m_6898_ and getTemptingItems, so all three always agree.
     */
    private static final Ingredient FOOD_ITEMS;
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES;

    static {
        FOOD_ITEMS = Ingredient.m_43929_(Items.f_42404_, Items.f_42578_, Items.f_42577_, Items.f_42733_);
        // Only key 0, so the variant count passed to super is 1.
        BIRD_TEXTURES = Util.m_137469_(Maps.newHashMap(), hashMap -> hashMap.put(0, new ResourceLocation("exoticbirds:textures/entity/roadrunner/roadrunner_greater.png")));
    }

    public RoadrunnerEntity(EntityType<? extends RoadrunnerEntity> type, Level level) {
        super(type, level, new ItemStack(ExoticBirdsItems.ROADRUNNER_EGG.get()), BIRD_TEXTURES.size(), false, false);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BirdBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4D));
        // Slot 2 ranks above tempting at 3, so while this goal runs, a tempting player cannot take
        // over the bird.
        this.f_21345_.m_25352_(2, new BirdAvoidEntityGoal<>(this, Player.class, 16.0F, 0.8F, 1.33D));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.0D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(3, new LayEggInNestGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.1D));
        // Unlike the penguin's stroll, this one is the water-avoiding kind.
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    /**
     * Sprinting follows the speed the move control was last given: panicking (1.4) and fleeing
     * close to a player (1.33) sprint, walking, following a parent or being tempted do not.
     */
    @Override
    public void m_8024_() {
        // super runs first, so sprinting is decided only after the inherited step has run.
        super.m_8024_();
        MoveControl moveControl = this.getMoveControl();
        // The 1.2 cut lies between following a parent (1.1) and fleeing (1.33). With no wanted
        // move, sprinting turns off whatever modifier is left over. For example, after a panic run
        // at 1.4, hasWanted is false, so the result is false.
        this.setSprinting(moveControl.hasWanted() && moveControl.getSpeedModifier() > 1.2D);
    }

    @Override
    protected float m_6431_(Pose poseIn, EntityDimensions size) {
        // Every pose gets 0.85 of f_20378_, as with the penguin; for example, 1.0 gives 0.85.
        return size.f_20378_ * 0.85F;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Only two attributes are set. The second, 0.3, is higher than the 0.2 the penguin and
        // pigeon use.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 8.0D)
                .m_22268_(Attributes.f_22279_, 0.3D);
    }

    @Override
    protected Map<Integer, ResourceLocation> getEntityTextures() {
        return BIRD_TEXTURES;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // Every step plays the same sound at volume 0.15 and pitch 1.0, whatever the block.
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    public RoadrunnerEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // m_20615_ may give null. The null check keeps setVariant off a null result, and the
        // caller then receives null.
        RoadrunnerEntity roadrunner = ExoticBirdsEntities.ROADRUNNER.get().m_20615_(serverLevel);
        if (roadrunner != null) {
            roadrunner.setVariant(this.getChildVariant());
        }
        return roadrunner;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        // Breeding food is the same four items that tempt it.
        return FOOD_ITEMS.test(stack);
    }

    @Override
    public List<ItemStack> getTemptingItems() {
        // Returns a fixed-size list over the ingredient's array, so callers cannot add to it or
        // remove from it.
        return Arrays.asList(FOOD_ITEMS.m_43908_());
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        // Delegates so that the AgeableMob path also yields a RoadrunnerEntity with a child
        // variant.
        return this.getBreedOffspring(level, mob);
    }

}
