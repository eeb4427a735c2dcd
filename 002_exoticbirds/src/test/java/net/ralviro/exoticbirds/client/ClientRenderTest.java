/*
 * Client rendering tests that draw entities and block entities into a fresh
 * MultiBufferSource.BufferSource and inspect the vertices collected per RenderType. Helpers build
 * the expected render type from a texture path, from the bird's own getBirdTypeName, or from an
 * item's registry key. Tests then check that a layer is drawn or not drawn, that vertex colours
 * match a dye or tint, or that heights and positions fall in a range. Each test builds its own
 * level from TestWorld.HOST, and most use a joined player to tame birds, fill cages or place
 * blocks before rendering.
 */
package net.ralviro.exoticbirds.client;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralviro.exoticbirds.TestWorld;
import net.ralviro.exoticbirds.entity.AbstractBirdEntity;
import net.ralviro.exoticbirds.entity.MacawEntity;
import net.ralviro.exoticbirds.entity.OwlEntity;
import net.ralviro.exoticbirds.entity.PelicanEntity;
import net.ralviro.exoticbirds.entity.PigeonEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;

class ClientRenderTest {
    /**
     * Cages are placed on this position, so the cage's block entity is looked up one block higher,
     * at GROUND.above().
     */
    private static final BlockPos GROUND = new BlockPos(0, 63, 0);

    private static MultiBufferSource.BufferSource render(Entity entity) {
        // A new buffer source per call, so vertices from one render never mix with those of
        // another.
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        Minecraft.m_91087_().m_91290_().m_114384_(entity, 0.0, 0.0, 0.0, 0.0F, 1.0F, new PoseStack(), buffers, 15728880);
        return buffers;
    }

    private static MultiBufferSource.BufferSource render(BlockEntity blockEntity) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        Minecraft.m_91087_().getBlockEntityRenderDispatcher().render(blockEntity, 1.0F, new PoseStack(), buffers);
        return buffers;
    }

    /**
     * Vertices drawn under entityCutoutNoCull for the given texture path; an empty list means no
     * layer used that texture.
     */
    private static List<BufferBuilder.Vertex> drawn(Entity entity, String texture) {
        return render(entity).vertices(RenderType.entityCutoutNoCull(new ResourceLocation(texture)));
    }

    private static List<BufferBuilder.Vertex> body(AbstractBirdEntity bird) {
        // Takes the texture from the bird itself, so it follows the variant last set without the
        // test naming texture files.
        return render(bird).vertices(RenderType.entityCutoutNoCull(bird.getBirdTypeName()));
    }

    /**
     * Builds the render type expected for an item from its registry key. The namespace is kept and
     * the path is placed under textures/item/ with .png added, so a key a:b gives
     * a:textures/item/b.png.
     */
    private static RenderType itemType(ItemStack stack) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        return RenderType.entityCutout(new ResourceLocation(key.m_135827_(), "textures/item/" + key.m_135815_() + ".png"));
    }

    private static List<BufferBuilder.Vertex> allVertices(MultiBufferSource.BufferSource buffers) {
        // Joins the vertices of every render type used, so a change in any layer shows up in an
        // equality check.
        return buffers.renderTypes().stream().flatMap(type -> buffers.vertices(type).stream()).toList();
    }

    /**
     * Vertical extent of the drawn vertices: with y from 0.2 to 1.4 the result is 1.2. orElseThrow
     * makes an empty list fail instead of giving 0.
     */
    private static float height(List<BufferBuilder.Vertex> vertices) {
        double min = vertices.stream().mapToDouble(BufferBuilder.Vertex::y).min().orElseThrow();
        double max = vertices.stream().mapToDouble(BufferBuilder.Vertex::y).max().orElseThrow();
        return (float) (max - min);
    }

    private static void placeCage(ServerPlayer player, ItemStack cage, BlockPos ground) {
        player.setItemInHand(InteractionHand.MAIN_HAND, cage);
        // Uses the cage item on the top face of ground, hitting its block centre, as a click on
        // that face would. A successful placement puts the cage one block above ground.
        cage.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(ground), Direction.UP, ground, false)));
    }

    /**
     * Every registered entity type whose key namespace is exoticbirds, in registry order.
     */
    private static List<EntityType<?>> modTypes() {
        return ForgeRegistries.ENTITY_TYPES.getValues().stream()
                .filter(type -> ForgeRegistries.ENTITY_TYPES.getKey(type).m_135827_().equals("exoticbirds")).toList();
    }

    @Test
    void everyModEntityTypeDrawsUnderItsOwnTexture() {
        ServerLevel level = TestWorld.HOST.newLevel();
        List<EntityType<?>> types = modTypes();
        // Pins the count at 40, so adding or removing a mod type makes this test fail until the
        // number is updated.
        assertEquals(40, types.size());
        // assertAll runs the check for every type and reports all failures together instead of
        // stopping at the first.
        assertAll(types.stream().map(type -> (Executable) () -> {
            Entity entity = type.m_20615_(level);
            // Birds are checked variant by variant against their body texture. Every other mod
            // type is cast to ItemSupplier and must draw its item's texture, so a non-bird type
            // without ItemSupplier fails with a ClassCastException.
            if (entity instanceof AbstractBirdEntity bird) {
                for (int variant = 0; variant < bird.getVariantCount(); variant++) {
                    bird.setVariant(variant);
                    assertFalse(body(bird).isEmpty(), type + " variant " + variant);
                }
            } else {
                ItemStack egg = ((ItemSupplier) entity).getItem();
                assertFalse(render(entity).vertices(itemType(egg)).isEmpty(), type.toString());
            }
        }));
    }

    @Test
    void everyBirdModelDrawsItsBabySmaller() {
        ServerLevel level = TestWorld.HOST.newLevel();
        assertAll(modTypes().stream().filter(type -> type.m_20615_(level) instanceof AbstractBirdEntity).map(type -> (Executable) () -> {
            // A second fresh entity is created for the check, since the one made in the filter is
            // not kept.
            AbstractBirdEntity bird = (AbstractBirdEntity) type.m_20615_(level);
            float adult = height(body(bird));
            // body() asks the bird for its texture again after setBaby, so the baby's height is
            // measured under whatever texture it reports then.
            bird.setBaby(true);
            float baby = height(body(bird));
            assertTrue(baby < adult, type + ": baby " + baby + ", adult " + adult);
        }));
    }

    @Test
    void owlEyesFollowTheVariant() {
        OwlEntity owl = ExoticBirdsEntities.OWL.get().m_20615_(TestWorld.HOST.newLevel());
        // The variant index selects the eye texture by array position: 0 long_eared, 1 snowy, 2
        // barn.
        String[] eyes = {"long_eared", "snowy", "barn"};
        for (int variant = 0; variant < eyes.length; variant++) {
            owl.setVariant(variant);
            MultiBufferSource.BufferSource buffers = render(owl);
            // For each variant exactly one eye texture must have vertices. At variant 1, for
            // example, only owl_snowy_eyes.png is drawn and the long_eared and barn ones stay
            // empty.
            for (String other : eyes) {
                RenderType type = RenderType.m_110488_(new ResourceLocation("exoticbirds:textures/entity/owl/layers/owl_" + other + "_eyes.png"));
                assertEquals(other.equals(eyes[variant]), !buffers.vertices(type).isEmpty(), "variant " + variant + " " + other);
            }
        }
    }

    @Test
    void ringsShowOnlyOnTamedBirdsInTheirDye() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        PelicanEntity pelican = TestWorld.spawn(level, ExoticBirdsEntities.PELICAN.get(), 0.5, 64, 0.5);
        PigeonEntity pigeon = TestWorld.spawn(level, ExoticBirdsEntities.PIGEON.get(), 2.5, 64, 0.5);
        // Before taming, neither ring layer is drawn.
        assertTrue(drawn(pelican, "exoticbirds:textures/entity/pelican/layers/pelican_ring.png").isEmpty());
        assertTrue(drawn(pigeon, "exoticbirds:textures/entity/pigeon/layers/pigeon_ring.png").isEmpty());

        pelican.tame(player);
        pigeon.tame(player);
        pelican.setRingColor(DyeColor.BLUE);
        pigeon.setRingColor(DyeColor.LIME);
        BufferBuilder.Vertex pelicanRing = drawn(pelican, "exoticbirds:textures/entity/pelican/layers/pelican_ring.png").get(0);
        BufferBuilder.Vertex pigeonRing = drawn(pigeon, "exoticbirds:textures/entity/pigeon/layers/pigeon_ring.png").get(0);
        // The first vertex stands for the whole layer. Only one channel per bird is compared with
        // the array that m_41068_ returns for the dye: index 2 for blue, index 1 for lime.
        assertEquals(DyeColor.BLUE.m_41068_()[2], pelicanRing.blue());
        assertEquals(DyeColor.LIME.m_41068_()[1], pigeonRing.green());
    }

    @Test
    void pigeonHelmetShowsOnlyForADyeableHelmetInItsColour() {
        ServerLevel level = TestWorld.HOST.newLevel();
        PigeonEntity pigeon = TestWorld.spawn(level, ExoticBirdsEntities.PIGEON.get(), 0.5, 64, 0.5);
        String helmetTexture = "exoticbirds:textures/entity/pigeon/layers/pigeon_helmet.png";
        // Without a helmet the helmet layer draws nothing.
        assertTrue(drawn(pigeon, helmetTexture).isEmpty());

        ItemStack helmet = new ItemStack(Items.LEATHER_HELMET);
        ((DyeableLeatherItem) Items.LEATHER_HELMET).setColor(helmet, 0xA06040);
        pigeon.setItemSlot(EquipmentSlot.HEAD, helmet);
        BufferBuilder.Vertex vertex = drawn(pigeon, helmetTexture).get(0);
        // 0xA06040 splits into bytes 0xA0 = 160, 0x60 = 96 and 0x40 = 64. The vertex channels must
        // equal these divided by 255, within 1e-6.
        assertEquals(160 / 255.0F, vertex.red(), 1e-6);
        assertEquals(96 / 255.0F, vertex.green(), 1e-6);
        assertEquals(64 / 255.0F, vertex.blue(), 1e-6);
    }

    @Test
    void heldItemLayersDrawOnlyAHeldItem() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ItemStack fish = new ItemStack(Items.f_42526_);
        assertAll(List.of(ExoticBirdsEntities.KINGFISHER.get(), ExoticBirdsEntities.KOOKABURRA.get(), ExoticBirdsEntities.MAGPIE.get())
                .stream().map(type -> (Executable) () -> {
                    Mob bird = TestWorld.spawn(level, type, 0.5, 64, 0.5);
                    // With an empty hand no vertices use the fish's item texture. After the fish
                    // goes into the main hand they must appear, for each of the three species.
                    assertTrue(render(bird).vertices(itemType(fish)).isEmpty(), type.toString());
                    bird.setItemSlot(EquipmentSlot.MAINHAND, fish.m_41777_());
                    assertFalse(render(bird).vertices(itemType(fish)).isEmpty(), type.toString());
                }));
    }

    @Test
    void cageAndRoostBoxDrawTheirStoredBirdAndNothingWhenEmpty() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        // An empty cage is placed three blocks lower in x than GROUND, and its block entity, one
        // block up, must use no render type at all.
        placeCage(player, new ItemStack(ExoticBirdsItems.BIRDCAGE_OAK.get()), GROUND.offset(-3, 0, 0));
        assertTrue(render(level.m_7702_(GROUND.offset(-3, 1, 0))).renderTypes().isEmpty());

        MacawEntity macaw = TestWorld.spawn(level, ExoticBirdsEntities.MACAW.get(), 3.5, 64, 0.5);
        ResourceLocation texture = macaw.getBirdTypeName();
        ItemStack fullCage = new ItemStack(ExoticBirdsItems.BIRDCAGE_OAK.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, fullCage);
        // Using the cage item on the macaw fills that same stack, and placing it then puts the
        // bird into the placed cage.
        player.interactOn(macaw, InteractionHand.MAIN_HAND);
        placeCage(player, fullCage, GROUND);
        List<BufferBuilder.Vertex> bird = render(level.m_7702_(GROUND.above())).vertices(RenderType.entityCutoutNoCull(texture));
        assertFalse(bird.isEmpty());
        // Every body vertex must lie strictly between 0 and 1 on all three axes, that is inside
        // the one block the cage occupies.
        assertTrue(bird.stream().allMatch(v -> v.x() > 0 && v.x() < 1 && v.z() > 0 && v.z() < 1 && v.y() > 0 && v.y() < 1));

        BlockPos boxPos = new BlockPos(3, 64, 3);
        level.m_7731_(boxPos, ExoticBirdsBlocks.ROOST_BOX.get().m_49966_(), 3);
        // A freshly placed roost box draws nothing until a bird is put in.
        assertTrue(render(level.m_7702_(boxPos)).renderTypes().isEmpty());
        PigeonEntity pigeon = TestWorld.spawn(level, ExoticBirdsEntities.PIGEON.get(), 5.5, 64, 0.5);
        ResourceLocation pigeonTexture = pigeon.getBirdTypeName();
        // The pigeon is caught in an iron cage item. Using the box while holding that filled cage
        // must move the pigeon into the box, whose render then uses the pigeon's texture.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ExoticBirdsItems.BIRDCAGE_IRON.get()));
        player.interactOn(pigeon, InteractionHand.MAIN_HAND);
        level.m_8055_(boxPos).use(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(boxPos), Direction.UP, boxPos, false));
        assertFalse(render(level.m_7702_(boxPos)).vertices(RenderType.entityCutoutNoCull(pigeonTexture)).isEmpty());
    }

    @Test
    void aCagedBirdTurnsAndCallsOnlyWhileAPlayerIsNear() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        // The second cage is 40 blocks further along x; the test expects only the first to count
        // as near the player.
        List<BlockPos> grounds = List.of(GROUND, GROUND.offset(40, 0, 0));
        for (BlockPos ground : grounds) {
            ItemStack cage = new ItemStack(ExoticBirdsItems.BIRDCAGE_OAK.get());
            player.setItemInHand(InteractionHand.MAIN_HAND, cage);
            // Each macaw is spawned and caught at once, so none is left free in the level; only
            // the caged birds are drawn.
            player.interactOn(TestWorld.spawn(level, ExoticBirdsEntities.MACAW.get(), 3.5, 64, 0.5), InteractionHand.MAIN_HAND);
            placeCage(player, cage, ground);
        }
        BlockEntity near = level.m_7702_(grounds.get(0).above());
        BlockEntity far = level.m_7702_(grounds.get(1).above());
        // Snapshots taken before any tick. A turn of a caged bird changes its vertex list, and
        // equality compares every vertex.
        List<BufferBuilder.Vertex> nearStill = allVertices(render(near));
        List<BufferBuilder.Vertex> farStill = allVertices(render(far));
        // Ticks the host up to 400 times until the near cage draws differently. The far cage must
        // then still match its snapshot exactly.
        for (int i = 0; i < 400 && allVertices(render(near)).equals(nearStill); i++) {
            TestWorld.HOST.tick();
        }
        assertFalse(allVertices(render(near)).equals(nearStill), "the bird near the player never turned");
        assertTrue(allVertices(render(far)).equals(farStill), "the bird far from players turned");
        // The list reference is read once and checked after each tick, so new notes have to be
        // added to this same list.
        List<ParticleOptions> particles = Minecraft.m_91087_().level.particles;
        for (int i = 0; i < 400 && !particles.contains(ParticleTypes.NOTE); i++) {
            TestWorld.HOST.tick();
        }
        assertTrue(particles.contains(ParticleTypes.NOTE), "the caged bird's call showed no note");
    }

    @Test
    void cageItemShowsFilledAndTintsWithTheCagedBirdsEggColours() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        ItemStack cage = new ItemStack(ExoticBirdsItems.BIRDCAGE_GOLD.get());
        var filled = ItemProperties.getProperty(cage.m_41720_(), new ResourceLocation("exoticbirds", "filled"));
        var colours = Minecraft.m_91087_().getItemColors();
        // The filled property is 0.0 for the empty cage and 1.0 after the macaw is caught into it.
        assertEquals(0.0F, filled.call(cage, null, null, 0));
        // While empty, tint index 1 is white (0xFFFFFF). After the catch, index 0 stays white and
        // indices 1 and 2 must give the two colours the test expects for the macaw.
        assertEquals(0xFFFFFF, colours.getColor(cage, 1));

        player.setItemInHand(InteractionHand.MAIN_HAND, cage);
        player.interactOn(TestWorld.spawn(level, ExoticBirdsEntities.MACAW.get(), 0.5, 64, 0.5), InteractionHand.MAIN_HAND);
        assertEquals(1.0F, filled.call(cage, null, null, 0));
        assertEquals(0xFFFFFF, colours.getColor(cage, 0));
        assertEquals(0xBC4031, colours.getColor(cage, 1));
        assertEquals(0xFFC543, colours.getColor(cage, 2));
    }
}
