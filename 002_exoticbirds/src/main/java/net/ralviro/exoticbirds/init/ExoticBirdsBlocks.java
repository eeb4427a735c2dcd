/*
 * Declares the mod's blocks under the "exoticbirds" namespace through a Forge DeferredRegister,
 * and for most of them a matching BlockItem of the same name in ExoticBirdsItems.ITEMS. Each
 * constant holds a RegistryObject whose Supplier builds the block only when Forge runs
 * registration, so no constructor or property chain runs when this class loads. Three helpers
 * decide the item side: a common-rarity item, an uncommon-rarity item, or no item at all. Static
 * fields initialize top to bottom, so BLOCKS must come first, and the phoenix egg variants, which
 * read PHOENIX_EGG inside their suppliers, must follow it.
 */
package net.ralviro.exoticbirds.init;

import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralviro.exoticbirds.block.BirdcageBlock;
import net.ralviro.exoticbirds.block.BirdhouseBlock;
import net.ralviro.exoticbirds.block.HummingbirdFeederBlock;
import net.ralviro.exoticbirds.block.IdentifierBlock;
import net.ralviro.exoticbirds.block.IncubatorBlock;
import net.ralviro.exoticbirds.block.NestBlock;
import net.ralviro.exoticbirds.block.PhoenixEggBlock;
import net.ralviro.exoticbirds.block.RoostBoxBlock;

/**
 * Holds only static registry state and helpers; it is final and no code here creates an instance.
 */
public final class ExoticBirdsBlocks {
    /**
     * Declared before every RegistryObject field because static initializers run in textual order;
     * if this line moved lower, the helper calls above it would see a null BLOCKS and class
     * initialization would fail.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "exoticbirds");

    /**
     * Registered through registerBlock, so a common-rarity BlockItem named "nest" is also created.
     */
    public static final RegistryObject<NestBlock> NEST = registerBlock("nest",
            () -> new NestBlock(BlockBehaviour.Properties.m_284310_().m_284268_(DyeColor.BROWN).m_60978_(0.5F).m_60918_(SoundType.f_56740_)));
    /**
     * litBlockEmission(13) gives 13 for a state whose boolean property f_61443_ is true and 0
     * otherwise, and that function is handed to m_60953_.
     */
    public static final RegistryObject<IdentifierBlock> EGG_IDENTIFIER = registerBlock("egg_identifier",
            () -> new IdentifierBlock(BlockBehaviour.Properties.m_284310_().m_284268_(DyeColor.GREEN).m_280658_(NoteBlockInstrument.IRON_XYLOPHONE).m_60918_(SoundType.f_56743_).m_60999_().m_60978_(3.5F).m_60918_(SoundType.f_56743_).m_60953_(litBlockEmission(13))));
    /**
     * Uses the same property chain as the identifier, including litBlockEmission(13), and differs
     * only in the DyeColor and the block class.
     */
    public static final RegistryObject<IncubatorBlock> EGG_INCUBATOR = registerBlock("egg_incubator",
            () -> new IncubatorBlock(BlockBehaviour.Properties.m_284310_().m_284268_(DyeColor.ORANGE).m_280658_(NoteBlockInstrument.IRON_XYLOPHONE).m_60918_(SoundType.f_56743_).m_60999_().m_60978_(3.5F).m_60918_(SoundType.f_56743_).m_60953_(litBlockEmission(13))));
    /**
     * Every birdcage goes through registerBlockWithoutBlockItem, so this class creates no
     * BlockItem for any of them.
     */
    public static final RegistryObject<BirdcageBlock> BIRDCAGE_IRON = registerBlockWithoutBlockItem("iron_birdcage",
            () -> new BirdcageBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_280658_(NoteBlockInstrument.IRON_XYLOPHONE).m_60918_(SoundType.f_56743_).m_60978_(0.7F).m_60918_(SoundType.f_56743_)));
    /**
     * Same chain as the iron cage except for the MapColor constant and BELL in place of
     * IRON_XYLOPHONE.
     */
    public static final RegistryObject<BirdcageBlock> BIRDCAGE_GOLD = registerBlockWithoutBlockItem("gold_birdcage",
            () -> new BirdcageBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283757_).m_280658_(NoteBlockInstrument.BELL).m_60918_(SoundType.f_56743_).m_60978_(0.7F).m_60918_(SoundType.f_56743_)));
    /**
     * The wooden cages from here through cherry share one chain with BASS and f_56736_ and differ
     * only in their MapColor constant and registry name.
     */
    public static final RegistryObject<BirdcageBlock> BIRDCAGE_OAK = registerBlockWithoutBlockItem("oak_birdcage",
            () -> new BirdcageBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60978_(0.7F).m_60918_(SoundType.f_56736_)));
    public static final RegistryObject<BirdcageBlock> BIRDCAGE_SPRUCE = registerBlockWithoutBlockItem("spruce_birdcage",
            () -> new BirdcageBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283819_).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60978_(0.7F).m_60918_(SoundType.f_56736_)));
    public static final RegistryObject<BirdcageBlock> BIRDCAGE_BIRCH = registerBlockWithoutBlockItem("birch_birdcage",
            () -> new BirdcageBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283761_).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60978_(0.7F).m_60918_(SoundType.f_56736_)));
    public static final RegistryObject<BirdcageBlock> BIRDCAGE_JUNGLE = registerBlockWithoutBlockItem("jungle_birdcage",
            () -> new BirdcageBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283762_).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60978_(0.7F).m_60918_(SoundType.f_56736_)));
    public static final RegistryObject<BirdcageBlock> BIRDCAGE_ACACIA = registerBlockWithoutBlockItem("acacia_birdcage",
            () -> new BirdcageBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283750_).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60978_(0.7F).m_60918_(SoundType.f_56736_)));
    public static final RegistryObject<BirdcageBlock> BIRDCAGE_DARK_OAK = registerBlockWithoutBlockItem("dark_oak_birdcage",
            () -> new BirdcageBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283748_).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60978_(0.7F).m_60918_(SoundType.f_56736_)));
    public static final RegistryObject<BirdcageBlock> BIRDCAGE_MANGROVE = registerBlockWithoutBlockItem("mangrove_birdcage",
            () -> new BirdcageBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283913_).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60978_(0.7F).m_60918_(SoundType.f_56736_)));
    public static final RegistryObject<BirdcageBlock> BIRDCAGE_WARPED = registerBlockWithoutBlockItem("warped_birdcage",
            () -> new BirdcageBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283749_).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60978_(0.7F).m_60918_(SoundType.f_56736_)));
    public static final RegistryObject<BirdcageBlock> BIRDCAGE_CRIMSON = registerBlockWithoutBlockItem("crimson_birdcage",
            () -> new BirdcageBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283804_).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60978_(0.7F).m_60918_(SoundType.f_56736_)));
    public static final RegistryObject<BirdcageBlock> BIRDCAGE_BAMBOO = registerBlockWithoutBlockItem("bamboo_birdcage",
            () -> new BirdcageBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283832_).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60978_(0.7F).m_60918_(SoundType.f_56736_)));
    /**
     * This chain is identical to the bamboo cage's, MapColor constant included; only the registry
     * name differs.
     */
    public static final RegistryObject<BirdcageBlock> BIRDCAGE_CHERRY = registerBlockWithoutBlockItem("cherry_birdcage",
            () -> new BirdcageBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283832_).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60978_(0.7F).m_60918_(SoundType.f_56736_)));

    /**
     * The base egg has no BlockItem, and its m_60953_ argument ignores the state and returns 5 for
     * every state, unlike the state-dependent litBlockEmission used above.
     */
    public static final RegistryObject<PhoenixEggBlock> PHOENIX_EGG = registerBlockWithoutBlockItem("phoenix_egg",
            () -> new PhoenixEggBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283761_).m_280658_(NoteBlockInstrument.BASEDRUM).m_60978_(1.5F).m_60953_((p) -> 5).m_60918_(SoundType.f_56736_).m_60955_()));
    /**
     * Each variant's supplier calls PHOENIX_EGG.get(), which runs during registration rather than
     * at class load; it succeeds because PHOENIX_EGG was registered earlier in this same
     * DeferredRegister, and moving these fields above it would make that get() fail. The variants
     * get uncommon-rarity items.
     */
    public static final RegistryObject<PhoenixEggBlock> CLOUD_PHOENIX_EGG = registerBlockWithRarity("cloud_phoenix_egg",
            () -> new PhoenixEggBlock(BlockBehaviour.Properties.m_60926_(PHOENIX_EGG.get())));
    public static final RegistryObject<PhoenixEggBlock> DESERT_PHOENIX_EGG = registerBlockWithRarity("desert_phoenix_egg",
            () -> new PhoenixEggBlock(BlockBehaviour.Properties.m_60926_(PHOENIX_EGG.get())));
    public static final RegistryObject<PhoenixEggBlock> ENDER_PHOENIX_EGG = registerBlockWithRarity("ender_phoenix_egg",
            () -> new PhoenixEggBlock(BlockBehaviour.Properties.m_60926_(PHOENIX_EGG.get())));
    public static final RegistryObject<PhoenixEggBlock> FIRE_PHOENIX_EGG = registerBlockWithRarity("fire_phoenix_egg",
            () -> new PhoenixEggBlock(BlockBehaviour.Properties.m_60926_(PHOENIX_EGG.get())));
    public static final RegistryObject<PhoenixEggBlock> NETHER_PHOENIX_EGG = registerBlockWithRarity("nether_phoenix_egg",
            () -> new PhoenixEggBlock(BlockBehaviour.Properties.m_60926_(PHOENIX_EGG.get())));
    public static final RegistryObject<PhoenixEggBlock> SKELETON_PHOENIX_EGG = registerBlockWithRarity("skeleton_phoenix_egg",
            () -> new PhoenixEggBlock(BlockBehaviour.Properties.m_60926_(PHOENIX_EGG.get())));
    public static final RegistryObject<PhoenixEggBlock> SNOWY_PHOENIX_EGG = registerBlockWithRarity("snowy_phoenix_egg",
            () -> new PhoenixEggBlock(BlockBehaviour.Properties.m_60926_(PHOENIX_EGG.get())));
    public static final RegistryObject<PhoenixEggBlock> TWILIGHT_PHOENIX_EGG = registerBlockWithRarity("twilight_phoenix_egg",
            () -> new PhoenixEggBlock(BlockBehaviour.Properties.m_60926_(PHOENIX_EGG.get())));
    public static final RegistryObject<PhoenixEggBlock> WATER_PHOENIX_EGG = registerBlockWithRarity("water_phoenix_egg",
            () -> new PhoenixEggBlock(BlockBehaviour.Properties.m_60926_(PHOENIX_EGG.get())));

    /**
     * The field is typed RegistryObject<Block>, so T is inferred as Block and callers get a plain
     * Block; using HummingbirdFeederBlock members needs a cast.
     */
    public static final RegistryObject<Block> HUMMINGBIRD_FEEDER = registerBlock("hummingbird_feeder",
            () -> new HummingbirdFeederBlock(BlockBehaviour.Properties.m_284310_().m_284268_(DyeColor.RED).m_280658_(NoteBlockInstrument.HAT).m_60918_(SoundType.f_56744_).m_60978_(1.0F).m_60918_(SoundType.f_56736_).m_60955_()));
    /**
     * Sixteen birdhouses follow, one per DyeColor, with identical chains except the color; each
     * gets a common-rarity item.
     */
    public static final RegistryObject<BirdhouseBlock> WHITE_BIRDHOUSE = registerBlock("white_birdhouse",
            () -> new BirdhouseBlock(BlockBehaviour.Properties.m_284310_().m_284268_(DyeColor.WHITE).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<BirdhouseBlock> ORANGE_BIRDHOUSE = registerBlock("orange_birdhouse",
            () -> new BirdhouseBlock(BlockBehaviour.Properties.m_284310_().m_284268_(DyeColor.ORANGE).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<BirdhouseBlock> MAGENTA_BIRDHOUSE = registerBlock("magenta_birdhouse",
            () -> new BirdhouseBlock(BlockBehaviour.Properties.m_284310_().m_284268_(DyeColor.MAGENTA).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<BirdhouseBlock> LIGHT_BLUE_BIRDHOUSE = registerBlock("light_blue_birdhouse",
            () -> new BirdhouseBlock(BlockBehaviour.Properties.m_284310_().m_284268_(DyeColor.LIGHT_BLUE).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<BirdhouseBlock> YELLOW_BIRDHOUSE = registerBlock("yellow_birdhouse",
            () -> new BirdhouseBlock(BlockBehaviour.Properties.m_284310_().m_284268_(DyeColor.YELLOW).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<BirdhouseBlock> LIME_BIRDHOUSE = registerBlock("lime_birdhouse",
            () -> new BirdhouseBlock(BlockBehaviour.Properties.m_284310_().m_284268_(DyeColor.LIME).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<BirdhouseBlock> PINK_BIRDHOUSE = registerBlock("pink_birdhouse",
            () -> new BirdhouseBlock(BlockBehaviour.Properties.m_284310_().m_284268_(DyeColor.PINK).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<BirdhouseBlock> GRAY_BIRDHOUSE = registerBlock("gray_birdhouse",
            () -> new BirdhouseBlock(BlockBehaviour.Properties.m_284310_().m_284268_(DyeColor.GRAY).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<BirdhouseBlock> LIGHT_GRAY_BIRDHOUSE = registerBlock("light_gray_birdhouse",
            () -> new BirdhouseBlock(BlockBehaviour.Properties.m_284310_().m_284268_(DyeColor.LIGHT_GRAY).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<BirdhouseBlock> CYAN_BIRDHOUSE = registerBlock("cyan_birdhouse",
            () -> new BirdhouseBlock(BlockBehaviour.Properties.m_284310_().m_284268_(DyeColor.CYAN).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<BirdhouseBlock> PURPLE_BIRDHOUSE = registerBlock("purple_birdhouse",
            () -> new BirdhouseBlock(BlockBehaviour.Properties.m_284310_().m_284268_(DyeColor.PURPLE).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<BirdhouseBlock> BLUE_BIRDHOUSE = registerBlock("blue_birdhouse",
            () -> new BirdhouseBlock(BlockBehaviour.Properties.m_284310_().m_284268_(DyeColor.BLUE).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<BirdhouseBlock> BROWN_BIRDHOUSE = registerBlock("brown_birdhouse",
            () -> new BirdhouseBlock(BlockBehaviour.Properties.m_284310_().m_284268_(DyeColor.BROWN).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<BirdhouseBlock> GREEN_BIRDHOUSE = registerBlock("green_birdhouse",
            () -> new BirdhouseBlock(BlockBehaviour.Properties.m_284310_().m_284268_(DyeColor.GREEN).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<BirdhouseBlock> RED_BIRDHOUSE = registerBlock("red_birdhouse",
            () -> new BirdhouseBlock(BlockBehaviour.Properties.m_284310_().m_284268_(DyeColor.RED).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<BirdhouseBlock> BLACK_BIRDHOUSE = registerBlock("black_birdhouse",
            () -> new BirdhouseBlock(BlockBehaviour.Properties.m_284310_().m_284268_(DyeColor.BLACK).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 3.0F)));
    /**
     * Uses the birdhouse chain but passes a MapColor to m_284180_ in place of a DyeColor to
     * m_284268_.
     */
    public static final RegistryObject<RoostBoxBlock> ROOST_BOX = registerBlock("roost_box",
            () -> new RoostBoxBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 3.0F)));

    /**
     * Registers the block and a common-rarity BlockItem of the same name, returning the block
     * handle for the constant.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        // DeferredRegister rejects a second entry with the same name by throwing, so every name
        // passed to these helpers must be unique.
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        // Passing the RegistryObject rather than a built block keeps item creation lazy; the block
        // only exists once Forge has run block registration.
        registerBlockItem(name, toReturn, Rarity.COMMON);
        return toReturn;
    }

    /**
     * Same as registerBlock except the item is given Rarity.UNCOMMON; used only by the phoenix egg
     * variants.
     */
    private static <T extends Block> RegistryObject<T> registerBlockWithRarity(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn, Rarity.UNCOMMON);
        return toReturn;
    }

    /**
     * Registers the block alone, so no item with this name is added to ExoticBirdsItems.ITEMS by
     * this class.
     */
    private static <T extends Block> RegistryObject<T> registerBlockWithoutBlockItem(String name, Supplier<T> block) {
        return BLOCKS.register(name, block);
    }

    /**
     * The item is registered under the block's name, so block and item share one registry id
     * within the namespace.
     */
    private static <T extends Block> void registerBlockItem(String name, RegistryObject<T> block, Rarity rarity) {
        // block.get() sits inside the supplier, so it runs at item registration, which Forge
        // performs after block registration; calling it eagerly here would fail because the block
        // is not yet built.
        ExoticBirdsItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties().m_41497_(rarity)));
    }

    /**
     * Builds a per-state int function; for example litBlockEmission(13) returns 13 or 0 depending
     * on the state.
     */
    private static ToIntFunction<BlockState> litBlockEmission(int lightLevel) {
        return state -> {
            // Reads the boolean property f_61443_ from the given state; the state must define that
            // property, since asking a state for a property it lacks throws.
            return state.m_61143_(BlockStateProperties.f_61443_) ? lightLevel : 0;
        };
    }
}
