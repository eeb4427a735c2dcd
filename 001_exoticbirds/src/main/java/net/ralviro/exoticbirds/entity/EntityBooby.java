/*
 * Defines a walking bird with one texture, built on EntityAbstractBird rather than the flying
 * base. It wanders with WaterAvoidingRandomWalkingGoal and is lured by the standard TemptGoal. A
 * three-item Ingredient drives the breeding test, tempting and the getBreedingItems list. Compared
 * with the flying birds, it sets a higher first attribute value, plays its step sound with a lower
 * last argument, has no ambient-sound override and picks its eye height by age.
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
import net.minecraft.entity.ai.goal.TemptGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.ralviro.exoticbirds.config.ExoticBirdsConfig;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;

public class EntityBooby extends EntityAbstractBird
{
    /**
     * Shared by func_70877_b, the TemptGoal and getBreedingItems, so one edit changes both
     * breeding and luring.
     */
    private static final Ingredient BREEDING_ITEMS = Ingredient
            .func_199804_a(Items.field_196086_aW, Items.field_196087_aX, Items.field_196088_aY);

    /**
     * One entry at key 0, so the count handed to the superclass is 1.
     */
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES = Util
            .func_200696_a(Maps.newHashMap(), hashMap -> {
                hashMap.put(0, new ResourceLocation("exoticbirds",
                        "textures/entity/booby/booby_blue_footed.png"));
            });

    public EntityBooby(EntityType<? extends EntityBooby> type, World worldIn)
    {
        // Passes a fresh egg stack and the texture count up to EntityAbstractBird.
        super(type, worldIn, new ItemStack(ExoticBirdsItems.BOOBY_EGG.get()), BIRD_TEXTURES.size(),
                false, false);
        this.func_184644_a(PathNodeType.WATER, 0.0F);
    }

    /**
     * Uses the same priority ladder as the flying birds but with vanilla TemptGoal and a walking
     * wander, so the booby paths along the ground. Swimming at priority 0 beats every other goal.
     */
    @Override
    protected void func_184651_r()
    {
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(1, new PanicGoal(this, 1.4D));
        this.field_70714_bg.func_75776_a(2, new BreedGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(3, new TemptGoal(this, 1.0D, BREEDING_ITEMS, false));
        this.field_70714_bg.func_75776_a(4, new FollowParentGoal(this, 1.1D));
        this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6.0F));
        this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
    }

    @Override
    protected void func_110147_ax()
    {
        // Calls super first, then sets base values 10.0 and 0.2, which replace whatever the
        // superclass set.
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2D);
    }

    @Override
    protected Map<Integer, ResourceLocation> getEntityTextures()
    {
        return BIRD_TEXTURES;
    }

    @Override
    public List<String> getBlacklistedDimensions()
    {
        return ExoticBirdsConfig.blacklistedDimensionsBooby;
    }

    /**
     * Builds a new list per call, so callers cannot alter BREEDING_ITEMS through it.
     */
    @Override
    public List<ItemStack> getBreedingItems()
    {
        return Lists.newArrayList(BREEDING_ITEMS.func_193365_a());
    }

    /**
     * Plays the same sound as the other birds, but with 0.6F instead of 1.0F as the last argument.
     */
    @Override
    protected void func_180429_a(BlockPos pos, BlockState blockIn)
    {
        this.func_184185_a(SoundEvents.field_187538_aa, 0.15F, 0.6F);
    }

    @Override
    protected float func_70599_aP()
    {
        return 0.4F;
    }

    /**
     * Creates the chick in this booby's world from the registered BOOBY type, with the variant
     * from this parent's getChildVariant.
     */
    public EntityBooby createChild(AgeableEntity ageable)
    {
        EntityBooby booby = new EntityBooby(ExoticBirdsEntities.BOOBY.get(), field_70170_p);
        booby.setVariant(this.getChildVariant());
        return booby;
    }

    @Override
    public boolean func_70877_b(ItemStack stack)
    {
        return BREEDING_ITEMS.test(stack);
    }

    /**
     * A young bird uses 0.95 of field_220316_b, so 0.5 gives 0.475. Otherwise the size is ignored
     * and the result is the fixed 0.6F.
     */
    @Override
    protected float func_213348_b(Pose poseIn, EntitySize sizeIn)
    {
        return this.func_70631_g_() ? sizeIn.field_220316_b * 0.95F : 0.6F;
    }

    /**
     * Forwards to createChild to return an EntityBooby.
     */
    @Override
    public AgeableEntity func_90011_a(AgeableEntity entity)
    {
        return createChild(entity);
    }
}
