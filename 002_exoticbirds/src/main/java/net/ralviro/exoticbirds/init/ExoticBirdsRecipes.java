/*
 * Declares the registry of recipe serializers under the "exoticbirds" namespace. It holds one
 * special crafting serializer that builds EggDustingRecipe instances.
 */
package net.ralviro.exoticbirds.init;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralviro.exoticbirds.item.crafting.EggDustingRecipe;

public final class ExoticBirdsRecipes {
    /**
     * Entries are queued here and only exist in the game registry once this DeferredRegister is
     * attached to the mod event bus.
     */
    public static final DeferredRegister<RecipeSerializer<?>> RECIPES = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "exoticbirds");

    //Special Recipes
    public static final RegistryObject<RecipeSerializer<?>> EGG_DUSTING = RECIPES.register("crafting_special_dusteggs", () -> new SimpleCraftingRecipeSerializer<>(EggDustingRecipe::new));
}
