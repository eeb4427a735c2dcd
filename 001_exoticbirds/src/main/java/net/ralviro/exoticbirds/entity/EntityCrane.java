/*
 * Defines a walking wading bird with two texture variants that breeds on a three-item set and
 * follows players holding one of those items. The constructor passes the egg item, the texture
 * count and two flags to EntityAbstractWadingBird. func_184651_r builds the whole goal list
 * without superclass goals, and createChild hands the variant from getChildVariant to each chick.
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
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.ralviro.exoticbirds.config.ExoticBirdsConfig;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsSounds;

public class EntityCrane extends EntityAbstractWadingBird {
    /**
     * Used alike by func_70877_b, the tempt goal and getBreedingItems, so all three agree on the
     * accepted items.
     */
    private static final Ingredient BREEDING_ITEMS = Ingredient.func_199804_a(Items.field_196086_aW, Items.field_196087_aX, Items.field_196088_aY);
    /**
     * Holds the textures for variants 0 and 1; the map size of 2 is the count passed to the
     * superclass.
     */
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES = Util.func_200696_a(Maps.newHashMap(), hashMap -> {
        hashMap.put(0, new ResourceLocation("exoticbirds:textures/entity/crane/crane_grey_crowned.png"));
        hashMap.put(1, new ResourceLocation("exoticbirds:textures/entity/crane/crane_black_crowned.png"));
    });

    public EntityCrane(EntityType<? extends EntityCrane> type, World world) {
        super(type, world, new ItemStack(ExoticBirdsItems.CRANE_EGG.get()), BIRD_TEXTURES.size(), true, false);
        // Sets the PathNodeType.WATER value to 0.0, as the other birds here do.
        this.func_184644_a(PathNodeType.WATER, 0.0F);
    }

    @Override
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(1, new PanicGoal(this, 1.4D));
        this.field_70714_bg.func_75776_a(2, new BreedGoal(this, 1.0D));
        // The false flag is passed to the TemptGoal unchanged; the lure items are the same ones
        // that allow breeding.
        this.field_70714_bg.func_75776_a(3, new TemptGoal(this, 1.0D, BREEDING_ITEMS, false));
        this.field_70714_bg.func_75776_a(4, new FollowParentGoal(this, 1.1D));
        this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6.0F));
        this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(14.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1D);
    }

    @Override
    protected Map<Integer, ResourceLocation> getEntityTextures() {
        return BIRD_TEXTURES;
    }

    @Override
    public List<String> getBlacklistedDimensions() {
        return ExoticBirdsConfig.blacklistedDimensionsCrane;
    }

    @Override
    public List<ItemStack> getBreedingItems() {
        // Copies the Ingredient's matching stacks into a fresh list on each call.
        return Lists.newArrayList(BREEDING_ITEMS.func_193365_a());
    }

    @Override
    protected SoundEvent func_184639_G() {
        return ExoticBirdsSounds.ENTITY_CRANE_AMBIENT.get();
    }

    @Override
    protected void func_180429_a(BlockPos pos, BlockState block) {
        this.func_184185_a(SoundEvents.field_187538_aa, 0.15F, 0.6F);
    }

    @Override
    protected float func_70599_aP() {
        return 0.4F;
    }

    /**
     * Ignores the partner; the chick is made in this crane's world with a variant from
     * getChildVariant.
     */
    public EntityCrane createChild(AgeableEntity entity) {
        EntityCrane crane = new EntityCrane(ExoticBirdsEntities.CRANE.get(), this.field_70170_p);
        crane.setVariant(this.getChildVariant());
        return crane;
    }

    @Override
    public boolean func_70877_b(ItemStack stack) {
        return BREEDING_ITEMS.test(stack);
    }

    @Override
    protected float func_213348_b(Pose pose, EntitySize size) {
        return size.field_220316_b * 0.9F;
    }

    @Override
    public AgeableEntity func_90011_a(AgeableEntity ageable) {
        return this.createChild(ageable);
    }
}
