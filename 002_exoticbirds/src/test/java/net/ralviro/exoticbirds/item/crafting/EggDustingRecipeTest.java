/*
 * Looks up crafting recipes through the server's recipe manager to check egg dusting: one egg
 * below full spawn chance plus dust items yields the same egg with more chance, and other mixes
 * match no recipe.
 */
package net.ralviro.exoticbirds.item.crafting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Optional;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.ralviro.exoticbirds.TestWorld;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import org.junit.jupiter.api.Test;

class EggDustingRecipeTest {
    /**
     * One level shared by every test, used only for recipe lookups.
     */
    private static final ServerLevel LEVEL = TestWorld.HOST.newLevel();

    private static ItemStack egg(int spawnChance) {
        ItemStack egg = new ItemStack(ExoticBirdsItems.ROBIN_EGG.get());
        egg.m_41698_("EggValues").m_128405_("SpawnChance", spawnChance);
        return egg;
    }

    /**
     * Items go into every other slot (0, 2, 4 and so on) of the 3 by 3 grid, so it holds at most
     * five items.
     */
    private static TransientCraftingContainer grid(ItemStack... items) {
        TransientCraftingContainer grid = new TransientCraftingContainer(null, 3, 3);
        for (int i = 0; i < items.length; i++) {
            grid.m_6836_(i * 2, items[i]);
        }
        return grid;
    }

    private static Optional<CraftingRecipe> recipeFor(TransientCraftingContainer grid) {
        // Returns the matching crafting recipe for the grid, or an empty Optional if none matches.
        return LEVEL.m_7654_().getRecipeManager().getRecipeFor(RecipeType.CRAFTING, grid, LEVEL);
    }

    @Test
    void anEggWithItsDustGainsSpawnChance() {
        TransientCraftingContainer grid = grid(egg(40), new ItemStack(Items.f_42593_), new ItemStack(Items.f_42593_));
        CraftingRecipe recipe = recipeFor(grid).orElseThrow();
        assertInstanceOf(EggDustingRecipe.class, recipe);
        // Worked case: spawn chance 40 with two dust items gives 60, that is 10 for each dust
        // here.
        assertEquals(60, recipe.m_5874_(grid, RegistryAccess.EMPTY).getTagElement("EggValues").m_128451_("SpawnChance"));
    }

    @Test
    void itNeedsOneUnreadyEggAndDustOnly() {
        ItemStack dust = new ItemStack(Items.f_42593_);
        // No match for an egg already at 100, an egg alone, two eggs, or dust with an extra dirt
        // block.
        assertTrue(recipeFor(grid(egg(100), dust)).isEmpty());
        assertTrue(recipeFor(grid(egg(40))).isEmpty());
        assertTrue(recipeFor(grid(egg(40), egg(40), dust)).isEmpty());
        assertTrue(recipeFor(grid(egg(40), dust, new ItemStack(Items.DIRT))).isEmpty());
    }
}
