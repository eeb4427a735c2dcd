/*
 * Registers two creative inventory tabs under the exoticbirds namespace through a Forge
 * DeferredRegister: one holding the mod's blocks, tools, food and eggs, and one holding every bird
 * spawn egg. Each tab is declared as a supplier that runs a CreativeModeTab builder chain, so
 * nothing is built when the class loads. The builder only runs when the register fills the
 * creative tab registry. Each content lambda reads items and blocks from ExoticBirdsItems and
 * ExoticBirdsBlocks by calling get() on their registry objects, so those registries must already
 * hold their entries when a tab's contents are gathered.
 */
package net.ralviro.exoticbirds.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static registry state; the class is never instantiated, and its two tab fields are
 * handles that resolve once the deferred register has run.
 */
public class ExoticBirdsCreativeTabs {
	/**
	 * The tabs only come into existence if this register is attached to an event bus; until the
	 * registry fills, calling get() on either field below throws rather than returning null.
	 */
	public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "exoticbirds");

	/**
	 * The id "all" combines with the namespace above into the tab's registry key, so renaming it
	 * changes the key that other code or data may rely on.
	 */
	public static final RegistryObject<CreativeModeTab> EXOTIC_ALL_TAB = CREATIVE_MODE_TABS.register(
			"all",
			() -> CreativeModeTab.builder()
					.m_257941_(Component.m_237115_("item_group.exoticbirds.all"))
					.m_257737_(() -> new ItemStack(ExoticBirdsBlocks.NEST.get()))
					.m_257501_((pParameters, pOutput) -> {
						// Entries are accepted in the written order, so the order of these lines
						// is the order players see; moving a line reorders the tab. This lambda
						// holds 81 entries.
						pOutput.m_246326_(ExoticBirdsBlocks.NEST.get());
						pOutput.m_246326_(ExoticBirdsItems.BIRD_BOOK.get());
						pOutput.m_246326_(ExoticBirdsItems.MYSTERY_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.EGGSHELL.get());
						pOutput.m_246326_(ExoticBirdsItems.RAW_BIRDMEAT.get());
						pOutput.m_246326_(ExoticBirdsItems.COOKED_BIRDMEAT.get());
						pOutput.m_246326_(ExoticBirdsItems.AMBROSIA.get());
						pOutput.m_246326_(ExoticBirdsItems.PIGEON_BACKPACK.get());
						// Thirteen cage variants follow: iron and gold, then eleven wood types.
						// All of them come from ExoticBirdsItems, whereas the birdhouses below
						// come from ExoticBirdsBlocks.
						pOutput.m_246326_(ExoticBirdsItems.BIRDCAGE_IRON.get());
						pOutput.m_246326_(ExoticBirdsItems.BIRDCAGE_GOLD.get());
						pOutput.m_246326_(ExoticBirdsItems.BIRDCAGE_OAK.get());
						pOutput.m_246326_(ExoticBirdsItems.BIRDCAGE_SPRUCE.get());
						pOutput.m_246326_(ExoticBirdsItems.BIRDCAGE_BIRCH.get());
						pOutput.m_246326_(ExoticBirdsItems.BIRDCAGE_JUNGLE.get());
						pOutput.m_246326_(ExoticBirdsItems.BIRDCAGE_ACACIA.get());
						pOutput.m_246326_(ExoticBirdsItems.BIRDCAGE_DARK_OAK.get());
						pOutput.m_246326_(ExoticBirdsItems.BIRDCAGE_MANGROVE.get());
						pOutput.m_246326_(ExoticBirdsItems.BIRDCAGE_WARPED.get());
						pOutput.m_246326_(ExoticBirdsItems.BIRDCAGE_CRIMSON.get());
						pOutput.m_246326_(ExoticBirdsItems.BIRDCAGE_BAMBOO.get());
						pOutput.m_246326_(ExoticBirdsItems.BIRDCAGE_CHERRY.get());
						// From here the list switches back to block registry objects, which are
						// passed to the output directly rather than through a separate item
						// handle.
						pOutput.m_246326_(ExoticBirdsBlocks.EGG_IDENTIFIER.get());
						pOutput.m_246326_(ExoticBirdsBlocks.EGG_INCUBATOR.get());
						pOutput.m_246326_(ExoticBirdsBlocks.ROOST_BOX.get());
						// One birdhouse per dye colour, sixteen in total, listed in the same
						// colour order as the game's dye list starting at white.
						pOutput.m_246326_(ExoticBirdsBlocks.WHITE_BIRDHOUSE.get());
						pOutput.m_246326_(ExoticBirdsBlocks.ORANGE_BIRDHOUSE.get());
						pOutput.m_246326_(ExoticBirdsBlocks.MAGENTA_BIRDHOUSE.get());
						pOutput.m_246326_(ExoticBirdsBlocks.LIGHT_BLUE_BIRDHOUSE.get());
						pOutput.m_246326_(ExoticBirdsBlocks.YELLOW_BIRDHOUSE.get());
						pOutput.m_246326_(ExoticBirdsBlocks.LIME_BIRDHOUSE.get());
						pOutput.m_246326_(ExoticBirdsBlocks.PINK_BIRDHOUSE.get());
						pOutput.m_246326_(ExoticBirdsBlocks.GRAY_BIRDHOUSE.get());
						pOutput.m_246326_(ExoticBirdsBlocks.LIGHT_GRAY_BIRDHOUSE.get());
						pOutput.m_246326_(ExoticBirdsBlocks.CYAN_BIRDHOUSE.get());
						pOutput.m_246326_(ExoticBirdsBlocks.PURPLE_BIRDHOUSE.get());
						pOutput.m_246326_(ExoticBirdsBlocks.BLUE_BIRDHOUSE.get());
						pOutput.m_246326_(ExoticBirdsBlocks.BROWN_BIRDHOUSE.get());
						pOutput.m_246326_(ExoticBirdsBlocks.GREEN_BIRDHOUSE.get());
						pOutput.m_246326_(ExoticBirdsBlocks.RED_BIRDHOUSE.get());
						pOutput.m_246326_(ExoticBirdsBlocks.BLACK_BIRDHOUSE.get());
						pOutput.m_246326_(ExoticBirdsBlocks.HUMMINGBIRD_FEEDER.get());
						// The thirty species eggs from BLUEJAY to WOODPECKER are in alphabetical
						// order. They match the first thirty spawn eggs in the second tab one for
						// one, so a species added to one list usually needs a line in the other.
						pOutput.m_246326_(ExoticBirdsItems.BLUEJAY_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.BOOBY_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.BUDGERIGAR_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.CARDINAL_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.CASSOWARY_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.COCKATOO_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.CRANE_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.DUCK_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.FLAMINGO_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.GOULDIANFINCH_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.GULL_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.HERON_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.HUMMINGBIRD_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.KINGFISHER_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.KIWI_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.KOOKABURRA_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.LYREBIRD_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.MACAW_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.MAGPIE_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.OSTRICH_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.OWL_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.PEAFOWL_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.PELICAN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.PENGUIN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.PIGEON_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.ROADRUNNER_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.ROBIN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.SWAN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.TOUCAN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.WOODPECKER_EGG.get());
						// The generic PHOENIX_EGG is an item, while the nine variant phoenix eggs
						// that follow are blocks from ExoticBirdsBlocks. The second tab has spawn
						// eggs only for the nine variants, with no generic phoenix spawn egg.
						pOutput.m_246326_(ExoticBirdsItems.PHOENIX_EGG.get());
						pOutput.m_246326_(ExoticBirdsBlocks.CLOUD_PHOENIX_EGG.get());
						pOutput.m_246326_(ExoticBirdsBlocks.DESERT_PHOENIX_EGG.get());
						pOutput.m_246326_(ExoticBirdsBlocks.ENDER_PHOENIX_EGG.get());
						pOutput.m_246326_(ExoticBirdsBlocks.FIRE_PHOENIX_EGG.get());
						pOutput.m_246326_(ExoticBirdsBlocks.NETHER_PHOENIX_EGG.get());
						pOutput.m_246326_(ExoticBirdsBlocks.SKELETON_PHOENIX_EGG.get());
						pOutput.m_246326_(ExoticBirdsBlocks.SNOWY_PHOENIX_EGG.get());
						pOutput.m_246326_(ExoticBirdsBlocks.TWILIGHT_PHOENIX_EGG.get());
						pOutput.m_246326_(ExoticBirdsBlocks.WATER_PHOENIX_EGG.get());
					})
					.m_257652_()
	);

	/**
	 * Registered under the id "spawn_eggs". MYSTERY_EGG supplies the stack passed to the builder,
	 * even though that item is not itself listed among this tab's contents.
	 */
	public static final RegistryObject<CreativeModeTab> EXOTIC_SPAWN_EGG_TAB = CREATIVE_MODE_TABS.register(
			"spawn_eggs",
			() -> CreativeModeTab.builder()
					.m_257941_(Component.m_237115_("item_group.exoticbirds.spawn_eggs"))
					.m_257737_(() -> new ItemStack(ExoticBirdsItems.MYSTERY_EGG.get()))
					.m_257501_((pParameters, pOutput) -> {
						// Holds 39 entries: the thirty species in the same alphabetical order as
						// the eggs in the first tab, then the nine phoenix variants.
						pOutput.m_246326_(ExoticBirdsItems.BLUEJAY_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.BOOBY_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.BUDGERIGAR_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.CARDINAL_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.CASSOWARY_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.COCKATOO_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.CRANE_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.DUCK_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.FLAMINGO_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.GOULDIANFINCH_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.GULL_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.HERON_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.HUMMINGBIRD_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.KINGFISHER_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.KIWI_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.KOOKABURRA_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.LYREBIRD_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.MACAW_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.MAGPIE_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.OSTRICH_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.OWL_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.PEAFOWL_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.PELICAN_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.PENGUIN_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.PIGEON_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.ROADRUNNER_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.ROBIN_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.SWAN_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.TOUCAN_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.WOODPECKER_SPAWN_EGG.get());
						// The phoenix variants follow the same order as the phoenix egg blocks in
						// the first tab (cloud, desert, ender, fire, nether, skeleton, snowy,
						// twilight, water), keeping the two tabs aligned entry for entry.
						pOutput.m_246326_(ExoticBirdsItems.CLOUD_PHOENIX_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.DESERT_PHOENIX_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.ENDER_PHOENIX_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.FIRE_PHOENIX_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.NETHER_PHOENIX_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.SKELETON_PHOENIX_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.SNOWY_PHOENIX_SPAWN_EGG.get());
						pOutput.m_246326_(ExoticBirdsItems.TWILIGHT_PHOENIX_SPAWN_EGG.get());
						// Every get() call in this lambda runs when the tab's contents are
						// gathered, not when the class loads. A spawn egg missing from
						// ExoticBirdsItems at that point makes this call throw instead of leaving
						// a gap.
						pOutput.m_246326_(ExoticBirdsItems.WATER_PHOENIX_SPAWN_EGG.get());
					})
					.m_257652_()
	);
}
