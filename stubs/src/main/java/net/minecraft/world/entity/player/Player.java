// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.OptionalInt;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * A player: an inventory (hands and armour are its slots), abilities, the open container menu
 * (null while only the own inventory is open) and the system messages it was sent. It picks up
 * item entities it touches, and sneaking while riding gets it off.
 */
public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    @Nullable
    public AbstractContainerMenu f_36096_; // containerMenu
    private final List<Component> systemMessages = new ArrayList<>();

    public Player(Level level, BlockPos pos, float yRot) {
        super(EntityType.PLAYER, level);
        this.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, yRot, 0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D);
    }

    public Inventory getInventory() {
        return this.inventory;
    }

    public Abilities getAbilities() {
        return this.abilities;
    }

    public boolean isCreative() {
        return this.abilities.instabuild;
    }

    @Override
    public void m_8119_() { // tick
        ForgeEventFactory.onPlayerPreTick(this);
        super.m_8119_();
        ForgeEventFactory.onPlayerPostTick(this);
    }

    @Override
    public void m_8107_() { // aiStep
        if (!this.m_9236_().f_46443_ && this.isShiftKeyDown() && this.isPassenger()) {
            this.stopRiding();
            this.setShiftKeyDown(false);
        }
        super.m_8107_();
        if (this.m_6084_() && !this.isSpectator()) {
            for (ItemEntity item : this.m_9236_().m_45976_(ItemEntity.class, this.m_20191_().m_82377_(1.0D, 0.5D, 1.0D))) {
                item.playerTouch(this);
            }
        }
    }

    // ---- equipment

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) { // getItemBySlot
        if (slot == EquipmentSlot.MAINHAND) {
            return this.inventory.getSelected();
        }
        if (slot == EquipmentSlot.OFFHAND) {
            return this.inventory.offhand.get(0);
        }
        return this.inventory.armor.get(slot.getIndex());
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            this.inventory.items.set(this.inventory.selected, stack);
        } else if (slot == EquipmentSlot.OFFHAND) {
            this.inventory.offhand.set(0, stack);
        } else {
            this.inventory.armor.set(slot.getIndex(), stack);
        }
    }

    /** Throws the stack out in front of the player (around it when scattered). */
    @Nullable
    public ItemEntity drop(ItemStack stack, boolean scatter) {
        if (stack.m_41619_()) {
            return null;
        }
        ItemEntity item = new ItemEntity(this.m_9236_(), this.m_20185_(), this.getEyeY() - 0.3D, this.m_20189_(), stack);
        item.setPickUpDelay(40);
        if (scatter) {
            float strength = this.f_19796_.m_188501_() * 0.5F;
            float angle = this.f_19796_.m_188501_() * ((float) Math.PI * 2F);
            item.m_20334_(-Math.sin(angle) * strength, 0.2D, Math.cos(angle) * strength);
        } else {
            item.m_20256_(this.getViewVector(1.0F).scale(0.3D));
        }
        this.m_9236_().addFreshEntity(item);
        return item;
    }

    @Override
    protected void m_5907_() { // dropEquipment
        this.inventory.dropAll();
    }

    // ---- interaction, menus, messages

    /**
     * Right-click on an entity with the item in that hand: the entity answers first; if it passes,
     * the item's own use on a living entity gets a chance.
     */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        if (this.isSpectator()) {
            return InteractionResult.PASS;
        }
        ItemStack stack = this.m_21120_(hand);
        ItemStack before = stack.m_41777_();
        InteractionResult result = entity.interact(this, hand);
        if (result.m_19077_()) {
            if (this.isCreative() && stack == this.m_21120_(hand) && stack.m_41613_() < before.m_41613_()) {
                stack.m_41764_(before.m_41613_());
            }
            return result;
        }
        if (!stack.m_41619_() && entity instanceof LivingEntity living) {
            if (this.isCreative()) {
                stack = before;
            }
            InteractionResult itemResult = stack.m_41647_(this, living, hand);
            if (itemResult.m_19077_()) {
                if (stack.m_41619_() && !this.isCreative()) {
                    this.setItemInHand(hand, ItemStack.f_41583_);
                }
                return itemResult;
            }
        }
        return InteractionResult.PASS;
    }

    /**
     * Left-click on an entity: it is hurt by the player's attack damage; when the hit lands on a
     * living entity (server side), the held item gets its part in the hit.
     */
    public void attack(Entity target) {
        if (this.isSpectator()) {
            return;
        }
        float damage = (float) this.m_21133_(Attributes.f_22281_);
        if (target.m_6469_(this.m_269291_().playerAttack(this), damage)) {
            this.setLastHurtMob(target);
            ItemStack stack = this.getMainHandItem();
            if (!this.m_9236_().f_46443_ && !stack.m_41619_() && target instanceof LivingEntity living) {
                stack.hurtEnemy(living, this);
                if (stack.m_41619_()) {
                    this.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
                }
            }
        }
    }

    /** A plain player opens no menus; the server player does. */
    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        return OptionalInt.empty();
    }

    public void m_6915_() { // closeContainer
        if (this.f_36096_ != null) {
            this.f_36096_.m_6877_(this);
        }
        // Closing leaves null here; in the game the field falls back to the player's own inventory
        // menu and is never null.
        this.f_36096_ = null;
    }

    @Override
    public void m_213846_(Component message) { // sendSystemMessage
        this.systemMessages.add(message);
    }

    /** A message for the player's screen (the chat, or the action bar above the hotbar); kept with the system messages. */
    public void displayClientMessage(Component message, boolean actionBar) {
        // The action-bar flag is ignored here; in the game a server player shows such a message
        // above the hotbar rather than in chat.
        this.m_213846_(message);
    }

    /** Counts toward a statistic; the server player keeps the counts. */
    public void awardStat(Stat<?> stat) {
        this.awardStat(stat, 1);
    }

    public void awardStat(Stat<?> stat, int amount) {
    }

    /** The system messages sent to this player, oldest first. */
    public List<Component> getSystemMessages() {
        return Collections.unmodifiableList(this.systemMessages);
    }

    // ---- body

    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) { // getStandingEyeHeight
        // Every pose but crouching gives 1.62 here; in the game swimming, gliding and sleeping
        // lower the eyes.
        return pose == Pose.CROUCHING ? 1.27F : 1.62F;
    }

    @Override
    public ImmutableList<Pose> m_7431_() { // getDismountPoses
        return ImmutableList.of(Pose.STANDING, Pose.CROUCHING, Pose.SWIMMING);
    }

    @Override
    public double getMyRidingOffset() {
        return -0.35D;
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }

    @Override
    public boolean m_6673_(DamageSource source) { // isInvulnerableTo
        return super.m_6673_(source) || this.abilities.invulnerable;
    }

    @Override
    public boolean canBeSeenAsEnemy() {
        return !this.abilities.invulnerable && super.canBeSeenAsEnemy();
    }

    // ---- saving

    @Override
    public void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        super.m_7380_(tag);
        tag.m_128365_("Inventory", this.inventory.save(new ListTag()));
        tag.m_128405_("SelectedItemSlot", this.inventory.selected);
    }

    @Override
    public void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        super.m_7378_(tag);
        this.inventory.load(tag.getList("Inventory", 10));
        this.inventory.selected = tag.m_128451_("SelectedItemSlot");
    }
}
