/*
 * Checks behaviours of single species: the flamingo's standing pose, the penguin's pitch animation
 * and spawn rule, the roadrunner sprinting near a player, and the magpie picking up items
 * depending on config. Each test builds its own level and ticks it directly.
 */
package net.ralviro.exoticbirds.entity;

import static net.ralviro.exoticbirds.entity.BirdJobsTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.ralviro.exoticbirds.TestWorld;
import net.ralviro.exoticbirds.config.ExoticBirdsCommonConfig;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import org.junit.jupiter.api.Test;

class TwelveBirdsBehaviourTest {

    @Test
    void aStillFlamingoLiftsALegAndPutsItDownWhenItMoves() {
        ServerLevel level = TestWorld.HOST.newLevel();
        FlamingoEntity flamingo = TestWorld.spawn(level, ExoticBirdsEntities.FLAMINGO.get(), 0.5, 64, 0.5);
        // The standing pose starts at random, so the test waits up to 20000 ticks for it.
        for (int i = 0; i < 20000 && !flamingo.getIsStanding(); i++) {
            level.tick();
        }
        assertTrue(flamingo.getIsStanding());
        // Adding 0.5 to the x velocity makes the flamingo move, and the standing pose is gone one
        // tick later.
        flamingo.m_20256_(flamingo.m_20184_().m_82520_(0.5, 0.0, 0.0));
        level.tick();
        assertFalse(flamingo.getIsStanding());
    }

    @Test
    void aPenguinTiltsTenDegreesATickUpToNinetyInWaterAndBackOnLand() {
        ServerLevel level = TestWorld.HOST.newLevel();
        // A water column from y 60 to 64 at the origin, with the penguin spawned inside it at y
        // 62.
        for (int y = 60; y <= 64; y++) {
            level.m_7731_(new BlockPos(0, y, 0), Blocks.WATER.m_49966_(), 3);
        }
        PenguinEntity penguin = TestWorld.spawn(level, ExoticBirdsEntities.PENGUIN.get(), 0.5, 62, 0.5);
        run(level, 4);
        // Pitch rises 10 a tick: after 4 ticks it is 40, and the previous value is 30.
        assertEquals(40.0F, penguin.penguinPitch);
        assertEquals(30.0F, penguin.prevPenguinPitch);
        run(level, 16);
        // After 20 ticks in all, 10 a tick would give 200, but the pitch stops at 90.
        assertEquals(90.0F, penguin.penguinPitch);
        penguin.m_6034_(20.5, 64, 0.5);
        run(level, 3);
        // On land at x 20.5 it falls 10 a tick: 90 becomes 60 after 3 ticks, and after 17 more it
        // stops at 0 rather than going negative.
        assertEquals(60.0F, penguin.penguinPitch);
        run(level, 17);
        assertEquals(0.0F, penguin.penguinPitch);
    }

    @Test
    void penguinsSpawnOnSnowOrIceInTheLightElseByTheAnimalRule() {
        ServerLevel level = TestWorld.HOST.newLevel();
        Block[] grounds = {Blocks.SNOW_BLOCK, Blocks.ICE, Blocks.ICE, Blocks.GRASS_BLOCK, Blocks.STONE};
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < grounds.length; i++) {
            BlockPos pos = new BlockPos(i * 2, 64, 0);
            level.m_7731_(pos.m_7495_(), grounds[i].m_49966_(), 3);
            // Column 2 is ice with stone at pos.above(2), which covers the spot.
            if (i == 2) {
                level.m_7731_(pos.above(2), Blocks.STONE.m_49966_(), 3);
            }
            seen.append(PenguinEntity.checkPenguinSpawnRules(ExoticBirdsEntities.PENGUIN.get(), level, null, pos, level.f_46441_) ? '1' : '0');
        }
        // Snow 1, ice 1, covered ice 0, grass 1 by the animal rule, stone 0.
        assertEquals("11010", seen.toString());
    }

    @Test
    void aRoadrunnerSprintsOnlyWhileFleeingAPlayer() {
        ServerLevel level = TestWorld.HOST.newLevel();
        RoadrunnerEntity roadrunner = TestWorld.spawn(level, ExoticBirdsEntities.ROADRUNNER.get(), 0.5, 64, 0.5);
        for (int i = 0; i < 200; i++) {
            level.tick();
            // With no player present, the roadrunner never sprints in 200 ticks.
            assertFalse(roadrunner.m_20142_());
        }
        // A player joins 3 blocks along x from the roadrunner, which should make it flee and
        // sprint within 100 ticks.
        TestWorld.HOST.joinPlayer(level).m_7678_(roadrunner.m_20185_() + 3, 64, roadrunner.m_20189_(), 0.0F, 0.0F);
        for (int i = 0; i < 100 && !roadrunner.m_20142_(); i++) {
            level.tick();
        }
        assertTrue(roadrunner.m_20142_());
    }

    @Test
    void aMagpieTakesItemsIntoItsBeakOnlyWhenScavengingIsAllowed() {
        ServerLevel level = TestWorld.HOST.newLevel();
        MagpieEntity magpie = TestWorld.spawn(level, ExoticBirdsEntities.MAGPIE.get(), 0.5, 64, 0.5);
        ItemEntity item = new ItemEntity(level, 0.5, 64, 0.5, new ItemStack(Items.f_42451_));
        level.addFreshEntity(item);
        // The item sits on the magpie, but with scavenging off one tick leaves its beak empty.
        ExoticBirdsCommonConfig.allowMagpieScavenge.set(false);
        try {
            level.tick();
            assertTrue(magpie.getMainHandItem().m_41619_());
        } finally {
            ExoticBirdsCommonConfig.allowMagpieScavenge.set(true);
        }
        // Once scavenging is on again, moving the magpie to the item's current position lets it
        // take the item in one tick, and the item entity is removed.
        magpie.m_6034_(item.m_20185_(), item.m_20186_(), item.m_20189_());
        level.tick();
        assertEquals(Items.f_42451_, magpie.getMainHandItem().m_41720_());
        assertTrue(item.m_213877_());
    }
}
