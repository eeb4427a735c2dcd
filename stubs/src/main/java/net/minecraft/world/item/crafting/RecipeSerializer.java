// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
    T fromJson(ResourceLocation id, JsonObject json);

    T fromNetwork(ResourceLocation id, FriendlyByteBuf buf);

    void toNetwork(FriendlyByteBuf buf, T recipe);
}
