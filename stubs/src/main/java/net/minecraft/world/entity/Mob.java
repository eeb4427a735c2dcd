// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

/**
 * A living entity run by goals. The constructor builds the controls and the navigation and, on the
 * server, calls m_8099_ to register the goals. Each server tick the goal and target selectors run
 * (full evaluation every other tick, the others tick only the goals that need every tick), then
 * the navigation, m_8024_ and the move, look and jump controls.
 */
public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_; // goalSelector
    public final GoalSelector f_21346_; // targetSelector
    protected LookControl lookControl;
    protected MoveControl moveControl;
    protected JumpControl jumpControl;
    protected PathNavigation navigation;
    @Nullable
    private LivingEntity target;
    private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);
    private final NonNullList<ItemStack> handItems = NonNullList.m_122780_(2, ItemStack.f_41583_);
    private final NonNullList<ItemStack> armorItems = NonNullList.m_122780_(4, ItemStack.f_41583_);
    protected final float[] handDropChances = new float[2];
    protected final float[] armorDropChances = new float[4];
    private boolean canPickUpLoot;
    private boolean persistenceRequired;
    private boolean aggressive;
    public int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21345_ = new GoalSelector();
        this.f_21346_ = new GoalSelector();
        this.lookControl = new LookControl(this);
        this.moveControl = new MoveControl(this);
        this.jumpControl = new JumpControl(this);
        this.navigation = this.createNavigation(level);
        Arrays.fill(this.handDropChances, 0.085F);
        Arrays.fill(this.armorDropChances, 0.085F);
        if (level != null && !level.f_46443_) {
            this.m_8099_();
        }
    }

    /**
     * The game's version also adds attack knockback to the builder; this stub adds only the one
     * attribute.
     */
    public static AttributeSupplier.Builder m_21552_() { // createMobAttributes
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22277_, 16.0D);
    }

    protected void m_8099_() { // registerGoals
    }

    protected PathNavigation createNavigation(Level level) {
        return new GroundPathNavigation(this, level);
    }

    public PathNavigation m_21573_() { // getNavigation
        return this.navigation;
    }

    public MoveControl getMoveControl() {
        return this.moveControl;
    }

    public LookControl getLookControl() {
        return this.lookControl;
    }

    public JumpControl getJumpControl() {
        return this.jumpControl;
    }

    public float getPathfindingMalus(BlockPathTypes type) {
        Float malus = this.pathfindingMalus.get(type);
        return malus == null ? type.getMalus() : malus;
    }

    public void m_21441_(BlockPathTypes type, float malus) { // setPathfindingMalus
        this.pathfindingMalus.put(type, malus);
    }

    public int getMaxHeadXRot() {
        return 40;
    }

    public int getMaxHeadYRot() {
        return 75;
    }

    @Nullable
    public LivingEntity getTarget() {
        return this.target;
    }

    /**
     * Stores the target directly; Forge's Mob first posts a target-change event that can cancel or
     * replace the new target.
     */
    public void setTarget(@Nullable LivingEntity target) {
        this.target = target;
    }

    public void setAggressive(boolean aggressive) {
        this.aggressive = aggressive;
    }

    @Override
    public void m_7910_(float speed) { // setSpeed
        super.m_7910_(speed);
        this.setZza(speed);
    }

    public void setZza(float zza) {
        this.f_20902_ = zza;
    }

    public void setYya(float yya) {
        this.yya = yya;
    }

    // ---- ticking

    @Override
    public void baseTick() {
        super.baseTick();
        if (this.m_6084_() && this.f_19796_.m_188503_(1000) < this.ambientSoundTime++) {
            this.ambientSoundTime = -this.getAmbientSoundInterval();
            this.playAmbientSound();
        }
        if (!this.m_9236_().f_46443_) {
            this.checkDespawn();
        }
    }

    @Override
    protected final void serverAiStep() {
        ++this.noActionTime;
        if ((this.tickCount + this.m_19879_()) % 2 != 0 && this.tickCount > 1) {
            this.f_21346_.tickRunningGoals(false);
            this.f_21345_.tickRunningGoals(false);
        } else {
            this.f_21346_.tick();
            this.f_21345_.tick();
        }
        this.navigation.tick();
        this.m_8024_();
        this.moveControl.tick();
        this.lookControl.tick();
        this.jumpControl.tick();
    }

    protected void m_8024_() { // customServerAiStep
    }

    @Override
    public void m_8107_() { // aiStep
        super.m_8107_();
        // The stub skips the mob-griefing check (Forge's mob-griefing event) that the game
        // requires before loot pickup.
        if (!this.m_9236_().f_46443_ && this.canPickUpLoot() && this.m_6084_() && !this.dead) {
            for (ItemEntity item : this.m_9236_().m_45976_(ItemEntity.class, this.m_20191_().m_82377_(1.0D, 0.0D, 1.0D))) {
                if (!item.m_213877_() && !item.getItem().m_41619_() && !item.hasPickUpDelay() && this.wantsToPickUp(item.getItem())) {
                    this.pickUpItem(item);
                }
            }
        }
    }

    // ---- sounds

    @Nullable
    protected SoundEvent m_7515_() { // getAmbientSound
        return null;
    }

    public int getAmbientSoundInterval() {
        return 80;
    }

    public void playAmbientSound() {
        SoundEvent sound = this.m_7515_();
        if (sound != null) {
            this.m_5496_(sound, this.m_6121_(), this.m_6100_());
        }
    }

    // ---- spawning and despawning

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) { // finalizeSpawn
        // Returns spawnData untouched; the game's version also gives a random follow-range bonus
        // and sometimes makes the mob left-handed.
        return spawnData;
    }

    public void m_21530_() { // setPersistenceRequired
        this.persistenceRequired = true;
    }

    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return true;
    }

    public boolean requiresCustomPersistence() {
        return this.isPassenger();
    }

    /**
     * A mob that may despawn goes at once when the nearest player is beyond its category's
     * despawn distance, and now and then after 600 idle ticks beyond 32 blocks. With no player in
     * the level nothing despawns.
     */
    public void checkDespawn() {
        // The game first removes mobs that should despawn in peaceful difficulty, and Forge lets
        // an event decide; this stub has neither.
        if (this.persistenceRequired || this.requiresCustomPersistence()) {
            this.noActionTime = 0;
            return;
        }
        Player nearest = null;
        double best = Double.MAX_VALUE;
        for (Player player : this.m_9236_().players()) {
            double distance = player.distanceToSqr(this);
            if (!player.isSpectator() && distance < best) {
                best = distance;
                nearest = player;
            }
        }
        if (nearest == null) {
            return;
        }
        int far = this.m_6095_().getCategory().getDespawnDistance();
        int near = this.m_6095_().getCategory().getNoDespawnDistance();
        if (best > far * far && this.removeWhenFarAway(best)) {
            this.m_146870_();
        } else if (this.noActionTime > 600 && this.f_19796_.m_188503_(800) == 0 && best > near * near && this.removeWhenFarAway(best)) {
            this.m_146870_();
        } else if (best < near * near) {
            this.noActionTime = 0;
        }
    }

    // ---- interaction and attack

    @Override
    public final InteractionResult interact(Player player, InteractionHand hand) {
        // The game's Mob also handles leads, name tags and spawn eggs before mobInteract; this
        // stub only checks that the mob is alive.
        if (!this.m_6084_()) {
            return InteractionResult.PASS;
        }
        return this.m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) { // mobInteract
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_7327_(Entity target) { // doHurtTarget
        // Deals only the attack damage attribute; the game's version also adds enchantment damage,
        // knockback, fire aspect and shield disabling.
        float damage = (float) this.m_21133_(Attributes.f_22281_);
        boolean hurt = target.m_6469_(this.m_269291_().m_269333_(this), damage);
        if (hurt) {
            this.m_19970_(this, target);
            this.setLastHurtMob(target);
        }
        return hurt;
    }

    // ---- equipment and loot

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) { // getItemBySlot
        return slot.getType() == EquipmentSlot.Type.HAND ? this.handItems.get(slot.getIndex()) : this.armorItems.get(slot.getIndex());
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot.getType() == EquipmentSlot.Type.HAND) {
            this.handItems.set(slot.getIndex(), stack);
        } else {
            this.armorItems.set(slot.getIndex(), stack);
        }
    }

    public boolean canPickUpLoot() {
        return this.canPickUpLoot;
    }

    public void m_21553_(boolean canPickUpLoot) { // setCanPickUpLoot
        this.canPickUpLoot = canPickUpLoot;
    }

    public boolean wantsToPickUp(ItemStack stack) {
        return this.canHoldItem(stack);
    }

    public boolean canHoldItem(ItemStack stack) {
        return true;
    }

    /** Takes what fits into the slot the item belongs in; the item entity keeps the rest. */
    protected void pickUpItem(ItemEntity item) {
        ItemStack stack = item.getItem();
        ItemStack taken = this.equipItemIfPossible(stack.m_41777_());
        if (!taken.m_41619_()) {
            stack.m_41774_(taken.m_41613_());
            if (stack.m_41619_()) {
                item.m_146870_();
            }
        }
    }

    /** Puts the stack into its empty equipment slot; gives back what was equipped, or empty. */
    public ItemStack equipItemIfPossible(ItemStack stack) {
        // The stub only fills an empty slot and takes the whole stack; the game can swap in a
        // better item, dropping the old one, and equips armor one item at a time.
        EquipmentSlot slot = getEquipmentSlotForItem(stack);
        if (this.m_6844_(slot).m_41619_() && this.canHoldItem(stack)) {
            this.setItemSlot(slot, stack);
            if (slot.getType() == EquipmentSlot.Type.HAND) {
                this.handDropChances[slot.getIndex()] = 2.0F;
            } else {
                this.armorDropChances[slot.getIndex()] = 2.0F;
            }
            this.persistenceRequired = true;
            return stack;
        }
        return ItemStack.f_41583_;
    }

    /** The chance (0-1) that the stack in the slot drops on death; above 1 it always drops. */
    public void setDropChance(EquipmentSlot slot, float chance) {
        if (slot.getType() == EquipmentSlot.Type.HAND) {
            this.handDropChances[slot.getIndex()] = chance;
        } else {
            this.armorDropChances[slot.getIndex()] = chance;
        }
    }

    public static EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
        // The game also sends shields to the off hand and elytra and heads to their slots; here
        // every non-armor item goes to the main hand.
        return stack.m_41720_() instanceof ArmorItem armor ? armor.getEquipmentSlot() : EquipmentSlot.MAINHAND;
    }

    /** Drops each equipped stack by its chance; picked-up stacks (chance above 1) always drop. */
    @Override
    protected void dropCustomDeathLoot(DamageSource source, int looting, boolean recentlyHit) {
        super.dropCustomDeathLoot(source, looting, recentlyHit);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = this.m_6844_(slot);
            float chance = slot.getType() == EquipmentSlot.Type.HAND ? this.handDropChances[slot.getIndex()] : this.armorDropChances[slot.getIndex()];
            // The stub ignores looting, the curse of vanishing and the random wear the game gives
            // drops that are not guaranteed.
            if (!stack.m_41619_() && (recentlyHit || chance > 1.0F) && this.f_19796_.m_188501_() < chance) {
                this.spawnAtLocation(stack);
                this.setItemSlot(slot, ItemStack.f_41583_);
            }
        }
    }

    // ---- saving

    @Override
    public void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        super.m_7380_(tag);
        tag.m_128379_("CanPickUpLoot", this.canPickUpLoot);
        tag.m_128379_("PersistenceRequired", this.persistenceRequired);
        tag.m_128365_("HandItems", saveItems(this.handItems));
        tag.m_128365_("ArmorItems", saveItems(this.armorItems));
        tag.m_128365_("HandDropChances", saveChances(this.handDropChances));
        tag.m_128365_("ArmorDropChances", saveChances(this.armorDropChances));
    }

    @Override
    public void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        super.m_7378_(tag);
        this.canPickUpLoot = tag.m_128471_("CanPickUpLoot");
        this.persistenceRequired = tag.m_128471_("PersistenceRequired");
        loadItems(tag.getList("HandItems", 10), this.handItems);
        loadItems(tag.getList("ArmorItems", 10), this.armorItems);
        loadChances(tag.getList("HandDropChances", 5), this.handDropChances);
        loadChances(tag.getList("ArmorDropChances", 5), this.armorDropChances);
    }

    private static ListTag saveItems(NonNullList<ItemStack> items) {
        ListTag list = new ListTag();
        for (ItemStack stack : items) {
            list.add(stack.m_41739_(new CompoundTag()));
        }
        return list;
    }

    private static void loadItems(ListTag list, NonNullList<ItemStack> items) {
        for (int i = 0; i < items.size() && i < list.size(); i++) {
            items.set(i, ItemStack.m_41712_(list.m_128728_(i)));
        }
    }

    private static ListTag saveChances(float[] chances) {
        ListTag list = new ListTag();
        for (float chance : chances) {
            list.add(net.minecraft.nbt.FloatTag.valueOf(chance));
        }
        return list;
    }

    private static void loadChances(ListTag list, float[] chances) {
        for (int i = 0; i < chances.length && i < list.size(); i++) {
            chances[i] = list.getFloat(i);
        }
    }
}
