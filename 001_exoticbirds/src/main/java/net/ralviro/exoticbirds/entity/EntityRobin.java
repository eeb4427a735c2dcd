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

/**
 * A flying bird with a single texture, so it has exactly one variant. Its goals, sounds and
 * breeding items are set below.
 */
public class EntityRobin extends EntityAbstractFlyingBird {
	private static final Ingredient BREEDING_ITEMS;
	private static final Map<Integer, ResourceLocation> BIRD_TEXTURES;

	public EntityRobin(EntityType<? extends EntityRobin> type, World worldIn) {
		// The variant count passed up is the texture map's size, which is 1 here. The static block
		// has already filled the map before any constructor runs.
		super(type, worldIn, new ItemStack(ExoticBirdsItems.ROBIN_EGG.get()), EntityRobin.BIRD_TEXTURES.size(), false);
		this.func_184644_a(PathNodeType.WATER, 0.0F);
	}

	@Override
	protected void func_184651_r() {
		// Goals are registered at priorities 0 to 7, each used once. The tempt goal and the
		// breeding test share BREEDING_ITEMS, so whatever lures a robin also breeds it.
		this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
		this.field_70714_bg.func_75776_a(1, new PanicGoal(this, 1.4));
		this.field_70714_bg.func_75776_a(2, new BreedGoal(this, 1.0));
		this.field_70714_bg.func_75776_a(3, new FlyingBirdTemptGoal(this, 1.0, BREEDING_ITEMS, false));
		this.field_70714_bg.func_75776_a(4, new FollowParentGoal(this, 1.1));
		this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomFlyingGoal(this, 1.0));
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6.0f));
		this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
	}
	
	@Override
	protected void func_110147_ax() {
		// Super runs first so that the base values set below replace whatever it assigned.
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(5.0);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2);
	}

	@Override
	protected Map<Integer, ResourceLocation> getEntityTextures() {
		return EntityRobin.BIRD_TEXTURES;
	}

	@Override
	public List<String> getBlacklistedDimensions() {
		return ExoticBirdsConfig.blacklistedDimensionsRobin;
	}

	@Override
	public List<ItemStack> getBreedingItems() {
		// Builds a fresh list on every call, so callers may change it without affecting the
		// ingredient. The stacks themselves are not copied here.
		return Lists.newArrayList(EntityRobin.BREEDING_ITEMS.func_193365_a());
	}
	
	@Override
	protected SoundEvent func_184639_G() {
		return ExoticBirdsSounds.ENTITY_ROBIN_AMBIENT.get();
	}

	@Override
	protected void func_180429_a(BlockPos pos, BlockState blockIn) {
		this.func_184185_a(SoundEvents.field_187538_aa, 0.15f, 1.0f);
	}

	@Override
	protected float func_70599_aP() {
		return 0.4f;
	}

	public EntityRobin createChild(AgeableEntity ageable) {
		// The child's variant comes only from this parent. The other parent passed in is never
		// read.
		final EntityRobin entityRobin = new EntityRobin(ExoticBirdsEntities.ROBIN.get(), this.field_70170_p);
		entityRobin.setVariant(this.getChildVariant());
		return entityRobin;
	}

	public boolean func_70877_b(final ItemStack stack) {
		return EntityRobin.BREEDING_ITEMS.test(stack);
	}

	protected float func_213348_b(final Pose poseIn, final EntitySize sizeIn) {
		// For example, a value of 1.0 here yields 0.7.
		return sizeIn.field_220316_b * 0.7f;
	}

	public AgeableEntity func_90011_a(final AgeableEntity entity) {
		return this.createChild(entity);
	}

	static {
		BREEDING_ITEMS = Ingredient.func_199804_a(Items.field_151014_N, Items.field_151081_bc,
				Items.field_151080_bb, Items.field_185163_cU);
		// Keys are variant numbers. Adding an entry raises the variant count passed to super with
		// no other change in this class.
		BIRD_TEXTURES = Util.func_200696_a(Maps.newHashMap(), hashMap -> hashMap.put(0, new ResourceLocation("exoticbirds:textures/entity/robin/robin_european.png")));
	}
}
