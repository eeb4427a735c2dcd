// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

// Tag contents are the vanilla blocks the stand-in knows; Blocks fills them when it loads.
public final class BlockTags {
    private static final Map<TagKey<Block>, Set<Block>> MEMBERS = new HashMap<>();
    public static final TagKey<Block> f_13106_ = create("logs"); // LOGS
    public static final TagKey<Block> LEAVES = create("leaves");
    public static final TagKey<Block> SAND = create("sand");
    public static final TagKey<Block> DIRT = create("dirt");
    public static final TagKey<Block> DOORS = create("doors");
    public static final TagKey<Block> FENCES = create("fences");
    public static final TagKey<Block> SNOW = create("snow");
    public static final TagKey<Block> ICE = create("ice");
    public static final TagKey<Block> ANIMALS_SPAWNABLE_ON = create("animals_spawnable_on");

    private BlockTags() {
    }

    private static TagKey<Block> create(String name) {
        return TagKey.create(ForgeRegistries.Keys.BLOCKS, new ResourceLocation(name));
    }

    public static void bind(TagKey<Block> tag, Block... blocks) {
        MEMBERS.computeIfAbsent(tag, t -> new HashSet<>()).addAll(Set.of(blocks));
    }

    /**
     * Unlike the game, where tag contents come from loaded data packs, membership here holds only
     * the blocks passed to bind, which Blocks does for a few vanilla blocks.
     */
    public static boolean contains(TagKey<Block> tag, Block block) {
        Blocks.AIR.getClass();
        Set<Block> members = MEMBERS.get(tag);
        return members != null && members.contains(block);
    }
}
