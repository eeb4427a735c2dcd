/*
 * Follows the bird book from logging to display. Hitting a bird, or using the book on it, records
 * its type and variant in the player's tracking capability, fires the log_bird trigger and sends a
 * system message. A non-bird gets only failure messages. A bird in a placed cage is logged through
 * the cage block. On the client the logged variant unlocks its entry and is drawn on the book
 * screen. Helpers capture trigger counts and system messages so each case can check them after
 * acting.
 */
package net.ralviro.exoticbirds.book;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.ralviro.exoticbirds.TestWorld;
import net.ralviro.exoticbirds.advancements.LogBirdTrigger;
import net.ralviro.exoticbirds.capabilities.BirdTracking;
import net.ralviro.exoticbirds.capabilities.BirdTrackingProvider;
import net.ralviro.exoticbirds.client.gui.BirdBookScreen;
import net.ralviro.exoticbirds.entity.BudgerigarEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;

class BirdBookTest {
    /**
     * Throws if the player has no tracking capability, so a missing capability fails the case at
     * once.
     */
    static BirdTracking tracking(Player player) {
        return player.getCapability(BirdTrackingProvider.BIRD_TRACKING_CAPABILITY).orElseThrow();
    }

    /**
     * Adds a listener for this player on the named mod trigger, built from an empty JSON object,
     * and returns a one-element array the listener increments on each firing; the array lets the
     * lambda change the count.
     */
    static int[] listen(ServerPlayer player, String id) {
        CriterionTrigger<LogBirdTrigger.TriggerInstance> trigger = CriteriaTriggers.getCriterion(new ResourceLocation("exoticbirds", id));
        int[] fired = {0};
        trigger.addPlayerListener(player, new CriterionTrigger.Listener<>(trigger.createInstance(new JsonObject(), new DeserializationContext(new ResourceLocation("exoticbirds", "test"))), () -> fired[0]++));
        return fired;
    }

    /**
     * Turns system messages into plain strings; the cases compare them with translation keys, so
     * the keys themselves come through as text here.
     */
    static List<String> messages(Player player) {
        return player.getSystemMessages().stream().map(Component::getString).toList();
    }

    static ServerPlayer playerWithBook(ServerLevel level) {
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ExoticBirdsItems.BIRD_BOOK.get()));
        return player;
    }

    @Test
    void hittingABirdLogsItOnceAndUnlocksItOnTheClient() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = playerWithBook(level);
        int[] fired = listen(player, "log_bird");
        EntityType<BudgerigarEntity> type = ExoticBirdsEntities.BUDGERIGAR.get();
        BudgerigarEntity bird = TestWorld.spawn(level, type, 2.5, 64, 0.5);
        bird.setVariant(2);

        // The host runs 11 ticks between the two hits, and the second hit logs the same bird
        // again.
        player.attack(bird);
        TestWorld.HOST.tick(11);
        player.attack(bird);

        // Logging the same variant twice leaves a single entry, yet the trigger counts both hits.
        assertEquals(List.of(2), tracking(player).getVariants(type));
        assertEquals(2, fired[0]);
        List<String> log = messages(player);
        // Index 0 must be the new-bird message and index 2 the already-logged one; what sits at
        // index 1 is not checked.
        assertTrue(log.get(0).startsWith("book.exoticbirds.log_new"), log.toString());
        assertTrue(log.get(2).startsWith("book.exoticbirds.log_old"), log.toString());
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        // The client player's capability must hold the same list, so the tracking reaches the
        // client after logging.
        assertEquals(List.of(2), tracking(client).getVariants(type));
        // A screen is built for the client player before the static unlock checks; only variant 2
        // was logged, so variant 1 stays locked.
        new BirdBookScreen(client);
        assertTrue(BirdBookScreen.isEntityUnlocked(type, 2));
        assertFalse(BirdBookScreen.isEntityUnlocked(type, 1));
    }

    @Test
    void usingTheBookOnANonBirdLogsNothing() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = playerWithBook(level);
        int[] fired = listen(player, "log_bird");
        Chicken chicken = TestWorld.spawn(level, EntityType.CHICKEN, 2.5, 64, 0.5);
        BudgerigarEntity bird = TestWorld.spawn(level, ExoticBirdsEntities.BUDGERIGAR.get(), -2.5, 64, 0.5);

        // Using the book on a chicken still returns SUCCESS but logs nothing; that use and the hit
        // each send one log_fail message, and the trigger never fires.
        assertEquals(InteractionResult.SUCCESS, player.interactOn(chicken, InteractionHand.MAIN_HAND));
        player.attack(chicken);

        assertTrue(tracking(player).getAll().isEmpty());
        assertEquals(0, fired[0]);
        assertEquals(List.of("book.exoticbirds.log_fail", "book.exoticbirds.log_fail"), messages(player));
        // Using the book on the budgerigar afterwards logs its current variant, so the book and
        // player still work for birds.
        player.interactOn(bird, InteractionHand.MAIN_HAND);
        assertEquals(List.of(bird.currentVariant()), tracking(player).getVariants(bird.m_6095_()));
    }

    @Test
    void usingTheBookOnABirdcageLogsTheCagedBird() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        int[] fired = listen(player, "log_caged_bird");
        BudgerigarEntity bird = TestWorld.spawn(level, ExoticBirdsEntities.BUDGERIGAR.get(), 2.5, 64, 0.5);
        bird.setVariant(1);
        // The bird is caught in an iron cage, and the cage is placed on the block below (0, 64, 3)
        // before the book takes its place in the hand.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ExoticBirdsItems.BIRDCAGE_IRON.get()));
        player.interactOn(bird, InteractionHand.MAIN_HAND);
        BlockPos cage = new BlockPos(0, 64, 3);
        BlockHitResult ground = new BlockHitResult(new Vec3(0.5, 64, 3.5), Direction.UP, cage.m_7495_(), false);
        player.gameMode.useItemOn(player, level, player.m_21120_(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND, ground);
        ItemStack book = new ItemStack(ExoticBirdsItems.BIRD_BOOK.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, book);

        // The book is used on the north face of the placed cage, which must log the stored variant
        // 1 and fire log_caged_bird once.
        BlockHitResult hit = new BlockHitResult(new Vec3(0.5, 64.5, 3.5), Direction.NORTH, cage, false);
        assertEquals(InteractionResult.SUCCESS, player.gameMode.useItemOn(player, level, book, InteractionHand.MAIN_HAND, hit));

        assertEquals(List.of(1), tracking(player).getVariants(ExoticBirdsEntities.BUDGERIGAR.get()));
        assertEquals(1, fired[0]);
    }

    @Test
    void theBookOpensOnTheClientAndDrawsTheLoggedBirdsPage() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = playerWithBook(level);
        BudgerigarEntity bird = TestWorld.spawn(level, ExoticBirdsEntities.BUDGERIGAR.get(), 2.5, 64, 0.5);
        bird.setVariant(3);
        // Logging variant 3 on the server gives the client screen an entry to show.
        player.interactOn(bird, InteractionHand.MAIN_HAND);

        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        client.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ExoticBirdsItems.BIRD_BOOK.get()));
        // Using a book on the client side opens the book screen locally.
        client.m_21120_(InteractionHand.MAIN_HAND).use(client.m_9236_(), client, InteractionHand.MAIN_HAND);
        BirdBookScreen screen = assertInstanceOf(BirdBookScreen.class, Minecraft.m_91087_().screen);
        // Types the bird's name into the screen before an entry is picked.
        for (char c : "budgerigar".toCharArray()) {
            screen.charTyped(c, 0);
        }
        // 256 and 166 are the book's width and height, so x and y are its centred top-left corner;
        // on a screen 480 wide, x = (480 - 256) / 2 = 112. The click lands 10 right of and 25
        // below that corner.
        int x = (screen.f_96543_ - 256) / 2;
        int y = (screen.f_96544_ - 166) / 2;
        screen.mouseClicked(x + 10, y + 25, 0);
        // A fresh GuiGraphics records each draw, so the texts rendered next can be read back from
        // it.
        GuiGraphics graphics = new GuiGraphics(new MultiBufferSource.BufferSource());
        screen.m_88315_(graphics, 0, 0, 0.0F);

        List<String> texts = graphics.draws().stream().filter(d -> d.kind().startsWith("text")).map(GuiGraphics.Draw::subject).toList();
        assertTrue(texts.contains(bird.getTranslatedVariantName(3, false).getString()), texts.toString());
        // With keys shown as text, the count appears as "variant_count 1 N": one logged variant
        // out of the bird's total.
        assertTrue(texts.contains("book.exoticbirds.variant_count 1 " + bird.getVariantCount()), texts.toString());
        // Closing the screen keeps it from carrying over into later cases that share the same
        // client.
        Minecraft.m_91087_().setScreen(null);
    }
}
