/*
 * A ground bird on AbstractBirdEntity with two textured variants that the stock TemptGoal can lead
 * with food. It registers nine goals in f_21345_ and none for targeting, and supplies attributes,
 * sounds, food and breeding through getBreedOffspring. FOOD_ITEMS feeds both TemptGoal and
 * m_6898_, so the items that lure a crane are the ones it counts as food.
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
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.ralviro.exoticbirds.entity.ai.BirdBreedGoal;
import net.ralviro.exoticbirds.entity.ai.LayEggInNestGoal;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsSoundEvents;

public class CraneEntity extends AbstractBirdEntity {
    /**
     * Three items, assigned in the static block.
     */
    private static final Ingredient FOOD_ITEMS;
    /**
     * Keys 0 and 1; its size, 2, is the variant count passed to the parent.
     */
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES;

    public CraneEntity(EntityType<? extends CraneEntity> type, Level level) {
        // Unlike the cassowary, the first flag passed is true; the variant count here is 2.
        super(type, level, new ItemStack(ExoticBirdsItems.CRANE_EGG.get()), BIRD_TEXTURES.size(), true, false);
        m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    /**
     * No goal uses slot 2, while tempting and egg laying share slot 3.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BirdBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4D));
        // Stock TemptGoal at speed 1.0 with false as the last argument, where the cockatoo uses
        // BirdTemptGoal with true.
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.0, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(3, new LayEggInNestGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    protected float m_6431_(Pose poseIn, EntityDimensions size) {
        // Two scales chosen by m_6162_(): with f_20378_ at 2.0F, true gives 1.7F and false gives
        // 1.84F.
        return m_6162_() ? size.f_20378_ * 0.85F : size.f_20378_ * 0.92F;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Only two attributes beyond the Mob base, 14.0D and 0.2D, with no f_22281_ value, unlike
        // the cassowary.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 14.0D)
                .m_22268_(Attributes.f_22279_, 0.2D);
    }

    @Override
    protected Map<Integer, ResourceLocation> getEntityTextures() {
        return BIRD_TEXTURES;
    }

    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // Same volume 0.15F and pitch 1.0F as the cockatoo's step sound.
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    protected SoundEvent m_7515_() {
        return ExoticBirdsSoundEvents.ENTITY_CRANE_AMBIENT.get();
    }

    public CraneEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // A null from m_20615_ is returned unchanged, and only a real instance gets a variant.
        CraneEntity crane = ExoticBirdsEntities.CRANE.get().m_20615_(serverLevel);
        if (crane != null) {
            crane.setVariant(this.getChildVariant());
        }
        return crane;
    }

    public boolean m_6898_(ItemStack stack) {
        // Matches any of the three items in FOOD_ITEMS.
        return FOOD_ITEMS.test(stack);
    }

    public List<ItemStack> getTemptingItems() {
        // Fixed-size list over the Ingredient's item array.
        return Arrays.asList(FOOD_ITEMS.m_43908_());
    }

    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        // Delegates so the typed getBreedOffspring result is returned, null included.
        return this.getBreedOffspring(level, mob);
    }

    static {
        FOOD_ITEMS = Ingredient.m_43929_(new ItemLike[]{Items.f_42526_, Items.f_42527_, Items.f_42528_});
        // Keys 0 and 1, matching the variant count of 2 given to the parent.
        BIRD_TEXTURES = Util.m_137469_(Maps.newHashMap(), (hashMap) -> {
            hashMap.put(0, new ResourceLocation("exoticbirds:textures/entity/crane/crane_grey_crowned.png"));
            hashMap.put(1, new ResourceLocation("exoticbirds:textures/entity/crane/crane_black_crowned.png"));
        });
    }
}
