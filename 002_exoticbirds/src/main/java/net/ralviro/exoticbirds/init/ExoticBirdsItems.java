/*
 * Declares every item the mod adds and queues each one in the game's item registry under the
 * exoticbirds namespace. Each public field holds a RegistryObject handle whose supplier builds the
 * item only when Forge runs item registration, so loading the class builds no Item; the two
 * FoodProperties values are the only objects made eagerly. The entries form groups: loose items,
 * two foods, one BirdEggItem per species with a matching spawn egg, phoenix spawn eggs, and block
 * items for the phoenix egg and birdcages that fetch their blocks from ExoticBirdsBlocks. Other
 * code reads these handles with get() once registration has run.
 */
package net.ralviro.exoticbirds.init;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralviro.exoticbirds.item.BirdBookItem;
import net.ralviro.exoticbirds.item.BirdEggItem;
import net.ralviro.exoticbirds.item.BirdcageItem;
import net.ralviro.exoticbirds.item.PhoenixEggItem;
import net.ralviro.exoticbirds.item.PigeonBackpackItem;

/**
 * Marked final so it cannot be subclassed; all its state is static and is built once, in
 * declaration order, when the class is first initialized.
 */
public final class ExoticBirdsItems {

    /**
     * ITEMS must stay the first field. Static initializers run top to bottom, and every later
     * field calls ITEMS.register during that pass, so moving it below them would make those calls
     * hit a null reference. The register only fills its handles once it is attached to the mod
     * event bus, and calling get() on any handle here before item registration has run throws
     * instead of returning an item.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "exoticbirds");

    /**
     * Each name becomes the id exoticbirds:<name>, so it must be a lowercase resource path and
     * unique within this register; registering the same name twice fails. Renaming an entry later
     * changes the id written into saved worlds, so stacks stored under the old id no longer match
     * this item. A plain Item with default properties carries no use behaviour of its own.
     */
    public static final RegistryObject<Item> MYSTERY_EGG = ITEMS.register("mystery_egg", () -> new Item(new Item.Properties()));

    /**
     * The vanilla BoneMealItem gives the eggshell the same use-on-block growth logic as bone meal.
     * The field keeps the subclass type, so callers reach BoneMealItem members without a cast.
     */
    public static final RegistryObject<BoneMealItem> EGGSHELL = ITEMS.register("eggshell", () -> new BoneMealItem(new Item.Properties()));

    /**
     * Each supplier creates its own new Item.Properties because that object is a mutable builder.
     * Sharing one instance across entries would carry settings such as the m_41487_ and m_41489_
     * calls below from one item into the next.
     */
    public static final RegistryObject<BirdBookItem> BIRD_BOOK = ITEMS.register("bird_book", () -> new BirdBookItem(new Item.Properties()));

    /**
     * Unlike the items, both FoodProperties values are plain fields, so they are built during
     * class initialization rather than at registration. The chain configures the builder step by
     * step, and m_38767_ produces the finished value. The MobEffectInstance gets a duration of 300
     * ticks, which is 15 seconds at the standard 20 ticks per second, and amplifier 0, the
     * effect's first level.
     */
    public static final FoodProperties RAW_MEAT = new FoodProperties.Builder()
            .m_38760_(1)
            .m_38758_(0.3f)
            .m_38762_(new MobEffectInstance(MobEffects.f_19612_, 300, 0), 0.3f)
            .m_38757_()
            .m_38767_();
    /**
     * The lambda reads RAW_MEAT when registration runs, not when the field is declared, so the
     * food value is already set by then. m_41489_ attaches it to this item's properties.
     */
    public static final RegistryObject<Item> RAW_BIRDMEAT = ITEMS.register("raw_birdmeat", () -> new Item(new Item.Properties().m_41489_(RAW_MEAT)));

    /**
     * Uses the same builder chain as RAW_MEAT, minus the m_38762_ effect step, with 3 and 0.6f in
     * place of 1 and 0.3f.
     */
    public static final FoodProperties COOKED_MEAT = new FoodProperties.Builder()
            .m_38760_(3)
            .m_38758_(0.6f)
            .m_38757_()
            .m_38767_();
    /**
     * Attaches COOKED_MEAT the same way RAW_BIRDMEAT attaches RAW_MEAT. No effect entry comes with
     * it, since its builder had none added.
     */
    public static final RegistryObject<Item> COOKED_BIRDMEAT = ITEMS.register("cooked_birdmeat", () -> new Item(new Item.Properties().m_41489_(COOKED_MEAT)));

    /**
     * Like MYSTERY_EGG, a plain Item with default properties and no behaviour defined in this
     * class.
     */
    public static final RegistryObject<Item> AMBROSIA = ITEMS.register("ambrosia", () -> new Item(new Item.Properties()));

    /**
     * Built with m_41487_(1), the same argument every birdcage item below uses.
     */
    public static final RegistryObject<PigeonBackpackItem> PIGEON_BACKPACK = ITEMS.register("pigeon_backpack", () -> new PigeonBackpackItem(new Item.Properties().m_41487_(1)));

    /**
     * The thirty BirdEggItem entries from here on are built identically, each from its own
     * Properties passed through m_41487_(16); only the field and registry name differ. Every
     * species in this list also has a spawn egg in the next group. Adding a bird therefore means
     * one entry in each list, plus the ExoticBirdsEntities handle its spawn egg points at.
     */
    public static final RegistryObject<BirdEggItem> BLUEJAY_EGG = ITEMS.register("bluejay_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> BOOBY_EGG = ITEMS.register("booby_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> BUDGERIGAR_EGG = ITEMS.register("budgerigar_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> CARDINAL_EGG = ITEMS.register("cardinal_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> CASSOWARY_EGG = ITEMS.register("cassowary_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> COCKATOO_EGG = ITEMS.register("cockatoo_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> CRANE_EGG = ITEMS.register("crane_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> DUCK_EGG = ITEMS.register("duck_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> FLAMINGO_EGG = ITEMS.register("flamingo_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> GOULDIANFINCH_EGG = ITEMS.register("gouldianfinch_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> GULL_EGG = ITEMS.register("gull_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> HERON_EGG = ITEMS.register("heron_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> HUMMINGBIRD_EGG = ITEMS.register("hummingbird_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> KINGFISHER_EGG = ITEMS.register("kingfisher_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> KIWI_EGG = ITEMS.register("kiwi_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> KOOKABURRA_EGG = ITEMS.register("kookaburra_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> LYREBIRD_EGG = ITEMS.register("lyrebird_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> MACAW_EGG = ITEMS.register("macaw_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> MAGPIE_EGG = ITEMS.register("magpie_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> OSTRICH_EGG = ITEMS.register("ostrich_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> OWL_EGG = ITEMS.register("owl_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> PEAFOWL_EGG = ITEMS.register("peafowl_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> PELICAN_EGG = ITEMS.register("pelican_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> PENGUIN_EGG = ITEMS.register("penguin_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> PIGEON_EGG = ITEMS.register("pigeon_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> ROADRUNNER_EGG = ITEMS.register("roadrunner_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> ROBIN_EGG = ITEMS.register("robin_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> SWAN_EGG = ITEMS.register("swan_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> TOUCAN_EGG = ITEMS.register("toucan_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<BirdEggItem> WOODPECKER_EGG = ITEMS.register("woodpecker_egg", () -> new BirdEggItem(new Item.Properties().m_41487_(16)));

    /**
     * ForgeSpawnEggItem receives the entity type as a handle from ExoticBirdsEntities rather than
     * a resolved EntityType, so the entity does not have to be looked up when the item is built.
     * The two ints are the egg's base and spot colours as 24-bit RGB values.
     */
    public static final RegistryObject<ForgeSpawnEggItem> BLUEJAY_SPAWN_EGG = ITEMS.register("bluejay_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.BLUEJAY, 0x2385D4, 0xD7EEFD, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> BOOBY_SPAWN_EGG = ITEMS.register("booby_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.BOOBY, 0x472C2A, 0x48A4C0, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> BUDGERIGAR_SPAWN_EGG = ITEMS.register("budgerigar_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.BUDGERIGAR, 0xD5E42B, 0x62C1BD, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> CARDINAL_SPAWN_EGG = ITEMS.register("cardinal_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.CARDINAL, 0x872C20, 0xE84C37, new Item.Properties()));
    /**
     * 0x60C2C has only five hex digits. As an int it carries an implied leading zero, giving
     * 0x060C2C, so the shorter literals in this list are still full six-digit colours.
     */
    public static final RegistryObject<ForgeSpawnEggItem> CASSOWARY_SPAWN_EGG = ITEMS.register("cassowary_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.CASSOWARY, 0x1D1C6F, 0x60C2C, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> COCKATOO_SPAWN_EGG = ITEMS.register("cockatoo_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.COCKATOO, 0xD5D4D9, 0xFFE866, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> CRANE_SPAWN_EGG = ITEMS.register("crane_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.CRANE, 0x6F7575, 0xFFE7A8, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> DUCK_SPAWN_EGG = ITEMS.register("duck_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.DUCK, 0x89481A, 0x559F66, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> FLAMINGO_SPAWN_EGG = ITEMS.register("flamingo_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.FLAMINGO, 0xD47A72, 0x6B2928, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> GOULDIANFINCH_SPAWN_EGG = ITEMS.register("gouldianfinch_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.GOULDIANFINCH, 0x9F78B6, 0xE2C03D, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> GULL_SPAWN_EGG = ITEMS.register("gull_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.GULL, 0xC5C5CC, 0xDADAE3, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> HERON_SPAWN_EGG = ITEMS.register("heron_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.HERON, 0xCEDAE1, 0x6484A3, new Item.Properties()));
    /**
     * Both literals here are shorter than six digits: 0x8131 reads as 0x008131 and 0xCE97 as
     * 0x00CE97.
     */
    public static final RegistryObject<ForgeSpawnEggItem> HUMMINGBIRD_SPAWN_EGG = ITEMS.register("hummingbird_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.HUMMINGBIRD, 0x8131, 0xCE97, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> KINGFISHER_SPAWN_EGG = ITEMS.register("kingfisher_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.KINGFISHER, 0x26709B, 0xC16620, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> KIWI_SPAWN_EGG = ITEMS.register("kiwi_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.KIWI, 0x72483C, 0x372C1A, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> KOOKABURRA_SPAWN_EGG = ITEMS.register("kookaburra_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.KOOKABURRA, 0x6C5A5E, 0x71AEB7, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> LYREBIRD_SPAWN_EGG = ITEMS.register("lyrebird_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.LYREBIRD, 0x50443E, 0x939393, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> MACAW_SPAWN_EGG = ITEMS.register("macaw_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.MACAW, 0xBC4031, 0xFFC543, new Item.Properties()));
    /**
     * The same implied zeros apply: 0x6060D is 0x06060D and 0xC4D8D is 0x0C4D8D.
     */
    public static final RegistryObject<ForgeSpawnEggItem> MAGPIE_SPAWN_EGG = ITEMS.register("magpie_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.MAGPIE, 0x6060D, 0xC4D8D, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> OSTRICH_SPAWN_EGG = ITEMS.register("ostrich_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.OSTRICH, 0x1C1C20, 0xCFBAB9, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> OWL_SPAWN_EGG = ITEMS.register("owl_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.OWL, 0x473325, 0x936648, new Item.Properties()));
    /**
     * 0x1AAF reads as 0x001AAF and 0x8000 as 0x008000, so both still fit the 24-bit colour layout.
     */
    public static final RegistryObject<ForgeSpawnEggItem> PEAFOWL_SPAWN_EGG = ITEMS.register("peafowl_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.PEAFOWL, 0x1AAF, 0x8000, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> PELICAN_SPAWN_EGG = ITEMS.register("pelican_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.PELICAN, 0xE5DEE2, 0xE08600, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> PENGUIN_SPAWN_EGG = ITEMS.register("penguin_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.PENGUIN, 0x13131F, 0xFFBD19, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> PIGEON_SPAWN_EGG = ITEMS.register("pigeon_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.PIGEON, 0x588672, 0x778787, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> ROADRUNNER_SPAWN_EGG = ITEMS.register("roadrunner_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.ROADRUNNER, 0x352A25, 0xCEAB7D, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> ROBIN_SPAWN_EGG = ITEMS.register("robin_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.ROBIN, 0x6F503C, 0xB75427, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> SWAN_SPAWN_EGG = ITEMS.register("swan_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.SWAN, 0xEFEFEF, 0xC8C8C8, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> TOUCAN_SPAWN_EGG = ITEMS.register("toucan_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.TOUCAN, 0xB1CC1E, 0xC5B01E, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> WOODPECKER_SPAWN_EGG = ITEMS.register("woodpecker_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.WOODPECKER, 0x191919, 0x751F19, new Item.Properties()));

    /**
     * The nine phoenix variants get spawn eggs built the same way as the birds above, but none
     * gets its own BirdEggItem. The only phoenix egg item in this class is PHOENIX_EGG below.
     */
    public static final RegistryObject<ForgeSpawnEggItem> CLOUD_PHOENIX_SPAWN_EGG = ITEMS.register("cloud_phoenix_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.CLOUD_PHOENIX, 0xF5FEFE, 0x85C4D8, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> DESERT_PHOENIX_SPAWN_EGG = ITEMS.register("desert_phoenix_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.DESERT_PHOENIX, 0xFFDBAD, 0xD8A76A, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> ENDER_PHOENIX_SPAWN_EGG = ITEMS.register("ender_phoenix_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.ENDER_PHOENIX, 0x302133, 0x724777, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> FIRE_PHOENIX_SPAWN_EGG = ITEMS.register("fire_phoenix_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.FIRE_PHOENIX, 0xF5982E, 0xC13F26, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> NETHER_PHOENIX_SPAWN_EGG = ITEMS.register("nether_phoenix_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.NETHER_PHOENIX, 0x4E0000, 0x1D0000, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> SKELETON_PHOENIX_SPAWN_EGG = ITEMS.register("skeleton_phoenix_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.SKELETON_PHOENIX, 0xD5D5C9, 0xC3C3B2, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> SNOWY_PHOENIX_SPAWN_EGG = ITEMS.register("snowy_phoenix_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.SNOWY_PHOENIX, 0xFFFFFF, 0xCAE2FE, new Item.Properties()));
    /**
     * 0x6070B has five digits and reads as 0x06070B.
     */
    public static final RegistryObject<ForgeSpawnEggItem> TWILIGHT_PHOENIX_SPAWN_EGG = ITEMS.register("twilight_phoenix_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.TWILIGHT_PHOENIX, 0x6070B, 0xFFA700, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> WATER_PHOENIX_SPAWN_EGG = ITEMS.register("water_phoenix_spawn_egg", () -> new ForgeSpawnEggItem(ExoticBirdsEntities.WATER_PHOENIX, 0x6EACFE, 0x2163F4, new Item.Properties()));

    /**
     * The block is fetched with get() inside the supplier, so the call happens only during item
     * registration. Forge registers blocks before items, which is what lets it return rather than
     * throw. The result is cast to Block, and the properties get Rarity.UNCOMMON through m_41497_.
     * The field is typed RegistryObject<Item>, so callers need a cast to reach PhoenixEggItem
     * members.
     */
    public static final RegistryObject<Item> PHOENIX_EGG = ITEMS.register("phoenix_egg", () -> new PhoenixEggItem((Block) ExoticBirdsBlocks.PHOENIX_EGG.get(), new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    /**
     * Each birdcage item wraps its matching ExoticBirdsBlocks entry the same way the phoenix egg
     * does, with m_41487_(1). Registry names put the material first (iron_birdcage) while field
     * names put it last. The string, not the field name, is the id that saved worlds and asset
     * files are keyed by, so the two must not be assumed to match.
     */
    public static final RegistryObject<Item> BIRDCAGE_IRON = ITEMS.register("iron_birdcage", () -> new BirdcageItem((Block) ExoticBirdsBlocks.BIRDCAGE_IRON.get(), new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> BIRDCAGE_GOLD = ITEMS.register("gold_birdcage", () -> new BirdcageItem((Block) ExoticBirdsBlocks.BIRDCAGE_GOLD.get(), new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> BIRDCAGE_OAK = ITEMS.register("oak_birdcage", () -> new BirdcageItem((Block) ExoticBirdsBlocks.BIRDCAGE_OAK.get(), new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> BIRDCAGE_SPRUCE = ITEMS.register("spruce_birdcage", () -> new BirdcageItem((Block) ExoticBirdsBlocks.BIRDCAGE_SPRUCE.get(), new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> BIRDCAGE_BIRCH = ITEMS.register("birch_birdcage", () -> new BirdcageItem((Block) ExoticBirdsBlocks.BIRDCAGE_BIRCH.get(), new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> BIRDCAGE_JUNGLE = ITEMS.register("jungle_birdcage", () -> new BirdcageItem((Block) ExoticBirdsBlocks.BIRDCAGE_JUNGLE.get(), new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> BIRDCAGE_ACACIA = ITEMS.register("acacia_birdcage", () -> new BirdcageItem((Block) ExoticBirdsBlocks.BIRDCAGE_ACACIA.get(), new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> BIRDCAGE_DARK_OAK = ITEMS.register("dark_oak_birdcage", () -> new BirdcageItem((Block) ExoticBirdsBlocks.BIRDCAGE_DARK_OAK.get(), new Item.Properties().m_41487_(1)));

    /**
     * The remaining five cages follow the same pattern. Each depends on its ExoticBirdsBlocks
     * entry being registered by the time items are, since get() on a handle that was never filled
     * throws during item registration.
     */
    public static final RegistryObject<Item> BIRDCAGE_MANGROVE = ITEMS.register("mangrove_birdcage", () -> new BirdcageItem((Block) ExoticBirdsBlocks.BIRDCAGE_MANGROVE.get(), new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> BIRDCAGE_WARPED = ITEMS.register("warped_birdcage", () -> new BirdcageItem((Block) ExoticBirdsBlocks.BIRDCAGE_WARPED.get(), new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> BIRDCAGE_CRIMSON = ITEMS.register("crimson_birdcage", () -> new BirdcageItem((Block) ExoticBirdsBlocks.BIRDCAGE_CRIMSON.get(), new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> BIRDCAGE_BAMBOO = ITEMS.register("bamboo_birdcage", () -> new BirdcageItem((Block) ExoticBirdsBlocks.BIRDCAGE_BAMBOO.get(), new Item.Properties().m_41487_(1)));
    /**
     * A cage added after this one takes the same shape. It needs its own block handle and a
     * registry name not already used in this register.
     */
    public static final RegistryObject<Item> BIRDCAGE_CHERRY = ITEMS.register("cherry_birdcage", () -> new BirdcageItem((Block) ExoticBirdsBlocks.BIRDCAGE_CHERRY.get(), new Item.Properties().m_41487_(1)));
}
