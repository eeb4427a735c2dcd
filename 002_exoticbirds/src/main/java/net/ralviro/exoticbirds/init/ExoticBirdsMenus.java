/*
 * Registers seven container menu types through one Forge DeferredRegister in the exoticbirds
 * namespace, each one wrapping a menu constructor in IForgeMenuType.create. The RegistryObject
 * fields can only be resolved after the register has been attached to the mod event bus and
 * Forge's registry event has run.
 */
package net.ralviro.exoticbirds.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralviro.exoticbirds.container.BirdhouseMenu;
import net.ralviro.exoticbirds.container.IdentifierMenu;
import net.ralviro.exoticbirds.container.IncubatorMenu;
import net.ralviro.exoticbirds.container.NestMenu;
import net.ralviro.exoticbirds.container.PelicanMenu;
import net.ralviro.exoticbirds.container.PigeonMenu;
import net.ralviro.exoticbirds.container.RoostBoxMenu;

public final class ExoticBirdsMenus {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "exoticbirds");

    /**
     * IForgeMenuType.create expects a constructor taking a window id, an Inventory and a
     * FriendlyByteBuf, so the client can read extra data the server sends when it opens the menu.
     * Every class referenced below must provide that constructor.
     */
    public static final RegistryObject<MenuType<BirdhouseMenu>> BIRDHOUSE = MENU_TYPES.register("birdhouse", () -> IForgeMenuType.create(BirdhouseMenu::new));
    /**
     * The stored id is the name "egg_identifier", not the class name IdentifierMenu.
     */
    public static final RegistryObject<MenuType<IdentifierMenu>> EGG_IDENTIFIER = MENU_TYPES.register("egg_identifier", () -> IForgeMenuType.create(IdentifierMenu::new));
    public static final RegistryObject<MenuType<IncubatorMenu>> EGG_INCUBATOR = MENU_TYPES.register("egg_incubator", () -> IForgeMenuType.create(IncubatorMenu::new));
    public static final RegistryObject<MenuType<NestMenu>> NEST = MENU_TYPES.register("nest", () -> IForgeMenuType.create(NestMenu::new));
    public static final RegistryObject<MenuType<PelicanMenu>> PELICAN = MENU_TYPES.register("pelican", () -> IForgeMenuType.create(PelicanMenu::new));
    public static final RegistryObject<MenuType<RoostBoxMenu>> ROOST_BOX = MENU_TYPES.register("roost_box", () -> IForgeMenuType.create(RoostBoxMenu::new));
    public static final RegistryObject<MenuType<PigeonMenu>> PIGEON = MENU_TYPES.register("pigeon", () -> IForgeMenuType.create(PigeonMenu::new));
}
