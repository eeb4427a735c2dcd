/*
 * JUnit tests that drive the shared TestWorld.HOST through several player events: joining,
 * rejoining from saved data, changing dimension and respawning. Each checks that the bird tracking
 * reached through BirdBookTest.tracking keeps its entries on the server player and on the object
 * read through Minecraft.m_91087_().f_91074_. Two more tests change common config values for
 * eggshell drops and the spawn dimension blacklist, then set them back to true and to an empty
 * list in finally blocks. throwEggsUntilEggshell is the shared helper that throws eggs one at a
 * time and counts the eggshell items.
 */
package net.ralviro.exoticbirds.book;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ThrownEgg;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.ralviro.exoticbirds.TestWorld;
import net.ralviro.exoticbirds.config.ExoticBirdsCommonConfig;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;

class BirdTrackingEventsTest {
    @Test
    void aJoiningPlayerGetsTheTrackingAndItsSavedEntriesOnTheClient() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer first = TestWorld.HOST.joinPlayer(level);
        // Both sides start empty, so any entry seen later can only come from the add below and the
        // save.
        assertTrue(BirdBookTest.tracking(first).getAll().isEmpty());
        assertTrue(BirdBookTest.tracking(Minecraft.m_91087_().f_91074_).getAll().isEmpty());
        BirdBookTest.tracking(first).add(ExoticBirdsEntities.KIWI.get(), 1);
        // The player is written into a fresh tag before removal, and the rejoin loads from this
        // tag, so the kiwi entry has to travel through the saved data.
        CompoundTag saved = first.m_20240_(new CompoundTag());
        first.m_146870_();

        ServerPlayer rejoined = TestWorld.HOST.joinPlayer(level, saved);

        // Variant 1, added before the save, must come back on the rejoined player and on the
        // object read through Minecraft.
        assertEquals(List.of(1), BirdBookTest.tracking(rejoined).getVariants(ExoticBirdsEntities.KIWI.get()));
        assertEquals(List.of(1), BirdBookTest.tracking(Minecraft.m_91087_().f_91074_).getVariants(ExoticBirdsEntities.KIWI.get()));
    }

    @Test
    void trackingIsResentOnDimensionChangeAndKeptThroughRespawn() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerLevel nether = TestWorld.HOST.newLevel(Level.f_46429_);
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        EntityType<?> kiwi = ExoticBirdsEntities.KIWI.get();
        BirdBookTest.tracking(player).add(kiwi, 2);

        TestWorld.HOST.changeDimension(player, nether);
        // After the dimension change the object read through Minecraft must show variant 2 again.
        assertEquals(List.of(2), BirdBookTest.tracking(Minecraft.m_91087_().f_91074_).getVariants(kiwi));

        // respawnPlayer returns a new player object. The second call starts from the already
        // respawned player, so the entry must survive two respawns in a row, one with each flag
        // value.
        ServerPlayer respawned = TestWorld.HOST.respawnPlayer(player, false);
        assertEquals(List.of(2), BirdBookTest.tracking(respawned).getVariants(kiwi));
        assertEquals(List.of(2), BirdBookTest.tracking(Minecraft.m_91087_().f_91074_).getVariants(kiwi));

        ServerPlayer backFromTheEnd = TestWorld.HOST.respawnPlayer(respawned, true);
        assertEquals(List.of(2), BirdBookTest.tracking(backFromTheEnd).getVariants(kiwi));
        assertEquals(List.of(2), BirdBookTest.tracking(Minecraft.m_91087_().f_91074_).getVariants(kiwi));
    }

    @Test
    void thrownVanillaEggsDropEggshellsOnlyWhileTheConfigAllowsIt() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        // The flag is set back to true in finally even when an assertion fails, so other tests
        // that read it see it switched on.
        try {
            ExoticBirdsCommonConfig.allowCreateVanillaEggshell.set(false);
            // With the flag off, 20 throws must give zero eggshells. With it on, up to 60 throws
            // are allowed, since the helper stops at the first round that finds any.
            assertEquals(0, throwEggsUntilEggshell(level, player, 20));
            ExoticBirdsCommonConfig.allowCreateVanillaEggshell.set(true);
            assertTrue(throwEggsUntilEggshell(level, player, 60) > 0);
        } finally {
            ExoticBirdsCommonConfig.allowCreateVanillaEggshell.set(true);
        }
    }

    /**
     * Returns the total eggshell count as soon as it is above zero, or 0 after throwsLeft rounds
     * with none. With throwsLeft 20 and no shells it runs all 20 rounds. The box spans 100 blocks
     * in x and z around the origin and y 0 to 100, and eggs and drops are searched only inside it.
     */
    private static int throwEggsUntilEggshell(ServerLevel level, ServerPlayer player, int throwsLeft) {
        AABB around = new AABB(-50, 0, -50, 50, 100, 50);
        for (; throwsLeft > 0; throwsLeft--) {
            // A fresh stack is put in the hand each round, so every throw starts from the same
            // item whatever the previous throw did to the stack.
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42521_));
            player.m_21120_(InteractionHand.MAIN_HAND).use(level, player, InteractionHand.MAIN_HAND);
            // Ticks until the filtered ThrownEgg list in the box is empty, capped at 100 ticks so
            // an egg that never goes away cannot hang the test.
            for (int i = 0; i < 100 && !level.getEntitiesOfClass(ThrownEgg.class, around, Entity::m_6084_).isEmpty(); i++) {
                level.tick();
            }
            // Sums stack counts, not entities, so one item entity holding several shells counts in
            // full. Shells from earlier rounds stay in the box and are counted too.
            int shells = level.getEntitiesOfClass(ItemEntity.class, around, e -> e.getItem().m_150930_(ExoticBirdsItems.EGGSHELL.get())).stream().mapToInt(e -> e.getItem().m_41613_()).sum();
            if (shells > 0) {
                return shells;
            }
        }
        return 0;
    }

    @Test
    void birdsDoNotSpawnInABlacklistedDimension() {
        ServerLevel overworld = TestWorld.HOST.newLevel();
        BlockPos pos = new BlockPos(3, 64, 3);
        try {
            ExoticBirdsCommonConfig.blacklistedSpawningDimensions.set(List.of("minecraft:the_nether"));
            // With only the nether listed, the natural spawn must succeed. Adding
            // minecraft:overworld must make the same spawn return null, so the level from
            // newLevel() must match the overworld key.
            assertNotNull(TestWorld.HOST.spawnNaturally(overworld, ExoticBirdsEntities.KIWI.get(), pos));
            ExoticBirdsCommonConfig.blacklistedSpawningDimensions.set(List.of("minecraft:the_nether", "minecraft:overworld"));
            assertNull(TestWorld.HOST.spawnNaturally(overworld, ExoticBirdsEntities.KIWI.get(), pos));
        } finally {
            // Reset in finally so a failed assertion does not leave the blacklist set for later
            // tests.
            ExoticBirdsCommonConfig.blacklistedSpawningDimensions.set(List.of());
        }
    }
}
