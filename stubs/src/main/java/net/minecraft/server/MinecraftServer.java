// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootDataManager;

// The server's shared data: its levels, loot tables and recipes (read from the classpath when first asked for).
public class MinecraftServer {
    private final List<ServerLevel> levels = new ArrayList<>();
    private final LootDataManager lootData = new LootDataManager();
    @Nullable
    private RecipeManager recipeManager;

    public LootDataManager m_278653_() { // getLootData
        return this.lootData;
    }

    public RecipeManager getRecipeManager() {
        if (this.recipeManager == null) {
            this.recipeManager = new RecipeManager();
        }
        return this.recipeManager;
    }

    public void addLevel(ServerLevel level) {
        this.levels.add(level);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return this.levels;
    }

    @Nullable
    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        for (ServerLevel level : this.levels) {
            if (level.m_46472_() == dimension) {
                return level;
            }
        }
        return null;
    }
}
