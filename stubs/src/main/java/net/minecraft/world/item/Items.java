// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = registerBlock(Blocks.AIR, new Item(new Item.Properties()));
    public static final Item STONE = registerBlock(Blocks.STONE);
    public static final Item GRASS_BLOCK = registerBlock(Blocks.GRASS_BLOCK);
    public static final Item DIRT = registerBlock(Blocks.DIRT);
    public static final Item SAND = registerBlock(Blocks.SAND);
    public static final Item GRASS = registerBlock(Blocks.GRASS);
    public static final Item OAK_LOG = registerBlock(Blocks.OAK_LOG);
    public static final Item SPRUCE_LOG = registerBlock(Blocks.SPRUCE_LOG);
    public static final Item BIRCH_LOG = registerBlock(Blocks.BIRCH_LOG);
    public static final Item JUNGLE_LOG = registerBlock(Blocks.JUNGLE_LOG);
    public static final Item ACACIA_LOG = registerBlock(Blocks.ACACIA_LOG);
    public static final Item DARK_OAK_LOG = registerBlock(Blocks.DARK_OAK_LOG);
    public static final Item MANGROVE_LOG = registerBlock(Blocks.MANGROVE_LOG);
    public static final Item CHERRY_LOG = registerBlock(Blocks.CHERRY_LOG);
    public static final Item OAK_LEAVES = registerBlock(Blocks.OAK_LEAVES);
    public static final Item REDSTONE_BLOCK = registerBlock(Blocks.f_50330_);
    public static final Item WHEAT = register("wheat", new Item(new Item.Properties()));
    /**
     * Apple carries the same food values as in Minecraft (nutrition 4, saturation 0.3), but the
     * edible items below it in this stub do not.
     */
    public static final Item f_42410_ = register("apple", new Item(new Item.Properties().m_41489_(new net.minecraft.world.food.FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38767_()))); // APPLE
    /**
     * The four seed items are plain items here with no block behind them, so using one on farmland
     * plants nothing, while in Minecraft each one places its crop.
     */
    public static final Item f_42404_ = register("wheat_seeds", new Item(new Item.Properties())); // WHEAT_SEEDS
    public static final Item f_42577_ = register("pumpkin_seeds", new Item(new Item.Properties())); // PUMPKIN_SEEDS
    public static final Item f_42578_ = register("melon_seeds", new Item(new Item.Properties())); // MELON_SEEDS
    public static final Item f_42733_ = register("beetroot_seeds", new Item(new Item.Properties())); // BEETROOT_SEEDS
    /**
     * Beetroot, sweet berries, melon slice, glow berries, the four fish, rotten flesh and rabbit
     * have no food properties in this stub, so they cannot be eaten, unlike Minecraft, where each
     * is edible; sweet and glow berries also place nothing, while Minecraft plants a bush or vine
     * with them.
     */
    public static final Item f_42732_ = register("beetroot", new Item(new Item.Properties())); // BEETROOT
    public static final Item f_42780_ = register("sweet_berries", new Item(new Item.Properties())); // SWEET_BERRIES
    public static final Item f_41952_ = register("melon_slice", new Item(new Item.Properties())); // MELON_SLICE
    public static final Item f_41953_ = register("glow_berries", new Item(new Item.Properties())); // GLOW_BERRIES
    public static final Item f_42526_ = register("cod", new Item(new Item.Properties())); // COD
    public static final Item f_42527_ = register("salmon", new Item(new Item.Properties())); // SALMON
    public static final Item f_42528_ = register("tropical_fish", new Item(new Item.Properties())); // TROPICAL_FISH
    public static final Item f_42529_ = register("pufferfish", new Item(new Item.Properties())); // PUFFERFISH
    public static final Item f_42583_ = register("rotten_flesh", new Item(new Item.Properties())); // ROTTEN_FLESH
    public static final Item f_42648_ = register("rabbit_foot", new Item(new Item.Properties())); // RABBIT_FOOT
    public static final Item f_42697_ = register("rabbit", new Item(new Item.Properties())); // RABBIT
    public static final Item f_42450_ = register("saddle", new SaddleItem(new Item.Properties().m_41487_(1))); // SADDLE
    public static final Item f_42451_ = register("redstone", new Item(new Item.Properties())); // REDSTONE
    public static final Item f_42521_ = register("egg", new EggItem(new Item.Properties().m_41487_(16))); // EGG
    public static final Item f_42593_ = register("blaze_powder", new Item(new Item.Properties())); // BLAZE_POWDER
    /**
     * Carrot and potato are plain items here, neither edible nor plantable, whereas Minecraft
     * makes them food that also plants its crop.
     */
    public static final Item CARROT = register("carrot", new Item(new Item.Properties()));
    public static final Item POTATO = register("potato", new Item(new Item.Properties()));
    public static final Item LEATHER = register("leather", new Item(new Item.Properties()));
    public static final Item LEATHER_HELMET = register("leather_helmet", new DyeableArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final Item BLUE_DYE = register("blue_dye", new DyeItem(DyeColor.BLUE, new Item.Properties()));

    private static Item registerBlock(Block block) {
        return registerBlock(block, new BlockItem(block, new Item.Properties()));
    }

    private static Item registerBlock(Block block, Item item) {
        Item.BY_BLOCK.put(block, item);
        ForgeRegistries.ITEMS.register(ForgeRegistries.BLOCKS.getKey(block), item);
        return item;
    }

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
