// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null); // EMPTY
    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public ItemStack(ItemLike item, int count, @Nullable CompoundTag tag) {
        this(item, count);
        this.tag = tag;
    }

    public static ItemStack m_41712_(CompoundTag tag) { // of
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_("id")));
        if (item == null || item == Items.AIR) {
            return f_41583_;
        }
        ItemStack stack = new ItemStack(item, tag.getByte("Count"));
        if (tag.contains("tag", 10)) {
            stack.tag = tag.m_128469_("tag").m_6426_();
        }
        return stack;
    }

    public CompoundTag m_41739_(CompoundTag tag) { // save
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(this.m_41720_());
        tag.m_128359_("id", key == null ? "minecraft:air" : key.toString());
        tag.putByte("Count", (byte) this.count);
        if (this.tag != null) {
            tag.m_128365_("tag", this.tag.m_6426_());
        }
        return tag;
    }

    public boolean m_41619_() { // isEmpty
        return this == f_41583_ || this.item == null || this.item == Items.AIR || this.count <= 0;
    }

    public Item m_41720_() { // getItem
        return this.m_41619_() ? Items.AIR : this.item;
    }

    public boolean m_150930_(Item item) { // is
        return this.m_41720_() == item;
    }

    public int m_41613_() { // getCount
        return this.m_41619_() ? 0 : this.count;
    }

    public void m_41764_(int count) { // setCount
        this.count = count;
    }

    public void grow(int amount) {
        this.m_41764_(this.count + amount);
    }

    public void m_41774_(int amount) { // shrink
        this.grow(-amount);
    }

    public ItemStack split(int amount) {
        int n = Math.min(amount, this.m_41613_());
        ItemStack taken = this.copyWithCount(n);
        this.m_41774_(n);
        return taken;
    }

    public ItemStack m_41777_() { // copy
        if (this.m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(this.item, this.count);
        if (this.tag != null) {
            copy.tag = this.tag.m_6426_();
        }
        return copy;
    }

    public ItemStack copyWithCount(int count) {
        if (this.m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = this.m_41777_();
        copy.m_41764_(count);
        return copy;
    }

    public int getMaxStackSize() {
        return this.m_41720_().getMaxStackSize();
    }

    /**
     * The real check also treats a damaged damageable stack as unstackable; this stub has no
     * damage and tests the maximum stack size alone.
     */
    public boolean isStackable() {
        return this.getMaxStackSize() > 1;
    }

    public boolean hasTag() {
        return !this.m_41619_() && this.tag != null && !this.tag.isEmpty();
    }

    @Nullable
    public CompoundTag m_41783_() { // getTag
        return this.tag;
    }

    public CompoundTag m_41784_() { // getOrCreateTag
        if (this.tag == null) {
            this.tag = new CompoundTag();
        }
        return this.tag;
    }

    public void setTag(@Nullable CompoundTag tag) {
        this.tag = tag;
    }

    public CompoundTag m_41698_(String key) { // getOrCreateTagElement
        if (this.tag != null && this.tag.contains(key, 10)) {
            return this.tag.m_128469_(key);
        }
        CompoundTag element = new CompoundTag();
        this.addTagElement(key, element);
        return element;
    }

    @Nullable
    public CompoundTag getTagElement(String key) {
        return this.tag != null && this.tag.contains(key, 10) ? this.tag.m_128469_(key) : null;
    }

    public void addTagElement(String key, net.minecraft.nbt.Tag element) {
        this.m_41784_().m_128365_(key, element);
    }

    public void removeTagKey(String key) {
        if (this.tag != null && this.tag.m_128441_(key)) {
            this.tag.remove(key);
            if (this.tag.isEmpty()) {
                this.tag = null;
            }
        }
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_();
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) { // isSameItemSameTags
        if (!a.m_150930_(b.m_41720_())) {
            return false;
        }
        return a.m_41619_() && b.m_41619_() || java.util.Objects.equals(a.tag, b.tag);
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        if (a == b) {
            return true;
        }
        return a.m_41613_() == b.m_41613_() && m_150942_(a, b);
    }

    public String getDescriptionId() {
        return this.m_41720_().getDescriptionId(this);
    }

    /**
     * The real stack stores a custom name as JSON text and parses it back into a styled component;
     * this stub reads the stored string as a plain literal.
     */
    public Component getHoverName() {
        CompoundTag display = this.getTagElement("display");
        if (display != null && display.contains("Name", 8)) {
            return Component.m_237113_(display.m_128461_("Name"));
        }
        return this.m_41720_().getName(this);
    }

    /**
     * Matching getHoverName, only the name's plain text is stored, not JSON as in the real stack,
     * so any styling is lost.
     */
    public ItemStack setHoverName(@Nullable Component name) {
        if (name == null) {
            CompoundTag display = this.getTagElement("display");
            if (display != null) {
                display.remove("Name");
            }
        } else {
            this.m_41698_("display").m_128359_("Name", name.getString());
        }
        return this;
    }

    public boolean hasCustomHoverName() {
        CompoundTag display = this.getTagElement("display");
        return display != null && display.contains("Name", 8);
    }

    public Rarity getRarity() {
        return this.m_41720_().getRarity(this);
    }

    public boolean isEdible() {
        return this.m_41720_().isEdible();
    }

    /**
     * The real useOn also enforces adventure-mode placement rules and awards the item-used stat
     * when the result consumes an action; this stub only hands the call to the item.
     */
    public InteractionResult useOn(UseOnContext context) {
        return this.m_41720_().useOn(context);
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return this.m_41720_().use(level, player, hand);
    }

    public InteractionResult m_41647_(Player player, LivingEntity target, InteractionHand hand) { // interactLivingEntity
        return this.m_41720_().interactLivingEntity(this, player, target, hand);
    }

    /** The item's part in a player's hit on a living entity; counts as a use of the item when the item says so. */
    public void hurtEnemy(LivingEntity target, Player attacker) {
        Item item = this.m_41720_();
        if (item.hurtEnemy(this, target, attacker)) {
            attacker.awardStat(Stats.ITEM_USED.get(item));
        }
    }

    // Forge
    public boolean hasCraftingRemainingItem() {
        return this.m_41720_().hasCraftingRemainingItem(this);
    }

    // Forge
    public ItemStack getCraftingRemainingItem() {
        return this.m_41720_().getCraftingRemainingItem(this);
    }

    @Override
    public String toString() {
        return this.m_41613_() + " " + this.m_41720_();
    }
}
