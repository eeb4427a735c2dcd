// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.m_284310_().replaceable().noCollission().air()));
    public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.STONE).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60913_(1.5F, 6.0F)));
    /**
     * The game's grass block also has random ticks, which this one lacks.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new GrassBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.GRASS).m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
    public static final Block DIRT = register("dirt", new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283762_).m_60978_(0.5F).m_60918_(SoundType.f_56740_)));
    public static final Block SAND = register("sand", new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283761_).m_60978_(0.5F)));
    public static final Block SNOW_BLOCK = register("snow_block", new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.SNOW).m_60999_().m_60978_(0.2F)));
    public static final Block ICE = register("ice", new Block(BlockBehaviour.Properties.m_284310_().friction(0.98F).randomTicks().m_60978_(0.5F).m_60918_(SoundType.f_56744_).m_60955_()));
    /**
     * A plain Block here, while the game makes water a liquid block.
     */
    public static final Block WATER = register("water", new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.WATER).replaceable().noCollission().m_60978_(100.0F)));
    /**
     * A plain Block here, while the game's grass is its own bonemealable plant class.
     */
    public static final Block GRASS = register("grass", new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.PLANT).replaceable().noCollission().instabreak().m_60918_(SoundType.f_56740_)));
    public static final Block OAK_LOG = log("oak_log", MapColor.f_283825_);
    public static final Block SPRUCE_LOG = log("spruce_log", MapColor.f_283819_);
    public static final Block BIRCH_LOG = log("birch_log", MapColor.f_283761_);
    public static final Block JUNGLE_LOG = log("jungle_log", MapColor.f_283762_);
    public static final Block ACACIA_LOG = log("acacia_log", MapColor.f_283750_);
    public static final Block DARK_OAK_LOG = log("dark_oak_log", MapColor.f_283748_);
    public static final Block MANGROVE_LOG = log("mangrove_log", MapColor.f_283913_);
    public static final Block CHERRY_LOG = log("cherry_log", MapColor.f_283832_);
    /**
     * A plain Block here, not the game's leaves class.
     */
    public static final Block OAK_LEAVES = register("oak_leaves", new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.PLANT).m_60978_(0.2F).randomTicks().m_60918_(SoundType.f_56740_).m_60955_()));
    public static final Block f_50330_ = register("redstone_block", new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283913_).m_60999_().m_60913_(5.0F, 6.0F).m_60918_(SoundType.f_56743_))); // REDSTONE_BLOCK

    static {
        // Tags are bound in code to just these blocks; the game loads them from data, and they
        // hold many more.
        BlockTags.bind(BlockTags.f_13106_, OAK_LOG, SPRUCE_LOG, BIRCH_LOG, JUNGLE_LOG, ACACIA_LOG, DARK_OAK_LOG, MANGROVE_LOG, CHERRY_LOG);
        BlockTags.bind(BlockTags.LEAVES, OAK_LEAVES);
        BlockTags.bind(BlockTags.SAND, SAND);
        BlockTags.bind(BlockTags.DIRT, DIRT, GRASS_BLOCK);
        BlockTags.bind(BlockTags.ANIMALS_SPAWNABLE_ON, GRASS_BLOCK);
        BlockTags.bind(BlockTags.SNOW, SNOW_BLOCK);
        BlockTags.bind(BlockTags.ICE, ICE);
    }

    private static Block log(String id, MapColor color) {
        return register(id, new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_284180_(color).m_280658_(NoteBlockInstrument.BASS).m_60978_(2.0F).m_60918_(SoundType.f_56736_)));
    }

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }
}
