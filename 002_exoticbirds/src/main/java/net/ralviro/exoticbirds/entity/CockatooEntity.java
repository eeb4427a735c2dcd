/*
 * A flying bird on AbstractFlyingBirdEntity. It registers ten goals in f_21345_ and no target
 * goals, and otherwise supplies data: attributes, sounds, five textured variants and a food list.
 * FOOD_ITEMS is the one source for BirdTemptGoal, m_6898_ and getTemptingItems, so changing it
 * changes all three. Breeding goes from m_142606_ into getBreedOffspring, which builds a COCKATOO
 * instance and gives it getChildVariant().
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
import net.minecraft.world.level.ItemLike;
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

public class CockatooEntity extends AbstractFlyingBirdEntity {
    /**
     * Four items, assigned in the static block.
     */
    private static final Ingredient FOOD_ITEMS;
    /**
     * Keys 0 to 4, so the variant count passed to the parent is 5.
     */
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES;

    public CockatooEntity(EntityType<? extends CockatooEntity> type, Level level) {
        // This parent constructor takes the egg, the variant count 5 and one false flag, one flag
        // fewer than AbstractBirdEntity's.
        super(type, level, new ItemStack(ExoticBirdsItems.COCKATOO_EGG.get()), BIRD_TEXTURES.size(), false);
        m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    /**
     * Ten goals fill slots 0 to 8, with breed and panic sharing slot 1.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BirdBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4D));
        // Speed 0.8D with FOOD_ITEMS and true, the same list m_6898_ tests.
        this.f_21345_.m_25352_(2, new BirdTemptGoal(this, 0.8D, FOOD_ITEMS, true));
        // Targets Player with the values 16.0F, 0.8F and 1.33D.
        this.f_21345_.m_25352_(3, new BirdAvoidEntityGoal<>(this, Player.class, 16.0F, 0.8F, 1.33D));
        this.f_21345_.m_25352_(4, new LayEggInNestGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.1D));
        // Flying wander in place of the ground stroll the cassowary and crane use.
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomFlyingGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    protected float m_6431_(Pose poseIn, EntityDimensions size) {
        // Same 0.85F scale as the cassowary, e.g. 0.5F gives 0.425F; the pose is not used.
        return size.f_20378_ * 0.85F;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Lowest f_22276_ of the three birds at 12.0D, plus an f_22280_ of 2.0D that neither other
        // bird sets.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 12.0D)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22280_, 2.0D);
    }

    @Override
    protected Map<Integer, ResourceLocation> getEntityTextures() {
        return BIRD_TEXTURES;
    }

    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // Pitch 1.0F, where the cassowary uses 0.6F.
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    /**
     * Only the ambient sound is overridden here; no hurt sound override exists in this class.
     */
    protected SoundEvent m_7515_() {
        return ExoticBirdsSoundEvents.ENTITY_COCKATOO_AMBIENT.get();
    }

    public CockatooEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // A null from m_20615_ is returned as is, with no variant set.
        CockatooEntity cockatoo = ExoticBirdsEntities.COCKATOO.get().m_20615_(serverLevel);
        if (cockatoo != null) {
            cockatoo.setVariant(this.getChildVariant());
        }
        return cockatoo;
    }

    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    public List<ItemStack> getTemptingItems() {
        // Fixed-size list over the Ingredient's item array.
        return Arrays.asList(FOOD_ITEMS.m_43908_());
    }

    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return this.getBreedOffspring(level, mob);
    }

    static {
        FOOD_ITEMS = Ingredient.m_43929_(new ItemLike[]{Items.f_42404_, Items.f_42578_, Items.f_42577_, Items.f_42733_});
        // Keys run 0 to 4 without gaps, matching the count of 5 passed in the constructor.
        BIRD_TEXTURES = Util.m_137469_(Maps.newHashMap(), (hashMap) -> {
            hashMap.put(0, new ResourceLocation("exoticbirds:textures/entity/cockatoo/cockatoo_sulphur_crested.png"));
            hashMap.put(1, new ResourceLocation("exoticbirds:textures/entity/cockatoo/cockatoo_galah.png"));
            hashMap.put(2, new ResourceLocation("exoticbirds:textures/entity/cockatoo/cockatoo_red_tailed_black.png"));
            hashMap.put(3, new ResourceLocation("exoticbirds:textures/entity/cockatoo/cockatoo_yellow_tailed_black.png"));
            hashMap.put(4, new ResourceLocation("exoticbirds:textures/entity/cockatoo/cockatoo_major_mitchells.png"));
        });
    }
}
