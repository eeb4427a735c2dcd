/*
 * Registers every item of the exoticbirds namespace through one Forge DeferredRegister: three misc
 * items, thirty bird eggs built as ItemBirdEgg, two meat foods, and thirty spawn eggs, one for
 * each bird that also has an egg item. Each static field hands ITEMS a name and a supplier, so no
 * item object exists until the registry runs those suppliers, and each RegistryObject field is an
 * empty handle until then. getEggList walks the same register and filters its entries by class, so
 * it tracks whatever is registered here without a separate list. The two Food values are built
 * when the class loads, and the meat suppliers capture them.
 */
package net.ralviro.exoticbirds.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.BoneMealItem;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralviro.exoticbirds.ExoticBirdsMod;
import net.ralviro.exoticbirds.item.ItemBirdBook;
import net.ralviro.exoticbirds.item.ItemBirdEgg;
import net.ralviro.exoticbirds.item.ItemModSpawnEgg;

/**
 * Holds only static members, so every register call runs during this class's static
 * initialization, the first time any field or method here is touched. Static fields initialize top
 * to bottom in source order, which is why the position of ITEMS matters. Spawn egg suppliers name
 * fields of ExoticBirdsEntities inside their lambdas, so those fields are read when the supplier
 * runs, not when this class loads. Spawn eggs pass ExoticBirdsMod.TAB_EB_SPAWN_EGGS to
 * func_200916_a, and every other entry passes TAB_EB_ALL.
 */
public class ExoticBirdsItems
{
    /**
     * Must stay declared before every other field. If a register call ran first, ITEMS would still
     * be null and class initialization would fail with a NullPointerException. Each entry gets the
     * id exoticbirds:<name>, so names must be unique within this register and be valid lowercase
     * resource paths. The register only stores the suppliers. It creates the items when Forge
     * fires the item registry event, provided ITEMS has been attached to the mod event bus.
     */
    public static final DeferredRegister<Item> ITEMS = new DeferredRegister<>(ForgeRegistries.ITEMS, "exoticbirds");

    // ---------- Misc ----------

    // MysteryEgg
    public static final RegistryObject<Item> MYSTERY_EGG = ITEMS.register("mystery_egg",
            () -> new Item(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Eggshell
    public static final RegistryObject<BoneMealItem> EGGSHELL = ITEMS.register("eggshell",
            () -> new BoneMealItem(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)));

    // Item Bird Book
    public static final RegistryObject<ItemBirdBook> BIRD_BOOK = ITEMS.register("bird_book",
            () -> new ItemBirdBook(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)));

    // ---------- Eggs ----------

    // Flamingo Egg
    public static final RegistryObject<ItemBirdEgg> FLAMINGO_EGG = ITEMS.register("flamingo_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Booby Egg
    public static final RegistryObject<ItemBirdEgg> BOOBY_EGG = ITEMS.register("booby_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Owl Egg
    public static final RegistryObject<ItemBirdEgg> OWL_EGG = ITEMS.register("owl_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Peafowl Egg
    public static final RegistryObject<ItemBirdEgg> PEAFOWL_EGG = ITEMS.register("peafowl_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Bluejay Egg
    public static final RegistryObject<ItemBirdEgg> BLUEJAY_EGG = ITEMS.register("bluejay_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Cardinal Egg
    public static final RegistryObject<ItemBirdEgg> CARDINAL_EGG = ITEMS.register("cardinal_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Robin Egg
    public static final RegistryObject<ItemBirdEgg> ROBIN_EGG = ITEMS.register("robin_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Crane Egg
    public static final RegistryObject<ItemBirdEgg> CRANE_EGG = ITEMS.register("crane_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Heron Egg
    public static final RegistryObject<ItemBirdEgg> HERON_EGG = ITEMS.register("heron_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Lyrebird Egg
    public static final RegistryObject<ItemBirdEgg> LYREBIRD_EGG = ITEMS.register("lyrebird_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Kiwi Egg
    public static final RegistryObject<ItemBirdEgg> KIWI_EGG = ITEMS.register("kiwi_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Toucan Egg
    public static final RegistryObject<ItemBirdEgg> TOUCAN_EGG = ITEMS.register("toucan_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Budgerigar Egg
    public static final RegistryObject<ItemBirdEgg> BUDGERIGAR_EGG = ITEMS.register("budgerigar_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Cassowary Egg
    public static final RegistryObject<ItemBirdEgg> CASSOWARY_EGG = ITEMS.register("cassowary_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Cockatoo Egg
    public static final RegistryObject<ItemBirdEgg> COCKATOO_EGG = ITEMS.register("cockatoo_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Duck Egg
    public static final RegistryObject<ItemBirdEgg> DUCK_EGG = ITEMS.register("duck_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Gouldianfinch Egg
    public static final RegistryObject<ItemBirdEgg> GOULDIANFINCH_EGG = ITEMS.register("gouldianfinch_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Gull Egg
    public static final RegistryObject<ItemBirdEgg> GULL_EGG = ITEMS.register("gull_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Hummingbird Egg
    public static final RegistryObject<ItemBirdEgg> HUMMINGBIRD_EGG = ITEMS.register("hummingbird_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Kingfisher Egg
    public static final RegistryObject<ItemBirdEgg> KINGFISHER_EGG = ITEMS.register("kingfisher_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Kookaburra Egg
    public static final RegistryObject<ItemBirdEgg> KOOKABURRA_EGG = ITEMS.register("kookaburra_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Magpie Egg
    public static final RegistryObject<ItemBirdEgg> MAGPIE_EGG = ITEMS.register("magpie_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Ostrich Egg
    public static final RegistryObject<ItemBirdEgg> OSTRICH_EGG = ITEMS.register("ostrich_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Pelican Egg
    public static final RegistryObject<ItemBirdEgg> PELICAN_EGG = ITEMS.register("pelican_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Penguin Egg
    public static final RegistryObject<ItemBirdEgg> PENGUIN_EGG = ITEMS.register("penguin_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Macaw Egg
    public static final RegistryObject<ItemBirdEgg> MACAW_EGG = ITEMS.register("macaw_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Pigeon Egg
    public static final RegistryObject<ItemBirdEgg> PIGEON_EGG = ITEMS.register("pigeon_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Roadrunner Egg
    public static final RegistryObject<ItemBirdEgg> ROADRUNNER_EGG = ITEMS.register("roadrunner_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Swan Egg
    public static final RegistryObject<ItemBirdEgg> SWAN_EGG = ITEMS.register("swan_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Woodpecker Egg
    public static final RegistryObject<ItemBirdEgg> WOODPECKER_EGG = ITEMS.register("woodpecker_egg",
            () -> new ItemBirdEgg(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_200917_a(16)));

    // Get egg list
    public static List<Item> getEggList()
    {
        // Builds a new ArrayList on every call, so callers may sort or modify the result without
        // touching the register, and no state is kept between calls. The cost is one pass over all
        // entries each time, so a caller that needs the list often should keep its own copy.
        List<Item> eggList = new ArrayList<>();
        // Visits all 65 entries placed on ITEMS in this class: 3 misc, 30 eggs, 2 meats and 30
        // spawn eggs. Because the loop reads the register rather than naming fields, an egg added
        // above with ItemBirdEgg is picked up without editing this method.
        for (RegistryObject<Item> registryObject : ITEMS.getEntries())
        {
            // Resolves the handle to the object the supplier created during registration. Until
            // the item registry event has run, the RegistryObject holds no value and get() cannot
            // return an item. This method therefore has a precondition: it must only be called
            // after item registration, and never from a static initializer or during mod
            // construction.
            Item item = registryObject.get();
            // Selects entries by their runtime class, not by their name. Each of the thirty
            // registrations constructed with new ItemBirdEgg passes this test. MYSTERY_EGG,
            // RAW_BIRDMEAT and COOKED_BIRDMEAT are plain Item and EGGSHELL is a BoneMealItem, so
            // none of these four is ever included, even though mystery_egg ends in _egg.
            if (item instanceof ItemBirdEgg)
            {
                // Elements are added in the order getEntries yields them. Each supplier constructs
                // its own instance, so the same Item cannot appear twice. With the registrations
                // in this class, the result holds at least the thirty ItemBirdEgg items.
                eggList.add(item);
            }
        }
        // The list is typed as Item, but every element passed the instanceof check above. A caller
        // that needs ItemBirdEgg methods can cast each element without risking a
        // ClassCastException.
        return eggList;
    }

    // ---------- Food ----------

    // Raw Bird Meat
    public static final Food RAW_MEAT = new Food.Builder().func_221456_a(1).func_221454_a(0.3F).func_221452_a(new EffectInstance(Effects.field_76438_s, 300, 0), 0.3F).func_221451_a().func_221453_d();
    /**
     * RAW_MEAT is a single shared Food built once at class load: 1 is passed to func_221456_a,
     * 0.3F to func_221454_a, and func_221451_a is called before func_221453_d produces the Food.
     * It also carries an EffectInstance of Effects.field_76438_s with duration 300 and amplifier
     * 0, which is 300 / 20 = 15 seconds at level I, passed alongside 0.3F. The supplier reads
     * RAW_MEAT only when the registry invokes it, which happens after class initialization has
     * finished, so the field is already set by then.
     */
    public static final RegistryObject<Item> RAW_BIRDMEAT = ITEMS.register("raw_birdmeat",
            () -> new Item(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_221540_a(RAW_MEAT)));

    // Cooked Bird Meat
    public static final Food COOKED_MEAT = new Food.Builder().func_221456_a(3).func_221454_a(0.6F).func_221451_a().func_221453_d();
    /**
     * COOKED_MEAT follows the same builder chain as RAW_MEAT but passes 3 where the raw version
     * passes 1 and 0.6F where it passes 0.3F, and it has no func_221452_a call. Cooked bird meat
     * therefore never applies the status effect that raw bird meat can. Changing either Food value
     * changes every stack of its item, because every stack of the item uses the same Food
     * instance.
     */
    public static final RegistryObject<Item> COOKED_BIRDMEAT = ITEMS.register("cooked_birdmeat",
            () -> new Item(new Item.Properties()
                    .func_200916_a(ExoticBirdsMod.TAB_EB_ALL)
                    .func_221540_a(COOKED_MEAT)));

    // ---------- Spawn Eggs ----------

    // Flamingo Egg
    public static final RegistryObject<ItemModSpawnEgg> FLAMINGO_SPAWN_EGG = ITEMS.register("flamingo_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.FLAMINGO, 0xD47A72, 0x6B2928,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Woodpecker Egg
    public static final RegistryObject<ItemModSpawnEgg> WOODPECKER_SPAWN_EGG = ITEMS.register("woodpecker_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.WOODPECKER, 0x191919, 0x751F19,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Booby Egg
    public static final RegistryObject<ItemModSpawnEgg> BOOBY_SPAWN_EGG = ITEMS.register("booby_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.BOOBY, 0x472C2A, 0x48A4C0,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Owl Egg
    public static final RegistryObject<ItemModSpawnEgg> OWL_SPAWN_EGG = ITEMS.register("owl_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.OWL, 0x473325, 0x936648,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Peafowl Egg
    public static final RegistryObject<ItemModSpawnEgg> PEAFOWL_SPAWN_EGG = ITEMS.register("peafowl_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.PEAFOWL, 0x001AAF, 0x008000,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Bluejay Egg
    public static final RegistryObject<ItemModSpawnEgg> BLUEJAY_SPAWN_EGG = ITEMS.register("bluejay_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.BLUEJAY, 0x2385D4, 0xD7EEFD,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Cardinal Egg
    public static final RegistryObject<ItemModSpawnEgg> CARDINAL_SPAWN_EGG = ITEMS.register("cardinal_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.CARDINAL, 0x872C20, 0xE84C37,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Robin Egg
    public static final RegistryObject<ItemModSpawnEgg> ROBIN_SPAWN_EGG = ITEMS.register("robin_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.ROBIN, 0x6F503C, 0xB75427,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Crane Egg
    public static final RegistryObject<ItemModSpawnEgg> CRANE_SPAWN_EGG = ITEMS.register("crane_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.CRANE, 0x6F7575, 0xFFE7A8,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Heron Egg
    public static final RegistryObject<ItemModSpawnEgg> HERON_SPAWN_EGG = ITEMS.register("heron_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.HERON, 0xCEDAE1, 0x6484A3,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Lyrebird Egg
    public static final RegistryObject<ItemModSpawnEgg> LYREBIRD_SPAWN_EGG = ITEMS.register("lyrebird_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.LYREBIRD, 0x50443E, 0x939393,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Kiwi Egg
    public static final RegistryObject<ItemModSpawnEgg> KIWI_SPAWN_EGG = ITEMS.register("kiwi_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.KIWI, 0x96AE3E, 0x372C1A,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Toucan Egg
    public static final RegistryObject<ItemModSpawnEgg> TOUCAN_SPAWN_EGG = ITEMS.register("toucan_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.TOUCAN, 0xB1CC1E, 0xC5B01E,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Duck Egg
    public static final RegistryObject<ItemModSpawnEgg> DUCK_SPAWN_EGG = ITEMS.register("duck_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.DUCK, 0x89481A, 0x559F66,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Swan Egg
    public static final RegistryObject<ItemModSpawnEgg> SWAN_SPAWN_EGG = ITEMS.register("swan_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.SWAN, 0xEFEFEF, 0xC8C8C8,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Penguin Egg
    public static final RegistryObject<ItemModSpawnEgg> PENGUIN_SPAWN_EGG = ITEMS.register("penguin_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.PENGUIN, 0x13131F, 0xFFBD19,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Pigeon egg
    public static final RegistryObject<ItemModSpawnEgg> PIGEON_SPAWN_EGG = ITEMS.register("pigeon_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.PIGEON, 0x586872, 0x778787,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Budgerigar Egg
    public static final RegistryObject<ItemModSpawnEgg> BUDGERIGAR_SPAWN_EGG = ITEMS.register("budgerigar_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.BUDGERIGAR, 0xD5E42B, 0x62C1BD,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Gouldianfinch Egg
    public static final RegistryObject<ItemModSpawnEgg> GOULDIANFINCH_SPAWN_EGG = ITEMS.register("gouldianfinch_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.GOULDIANFINCH, 0x9F78B6, 0xE2C03D,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Cockatoo Egg
    public static final RegistryObject<ItemModSpawnEgg> COCKATOO_SPAWN_EGG = ITEMS.register("cockatoo_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.COCKATOO, 0xD5D4D9, 0xFFE866,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Pelican Egg
    public static final RegistryObject<ItemModSpawnEgg> PELICAN_SPAWN_EGG = ITEMS.register("pelican_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.PELICAN, 0xE5DEE2, 0xE08600,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Roadrunner Egg
    public static final RegistryObject<ItemModSpawnEgg> ROADRUNNER_SPAWN_EGG = ITEMS.register("roadrunner_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.ROADRUNNER, 0x352A25, 0xCEAB7D,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Cassowary Egg
    public static final RegistryObject<ItemModSpawnEgg> CASSOWARY_SPAWN_EGG = ITEMS.register("cassowary_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.CASSOWARY, 0x1D1C6F, 0x060C2C,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Gull Egg
    public static final RegistryObject<ItemModSpawnEgg> GULL_SPAWN_EGG = ITEMS.register("gull_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.GULL, 0xC5C5CC, 0xDADAE3,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Ostrich Egg
    public static final RegistryObject<ItemModSpawnEgg> OSTRICH_SPAWN_EGG = ITEMS.register("ostrich_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.OSTRICH, 0x1C1C20, 0xCFBAB9,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Kingfisher Egg
    public static final RegistryObject<ItemModSpawnEgg> KINGFISHER_SPAWN_EGG = ITEMS.register("kingfisher_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.KINGFISHER, 0x26709B, 0xC16620,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Kookaburra Egg
    public static final RegistryObject<ItemModSpawnEgg> KOOKABURRA_SPAWN_EGG = ITEMS.register("kookaburra_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.KOOKABURRA, 0x6C5A5E, 0xBAC0C5,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Magpie Egg
    public static final RegistryObject<ItemModSpawnEgg> MAGPIE_SPAWN_EGG = ITEMS.register("magpie_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.MAGPIE, 0x06060D, 0x0C4D8D,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Hummingbird Egg
    public static final RegistryObject<ItemModSpawnEgg> HUMMINGBIRD_SPAWN_EGG = ITEMS.register("hummingbird_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.HUMMINGBIRD, 0x8131, 0xCE97,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
    // Macaw Egg
    public static final RegistryObject<ItemModSpawnEgg> MACAW_SPAWN_EGG = ITEMS.register("macaw_spawn_egg",
            () -> new ItemModSpawnEgg(ExoticBirdsEntities.MACAW, 0xBC4031, 0xFFC543,
                    new Item.Properties().func_200916_a(ExoticBirdsMod.TAB_EB_SPAWN_EGGS)));
}
