/*
 * Defines a flying bird with five texture variants that breeds on a four-item set and follows
 * players holding those same items. The constructor passes the egg item and the texture count to
 * EntityAbstractFlyingBird. func_184651_r fills the goal selector with panic, breeding, tempt,
 * parent-following and flying wander goals, and createChild copies getChildVariant into each new
 * chick.
 */
package net.ralviro.exoticbirds.entity;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.BreedGoal;
import net.minecraft.entity.ai.goal.FollowParentGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.PanicGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.ralviro.exoticbirds.config.ExoticBirdsConfig;
import net.ralviro.exoticbirds.entity.AI.FlyingBirdTemptGoal;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsSounds;

public class EntityCockatoo extends EntityAbstractFlyingBird {
    /**
     * One Ingredient backs breeding checks, the tempt goal and getBreedingItems, so changing it
     * changes all three.
     */
    private static final Ingredient BREEDING_ITEMS = Ingredient.func_199804_a(Items.field_151014_N, Items.field_151081_bc, Items.field_151080_bb, Items.field_185163_cU);
    /**
     * Keys 0 to 4 map variants to textures; the size, 5, goes to the superclass constructor.
     */
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES = Util.func_200696_a(Maps.newHashMap(), hashMap -> {
        hashMap.put(0, new ResourceLocation("exoticbirds:textures/entity/cockatoo/cockatoo_sulphur_crested.png"));
        hashMap.put(1, new ResourceLocation("exoticbirds:textures/entity/cockatoo/cockatoo_galah.png"));
        hashMap.put(2, new ResourceLocation("exoticbirds:textures/entity/cockatoo/cockatoo_red_tailed_black.png"));
        hashMap.put(3, new ResourceLocation("exoticbirds:textures/entity/cockatoo/cockatoo_yellow_tailed_black.png"));
        hashMap.put(4, new ResourceLocation("exoticbirds:textures/entity/cockatoo/cockatoo_major_mitchells.png"));
    });

    public EntityCockatoo(EntityType<? extends EntityCockatoo> type, World world) {
        super(type, world, new ItemStack(ExoticBirdsItems.COCKATOO_EGG.get()), BIRD_TEXTURES.size(), false);
        this.func_184644_a(PathNodeType.WATER, 0.0F);
    }

    /**
     * Does not call the superclass version, so only these eight goals are registered; lower
     * numbers win, so swimming outranks panic and panic outranks breeding.
     */
    @Override
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(1, new PanicGoal(this, 1.4D));
        this.field_70714_bg.func_75776_a(2, new BreedGoal(this, 1.0D));
        // FlyingBirdTemptGoal gets the same BREEDING_ITEMS, so any item that func_70877_b accepts
        // also lures the bird.
        this.field_70714_bg.func_75776_a(3, new FlyingBirdTemptGoal(this, 1.0D, BREEDING_ITEMS, false));
        this.field_70714_bg.func_75776_a(4, new FollowParentGoal(this, 1.1D));
        this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomFlyingGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6.0F));
        this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(12.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2D);
    }

    @Override
    protected Map<Integer, ResourceLocation> getEntityTextures() {
        return BIRD_TEXTURES;
    }

    @Override
    public List<String> getBlacklistedDimensions() {
        return ExoticBirdsConfig.blacklistedDimensionsCockatoo;
    }

    @Override
    public List<ItemStack> getBreedingItems() {
        // Builds a new list on each call from the Ingredient's matching stacks.
        return Lists.newArrayList(BREEDING_ITEMS.func_193365_a());
    }

    @Override
    protected SoundEvent func_184639_G() {
        return ExoticBirdsSounds.ENTITY_COCKATOO_AMBIENT.get();
    }

    @Override
    protected void func_180429_a(BlockPos pos, BlockState block) {
        // Plays the same step sound with fixed 0.15 and 0.6 as the other birds here.
        this.func_184185_a(SoundEvents.field_187538_aa, 0.15F, 0.6F);
    }

    @Override
    protected float func_70599_aP() {
        return 0.4F;
    }

    /**
     * The partner is ignored; the chick is created in this bird's world and takes its variant from
     * getChildVariant.
     */
    public EntityCockatoo createChild(AgeableEntity entity) {
        EntityCockatoo cockatoo = new EntityCockatoo(ExoticBirdsEntities.COCKATOO.get(), this.field_70170_p);
        cockatoo.setVariant(this.getChildVariant());
        return cockatoo;
    }

    @Override
    public boolean func_70877_b(ItemStack stack) {
        return BREEDING_ITEMS.test(stack);
    }

    @Override
    protected float func_213348_b(Pose pose, EntitySize size) {
        return size.field_220316_b * 0.95F;
    }

    @Override
    public AgeableEntity func_90011_a(AgeableEntity ageable) {
        return this.createChild(ageable);
    }
}
