// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A stack lying in the world. It falls and slides, floats up in water, can be picked up by a
 * player who touches it once its pickup delay is over, and vanishes after 6000 ticks.
 */
public class ItemEntity extends Entity {
    private static final EntityDataAccessor<ItemStack> DATA_ITEM = SynchedEntityData.m_135353_(ItemEntity.class, EntityDataSerializers.ITEM_STACK);
    private int age;
    private int pickupDelay;
    private int health = 5;
    public int lifespan = 6000;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(level, x, y, z, stack, level.f_46441_.nextDouble() * 0.2D - 0.1D, 0.2D, level.f_46441_.nextDouble() * 0.2D - 0.1D);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
        this(EntityType.ITEM, level);
        this.m_6034_(x, y, z);
        this.m_20334_(dx, dy, dz);
        this.setItem(stack);
    }

    @Override
    protected void m_8097_() { // defineSynchedData
        this.f_19804_.m_135372_(DATA_ITEM, ItemStack.f_41583_);
    }

    public ItemStack getItem() {
        return this.f_19804_.m_135370_(DATA_ITEM);
    }

    public void setItem(ItemStack stack) {
        this.f_19804_.m_135381_(DATA_ITEM, stack);
    }

    @Override
    public void m_8119_() { // tick
        if (this.getItem().m_41619_()) {
            this.m_146870_();
            return;
        }
        super.m_8119_();
        if (this.pickupDelay > 0 && this.pickupDelay != 32767) {
            --this.pickupDelay;
        }
        Vec3 motion = this.m_20184_();
        if (this.m_20069_()) {
            this.m_20334_(motion.f_82479_ * 0.99D, motion.f_82480_ + (motion.f_82480_ < 0.06D ? 5.0E-4D : 0.0D), motion.f_82481_ * 0.99D);
        } else if (!this.isNoGravity()) {
            this.m_20256_(motion.m_82520_(0.0D, -0.04D, 0.0D));
        }
        this.move(MoverType.SELF, this.m_20184_());
        // On the ground the stub always uses 0.6 as the block's slipperiness; the game reads it
        // from the block below, so items slide further on ice.
        float friction = this.m_20096_() ? 0.6F * 0.98F : 0.98F;
        this.m_20256_(this.m_20184_().multiply(friction, 0.98D, friction));
        if (this.m_20096_() && this.m_20184_().f_82480_ < 0.0D) {
            this.m_20256_(this.m_20184_().multiply(1.0D, -0.5D, 1.0D));
        }
        // Unlike the game, age always counts up here: an age of -32768 does not keep the item
        // forever, and no Forge expire event can extend the lifespan.
        ++this.age;
        if (!this.m_9236_().f_46443_ && this.age >= this.lifespan) {
            this.m_146870_();
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        if (this.m_6673_(source)) {
            return false;
        }
        // The game first refuses hits the stack cannot take, such as fire on fire-resistant items;
        // the stub lets any damage through.
        this.health = (int) (this.health - amount);
        if (this.health <= 0) {
            this.m_146870_();
        }
        return true;
    }

    /** A player touching the item takes as much of it as fits once the pickup delay is over. */
    public void playerTouch(Player player) {
        if (this.m_9236_().f_46443_ || this.pickupDelay != 0) {
            return;
        }
        ItemStack stack = this.getItem();
        if (player.getInventory().add(stack) && stack.m_41619_()) {
            this.m_146870_();
        }
    }

    public void setDefaultPickUpDelay() {
        this.pickupDelay = 10;
    }

    public void setPickUpDelay(int ticks) {
        this.pickupDelay = ticks;
    }

    public boolean hasPickUpDelay() {
        return this.pickupDelay > 0;
    }

    @Override
    public void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        tag.m_128376_("Health", (short) this.health);
        tag.m_128376_("Age", (short) this.age);
        tag.m_128376_("PickupDelay", (short) this.pickupDelay);
        if (!this.getItem().m_41619_()) {
            tag.m_128365_("Item", this.getItem().m_41739_(new CompoundTag()));
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        this.health = tag.m_128448_("Health");
        this.age = tag.m_128448_("Age");
        if (tag.m_128441_("PickupDelay")) {
            this.pickupDelay = tag.m_128448_("PickupDelay");
        }
        this.setItem(ItemStack.m_41712_(tag.m_128469_("Item")));
        if (this.getItem().m_41619_()) {
            this.m_146870_();
        }
    }
}
