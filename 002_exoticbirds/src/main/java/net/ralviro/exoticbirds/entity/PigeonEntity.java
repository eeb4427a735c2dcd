package net.ralviro.exoticbirds.entity;

import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.DyeableArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.network.NetworkHooks;
import net.ralviro.exoticbirds.blockentity.RoostBoxBlockEntity;
import net.ralviro.exoticbirds.config.ExoticBirdsCommonConfig;
import net.ralviro.exoticbirds.container.PigeonMenu;
import net.ralviro.exoticbirds.entity.ai.BirdBreedGoal;
import net.ralviro.exoticbirds.entity.ai.LayEggInNestGoal;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsSoundEvents;

/**
 * Tamable flying bird with one texture that carries mail home. Seeds tame it; a tamed pigeon
 * wears a leg ring that its owner dyes and a dyeable helmet its owner puts on, sits when its owner
 * orders, and opens PigeonMenu when its owner sneaks and uses it. A pigeon that knows its roost
 * box takes a letter there (takeItemToRoostBox): it goes into the box at once, and drops the
 * letter when it is let out again.
 */
public class PigeonEntity extends AbstractFlyingBirdEntity {
    /**
     * Synced so PigeonRingLayer can read it on the client. Holds a DyeColor id, red by default as
     * on a wolf's collar, and is saved under "RingColor".
     */
    private static final EntityDataAccessor<Integer> DATA_RING_COLOR = SynchedEntityData.m_135353_(PigeonEntity.class, EntityDataSerializers.INT);
    private static final Ingredient FOOD_ITEMS;
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES;
    /**
     * The roost box this pigeon goes home to, saved under "RoostBox". The roost box sets it when
     * it lets the pigeon out; until then the pigeon has no home.
     */
    @Nullable
    private BlockPos roostBoxPos;
    /**
     * The letter carried home, saved under "Mail". It is only filled while the pigeon is stored in
     * its roost box.
     */
    private ItemStack mail = ItemStack.f_41583_;

    static {
        FOOD_ITEMS = Ingredient.m_43929_(Items.f_42404_, Items.f_42578_, Items.f_42577_, Items.f_42733_);
        // Only key 0, so the variant count passed to super is 1.
        BIRD_TEXTURES = Util.m_137469_(Maps.newHashMap(), hashMap -> hashMap.put(0, new ResourceLocation("exoticbirds:textures/entity/pigeon/pigeon_rock.png")));
    }

    public PigeonEntity(EntityType<? extends PigeonEntity> type, Level level) {
        // As with the penguin, the variant count follows the texture map; this parent takes one
        // flag fewer than the ground birds' parent.
        super(type, level, new ItemStack(ExoticBirdsItems.PIGEON_EGG.get()), BIRD_TEXTURES.size(), false);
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
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomFlyingGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // super runs first, so the parent's data entries are defined before the ring color is
        // added.
        this.f_19804_.m_135372_(DATA_RING_COLOR, DyeColor.RED.getId());
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Written even when red, so a saved bird always carries its color.
        compound.m_128405_("RingColor", this.getRingColor().getId());
        if (this.roostBoxPos != null) {
            compound.m_128365_("RoostBox", NbtUtils.m_129224_(this.roostBoxPos));
        }
        if (!this.mail.m_41619_()) {
            compound.m_128365_("Mail", this.mail.m_41739_(new CompoundTag()));
        }
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Without the key the ring keeps the red default set in m_8097_.
        if (compound.m_128441_("RingColor")) {
            this.setRingColor(DyeColor.byId(compound.m_128451_("RingColor")));
        }
        // Unlike the ring, a missing key clears the field, so loading never keeps a home or a
        // letter from before.
        this.roostBoxPos = compound.m_128441_("RoostBox") ? NbtUtils.m_129239_(compound.m_128469_("RoostBox")) : null;
        this.mail = compound.m_128441_("Mail") ? ItemStack.m_41712_(compound.m_128469_("Mail")) : ItemStack.f_41583_;
    }

    /**
     * A pigeon back in the world with a letter drops it at its feet, on its first tick out of the
     * roost box.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        // Only the server drops the letter, so it appears once in the world.
        if (!this.m_9236_().f_46443_ && !this.mail.m_41619_()) {
            this.spawnAtLocation(this.mail);
            // Cleared at once, so neither the next tick nor the next save drops or stores it a
            // second time.
            this.mail = ItemStack.f_41583_;
        }
    }

    public DyeColor getRingColor() {
        return DyeColor.byId(this.f_19804_.m_135370_(DATA_RING_COLOR));
    }

    public void setRingColor(DyeColor color) {
        this.f_19804_.m_135381_(DATA_RING_COLOR, color.getId());
    }

    /**
     * The helmet, worn in the head slot. PigeonArmorLayer draws it only for a dyeable helmet.
     */
    public ItemStack getArmor() {
        return this.m_6844_(EquipmentSlot.HEAD);
    }

    public void setRoostBoxPos(@Nullable BlockPos pos) {
        this.roostBoxPos = pos;
    }

    /**
     * Sends this pigeon home with the stack as its letter. It goes only for its owner, with pigeon
     * mail allowed, a non-empty stack, and an empty roost box at its home position in this level.
     * The pigeon is then saved with the letter into the box's stored bird and leaves the world;
     * the caller keeps the stack and must clear its own copy when this returns true.
     */
    public boolean takeItemToRoostBox(ServerPlayer player, ItemStack stack) {
        // The cheap checks come first; the block entity is only read once all of them pass.
        if (!ExoticBirdsCommonConfig.allowPigeonMail.get() || !this.m_6084_() || !this.m_21824_() || !this.isOwnedBy(player)
                || this.roostBoxPos == null || stack.m_41619_()) {
            return false;
        }
        Level level = this.m_9236_();
        // If nothing at roostBoxPos is a RoostBoxBlockEntity, or the box already holds cage data,
        // the pigeon stays here and its home is left unchanged.
        if (!(level.m_7702_(this.roostBoxPos) instanceof RoostBoxBlockEntity roostBox) || roostBox.getBirdcageLogic().getCageData() != null) {
            return false;
        }
        // Set before saving so m_7380_ writes it as "Mail" into birdData; the copy keeps the saved
        // letter apart from the caller's stack.
        this.mail = stack.m_41777_();
        CompoundTag birdData = new CompoundTag();
        // m_20086_ fails for a passenger; the pigeon then stays and keeps no letter.
        if (!this.m_20086_(birdData)) {
            // Cleared again, or m_8107_ would drop a second letter next tick while the caller
            // still holds the first.
            this.mail = ItemStack.f_41583_;
            return false;
        }
        // The box marks itself changed and sends the block update when its data is set.
        roostBox.getBirdcageLogic().setCageData(birdData);
        // Removed only after the box holds the data, so a failure above leaves the pigeon in the
        // world.
        this.m_146870_();
        return true;
    }

    /**
     * In order: taming with seeds; for the owner of a tamed pigeon, putting on a dyeable helmet,
     * dyeing the ring, opening the mail menu while sneaking, then food through the super handler,
     * and otherwise sitting down or standing up.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!this.m_21824_()) {
            // Only FOOD_ITEMS tame an untamed pigeon; any other item goes to the super handler.
            if (FOOD_ITEMS.test(stack)) {
                return this.feedToTame(player, stack);
            }
            return super.m_6071_(player, hand);
        }
        // A tamed pigeon gives a non-owner none of the owner actions below.
        if (!this.isOwnedBy(player)) {
            return super.m_6071_(player, hand);
        }
        if (stack.m_41720_() instanceof DyeableArmorItem helmet && helmet.getEquipmentSlot() == EquipmentSlot.HEAD) {
            // The helmet it wore drops, and the new one always drops when the pigeon dies.
            if (!this.m_9236_().f_46443_) {
                ItemStack old = this.getArmor();
                ItemStack worn = stack.m_41777_();
                // Only one helmet is worn, whatever the size of the held stack.
                worn.m_41764_(1);
                this.setItemSlot(EquipmentSlot.HEAD, worn);
                this.setDropChance(EquipmentSlot.HEAD, 2.0F);
                // A player with instabuild keeps the helmet in hand.
                if (!player.getAbilities().instabuild) {
                    stack.m_41774_(1);
                }
                // The old helmet drops after the new one is on, and only if there was one.
                if (!old.m_41619_()) {
                    this.spawnAtLocation(old);
                }
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        // A dye of the ring's current color is not used up and falls through to the branches
        // below.
        if (stack.m_41720_() instanceof DyeItem dyeItem && dyeItem.getDyeColor() != this.getRingColor()) {
            this.setRingColor(dyeItem.getDyeColor());
            if (!player.getAbilities().instabuild) {
                stack.m_41774_(1);
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        // With pigeon mail off, sneaking falls through to feeding and sitting.
        if (player.isShiftKeyDown() && ExoticBirdsCommonConfig.allowPigeonMail.get()) {
            // The client opens no screen itself; the server sends it.
            if (player instanceof ServerPlayer serverPlayer) {
                // PigeonMenu reads the entity id back from the buffer on the client.
                NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider((windowId, inventory, p) -> new PigeonMenu(windowId, inventory, this), this.m_5446_()),
                        buf -> buf.writeInt(this.m_19879_()));
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        InteractionResult result = super.m_6071_(player, hand);
        // When the super handler used the item, as with food, the pigeon does not switch between
        // sitting and standing.
        if (result.m_19077_()) {
            return result;
        }
        this.setOrderedToSit(!this.isOrderedToSit());
        this.m_21573_().m_26573_();
        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    @Override
    protected float m_6431_(Pose poseIn, EntityDimensions size) {
        return size.f_20378_ * 0.85F;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 6.0D)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22280_, 2.0D);
    }

    @Override
    protected Map<Integer, ResourceLocation> getEntityTextures() {
        return BIRD_TEXTURES;
    }

    @Override
    public List<ItemStack> getTamingItems() {
        // Taming, breeding food and tempting all use FOOD_ITEMS.
        return Arrays.asList(FOOD_ITEMS.m_43908_());
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    @Override
    protected SoundEvent m_7515_() {
        return ExoticBirdsSoundEvents.ENTITY_PIGEON_AMBIENT.get();
    }

    public PigeonEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        PigeonEntity pigeon = ExoticBirdsEntities.PIGEON.get().m_20615_(serverLevel);
        if (pigeon != null) {
            pigeon.setVariant(this.getChildVariant());
        }
        return pigeon;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    @Override
    public List<ItemStack> getTemptingItems() {
        return Arrays.asList(FOOD_ITEMS.m_43908_());
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return this.getBreedOffspring(level, mob);
    }

}
