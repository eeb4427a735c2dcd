// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A thrown item: it shows its stack (the default item's when none was set) and saves it. */
public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
    private static final EntityDataAccessor<ItemStack> DATA_ITEM_STACK = SynchedEntityData.m_135353_(ThrowableItemProjectile.class, EntityDataSerializers.ITEM_STACK);

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z, Level level) {
        super(type, x, y, z, level);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
    }

    public void setItem(ItemStack stack) {
        if (!stack.m_150930_(this.getDefaultItem()) || stack.hasTag()) {
            this.f_19804_.m_135381_(DATA_ITEM_STACK, stack.copyWithCount(1));
        }
    }

    protected abstract Item getDefaultItem();

    protected ItemStack getItemRaw() {
        return this.f_19804_.m_135370_(DATA_ITEM_STACK);
    }

    @Override
    public ItemStack getItem() {
        ItemStack stack = this.getItemRaw();
        return stack.m_41619_() ? new ItemStack(this.getDefaultItem()) : stack;
    }

    @Override
    protected void m_8097_() { // defineSynchedData
        this.f_19804_.m_135372_(DATA_ITEM_STACK, ItemStack.f_41583_);
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        super.m_7380_(tag);
        ItemStack stack = this.getItemRaw();
        if (!stack.m_41619_()) {
            tag.m_128365_("Item", stack.m_41739_(new CompoundTag()));
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        super.m_7378_(tag);
        this.setItem(ItemStack.m_41712_(tag.m_128469_("Item")));
    }
}
