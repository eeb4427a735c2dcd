/*
 * A special crafting recipe that combines one bird egg with one or more slots of
 * Items.field_151065_br to raise the egg's "SpawnChance" value. The grid must hold exactly one egg
 * that passes ItemBirdEgg.canIncubate(stack, 50), and every other filled slot must hold
 * Items.field_151065_br. matches and getCraftingResult scan the grid with the same rules, so a
 * grid that matches also yields a result. func_77569_a and func_77572_b cast the inventory to
 * CraftingInventory and forward to those two methods, and the serializer comes from
 * ExoticBirdsRecipes.EGG_DUST.
 */
package net.ralviro.exoticbirds.item.crafting;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.SpecialRecipe;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.ralviro.exoticbirds.init.ExoticBirdsRecipes;
import net.ralviro.exoticbirds.item.ItemBirdEgg;

public class RecipeEggDusting extends SpecialRecipe {
    public RecipeEggDusting(ResourceLocation idIn) {
        super(idIn);
    }

    /**
     * Skips empty slots. A filled slot counts as the egg only if canIncubate accepts it at 50; any
     * other item in a filled slot rejects the whole grid.
     */
    public boolean matches(CraftingInventory inv, World worldIn) {
        ItemStack itemstack = ItemStack.field_190927_a;
        List<ItemStack> list = Lists.newArrayList();

        for(int i = 0; i < inv.func_70302_i_(); ++i) {
            ItemStack itemstack1 = inv.func_70301_a(i);
            if (!itemstack1.func_190926_b()) {
                if (itemstack1.func_77973_b() instanceof ItemBirdEgg && ItemBirdEgg.canIncubate(itemstack1, 50)) {
                    // A second qualifying egg makes the grid invalid, so the recipe never applies
                    // to two eggs at once.
                    if (!itemstack.func_190926_b()) {
                        return false;
                    }
                    itemstack = itemstack1;
                }
                else {
                    if (itemstack1.func_77973_b() != Items.field_151065_br) {
                        return false;
                    }
                    // The list records one entry per matching slot, not per item, and only its
                    // emptiness is checked below.
                    list.add(itemstack1);
                }
            }
        }

        // Both parts are required: an egg on its own, or only the other item with no egg, does not
        // match.
        return !itemstack.func_190926_b() && !list.isEmpty();
    }

    /**
     * Repeats the scan from matches, returning the empty result on the same failures. The result
     * is built from the egg stack, with func_190920_e(1) applied.
     */
    public ItemStack getCraftingResult(CraftingInventory inv) {
        ItemStack itemstack = ItemStack.field_190927_a;
        int powderCount = 0;

        for(int i = 0; i < inv.func_70302_i_(); ++i) {
            ItemStack itemStack = inv.func_70301_a(i);
            if (!itemStack.func_190926_b()) {
                Item item = itemStack.func_77973_b();
                if (itemStack.func_77973_b() instanceof ItemBirdEgg && ItemBirdEgg.canIncubate(itemStack, 50)) {
                    if (!itemstack.func_190926_b()) {
                        return ItemStack.field_190927_a;
                    }
                    itemstack = itemStack.func_77946_l();
                    itemstack.func_190920_e(1);
                }
                else {
                    if (item != Items.field_151065_br) {
                        return ItemStack.field_190927_a;
                    }
                    // Counts matching slots, not items. A slot holding a stack of several items
                    // still adds only one step of 10.
                    ++powderCount;
                }
            }
        }

        if (!itemstack.func_190926_b()) {
            CompoundNBT compoundnbt = itemstack.func_190925_c("eggValues");
            if (compoundnbt.func_74764_b("SpawnChance")) {
                int spawnChance = compoundnbt.func_74762_e("SpawnChance");
                // Values already at 100 or above are left untouched. Otherwise the value rises by
                // 10 per slot and is capped, so 75 with three slots gives min(75 + 30, 100) = 100.
                if (spawnChance < 100) {
                    compoundnbt.func_74768_a("SpawnChance", Math.min(spawnChance + (10 * powderCount), 100));
                }
            }
            else {
                // An egg without the key starts from a base of 30, so two slots give min(30 + 20,
                // 100) = 50.
                compoundnbt.func_74768_a("SpawnChance", Math.min(30 + (10 * powderCount), 100));
            }
        }

        return itemstack;
    }

    public IRecipeSerializer<?> func_199559_b() {
        return ExoticBirdsRecipes.EGG_DUST.get();
    }

    /**
     * Needs room for the egg plus at least one more item. A 2x1 or 1x2 grid passes (2 slots), but
     * 1x1 does not.
     */
    public boolean func_194133_a(int width, int height) {
        return width * height >= 2;
    }

    // Recipe entry points delegating to the crafting-inventory versions above
    public ItemStack func_77572_b(IInventory inventory) {
        return getCraftingResult((CraftingInventory) inventory);
    }

    public boolean func_77569_a(IInventory inventory, World world) {
        return matches((CraftingInventory) inventory, world);
    }
}
