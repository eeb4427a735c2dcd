/*
 * Defines a flying bird with a single texture on top of EntityAbstractFlyingBird, supplying its
 * goals, two attribute values, sounds, eye height and breeding rules. One Ingredient drives three
 * things: the breeding test, the lure in FlyingBirdTemptGoal and the list from getBreedingItems.
 * The constructor passes an egg stack and the texture map's size to the superclass. createChild
 * asks getChildVariant for the new bird's variant.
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

public class EntityBluejay extends EntityAbstractFlyingBird
{
    /**
     * Sole source for func_70877_b, the tempt goal and getBreedingItems, so editing it changes
     * what breeds and what lures at once; EntityBudgerigar and EntityCardinal list the same four
     * items.
     */
    private static final Ingredient BREEDING_ITEMS = Ingredient
            .func_199804_a(Items.field_151014_N, Items.field_151081_bc, Items.field_151080_bb,
                    Items.field_185163_cU);

    /**
     * Filled once at class load by handing a new HashMap to the lambda; with its one entry, the
     * size passed to the superclass constructor is 1.
     */
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES = Util
            .func_200696_a(Maps.newHashMap(), hashMap -> {
                hashMap.put(0, new ResourceLocation("exoticbirds:textures/entity/bluejay/bluejay.png"));
            });

    public EntityBluejay(EntityType<? extends EntityBluejay> type, World worldIn)
    {
        super(type, worldIn, new ItemStack(ExoticBirdsItems.BLUEJAY_EGG.get()),
                BIRD_TEXTURES.size(), false);
        // Sets the pathfinding value for water nodes to 0.0F, which route selection reads when
        // planning paths.
        this.func_184644_a(PathNodeType.WATER, 0.0F);
    }


    /**
     * Lower numbers win when goals compete, so swimming and panic (speed 1.4) pre-empt breeding,
     * tempting, following a parent and the flying wander, and the two look goals run last.
     */
    @Override
    protected void func_184651_r()
    {
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(1, new PanicGoal(this, 1.4D));
        this.field_70714_bg.func_75776_a(2, new BreedGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(3, new FlyingBirdTemptGoal(this, 1.0D, BREEDING_ITEMS, false));
        this.field_70714_bg.func_75776_a(4, new FollowParentGoal(this, 1.1D));
        this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomFlyingGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6.0F));
        this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
    }

    @Override
    protected void func_110147_ax()
    {
        // Runs first so the two base values below, 5.0 and 0.2, are set after and so replace
        // anything the superclass sets.
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(5.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2D);
    }

    /**
     * Copies the matching stacks into a new list on every call, so a caller editing the list
     * leaves BREEDING_ITEMS unchanged.
     */
    @Override
    public List<ItemStack> getBreedingItems()
    {
        return Lists.newArrayList(BREEDING_ITEMS.func_193365_a());
    }

    @Override
    protected Map<Integer, ResourceLocation> getEntityTextures()
    {
        return BIRD_TEXTURES;
    }

    /**
     * Returns the config's own list, not a copy.
     */
    @Override
    public List<String> getBlacklistedDimensions()
    {
        return ExoticBirdsConfig.blacklistedDimensionsBluejay;
    }

    @Override
    protected SoundEvent func_184639_G()
    {
        return ExoticBirdsSounds.ENTITY_BLUEJAY_AMBIENT.get();
    }

    /**
     * Plays one fixed sound with 0.15F and 1.0F, whatever the block or position.
     */
    @Override
    protected void func_180429_a(BlockPos pos, BlockState blockIn)
    {
        this.func_184185_a(SoundEvents.field_187538_aa, 0.15F, 1.0F);
    }

    @Override
    protected float func_70599_aP()
    {
        return 0.4F;
    }

    /**
     * Builds the offspring from the registered BLUEJAY type in this bird's world, taking its
     * variant from this parent's getChildVariant.
     */
    public EntityBluejay createChild(AgeableEntity ageable)
    {
        EntityBluejay bluejay = new EntityBluejay(ExoticBirdsEntities.BLUEJAY.get(), field_70170_p);
        bluejay.setVariant(this.getChildVariant());
        return bluejay;
    }

    @Override
    public boolean func_70877_b(ItemStack stack)
    {
        return BREEDING_ITEMS.test(stack);
    }

    /**
     * Scales the size's field_220316_b by 0.7, so a value of 0.5 gives 0.35.
     */
    @Override
    protected float func_213348_b(Pose poseIn, EntitySize sizeIn)
    {
        return sizeIn.field_220316_b * 0.7F;
    }

    /**
     * Delegates to createChild, which returns the narrower EntityBluejay type.
     */
    @Override
    public AgeableEntity func_90011_a(AgeableEntity entity)
    {
        return createChild(entity);
    }
}
