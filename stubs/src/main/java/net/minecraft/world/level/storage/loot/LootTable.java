// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A loot table as read from JSON: pools with rolls (a number or {min, max}) and weighted entries of
 * type minecraft:item (with optional set_count) or minecraft:empty.
 */
public class LootTable {
    public static final LootTable EMPTY = new LootTable(List.of());
    private final List<Pool> pools;

    private LootTable(List<Pool> pools) {
        this.pools = pools;
    }

    public static LootTable fromJson(JsonObject json) {
        List<Pool> pools = new ArrayList<>();
        if (json.has("pools")) {
            for (JsonElement poolJson : json.getAsJsonArray("pools")) {
                JsonObject pool = poolJson.getAsJsonObject();
                List<Entry> entries = new ArrayList<>();
                for (JsonElement entryJson : pool.getAsJsonArray("entries")) {
                    JsonObject entry = entryJson.getAsJsonObject();
                    String type = entry.has("type") ? entry.get("type").getAsString() : "minecraft:item";
                    int weight = entry.has("weight") ? entry.get("weight").getAsInt() : 1;
                    Item item = null;
                    int[] count = {1, 1};
                    // Only minecraft:item entries yield items here. Other types, such as tag or
                    // loot_table, still take up their weight but add nothing, whereas the game
                    // expands them.
                    if (new ResourceLocation(type).equals(new ResourceLocation("item"))) {
                        item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString()));
                        // Only set_count is applied here. Other functions, set_count's add flag,
                        // bonus_rolls and every conditions block on entries or pools are ignored,
                        // unlike in the game.
                        if (entry.has("functions")) {
                            for (JsonElement functionJson : entry.getAsJsonArray("functions")) {
                                JsonObject function = functionJson.getAsJsonObject();
                                if (new ResourceLocation(function.get("function").getAsString()).equals(new ResourceLocation("set_count"))) {
                                    count = range(function.get("count"));
                                }
                            }
                        }
                    }
                    entries.add(new Entry(item, weight, count));
                }
                pools.add(new Pool(range(pool.has("rolls") ? pool.get("rolls") : null), entries));
            }
        }
        return new LootTable(pools);
    }

    private static int[] range(JsonElement json) {
        if (json == null) {
            return new int[]{1, 1};
        }
        if (json.isJsonPrimitive()) {
            int n = (int) json.getAsFloat();
            return new int[]{n, n};
        }
        JsonObject object = json.getAsJsonObject();
        return new int[]{(int) object.get("min").getAsFloat(), (int) object.get("max").getAsFloat()};
    }

    public List<ItemStack> m_287195_(LootParams params) { // getRandomItems
        List<ItemStack> items = new ArrayList<>();
        RandomSource random = params.getLevel().f_46441_;
        for (Pool pool : this.pools) {
            int rolls = random.nextIntBetweenInclusive(pool.rolls[0], pool.rolls[1]);
            int totalWeight = pool.entries.stream().mapToInt(Entry::weight).sum();
            for (int i = 0; i < rolls && totalWeight > 0; ++i) {
                int pick = random.m_188503_(totalWeight);
                for (Entry entry : pool.entries) {
                    pick -= entry.weight;
                    if (pick < 0) {
                        if (entry.item != null) {
                            // One stack of the rolled count is added even when it passes the
                            // item's stack limit, whereas the game splits it into several stacks.
                            items.add(new ItemStack(entry.item, random.nextIntBetweenInclusive(entry.count[0], entry.count[1])));
                        }
                        break;
                    }
                }
            }
        }
        return items;
    }

    private record Pool(int[] rolls, List<Entry> entries) {
    }

    private record Entry(Item item, int weight, int[] count) {
    }
}
