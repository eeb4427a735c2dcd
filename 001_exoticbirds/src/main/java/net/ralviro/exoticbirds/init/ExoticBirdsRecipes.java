/*
 * Declares the mod's custom recipe serializer, a special serializer whose recipes are built by the
 * RecipeEggDusting constructor, with the id exoticbirds:crafting_special_dusteggs.
 */
package net.ralviro.exoticbirds.init;

import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.SpecialRecipeSerializer;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralviro.exoticbirds.item.crafting.RecipeEggDusting;

public class ExoticBirdsRecipes {

    /**
     * Entries are created only when Forge fires the recipe serializer registry event for this
     * register.
     */
    public static final DeferredRegister<IRecipeSerializer<?>> RECIPES = new DeferredRegister<>(ForgeRegistries.RECIPE_SERIALIZERS, "exoticbirds");

    //registering recipe
    public static final RegistryObject<IRecipeSerializer<?>> EGG_DUST = RECIPES.register("crafting_special_dusteggs", () -> new SpecialRecipeSerializer<>(RecipeEggDusting::new));
}
