package net.ralviro.exoticbirds.entity;

import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.network.NetworkHooks;
import net.ralviro.exoticbirds.config.ExoticBirdsCommonConfig;
import net.ralviro.exoticbirds.container.PelicanMenu;
import net.ralviro.exoticbirds.entity.ai.BirdBreedGoal;
import net.ralviro.exoticbirds.entity.ai.LayEggInNestGoal;
import net.ralviro.exoticbirds.entity.ai.WaterScavengeGoal;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;

/**
 * Tamable water bird with one texture. Fish tame it; a tamed pelican wears a leg ring that its
 * owner dyes, sits when its owner orders, fishes from nearby water, and keeps its catch in a pouch
 * of POUCH_SIZE slots that its owner opens by sneaking and using it (PelicanMenu).
 */
public class PelicanEntity extends AbstractBirdEntity {
    /**
     * Synced so PelicanRingLayer can read it on the client. Holds a DyeColor id, red by default
     * as on a wolf's collar, and is saved under "RingColor".
     */
    private static final EntityDataAccessor<Integer> DATA_RING_COLOR = SynchedEntityData.m_135353_(PelicanEntity.class, EntityDataSerializers.INT);
    /**
     * PelicanScreen draws a strip of five slots for the pouch.
     */
    public static final int POUCH_SIZE = 5;
    /**
     * One ingredient tames, tempts, feeds, and filters what the scavenge goal catches. Changing it
     * changes all four.
     */
    private static final Ingredient FOOD_ITEMS;
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES;
    /**
     * Saved under "Pouch"; its contents drop when the pelican dies.
     */
    private final SimpleContainer pouch = new SimpleContainer(POUCH_SIZE);

    static {
        // The same three items as the heron.
        FOOD_ITEMS = Ingredient.m_43929_(Items.f_42526_, Items.f_42527_, Items.f_42528_);
        // Only key 0, so the variant count passed to super is 1.
        BIRD_TEXTURES = Util.m_137469_(Maps.newHashMap(), hashMap -> hashMap.put(0, new ResourceLocation("exoticbirds:textures/entity/pelican/pelican_american_white.png")));
    }

    public PelicanEntity(EntityType<? extends PelicanEntity> type, Level level) {
        // The pelican floats (first flag) and has no genders (second flag).
        super(type, level, new ItemStack(ExoticBirdsItems.PELICAN_EGG.get()), BIRD_TEXTURES.size(), true, false);
        // A pathfinding cost of zero lets paths cross water. Together with RandomStrollGoal, the
        // bird walks out onto water.
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Sitting is listed first in slot 1, so neither breeding nor panic can take over a
        // sitting bird by priority alone.
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(1, new BirdBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4D));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.0D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(3, new LayEggInNestGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.1D));
        // Not the water-avoiding stroll: the pelican is meant to wander onto water.
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D));
        // Only a tamed pelican fishes. The config is read once, when goals are registered; what
        // it catches goes from its beak into the pouch in m_8107_.
        this.f_21345_.m_25352_(6, new WaterScavengeGoal(this, ExoticBirdsCommonConfig.allowPelicanScavenge.get(), FOOD_ITEMS, new ResourceLocation("exoticbirds", "gameplay/pelican_scavenging")) {
            @Override
            public boolean m_8036_() {
                // m_21824_ is tested before the goal's own checks, so an untamed bird never
                // reaches them. The same test gates taming in m_6071_.
                return PelicanEntity.this.m_21824_() && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        // Takes priority 8 because scavenging holds 6.
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Red is the default. A load replaces it only when "RingColor" is present.
        this.f_19804_.m_135372_(DATA_RING_COLOR, DyeColor.RED.getId());
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("RingColor", this.getRingColor().getId());
        // Written under "Pouch", the key that m_7378_ reads back.
        compound.m_128365_("Pouch", this.pouch.createTag());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // A save without the key keeps the red default instead of decoding a missing id.
        if (compound.m_128441_("RingColor")) {
            this.setRingColor(DyeColor.byId(compound.m_128451_("RingColor")));
        }
        // 10 is the tag type of a compound, the type of each saved slot.
        this.pouch.fromTag(compound.getList("Pouch", 10));
    }

    /**
     * A caught fish moves from the beak into the pouch. When the pouch is full the rest stays in
     * the beak, and the pelican fishes no more until that is gone.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        // Runs only where f_46443_ is false, so items are never moved on the other side.
        if (!this.m_9236_().f_46443_) {
            ItemStack held = this.m_6844_(EquipmentSlot.MAINHAND);
            if (!held.m_41619_()) {
                // addItem hands back what did not fit. When the whole stack fits, the beak slot is
                // left empty.
                this.setItemSlot(EquipmentSlot.MAINHAND, this.pouch.addItem(held));
            }
        }
    }

    public DyeColor getRingColor() {
        return DyeColor.byId(this.f_19804_.m_135370_(DATA_RING_COLOR));
    }

    public void setRingColor(DyeColor color) {
        this.f_19804_.m_135381_(DATA_RING_COLOR, color.getId());
    }

    /**
     * The pouch that PelicanMenu shows. It is the pelican's own container, so what the menu puts
     * in stays with the bird.
     */
    public SimpleContainer getPouch() {
        return this.pouch;
    }

    /**
     * In order: taming with fish; for the owner of a tamed pelican, dyeing the ring, opening the
     * pouch while sneaking, then food through the super handler, and otherwise sitting down or
     * standing up.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // An untamed bird takes fish for taming, and any other item goes to the super handler.
        if (!this.m_21824_()) {
            if (FOOD_ITEMS.test(stack)) {
                return this.feedToTame(player, stack);
            }
            return super.m_6071_(player, hand);
        }
        // Other players get only the super handler. They cannot dye, open or seat someone else's
        // bird.
        if (!this.isOwnedBy(player)) {
            return super.m_6071_(player, hand);
        }
        // A dye of the current colour falls through, so it is not used up and the checks below
        // still run.
        if (stack.m_41720_() instanceof DyeItem dyeItem && dyeItem.getDyeColor() != this.getRingColor()) {
            this.setRingColor(dyeItem.getDyeColor());
            // Players with instabuild keep their dye.
            if (!player.getAbilities().instabuild) {
                stack.m_41774_(1);
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        if (player.isShiftKeyDown()) {
            // The screen is opened only with a ServerPlayer. The other side still returns the same
            // result below.
            if (player instanceof ServerPlayer serverPlayer) {
                // PelicanMenu reads the entity id back from the buffer on the client.
                NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider((windowId, inventory, p) -> new PelicanMenu(windowId, inventory, this), this.m_5446_()),
                        buf -> buf.writeInt(this.m_19879_()));
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        InteractionResult result = super.m_6071_(player, hand);
        // If the super handler's result passes m_19077_, it is returned and sitting is not
        // toggled.
        if (result.m_19077_()) {
            return result;
        }
        this.setOrderedToSit(!this.isOrderedToSit());
        // Runs on every toggle, standing up as well as sitting down.
        this.m_21573_().m_26573_();
        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    /**
     * The super drops run first, then every stack in the pouch.
     */
    @Override
    protected void m_5907_() {
        super.m_5907_();
        // Every slot index is visited, and empty stacks are skipped. Each stack is dropped at the
        // pelican's position.
        for (int i = 0; i < this.pouch.m_6643_(); i++) {
            ItemStack stack = this.pouch.m_8016_(i);
            if (!stack.m_41619_()) {
                this.spawnAtLocation(stack);
            }
        }
    }

    @Override
    protected float m_6431_(Pose poseIn, EntityDimensions size) {
        // The eye sits at 85% of the height for every pose and age.
        return size.f_20378_ * 0.85F;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 12.0D)
                .m_22268_(Attributes.f_22279_, 0.2D);
    }

    @Override
    protected Map<Integer, ResourceLocation> getEntityTextures() {
        return BIRD_TEXTURES;
    }

    @Override
    public List<ItemStack> getTamingItems() {
        // Built from the same ingredient as the taming check in m_6071_, so the list matches what
        // actually tames.
        return Arrays.asList(FOOD_ITEMS.m_43908_());
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    public PelicanEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // m_20615_ can give null. The variant is then not set and null is returned.
        PelicanEntity pelican = ExoticBirdsEntities.PELICAN.get().m_20615_(serverLevel);
        if (pelican != null) {
            pelican.setVariant(this.getChildVariant());
        }
        return pelican;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    @Override
    public List<ItemStack> getTemptingItems() {
        // A fixed-size view of the ingredient's items. Callers cannot add to or remove from it.
        return Arrays.asList(FOOD_ITEMS.m_43908_());
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return this.getBreedOffspring(level, mob);
    }

}
