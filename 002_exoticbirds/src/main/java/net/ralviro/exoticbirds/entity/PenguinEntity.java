/*
 * Defines a penguin as an AbstractBirdEntity with one texture variant, along with its AI goals,
 * spawn check, attributes, sounds and breeding. One Ingredient of three items drives tempting, the
 * breeding test and the tempting list, so changing it changes all three. Each tick the tilt moves
 * 10 degrees toward flat or upright, and the old value is kept first so both can be read together.
 * Offspring come from the registered PENGUIN type and take their variant from getChildVariant.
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
import net.minecraft.tags.BlockTags;
import net.minecraft.sounds.SoundEvent;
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
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.ralviro.exoticbirds.entity.ai.BirdBreedGoal;
import net.ralviro.exoticbirds.entity.ai.LayEggInNestGoal;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsSoundEvents;

/**
 * Ground bird of cold places that swims on its belly. penguinPitch turns toward 90 degrees in
 * water and back to 0 on land; PenguinRenderer tilts the bird by it.
 */
public class PenguinEntity extends AbstractBirdEntity {

    private static final Ingredient FOOD_ITEMS;
    /**
     * Maps variant numbers to textures. Its size is handed to super as the variant count, and
     * getEntityTextures returns it.
     */
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES;
    /**
     * Tilt in degrees, 0 upright and 90 lying flat. Both sides work it out each tick from
     * m_20069_, so it needs no syncing or saving.
     */
    public float penguinPitch;
    /**
     * penguinPitch as it was before the latest tick's step, kept so the old and new tilt can both
     * be read.
     */
    public float prevPenguinPitch;

    static {
        // The same three items serve TemptGoal, m_6898_ and getTemptingItems.
        FOOD_ITEMS = Ingredient.m_43929_(Items.f_42526_, Items.f_42527_, Items.f_42528_);
        // Only key 0, so the variant count passed to super is 1.
        BIRD_TEXTURES = Util.m_137469_(Maps.newHashMap(), hashMap -> hashMap.put(0, new ResourceLocation("exoticbirds:textures/entity/penguin/penguin_emperor.png")));
    }

    public PenguinEntity(EntityType<? extends PenguinEntity> type, Level level) {
        super(type, level, new ItemStack(ExoticBirdsItems.PENGUIN_EGG.get()), BIRD_TEXTURES.size(), false, false);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Breeding and panic share slot 1, and tempting and egg laying share slot 3. Goals of
        // equal priority cannot interrupt one another once running.
        this.f_21345_.m_25352_(1, new BirdBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4D));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.0D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(3, new LayEggInNestGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.1D));
        // This is a plain RandomStrollGoal, not the water-avoiding kind the roadrunner uses.
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    /**
     * The tilt turns 10 degrees a tick, so lying down in water or standing up on land takes 9
     * ticks.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        // Saved before the change, so after the tick prevPenguinPitch holds last tick's value. For
        // example, entering water from 0 gives prev 0 and current 10.
        this.prevPenguinPitch = this.penguinPitch;
        if (this.m_20069_()) {
            // Clamped at 90: from 85 the step gives min(90, 95) = 90.
            this.penguinPitch = Math.min(90.0F, this.penguinPitch + 10.0F);
        } else {
            // Clamped at 0: from 5 the step gives max(0, -5) = 0, so the tilt never goes negative.
            this.penguinPitch = Math.max(0.0F, this.penguinPitch - 10.0F);
        }
    }

    @Override
    protected float m_6431_(Pose poseIn, EntityDimensions size) {
        // Every pose gets 0.85 of the dimensions' f_20378_; for example, 1.0 gives 0.85.
        return size.f_20378_ * 0.85F;
    }

    /**
     * Penguins spawn where the animal rule allows, on grass, and also on snow and ice in the light.
     */
    public static boolean checkPenguinSpawnRules(EntityType<PenguinEntity> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        BlockState below = level.m_8055_(pos.m_7495_());
        if (below.m_204336_(BlockTags.SNOW) || below.m_204336_(BlockTags.ICE)) {
            // On a SNOW or ICE tagged block only m_186209_ decides. The animal rule and the type,
            // reason and random arguments are not used on this path.
            return m_186209_(level, pos);
        }
        // Any other block falls back to the animal rule, which receives all five arguments.
        return Animal.m_218104_(type, level, reason, pos, random);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.2D);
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

    @Override
    protected SoundEvent m_7515_() {
        return ExoticBirdsSoundEvents.ENTITY_PENGUIN_AMBIENT.get();
    }

    public PenguinEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // m_20615_ may give null, so the variant is set only on a real entity, and null is passed
        // on to the caller.
        PenguinEntity penguin = ExoticBirdsEntities.PENGUIN.get().m_20615_(serverLevel);
        if (penguin != null) {
            penguin.setVariant(this.getChildVariant());
        }
        return penguin;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        // Breeding food is exactly FOOD_ITEMS, the same set that tempts.
        return FOOD_ITEMS.test(stack);
    }

    @Override
    public List<ItemStack> getTemptingItems() {
        // Arrays.asList wraps the array in a fixed-size list, so callers cannot add to it or
        // remove from it.
        return Arrays.asList(FOOD_ITEMS.m_43908_());
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        // Delegates here so that breeding through the AgeableMob path also yields a PenguinEntity
        // with a child variant.
        return this.getBreedOffspring(level, mob);
    }

}
