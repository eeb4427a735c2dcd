/*
 * A flying owl mob with three texture variants. It breeds, lays eggs, is tempted by food and
 * wanders by flying. The variant controls both size and sound: variant 2 is shrunk to 75% and
 * variant 1 plays its own ambient sound. Because size depends on the variant, a change to the
 * synced variant data recalculates the owl's dimensions.
 */
package net.ralviro.exoticbirds.entity;

import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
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
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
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

public class OwlEntity extends AbstractFlyingBirdEntity {
    /**
     * Food set shared by the tempt goal, the breeding check and getTemptingItems.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_42583_, Items.f_42648_, Items.f_42697_);
    /**
     * Ids 0–2 map to textures; the map's size, 3, is passed to the parent as the variant count.
     */
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES = Util.m_137469_(Maps.newHashMap(), (textures) -> {
        textures.put(0, new ResourceLocation("exoticbirds:textures/entity/owl/owl_long_eared.png"));
        textures.put(1, new ResourceLocation("exoticbirds:textures/entity/owl/owl_snowy.png"));
        textures.put(2, new ResourceLocation("exoticbirds:textures/entity/owl/owl_barn.png"));
    });

    public OwlEntity(EntityType<? extends OwlEntity> type, Level worldIn) {
        // Passes the owl egg stack and variant count to the flying-bird parent.
        super(type, worldIn, new ItemStack(ExoticBirdsItems.OWL_EGG.get()), BIRD_TEXTURES.size(), false);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BirdBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4D));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.0D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(3, new LayEggInNestGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomFlyingGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    protected float m_6431_(Pose poseIn, EntityDimensions sizeIn) {
        // Eye height is 85% of the pose height at every age, e.g. 0.9 tall gives 0.765.
        return sizeIn.f_20378_ * 0.85F;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The third value is a flying-related attribute absent from the ostrich, set to 2.0 here.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.1D).m_22268_(Attributes.f_22280_, 2.0D);
    }

    public void m_7350_(EntityDataAccessor<?> key) {
        // Only variant changes trigger m_6210_, and it runs before super so the variant-dependent
        // size from m_6972_ is applied.
        if (DATA_VARIANT_ID.equals(key)) {
            this.m_6210_();
        }
        super.m_7350_(key);
    }

    public EntityDimensions m_6972_(Pose poseIn) {
        // The barn owl variant is smaller than the others
        if (this.currentVariant() == 2) {
            // Base dimensions are first scaled by m_6134_(), then width and height are both
            // multiplied by 0.75, e.g. a 0.8 by 0.8 box becomes 0.6 by 0.6.
            return super.m_6972_(poseIn).m_20388_(this.m_6134_()).m_20390_(0.75F, 0.75F);
        }
        return super.m_6972_(poseIn).m_20388_(this.m_6134_());
    }

    protected Map<Integer, ResourceLocation> getEntityTextures() {
        return BIRD_TEXTURES;
    }

    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    protected SoundEvent m_7515_() {
        // Variant 1 has its own ambient sound; variants 0 and 2 share the general owl sound.
        if (this.currentVariant() == 1) {
            return ExoticBirdsSoundEvents.ENTITY_SNOWY_OWL_AMBIENT.get();
        } else {
            return ExoticBirdsSoundEvents.ENTITY_OWL_AMBIENT.get();
        }
    }

    public OwlEntity getBreedOffspring(ServerLevel world, AgeableMob parent) {
        // Creation may return null, in which case null is returned without setting a variant.
        OwlEntity owlEntity = ExoticBirdsEntities.OWL.get().m_20615_(world);
        if (owlEntity != null) {
            owlEntity.setVariant(this.getChildVariant());
        }
        return owlEntity;
    }

    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    @Override
    public List<ItemStack> getTemptingItems() {
        // Exposes the ingredient's matching stacks as a fixed-size list view of its array.
        return Arrays.asList(FOOD_ITEMS.m_43908_());
    }

    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        // Delegates to getBreedOffspring so the child's variant comes from getChildVariant.
        return this.getBreedOffspring(level, mob);
    }
}
