/*
 * Wires the mod's client-side presentation into Forge during loading: it pairs each mod menu type
 * with the screen class that draws it, gives every birdcage item a "filled" model property and a
 * tint handler, and binds each mod entity and block entity type to a renderer along with the model
 * layer definitions those renderers build from. Forge calls each handler once, and the parameter
 * type picks which event it handles. The lists must stay in step: each birdcage variant is
 * registered both in the setup work and in the colour handler. Each entity type with a renderer
 * also needs a registered layer for any model that renderer builds.
 */
package net.ralviro.exoticbirds.client;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.ralviro.exoticbirds.client.gui.BirdhouseScreen;
import net.ralviro.exoticbirds.client.gui.IdentifierScreen;
import net.ralviro.exoticbirds.client.gui.IncubatorScreen;
import net.ralviro.exoticbirds.client.gui.NestScreen;
import net.ralviro.exoticbirds.client.gui.PelicanScreen;
import net.ralviro.exoticbirds.client.gui.PigeonScreen;
import net.ralviro.exoticbirds.client.gui.RoostBoxScreen;
import net.ralviro.exoticbirds.client.model.BoobyModel;
import net.ralviro.exoticbirds.client.model.BudgerigarModel;
import net.ralviro.exoticbirds.client.model.CassowaryModel;
import net.ralviro.exoticbirds.client.model.CockatooModel;
import net.ralviro.exoticbirds.client.model.CraneModel;
import net.ralviro.exoticbirds.client.model.DuckModel;
import net.ralviro.exoticbirds.client.model.FlamingoModel;
import net.ralviro.exoticbirds.client.model.GouldianFinchModel;
import net.ralviro.exoticbirds.client.model.GullModel;
import net.ralviro.exoticbirds.client.model.HeronModel;
import net.ralviro.exoticbirds.client.model.HummingbirdModel;
import net.ralviro.exoticbirds.client.model.KingfisherModel;
import net.ralviro.exoticbirds.client.model.KiwiModel;
import net.ralviro.exoticbirds.client.model.KookaburraModel;
import net.ralviro.exoticbirds.client.model.LyrebirdModel;
import net.ralviro.exoticbirds.client.model.MacawModel;
import net.ralviro.exoticbirds.client.model.MagpieModel;
import net.ralviro.exoticbirds.client.model.OstrichModel;
import net.ralviro.exoticbirds.client.model.OwlModel;
import net.ralviro.exoticbirds.client.model.PeafowlModel;
import net.ralviro.exoticbirds.client.model.PelicanModel;
import net.ralviro.exoticbirds.client.model.PenguinModel;
import net.ralviro.exoticbirds.client.model.PhoenixModel;
import net.ralviro.exoticbirds.client.model.PigeonModel;
import net.ralviro.exoticbirds.client.model.RoadrunnerModel;
import net.ralviro.exoticbirds.client.model.SongbirdModel;
import net.ralviro.exoticbirds.client.model.SwanModel;
import net.ralviro.exoticbirds.client.model.ToucanModel;
import net.ralviro.exoticbirds.client.model.WoodpeckerModel;
import net.ralviro.exoticbirds.client.renderer.BirdcageBlockEntityRenderer;
import net.ralviro.exoticbirds.client.renderer.BluejayRenderer;
import net.ralviro.exoticbirds.client.renderer.BoobyRenderer;
import net.ralviro.exoticbirds.client.renderer.BudgerigarRenderer;
import net.ralviro.exoticbirds.client.renderer.CardinalRenderer;
import net.ralviro.exoticbirds.client.renderer.CassowaryRenderer;
import net.ralviro.exoticbirds.client.renderer.CockatooRenderer;
import net.ralviro.exoticbirds.client.renderer.CraneRenderer;
import net.ralviro.exoticbirds.client.renderer.DuckRenderer;
import net.ralviro.exoticbirds.client.renderer.FlamingoRenderer;
import net.ralviro.exoticbirds.client.renderer.GouldianFinchRenderer;
import net.ralviro.exoticbirds.client.renderer.GullRenderer;
import net.ralviro.exoticbirds.client.renderer.HeronRenderer;
import net.ralviro.exoticbirds.client.renderer.HummingbirdRenderer;
import net.ralviro.exoticbirds.client.renderer.KingfisherRenderer;
import net.ralviro.exoticbirds.client.renderer.KiwiRenderer;
import net.ralviro.exoticbirds.client.renderer.KookaburraRenderer;
import net.ralviro.exoticbirds.client.renderer.LyrebirdRenderer;
import net.ralviro.exoticbirds.client.renderer.MacawRenderer;
import net.ralviro.exoticbirds.client.renderer.MagpieRenderer;
import net.ralviro.exoticbirds.client.renderer.OstrichRenderer;
import net.ralviro.exoticbirds.client.renderer.OwlRenderer;
import net.ralviro.exoticbirds.client.renderer.PeafowlRenderer;
import net.ralviro.exoticbirds.client.renderer.PelicanRenderer;
import net.ralviro.exoticbirds.client.renderer.PenguinRenderer;
import net.ralviro.exoticbirds.client.renderer.PhoenixRenderer;
import net.ralviro.exoticbirds.client.renderer.PigeonRenderer;
import net.ralviro.exoticbirds.client.renderer.RoadrunnerRenderer;
import net.ralviro.exoticbirds.client.renderer.RobinRenderer;
import net.ralviro.exoticbirds.client.renderer.RoostBoxBlockEntityRenderer;
import net.ralviro.exoticbirds.client.renderer.SwanRenderer;
import net.ralviro.exoticbirds.client.renderer.ToucanRenderer;
import net.ralviro.exoticbirds.client.renderer.WoodpeckerRenderer;
import net.ralviro.exoticbirds.init.ExoticBirdsBlockEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsMenus;
import net.ralviro.exoticbirds.item.BirdcageItem;

/**
 * Subscribing on the MOD bus with Dist.CLIENT means this class is only loaded and registered on a
 * physical client. A dedicated server therefore never touches the screen, model and renderer
 * classes imported here. Every handler must be a public static method, because the annotation
 * registers the class itself rather than an instance.
 */
@Mod.EventBusSubscriber(modid = "exoticbirds", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEventSubscriber {
    /**
     * Handles the client setup lifecycle event, which Forge may dispatch off the main thread in
     * parallel with other mods. Because of that, all registration inside is wrapped in enqueued
     * work instead of running directly in the handler body.
     */
    @SubscribeEvent
    public static void doClientStuff(final FMLClientSetupEvent event) {
        // enqueueWork defers the lambda to the main client thread after parallel setup finishes.
        // That matters because the menu-screen table and the item property table are plain shared
        // registries with no locking, so writing to them from a worker thread could race with
        // other mods doing the same.
        event.enqueueWork(() -> {
            // Each line pairs one menu type from ExoticBirdsMenus with a constructor reference for
            // its screen class. When the server opens a menu of that type, the client builds the
            // matching screen from the menu, the player inventory and the title. There are seven
            // pairs, and a menu type left out here would have no screen to show on the client.
            MenuScreens.m_96206_(ExoticBirdsMenus.NEST.get(), NestScreen::new);
            MenuScreens.m_96206_(ExoticBirdsMenus.PELICAN.get(), PelicanScreen::new);
            MenuScreens.m_96206_(ExoticBirdsMenus.EGG_INCUBATOR.get(), IncubatorScreen::new);
            MenuScreens.m_96206_(ExoticBirdsMenus.EGG_IDENTIFIER.get(), IdentifierScreen::new);
            MenuScreens.m_96206_(ExoticBirdsMenus.BIRDHOUSE.get(), BirdhouseScreen::new);
            MenuScreens.m_96206_(ExoticBirdsMenus.ROOST_BOX.get(), RoostBoxScreen::new);
            MenuScreens.m_96206_(ExoticBirdsMenus.PIGEON.get(), PigeonScreen::new);

            // Registers an item property named exoticbirds:filled for the item of each birdcage
            // block. Item model JSON overrides can key on this property to swap in a different
            // model. The lambda gets the stack, level, holding entity and a seed, but only the
            // stack is used. It returns 1.0 when the stack's item is a BirdcageItem and
            // BirdcageItem.cageFull reports a full cage, otherwise 0.0. For example, a full oak
            // cage yields 1.0, which satisfies an override with filled at or above 1, while an
            // empty one yields 0.0 and keeps the base model.
            ItemProperties.register(ExoticBirdsBlocks.BIRDCAGE_ACACIA.get().m_5456_(), new ResourceLocation("exoticbirds","filled"), (stack, world, entity, seed)
                    -> stack.m_41720_() instanceof BirdcageItem && BirdcageItem.cageFull(stack) ? 1.0F : 0.0F);
            // The instanceof test comes first and && short-circuits, so cageFull is only asked
            // about stacks whose item really is a BirdcageItem. Any other stack simply reads as
            // 0.0.
            ItemProperties.register(ExoticBirdsBlocks.BIRDCAGE_BIRCH.get().m_5456_(), new ResourceLocation("exoticbirds","filled"), (stack, world, entity, seed)
                    -> stack.m_41720_() instanceof BirdcageItem && BirdcageItem.cageFull(stack) ? 1.0F : 0.0F);
            ItemProperties.register(ExoticBirdsBlocks.BIRDCAGE_DARK_OAK.get().m_5456_(), new ResourceLocation("exoticbirds","filled"), (stack, world, entity, seed)
                    -> stack.m_41720_() instanceof BirdcageItem && BirdcageItem.cageFull(stack) ? 1.0F : 0.0F);
            ItemProperties.register(ExoticBirdsBlocks.BIRDCAGE_GOLD.get().m_5456_(), new ResourceLocation("exoticbirds","filled"), (stack, world, entity, seed)
                    -> stack.m_41720_() instanceof BirdcageItem && BirdcageItem.cageFull(stack) ? 1.0F : 0.0F);
            ItemProperties.register(ExoticBirdsBlocks.BIRDCAGE_IRON.get().m_5456_(), new ResourceLocation("exoticbirds","filled"), (stack, world, entity, seed)
                    -> stack.m_41720_() instanceof BirdcageItem && BirdcageItem.cageFull(stack) ? 1.0F : 0.0F);
            ItemProperties.register(ExoticBirdsBlocks.BIRDCAGE_JUNGLE.get().m_5456_(), new ResourceLocation("exoticbirds","filled"), (stack, world, entity, seed)
                    -> stack.m_41720_() instanceof BirdcageItem && BirdcageItem.cageFull(stack) ? 1.0F : 0.0F);
            ItemProperties.register(ExoticBirdsBlocks.BIRDCAGE_OAK.get().m_5456_(), new ResourceLocation("exoticbirds","filled"), (stack, world, entity, seed)
                    -> stack.m_41720_() instanceof BirdcageItem && BirdcageItem.cageFull(stack) ? 1.0F : 0.0F);
            ItemProperties.register(ExoticBirdsBlocks.BIRDCAGE_SPRUCE.get().m_5456_(), new ResourceLocation("exoticbirds","filled"), (stack, world, entity, seed)
                    -> stack.m_41720_() instanceof BirdcageItem && BirdcageItem.cageFull(stack) ? 1.0F : 0.0F);
            ItemProperties.register(ExoticBirdsBlocks.BIRDCAGE_CRIMSON.get().m_5456_(), new ResourceLocation("exoticbirds","filled"), (stack, world, entity, seed)
                    -> stack.m_41720_() instanceof BirdcageItem && BirdcageItem.cageFull(stack) ? 1.0F : 0.0F);
            ItemProperties.register(ExoticBirdsBlocks.BIRDCAGE_WARPED.get().m_5456_(), new ResourceLocation("exoticbirds","filled"), (stack, world, entity, seed)
                    -> stack.m_41720_() instanceof BirdcageItem && BirdcageItem.cageFull(stack) ? 1.0F : 0.0F);
            ItemProperties.register(ExoticBirdsBlocks.BIRDCAGE_MANGROVE.get().m_5456_(), new ResourceLocation("exoticbirds","filled"), (stack, world, entity, seed)
                    -> stack.m_41720_() instanceof BirdcageItem && BirdcageItem.cageFull(stack) ? 1.0F : 0.0F);
            ItemProperties.register(ExoticBirdsBlocks.BIRDCAGE_BAMBOO.get().m_5456_(), new ResourceLocation("exoticbirds","filled"), (stack, world, entity, seed)
                    -> stack.m_41720_() instanceof BirdcageItem && BirdcageItem.cageFull(stack) ? 1.0F : 0.0F);
            // This is the thirteenth variant; the same thirteen cage blocks appear in the colour
            // handler below. A new cage block needs an entry in both places, or it will lack
            // either the filled model switch or its tint.
            ItemProperties.register(ExoticBirdsBlocks.BIRDCAGE_CHERRY.get().m_5456_(), new ResourceLocation("exoticbirds","filled"), (stack, world, entity, seed)
                    -> stack.m_41720_() instanceof BirdcageItem && BirdcageItem.cageFull(stack) ? 1.0F : 0.0F);
        });
    }

    /**
     * Binds each entity type to a renderer factory. Forge calls each factory with a renderer
     * context when renderers are built, so the factories run after the layer definitions below
     * have been registered. This overload and the layer one share a name, which is allowed because
     * Forge picks the handler by its event parameter type.
     */
    @SubscribeEvent
    public static void registerLayer(EntityRenderersEvent.RegisterRenderers event) {
        // Each RegistryObject is resolved with get() here, which works because this event fires
        // after the mod's entity types are registered. An entity type with no renderer entry
        // cannot be drawn on the client.
        event.registerEntityRenderer(ExoticBirdsEntities.BLUEJAY.get(), BluejayRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.BOOBY.get(), BoobyRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.BUDGERIGAR.get(), BudgerigarRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.CARDINAL.get(), CardinalRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.CASSOWARY.get(), CassowaryRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.COCKATOO.get(), CockatooRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.CRANE.get(), CraneRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.DUCK.get(), DuckRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.FLAMINGO.get(), FlamingoRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.GOULDIANFINCH.get(), GouldianFinchRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.GULL.get(), GullRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.HERON.get(), HeronRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.HUMMINGBIRD.get(), HummingbirdRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.KINGFISHER.get(), KingfisherRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.KIWI.get(), KiwiRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.KOOKABURRA.get(), KookaburraRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.LYREBIRD.get(), LyrebirdRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.MACAW.get(), MacawRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.MAGPIE.get(), MagpieRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.OSTRICH.get(), OstrichRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.OWL.get(), OwlRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.PEAFOWL.get(), PeafowlRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.PELICAN.get(), PelicanRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.PENGUIN.get(), PenguinRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.PIGEON.get(), PigeonRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.ROADRUNNER.get(), RoadrunnerRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.ROBIN.get(), RobinRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.SWAN.get(), SwanRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.TOUCAN.get(), ToucanRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.WOODPECKER.get(), WoodpeckerRenderer::new);
        // Nine separate phoenix entity types all share the one PhoenixRenderer factory. Each type
        // still gets its own renderer instance, since the factory is invoked once per
        // registration.
        event.registerEntityRenderer(ExoticBirdsEntities.CLOUD_PHOENIX.get(), PhoenixRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.DESERT_PHOENIX.get(), PhoenixRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.ENDER_PHOENIX.get(), PhoenixRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.FIRE_PHOENIX.get(), PhoenixRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.NETHER_PHOENIX.get(), PhoenixRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.SKELETON_PHOENIX.get(), PhoenixRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.SNOWY_PHOENIX.get(), PhoenixRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.TWILIGHT_PHOENIX.get(), PhoenixRenderer::new);
        event.registerEntityRenderer(ExoticBirdsEntities.WATER_PHOENIX.get(), PhoenixRenderer::new);
        // The thrown bird egg uses the standard ThrownItemRenderer, which draws the projectile as
        // its item sprite facing the camera. No custom model or layer is needed for it.
        event.registerEntityRenderer(ExoticBirdsEntities.BIRD_EGG.get(), ThrownItemRenderer::new);

        // Block entity renderers are registered in the same event as entity renderers. These two
        // draw extra content for birdcage and roost box block entities beyond their static block
        // models. Both take a constructor reference that Forge calls with a block entity renderer
        // context.
        event.registerBlockEntityRenderer(ExoticBirdsBlockEntities.BIRDCAGE.get(), BirdcageBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ExoticBirdsBlockEntities.ROOST_BOX.get(), RoostBoxBlockEntityRenderer::new);
    }

    /**
     * Supplies the geometry for each model layer location the renderers above bake from. Each call
     * pairs a layer location constant with a createBodyLayer supplier that builds the mesh and
     * texture size. When the game bakes models, it looks up each renderer's layer location in this
     * table. A location with no registered definition makes that renderer fail when it is
     * constructed.
     */
    @SubscribeEvent
    public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // A location is the lookup key, so models that reuse the same location and supplier
        // resolve to a single definition.
        event.registerLayerDefinition(SongbirdModel.SONGBIRD_LAYER, SongbirdModel::createBodyLayer);
        event.registerLayerDefinition(BoobyModel.BOOBY_LAYER, BoobyModel::createBodyLayer);
        event.registerLayerDefinition(BudgerigarModel.BUDGERIGAR_LAYER, BudgerigarModel::createBodyLayer);
        event.registerLayerDefinition(SongbirdModel.SONGBIRD_LAYER, SongbirdModel::createBodyLayer);
        event.registerLayerDefinition(CassowaryModel.CASSOWARY_LAYER, CassowaryModel::createBodyLayer);
        event.registerLayerDefinition(CockatooModel.COCKATOO_LAYER, CockatooModel::createBodyLayer);
        event.registerLayerDefinition(CraneModel.CRANE_LAYER, CraneModel::createBodyLayer);
        event.registerLayerDefinition(DuckModel.DUCK_LAYER, DuckModel::createBodyLayer);
        event.registerLayerDefinition(FlamingoModel.FLAMINGO_LAYER, FlamingoModel::createBodyLayer);
        event.registerLayerDefinition(GouldianFinchModel.GOULDIANFINCH_LAYER, GouldianFinchModel::createBodyLayer);
        event.registerLayerDefinition(GullModel.GULL_LAYER, GullModel::createBodyLayer);
        event.registerLayerDefinition(HeronModel.HERON_LAYER, HeronModel::createBodyLayer);
        event.registerLayerDefinition(HummingbirdModel.HUMMINGBIRD_LAYER, HummingbirdModel::createBodyLayer);
        event.registerLayerDefinition(KingfisherModel.KINGFISHER_LAYER, KingfisherModel::createBodyLayer);
        event.registerLayerDefinition(KiwiModel.KIWI_LAYER, KiwiModel::createBodyLayer);
        event.registerLayerDefinition(KookaburraModel.KOOKABURRA_LAYER, KookaburraModel::createBodyLayer);
        event.registerLayerDefinition(LyrebirdModel.LYREBIRD_LAYER, LyrebirdModel::createBodyLayer);
        event.registerLayerDefinition(MacawModel.MACAW_LAYER, MacawModel::createBodyLayer);
        event.registerLayerDefinition(MagpieModel.MAGPIE_LAYER, MagpieModel::createBodyLayer);
        event.registerLayerDefinition(OstrichModel.OSTRICH_LAYER, OstrichModel::createBodyLayer);
        event.registerLayerDefinition(OwlModel.OWL_LAYER, OwlModel::createBodyLayer);
        event.registerLayerDefinition(PeafowlModel.PEAFOWL_LAYER, PeafowlModel::createBodyLayer);
        event.registerLayerDefinition(PelicanModel.PELICAN_LAYER, PelicanModel::createBodyLayer);
        event.registerLayerDefinition(PenguinModel.PENGUIN_LAYER, PenguinModel::createBodyLayer);
        // PhoenixModel supplies one layer, which matches the single PhoenixRenderer shared by all
        // nine phoenix entity types above.
        event.registerLayerDefinition(PhoenixModel.PHOENIX_LAYER, PhoenixModel::createBodyLayer);
        event.registerLayerDefinition(PigeonModel.PIGEON_LAYER, PigeonModel::createBodyLayer);
        event.registerLayerDefinition(RoadrunnerModel.ROADRUNNER_LAYER, RoadrunnerModel::createBodyLayer);
        event.registerLayerDefinition(SongbirdModel.SONGBIRD_LAYER, SongbirdModel::createBodyLayer);
        event.registerLayerDefinition(SwanModel.SWAN_LAYER, SwanModel::createBodyLayer);
        event.registerLayerDefinition(ToucanModel.TOUCAN_LAYER, ToucanModel::createBodyLayer);
        event.registerLayerDefinition(WoodpeckerModel.WOODPECKER_LAYER, WoodpeckerModel::createBodyLayer);
    }

    /**
     * Registers BirdcageItem::getColor as the tint source for the item of every birdcage block.
     * The method reference must fit the item colour callback, which takes a stack and a tint index
     * and returns a packed colour. The client calls it when rendering model faces that declare a
     * tint index, so faces without one are drawn untinted whatever the handler returns.
     */
    @SubscribeEvent
    public static void registerItemColourHandler(RegisterColorHandlersEvent.Item event){
        // Each birdcage block is converted to its item with the same call used for the item
        // properties above, so tint and filled property attach to the same item objects.
        event.register(BirdcageItem::getColor, ExoticBirdsBlocks.BIRDCAGE_ACACIA.get().m_5456_());
        event.register(BirdcageItem::getColor, ExoticBirdsBlocks.BIRDCAGE_SPRUCE.get().m_5456_());
        event.register(BirdcageItem::getColor, ExoticBirdsBlocks.BIRDCAGE_JUNGLE.get().m_5456_());
        event.register(BirdcageItem::getColor, ExoticBirdsBlocks.BIRDCAGE_DARK_OAK.get().m_5456_());
        event.register(BirdcageItem::getColor, ExoticBirdsBlocks.BIRDCAGE_OAK.get().m_5456_());
        event.register(BirdcageItem::getColor, ExoticBirdsBlocks.BIRDCAGE_BIRCH.get().m_5456_());
        event.register(BirdcageItem::getColor, ExoticBirdsBlocks.BIRDCAGE_IRON.get().m_5456_());
        event.register(BirdcageItem::getColor, ExoticBirdsBlocks.BIRDCAGE_GOLD.get().m_5456_());
        event.register(BirdcageItem::getColor, ExoticBirdsBlocks.BIRDCAGE_CRIMSON.get().m_5456_());
        event.register(BirdcageItem::getColor, ExoticBirdsBlocks.BIRDCAGE_WARPED.get().m_5456_());
        event.register(BirdcageItem::getColor, ExoticBirdsBlocks.BIRDCAGE_MANGROVE.get().m_5456_());
        event.register(BirdcageItem::getColor, ExoticBirdsBlocks.BIRDCAGE_BAMBOO.get().m_5456_());
        // This is the last of the same thirteen variants registered for the filled property.
        // Keeping both lists identical means every cage item can show both its tint and its filled
        // state.
        event.register(BirdcageItem::getColor, ExoticBirdsBlocks.BIRDCAGE_CHERRY.get().m_5456_());
    }
}
