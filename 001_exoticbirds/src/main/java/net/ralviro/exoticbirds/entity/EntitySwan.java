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
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.TemptGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.DamageSource;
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

/**
 * A swimming bird with four textured variants, keyed 0 to 3. Key 3 also selects the ambient sound.
 */
public class EntitySwan extends EntityAbstractSwimmingBird {
	private static final Ingredient BREEDING_ITEMS;
	private static final Map<Integer, ResourceLocation> BIRD_TEXTURES;

	public EntitySwan(EntityType<? extends EntitySwan> type, World worldIn) {
		// The variant count passed up is the texture map's size, which is 4 here. It is read after
		// the static block has filled the map.
		super(type, worldIn, new ItemStack(ExoticBirdsItems.SWAN_EGG.get()), EntitySwan.BIRD_TEXTURES.size(), true, false);
		this.func_184644_a(PathNodeType.WATER, 0.0F);
	}

	@Override
	protected void func_184651_r() {
		// Goals are registered at priorities 1 to 7. Tempting and breeding both use
		// BREEDING_ITEMS, so the same items that lure a swan also breed it.
		this.field_70714_bg.func_75776_a(1, new PanicGoal(this, 1.4));
		this.field_70714_bg.func_75776_a(2, new BreedGoal(this, 1.0));
		this.field_70714_bg.func_75776_a(3, new TemptGoal(this, 1.0, BREEDING_ITEMS, false));
		this.field_70714_bg.func_75776_a(4, new FollowParentGoal(this, 1.1));
		this.field_70714_bg.func_75776_a(5, new RandomWalkingGoal(this, 1.0));
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6.0f));
		this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
	}
	
	@Override
	protected void func_110147_ax() {
		// Super runs first so that the base values set below replace whatever it assigned.
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(12.0);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2);
	}

	@Override
	protected Map<Integer, ResourceLocation> getEntityTextures() {
		return EntitySwan.BIRD_TEXTURES;
	}

	@Override
	public List<String> getBlacklistedDimensions() {
		return ExoticBirdsConfig.blacklistedDimensionsSwan;
	}

	@Override
	public List<ItemStack> getBreedingItems() {
		// Builds a fresh list on every call, so callers may change it freely. The stacks inside
		// are not copied here.
		return Lists.newArrayList(EntitySwan.BREEDING_ITEMS.func_193365_a());
	}
	
	@Override
	protected SoundEvent func_184639_G() {
		// Variant 3 is the black swan, which has its own call
		return this.getVariant() == 3 ? ExoticBirdsSounds.ENTITY_BLACKSWAN_AMBIENT.get() : ExoticBirdsSounds.ENTITY_SWAN_AMBIENT.get();
	}

	@Override
	protected SoundEvent func_184601_bQ(final DamageSource damageSourceIn) {
		return ExoticBirdsSounds.ENTITY_SWAN_HURT.get();
	}

	@Override
	protected void func_180429_a(BlockPos pos, BlockState blockIn) {
		this.func_184185_a(SoundEvents.field_187538_aa, 0.15f, 0.6f);
	}

	@Override
	protected float func_70599_aP() {
		return 0.4f;
	}

	public EntitySwan createChild(AgeableEntity ageable) {
		// The child's variant comes from this parent alone. The ageable argument is ignored.
		final EntitySwan entitySwan = new EntitySwan(ExoticBirdsEntities.SWAN.get(), this.field_70170_p);
		entitySwan.setVariant(this.getChildVariant());
		return entitySwan;
	}

	public boolean func_70877_b(final ItemStack stack) {
		return EntitySwan.BREEDING_ITEMS.test(stack);
	}

	protected float func_213348_b(final Pose poseIn, final EntitySize sizeIn) {
		// For example, a value of 1.0 yields 0.95, a larger share than the robin's 0.7.
		return sizeIn.field_220316_b * 0.95f;
	}

	public AgeableEntity func_90011_a(final AgeableEntity entity) {
		return this.createChild(entity);
	}

	static {
		BREEDING_ITEMS = Ingredient.func_199804_a(Items.field_151014_N, Items.field_151081_bc,
				Items.field_151080_bb, Items.field_185163_cU);
		BIRD_TEXTURES = Util.func_200696_a(Maps.newHashMap(), (hashMap) -> {
			hashMap.put(0, new ResourceLocation("exoticbirds:textures/entity/swan/swan_mute.png"));
			hashMap.put(1, new ResourceLocation("exoticbirds:textures/entity/swan/swan_trumpeter.png"));
			hashMap.put(2, new ResourceLocation("exoticbirds:textures/entity/swan/swan_whooper.png"));
			// Key 3 must stay the black swan texture, because the ambient sound is chosen by
			// comparing the variant with 3. Renumbering these entries would give that call to a
			// different swan.
			hashMap.put(3, new ResourceLocation("exoticbirds:textures/entity/swan/swan_black.png"));
		});
	}
}
