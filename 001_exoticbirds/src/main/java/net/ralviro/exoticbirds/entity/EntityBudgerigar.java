/*
 * Defines a flying bird with five colour textures, sharing the four-item Ingredient and the goal
 * ladder used by the bluejay and cardinal. Unlike those two, it decides mating itself. It requires
 * two distinct birds of exactly this class that both pass func_70880_s. Each chick gets a random
 * variant from numberOfTypes rather than one tied to its parents, and createChild applies that
 * variant to the new bird.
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
import net.minecraft.entity.passive.AnimalEntity;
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

public class EntityBudgerigar extends EntityAbstractFlyingBird
{
    /**
     * Used as the breeding test, the FlyingBirdTemptGoal lure and the getBreedingItems list, so
     * the three always agree.
     */
    private static final Ingredient BREEDING_ITEMS = Ingredient
            .func_199804_a(Items.field_151014_N, Items.field_151081_bc, Items.field_151080_bb,
                    Items.field_185163_cU);

    /**
     * Keys run 0 to 4 with no gaps, one per colour. The constructor passes the map's size of 5 to
     * the superclass, so adding a colour at key 5 raises that to 6.
     */
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES = Util
            .func_200696_a(Maps.newHashMap(), hashMap -> {
                hashMap.put(0, new ResourceLocation("exoticbirds:textures/entity/budgerigar/budgerigar_green.png"));
                hashMap.put(1, new ResourceLocation("exoticbirds:textures/entity/budgerigar/budgerigar_blue.png"));
                hashMap.put(2, new ResourceLocation("exoticbirds:textures/entity/budgerigar/budgerigar_yellow.png"));
                hashMap.put(3, new ResourceLocation("exoticbirds:textures/entity/budgerigar/budgerigar_dark_blue.png"));
                hashMap.put(4, new ResourceLocation("exoticbirds:textures/entity/budgerigar/budgerigar_white.png"));
            });

    public EntityBudgerigar(EntityType<? extends EntityBudgerigar> type, World worldIn)
    {
        super(type, worldIn, new ItemStack(ExoticBirdsItems.BUDGERIGAR_EGG.get()),
                BIRD_TEXTURES.size(), false);
        // Gives water path nodes a pathfinding value of 0.0F.
        this.func_184644_a(PathNodeType.WATER, 0.0F);
    }

    /**
     * Lower priority numbers run first: swimming and panic (1.4) outrank breeding, the tempt goal,
     * following a parent at 1.1 and the flying wander.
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
        // Calls super first so the 5.0 and 0.2 base values below override anything it sets.
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(5.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2D);
    }

    @Override
    protected Map<Integer, ResourceLocation> getEntityTextures()
    {
        return BIRD_TEXTURES;
    }

    /**
     * Hands back the config's list object itself.
     */
    @Override
    public List<String> getBlacklistedDimensions()
    {
        return ExoticBirdsConfig.blacklistedDimensionsBudgerigar;
    }

    @Override
    public List<ItemStack> getBreedingItems()
    {
        return Lists.newArrayList(BREEDING_ITEMS.func_193365_a());
    }

    /**
     * Resolves the registered ambient sound through get() on each call.
     */
    @Override
    protected SoundEvent func_184639_G()
    {
        return ExoticBirdsSounds.ENTITY_BUDGERIGAR_AMBIENT.get();
    }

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
     * Returns false for itself and for any animal whose runtime class differs, so even a subclass
     * instance is refused. Otherwise both birds must pass func_70880_s: if two budgerigars meet
     * and only one passes, the result is false.
     */
    @Override
    public boolean func_70878_b(AnimalEntity otherAnimal)
    {
        if (otherAnimal == this)
            return false;
        if (otherAnimal.getClass() != this.getClass())
            return false;
        return this.func_70880_s() && otherAnimal.func_70880_s();
    }

    /**
     * Ignores both parents and draws nextInt(numberOfTypes) from field_70146_Z, so each call picks
     * a variant independently.
     */
    @Override
    public int getChildVariant()
    {
        return field_70146_Z.nextInt(numberOfTypes);
    }

    /**
     * Builds the chick from the registered BUDGERIGAR type in this bird's world, then applies the
     * random variant from getChildVariant.
     */
    public EntityBudgerigar createChild(AgeableEntity ageable)
    {
        EntityBudgerigar budgerigar = new EntityBudgerigar(ExoticBirdsEntities.BUDGERIGAR.get(),
                field_70170_p);
        budgerigar.setVariant(this.getChildVariant());
        return budgerigar;
    }

    @Override
    public boolean func_70877_b(ItemStack stack)
    {
        return BREEDING_ITEMS.test(stack);
    }

    /**
     * Returns 0.7 of the size's field_220316_b, so 0.6 gives 0.42.
     */
    @Override
    protected float func_213348_b(Pose poseIn, EntitySize sizeIn)
    {
        return sizeIn.field_220316_b * 0.7F;
    }

    /**
     * Delegates to createChild so the result is an EntityBudgerigar.
     */
    @Override
    public AgeableEntity func_90011_a(AgeableEntity entity)
    {
        return createChild(entity);
    }
}
