/*
 * Defines the swan, a swimming bird with four looks keyed 0 to 3 in BIRD_TEXTURES. One shared
 * Ingredient, BREEDING_ITEMS, drives tempting, the breeding-food test in m_6898_ and the list from
 * getTemptingItems. The constructor reads the texture count, which the static block at the end has
 * already filled, because class initialisation runs before any instance is made. BirdBreedGoal
 * reaches m_142606_ and so getBreedOffspring for the child. The ambient sound depends on the
 * current variant, while the hurt and step sounds are the same for every variant.
 */
package net.ralviro.exoticbirds.entity;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.ralviro.exoticbirds.entity.ai.BirdBreedGoal;
import net.ralviro.exoticbirds.entity.ai.LayEggInNestGoal;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsSoundEvents;

public class SwanEntity extends AbstractSwimmingBirdEntity {
	/**
	 * Four items shared by the TemptGoal, m_6898_ and getTemptingItems, so changing this set
	 * changes all three together.
	 */
	private static final Ingredient BREEDING_ITEMS;
	/**
	 * Maps a variant number to its texture; its size, 4, is what the constructor hands to the
	 * superclass.
	 */
	private static final Map<Integer, ResourceLocation> BIRD_TEXTURES;

	public SwanEntity(EntityType<? extends SwanEntity> type, Level worldIn) {
		// Every swan gets a new swan-egg stack of its own, and BIRD_TEXTURES.size() is already 4
		// here because the static block has run.
		super(type, worldIn, new ItemStack(ExoticBirdsItems.SWAN_EGG.get()), SwanEntity.BIRD_TEXTURES.size(), true, false);
		this.m_21441_(BlockPathTypes.WATER, 0.0F);
	}

	@Override
	protected void m_8099_() {
		// Each goal goes in with a number, and the TemptGoal and LayEggInNestGoal share 3;
		// PanicGoal runs at 1.4 times speed and FollowParentGoal at 1.1, the rest at 1.0.
		this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4));
		this.f_21345_.m_25352_(2, new BirdBreedGoal(this, 1.0));
		this.f_21345_.m_25352_(3, new TemptGoal(this, 1.0, BREEDING_ITEMS, false));
		this.f_21345_.m_25352_(3, new LayEggInNestGoal(this, 1.0));
		this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.1));
		this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0f));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
	}
	
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 12.0)
				.m_22268_(Attributes.f_22279_, 0.2);
	}

	@Override
	protected Map<Integer, ResourceLocation> getEntityTextures() {
		return SwanEntity.BIRD_TEXTURES;
	}

	@Override
	public List<ItemStack> getTemptingItems() {
		// A new list on each call, built from the ingredient's m_43908_ array, so a caller
		// changing it leaves BREEDING_ITEMS as it was.
		return Lists.newArrayList(SwanEntity.BREEDING_ITEMS.m_43908_());
	}
	
	@Override
	protected SoundEvent m_7515_() {
		// Variant 3 is the black swan, which has its own call
		return this.currentVariant() == 3 ? ExoticBirdsSoundEvents.ENTITY_BLACK_SWAN_AMBIENT.get() : ExoticBirdsSoundEvents.ENTITY_SWAN_AMBIENT.get();
	}

	@Override
	protected SoundEvent m_7975_(final DamageSource damageSourceIn) {
		return ExoticBirdsSoundEvents.ENTITY_SWAN_HURT.get();
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn) {
		this.m_5496_(SoundEvents.f_11754_, 0.15f, 0.6f);
	}

	@Override
	protected float m_6121_() {
		return 0.4f;
	}

	/**
	 * Only this parent's getChildVariant sets the child's look; the other parent, ageable, is not
	 * read.
	 */
	public SwanEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageable) {
		final SwanEntity entitySwan = new SwanEntity(ExoticBirdsEntities.SWAN.get(), serverLevel);
		entitySwan.setVariant(this.getChildVariant());
		return entitySwan;
	}

	public boolean m_6898_(final ItemStack stack) {
		return SwanEntity.BREEDING_ITEMS.test(stack);
	}

	/**
	 * Scales f_20378_ of the given dimensions by 0.95 whatever the pose, e.g. 1.0 gives 0.95.
	 */
	protected float m_6431_(final Pose poseIn, final EntityDimensions sizeIn) {
		return sizeIn.f_20378_ * 0.95f;
	}

	/**
	 * Delegates so that breeding through the AgeableMob type still yields a SwanEntity with a
	 * chosen variant.
	 */
	public AgeableMob m_142606_(final ServerLevel level, final AgeableMob entity) {
		return this.getBreedOffspring(level, entity);
	}

	static {
		BREEDING_ITEMS = Ingredient.m_43929_(Items.f_42404_, Items.f_42577_,
				Items.f_42578_, Items.f_42733_);
		BIRD_TEXTURES = Util.m_137469_(Maps.newHashMap(), (hashMap) -> {
			hashMap.put(0, new ResourceLocation("exoticbirds:textures/entity/swan/swan_mute.png"));
			hashMap.put(1, new ResourceLocation("exoticbirds:textures/entity/swan/swan_trumpeter.png"));
			hashMap.put(2, new ResourceLocation("exoticbirds:textures/entity/swan/swan_whooper.png"));
			hashMap.put(3, new ResourceLocation("exoticbirds:textures/entity/swan/swan_black.png"));
		});
	}
}
