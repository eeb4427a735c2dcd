/*
 * A crafting recipe that accepts exactly one BirdEggItem passing canIncubate(stack, 100), one or
 * more Items.f_42593_ stacks, and nothing else. It outputs a single copy of the egg with a raised
 * SpawnChance in its EggValues tag. matches and assemble apply the same slot rules, and m_5818_
 * and m_5874_ forward to them.
 */
package net.ralviro.exoticbirds.item.crafting;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.ralviro.exoticbirds.init.ExoticBirdsRecipes;
import net.ralviro.exoticbirds.item.BirdEggItem;

public class EggDustingRecipe extends CustomRecipe {
    public EggDustingRecipe(ResourceLocation idIn, CraftingBookCategory category) {
        super(idIn, category);
    }

    /**
     * Keeps the single egg in itemstack and the other accepted stacks in list. A second egg, or
     * any occupied slot holding another item, rejects the grid at once.
     */
    public boolean matches(CraftingContainer inv, Level level) {
        ItemStack itemstack = ItemStack.f_41583_;
        List<ItemStack> list = Lists.newArrayList();
        for (int i = 0; i < inv.m_6643_(); ++i) {
            ItemStack itemstack1 = inv.m_8020_(i);
            if (!itemstack1.m_41619_()) {
                if (itemstack1.m_41720_() instanceof BirdEggItem && BirdEggItem.canIncubate(itemstack1, 100)) {
                    if (!itemstack.m_41619_()) {
                        return false;
                    }
                    itemstack = itemstack1;
                }
                else if (itemstack1.m_41720_() == Items.f_42593_) {
                    list.add(itemstack1);
                }
                else {
                    return false;
                }
            }
        }
        // A grid with no egg fails here, and so does a lone egg with no f_42593_ stack.
        return !itemstack.m_41619_() && !list.isEmpty();
    }

    public ItemStack assemble(CraftingContainer inv, RegistryAccess registryAccess) {
        ItemStack itemstack = ItemStack.f_41583_;
        // Counts one per occupied f_42593_ slot, not per item in that stack, so three such slots
        // give powderCount 3 whatever their sizes.
        int powderCount = 0;
        for (int i = 0; i < inv.m_6643_(); ++i) {
            ItemStack itemstack1 = inv.m_8020_(i);
            if (!itemstack1.m_41619_()) {
                Item item = itemstack1.m_41720_();
                if (itemstack1.m_41720_() instanceof BirdEggItem && BirdEggItem.canIncubate(itemstack1, 100)) {
                    if (!itemstack.m_41619_()) {
                        // A second egg yields ItemStack.f_41583_, just as matches returns false
                        // for it.
                        return ItemStack.f_41583_;
                    }
                    // The tag edits below act on this value from m_41777_, with m_41764_(1)
                    // applied, rather than on itemstack1 taken from the grid.
                    itemstack = itemstack1.m_41777_();
                    itemstack.m_41764_(1);
                }
                else if (item == Items.f_42593_) {
                    powderCount += 1;
                }
                else {
                    return ItemStack.f_41583_;
                }
            }
        }
        if (!itemstack.m_41619_()) {
            CompoundTag tag = itemstack.m_41698_("EggValues");
            // An existing SpawnChance rises by 10 per slot, capped at 100: 75 with three slots
            // gives min(105, 100) = 100. A value already at 100 or above is left untouched.
            if (tag.m_128441_("SpawnChance")) {
                int spawnChance = tag.m_128451_("SpawnChance");
                if (spawnChance < 100) {
                    tag.m_128405_("SpawnChance", Math.min(spawnChance + 10 * powderCount, 100));
                }
            } else {
                // With no SpawnChance yet the base is 30, so two slots write min(30 + 20, 100) =
                // 50, and seven or more slots reach the cap.
                tag.m_128405_("SpawnChance", Math.min(30 + 10 * powderCount, 100));
            }
        }
        return itemstack;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ExoticBirdsRecipes.EGG_DUSTING.get();
    }

    /**
     * A grid with fewer than two cells cannot hold the required egg plus one f_42593_ stack.
     */
    public boolean m_8004_(int width, int height) {
        return width * height >= 2;
    }

    public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) {
        return assemble(container, access);
    }

    public boolean m_5818_(CraftingContainer container, Level level) {
        return matches(container, level);
    }
}
