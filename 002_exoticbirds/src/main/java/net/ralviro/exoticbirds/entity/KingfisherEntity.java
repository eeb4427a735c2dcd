/*
 * Kingfisher mob built on AbstractFlyingBirdEntity, with static tables of food items, scavenge
 * items and two textures. The static block sets up these tables once. The constructor, the goal
 * list and the feeding and breeding methods then read them. m_8099_ registers ordered goals,
 * including a water scavenging goal switched by a config flag. Breeding reaches getBreedOffspring
 * through m_142606_, which creates a new kingfisher and gives it the variant returned by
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
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.ralviro.exoticbirds.config.ExoticBirdsCommonConfig;
import net.ralviro.exoticbirds.entity.ai.BirdBreedGoal;
import net.ralviro.exoticbirds.entity.ai.LayEggInNestGoal;
import net.ralviro.exoticbirds.entity.ai.WaterScavengeGoal;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;

public class KingfisherEntity extends AbstractFlyingBirdEntity {

    /**
     * Three items, shared by m_6898_, the TemptGoal and getTemptingItems, so all three checks
     * agree on what counts as food.
     */
    private static final Ingredient FOOD_ITEMS;
    /**
     * The three FOOD_ITEMS entries plus Items.f_42529_, so every food item can be scavenged but
     * not the reverse; only WaterScavengeGoal receives this set.
     */
    private static final Ingredient SCAVENGE_ITEMS;
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES;

    static {
        FOOD_ITEMS = Ingredient.m_43929_(Items.f_42526_, Items.f_42527_, Items.f_42528_);
        SCAVENGE_ITEMS = Ingredient.m_43929_(Items.f_42526_, Items.f_42527_, Items.f_42528_, Items.f_42529_);
        // Keys run from 0 with no gaps, and the constructor passes the map's size (2) to the
        // superclass, so a new texture should take key 2.
        BIRD_TEXTURES = Util.m_137469_(Maps.newHashMap(), hashMap -> {
            hashMap.put(0, new ResourceLocation("exoticbirds:textures/entity/kingfisher/kingfisher_common.png"));
            hashMap.put(1, new ResourceLocation("exoticbirds:textures/entity/kingfisher/kingfisher_belted.png"));
        });
    }

    public KingfisherEntity(EntityType<? extends KingfisherEntity> type, Level level) {
        // The static block has already run before any instance exists, so BIRD_TEXTURES.size() is
        // 2 here; each entity gets its own new egg stack.
        super(type, level, new ItemStack(ExoticBirdsItems.KINGFISHER_EGG.get()), BIRD_TEXTURES.size(), false);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21553_(true);
    }

    @Override
    protected void m_8099_() {
        // Priorities run from 0 to 8 with 2 unused; breeding and panic share 1, and tempting and
        // nest laying share 3.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BirdBreedGoal(this, 1.0));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.0, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(3, new LayEggInNestGoal(this, 1.0));
        this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.1));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomFlyingGoal(this, 1.0));
        // The config flag is read by get() at the moment goals are registered, so each bird's goal
        // receives the setting as it stood when that bird was built.
        this.f_21345_.m_25352_(6, new WaterScavengeGoal(this, ExoticBirdsCommonConfig.allowKingfisherScavenge.get(), SCAVENGE_ITEMS, new ResourceLocation("exoticbirds", "gameplay/kingfisher_scavenging")));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    @Override
    protected float m_6431_(Pose poseIn, EntityDimensions size) {
        // Scales size.f_20378_ by 0.85 whatever the pose; an input of 0.4 returns 0.34.
        return size.f_20378_ * 0.85F;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Same three values as KookaburraEntity: 5.0, 0.2 and 2.0 for f_22276_, f_22279_ and
        // f_22280_.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 5.0)
                .m_22268_(Attributes.f_22279_, 0.2)
                .m_22268_(Attributes.f_22280_, 2.0);
    }

    @Override
    protected Map<Integer, ResourceLocation> getEntityTextures() {
        return BIRD_TEXTURES;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // pos and blockIn are ignored, so every block plays the same sound at volume 0.15 and
        // pitch 1.0.
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    public KingfisherEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // m_20615_ may yield null, in which case setVariant is skipped and null is returned to the
        // caller.
        KingfisherEntity kingfisher = ExoticBirdsEntities.KINGFISHER.get().m_20615_(serverLevel);
        if (kingfisher != null) {
            kingfisher.setVariant(getChildVariant());
        }
        return kingfisher;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    @Override
    public List<ItemStack> getTemptingItems() {
        // Arrays.asList wraps the array from m_43908_ in a fixed-size list, so callers cannot add
        // or remove entries.
        return Arrays.asList(FOOD_ITEMS.m_43908_());
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        // Sends the inherited breeding hook through getBreedOffspring, so both share one path; the
        // KingfisherEntity result is widened to AgeableMob.
        return this.getBreedOffspring(level, mob);
    }

}
