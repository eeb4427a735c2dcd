/*
 * Defines a robin as an AbstractFlyingBirdEntity with one texture, along with its goals,
 * attributes, sounds and breeding. BREEDING_ITEMS feeds BirdTemptGoal, the breeding test and the
 * tempting list. Offspring are built with new on the registered ROBIN type, so unlike the other
 * birds here the result is never null.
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
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.ralviro.exoticbirds.entity.ai.BirdBreedGoal;
import net.ralviro.exoticbirds.entity.ai.BirdTemptGoal;
import net.ralviro.exoticbirds.entity.ai.LayEggInNestGoal;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsSoundEvents;

public class RobinEntity extends AbstractFlyingBirdEntity {
	/**
	 * Holds four items, the same set the pigeon and roadrunner eat. It is filled in the static
	 * block at the end of the class.
	 */
	private static final Ingredient BREEDING_ITEMS;
	private static final Map<Integer, ResourceLocation> BIRD_TEXTURES;

	public RobinEntity(EntityType<? extends RobinEntity> type, Level worldIn) {
		super(type, worldIn, new ItemStack(ExoticBirdsItems.ROBIN_EGG.get()), RobinEntity.BIRD_TEXTURES.size(), false);
		this.m_21441_(BlockPathTypes.WATER, 0.0F);
	}

	@Override
	protected void m_8099_() {
		// Goals are registered at priorities 0 to 7. The tempt goal and the breeding test share
		// BREEDING_ITEMS, so whatever lures a robin also breeds it.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		// Panic at 1 outranks breeding at 2, whereas the penguin and roadrunner put both in slot
		// 1.
		this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4));
		this.f_21345_.m_25352_(2, new BirdBreedGoal(this, 1.0));
		// Uses BirdTemptGoal, not the TemptGoal the other birds use.
		this.f_21345_.m_25352_(3, new BirdTemptGoal(this, 1.0, BREEDING_ITEMS, false));
		this.f_21345_.m_25352_(3, new LayEggInNestGoal(this, 1.0));
		this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.1));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomFlyingGoal(this, 1.0));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0f));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
	}
	
	public static AttributeSupplier.Builder createAttributes() {
		// The flying speed of 0.5 is the one every flying bird had; the flying move control reads it.
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 5.0)
				.m_22268_(Attributes.f_22279_, 0.2)
				.m_22268_(Attributes.f_22280_, 0.5);
	}

	@Override
	protected Map<Integer, ResourceLocation> getEntityTextures() {
		return RobinEntity.BIRD_TEXTURES;
	}

	@Override
	public List<ItemStack> getTemptingItems() {
		// Builds a new mutable list on every call, unlike the fixed-size Arrays.asList lists of
		// the other birds.
		return Lists.newArrayList(RobinEntity.BREEDING_ITEMS.m_43908_());
	}
	
	@Override
	protected SoundEvent m_7515_() {
		return ExoticBirdsSoundEvents.ENTITY_ROBIN_AMBIENT.get();
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn) {
		// Every step plays the same sound at volume 0.15 and pitch 1.0.
		this.m_5496_(SoundEvents.f_11754_, 0.15f, 1.0f);
	}

	@Override
	protected float m_6121_() {
		// Returns a fixed 0.4 on every call, in place of the inherited value.
		return 0.4f;
	}

	public RobinEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageable) {
		// Built with new rather than m_20615_, so the result is never null and needs no check.
		final RobinEntity entityRobin = new RobinEntity(ExoticBirdsEntities.ROBIN.get(), serverLevel);
		entityRobin.setVariant(this.getChildVariant());
		return entityRobin;
	}

	public boolean m_6898_(final ItemStack stack) {
		return RobinEntity.BREEDING_ITEMS.test(stack);
	}

	protected float m_6431_(final Pose poseIn, final EntityDimensions sizeIn) {
		// Every pose gets 0.7 of f_20378_, lower than the 0.85 of the penguin, pigeon and
		// roadrunner; for example, 0.5 gives 0.35.
		return sizeIn.f_20378_ * 0.7f;
	}

	public AgeableMob m_142606_(final ServerLevel level, final AgeableMob entity) {
		// Delegates so that breeding through the AgeableMob path yields a RobinEntity with a child
		// variant.
		return this.getBreedOffspring(level, entity);
	}

	static {
		// Static initializers run when the class is first initialized, before any constructor. So
		// BIRD_TEXTURES.size() in the constructor sees the filled map, even though this block
		// comes last.
		BREEDING_ITEMS = Ingredient.m_43929_(Items.f_42404_, Items.f_42577_,
				Items.f_42578_, Items.f_42733_);
		// Only key 0 is present, so the variant count passed to super is 1.
		BIRD_TEXTURES = Util.m_137469_(Maps.newHashMap(), hashMap -> hashMap.put(0, new ResourceLocation("exoticbirds:textures/entity/robin/robin_european.png")));
	}
}
