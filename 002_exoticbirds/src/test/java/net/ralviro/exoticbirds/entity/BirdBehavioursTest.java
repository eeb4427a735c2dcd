/*
 * Behaviour tests for single species. Each builds a level from TestWorld.HOST, places birds and
 * sometimes a player, then ticks the level with level.tick() or BirdJobsTest.run until a behaviour
 * shows or a tick cap is reached. fill and pen shape the terrain: pen encloses a square so a bird
 * cannot wander off, and fill lays water or logs inside it. Tests that change a config flag set it
 * back in finally. Bounded loops let a behaviour that depends on timing still be seen without
 * hanging the test.
 */
package net.ralviro.exoticbirds.entity;

import static net.ralviro.exoticbirds.entity.BirdJobsTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.ralviro.exoticbirds.TestWorld;
import net.ralviro.exoticbirds.config.ExoticBirdsCommonConfig;
import net.ralviro.exoticbirds.entity.ai.BirdAvoidEntityGoal;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import org.junit.jupiter.api.Test;

class BirdBehavioursTest {

    /** Fills the square of radius r around x = z = 0 from y0 to y1. */
    private static void fill(ServerLevel level, int r, int y0, int y1, Block block) {
        // Bounds are inclusive on every axis, so r = 3 covers 7 by 7 columns, and y0 = y1 fills a
        // single layer.
        for (int x = -r; x <= r; x++) {
            for (int z = -r; z <= r; z++) {
                for (int y = y0; y <= y1; y++) {
                    level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
                }
            }
        }
    }

    /** Stone walls round the square of radius r, roofed at y = 69, so a bird stays inside. */
    private static void pen(ServerLevel level, int r) {
        // The order matters. The stone block of radius r + 1 from 64 to 69 goes in first, then the
        // inner square of radius r from 64 to 68 is cleared. This leaves one-block walls and the
        // roof at 69; for r = 3 the stone spans -4..4 and the air -3..3.
        fill(level, r + 1, 64, 69, Blocks.STONE);
        fill(level, r, 64, 68, Blocks.AIR);
    }

    @Test
    void aWildOstrichThrowsItsRiderUntilItsTemperTamesIt() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        OstrichEntity ostrich = TestWorld.spawn(level, ExoticBirdsEntities.OSTRICH.get(), 0.5, 64, 0.5);
        // The first interaction is made with an empty hand. The loop then ticks up to 2000 times
        // while m_20160_ holds, and afterwards it must be false with the ostrich still untamed.
        player.interactOn(ostrich, InteractionHand.MAIN_HAND);
        assertTrue(ostrich.m_20160_());
        for (int i = 0; i < 2000 && ostrich.m_20160_(); i++) {
            level.tick();
        }
        assertFalse(ostrich.m_20160_());
        assertFalse(ostrich.m_21824_());
        // One throw must leave the temper at exactly 5.
        assertEquals(5, ostrich.getTemper());

        // With temper forced to MAX_TEMPER, the player interacts again after every tick until
        // m_21824_ turns true, and m_20160_ must then hold as well.
        ostrich.setTemper(OstrichEntity.MAX_TEMPER);
        for (int i = 0; i < 2000 && !ostrich.m_21824_(); i++) {
            level.tick();
            player.interactOn(ostrich, InteractionHand.MAIN_HAND);
        }
        assertTrue(ostrich.m_21824_());
        assertTrue(ostrich.m_20160_());
    }

    @Test
    void aTamedOstrichTakesASaddleAndJumpsWithItsRider() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        OstrichEntity ostrich = TestWorld.spawn(level, ExoticBirdsEntities.OSTRICH.get(), 0.5, 64, 0.5);
        ostrich.tame(player);
        // The first interaction with the f_42450_ stack on the tamed ostrich must make m_6254_
        // true. The second interaction must make m_20160_ true.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42450_));
        player.interactOn(ostrich, InteractionHand.MAIN_HAND);
        assertTrue(ostrich.m_6254_());
        player.interactOn(ostrich, InteractionHand.MAIN_HAND);
        assertTrue(ostrich.m_20160_());
        // Two ticks pass before m_7888_(90) is called. The highest y over the next ten ticks must
        // then pass 65.0, more than a block above the spawn height of 64.
        run(level, 2);
        ostrich.m_7888_(90);
        double top = 0;
        for (int i = 0; i < 10; i++) {
            level.tick();
            top = Math.max(top, ostrich.m_20186_());
        }
        assertTrue(top > 65.0, "top " + top);
    }

    @Test
    void aKingfisherScavengesFishFromWaterOnlyWhenAllowed() {
        ServerLevel level = TestWorld.HOST.newLevel();
        pen(level, 3);
        // The layer at y = 63 just under the pen's open space becomes water, giving the kingfisher
        // water inside the pen.
        fill(level, 3, 63, 63, Blocks.WATER);
        KingfisherEntity kingfisher = TestWorld.spawn(level, ExoticBirdsEntities.KINGFISHER.get(), 0.5, 64, 0.5);
        // The flag is off only while barred spawns. barred must keep an empty hand after the flag
        // is back on, while the first kingfisher, spawned with the flag on, must catch something.
        ExoticBirdsCommonConfig.allowKingfisherScavenge.set(false);
        KingfisherEntity barred;
        try {
            barred = TestWorld.spawn(level, ExoticBirdsEntities.KINGFISHER.get(), 0.5, 64, 0.5);
        } finally {
            ExoticBirdsCommonConfig.allowKingfisherScavenge.set(true);
        }
        // Ticks up to 5000 times until the main hand holds something, then 600 more. The held item
        // must be one of the four listed items.
        for (int i = 0; i < 5000 && kingfisher.m_6844_(EquipmentSlot.MAINHAND).m_41619_(); i++) {
            level.tick();
        }
        run(level, 600);
        ItemStack fish = kingfisher.m_6844_(EquipmentSlot.MAINHAND);
        assertTrue(List.of(Items.f_42526_, Items.f_42527_, Items.f_42528_, Items.f_42529_).contains(fish.m_41720_()), fish.toString());
        assertTrue(barred.m_6844_(EquipmentSlot.MAINHAND).m_41619_());
    }

    @Test
    void aWoodpeckerFliesToATreeAndHangsThereUntilAPlayerComes() {
        ServerLevel level = TestWorld.HOST.newLevel();
        pen(level, 3);
        // A single column of logs at x = z = 0, from 64 to 68, is the only tree inside the pen.
        fill(level, 0, 64, 68, Blocks.OAK_LOG);
        WoodpeckerEntity flier = TestWorld.spawn(level, ExoticBirdsEntities.WOODPECKER.get(), 2.5, 64, 2.5);
        // The hanger starts next to the log at 0.5, 66, -0.5 and is set hanging after one tick. It
        // must still be at block 0, 66, -1 when the flier's loop ends.
        WoodpeckerEntity hanger = TestWorld.spawn(level, ExoticBirdsEntities.WOODPECKER.get(), 0.5, 66, -0.5);
        level.tick();
        assertFalse(flier.getIsHanging());
        hanger.setIsHanging(true);
        // Ticks up to 200 times until the flier has a tree location and the block below its
        // position satisfies m_60795_.
        for (int i = 0; i < 200 && !(flier.findTreeLocation() != null && level.m_8055_(flier.m_20183_().m_7495_()).m_60795_()); i++) {
            level.tick();
        }
        assertNotNull(flier.findTreeLocation());
        assertTrue(flier.m_20186_() >= 65.0);
        assertTrue(hanger.getIsHanging());
        assertEquals(new BlockPos(0, 66, -1), hanger.m_20183_());

        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        // A creative player: the avoid goal ignores it, the hanging woodpecker does not.
        player.getAbilities().instabuild = true;
        // The player is moved to two blocks from the hanger along z, and one tick later the
        // hanging must have ended.
        player.m_7678_(0.5, 64, -2.5, 0.0F, 0.0F);
        level.tick();
        assertFalse(hanger.getIsHanging());
    }

    @Test
    void onlyWildBirdsAvoidPlayers() {
        ServerLevel level = TestWorld.HOST.newLevel();
        TestWorld.HOST.joinPlayer(level).m_7678_(3.5, 64, 0.5, 0.0F, 0.0F);
        BluejayEntity bluejay = TestWorld.spawn(level, ExoticBirdsEntities.BLUEJAY.get(), 0.5, 64, 0.5);
        // The goal is built by hand and asked m_8036_ directly, outside any goal selector. The
        // same object must answer differently once the bluejay is tamed by a player from another
        // level, so the nearby player is not its owner.
        BirdAvoidEntityGoal<Player> avoid = new BirdAvoidEntityGoal<>(bluejay, Player.class, 16.0F, 0.8F, 1.33D);
        assertTrue(avoid.m_8036_());
        bluejay.tame(TestWorld.HOST.joinPlayer(TestWorld.HOST.newLevel()));
        assertFalse(avoid.m_8036_());
    }

    @Test
    void aWildBirdComesToAStillPlayerHoldingItsFood() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        player.m_7678_(5.5, 64, 0.5, 0.0F, 0.0F);
        BluejayEntity bluejay = TestWorld.spawn(level, ExoticBirdsEntities.BLUEJAY.get(), 0.5, 64, 0.5);
        // The player, 5 blocks away, holds a copy of the first tempting item. After 60 ticks the
        // bluejay must be within 3 blocks, a distance squared under 9.
        player.setItemInHand(InteractionHand.MAIN_HAND, bluejay.getTemptingItems().get(0).m_41777_());
        run(level, 60);
        assertTrue(bluejay.distanceToSqr(player) < 9.0D, "the bluejay stays " + Math.sqrt(bluejay.distanceToSqr(player)) + " away");
    }

    @Test
    void aFedPeacockFansItsTrainForAWhile() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        PeafowlEntity peacock = TestWorld.spawn(level, ExoticBirdsEntities.PEAFOWL.get(), 0.5, 64, 0.5);
        PeafowlEntity peahen = TestWorld.spawn(level, ExoticBirdsEntities.PEAFOWL.get(), 20.5, 64, 0.5);
        // Variant 0 and variant 1 give one bird of each; they are 20 blocks apart. Both are fed,
        // but only variant 0 must show its train, and after 600 ticks it must be gone again.
        peacock.setVariant(0);
        peahen.setVariant(1);
        for (PeafowlEntity bird : List.of(peacock, peahen)) {
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42404_));
            player.interactOn(bird, InteractionHand.MAIN_HAND);
        }
        assertTrue(peacock.getTrain());
        assertFalse(peahen.getTrain());
        run(level, 600);
        assertFalse(peacock.getTrain());
    }

    @Test
    void aSwanFloatsUpToTheSurface() {
        ServerLevel level = TestWorld.HOST.newLevel();
        // Water fills y 60 to 63 and the swan starts at 60, the bottom layer. After 100 ticks its
        // y must exceed 63, above the top water layer.
        fill(level, 3, 60, 63, Blocks.WATER);
        SwanEntity swan = TestWorld.spawn(level, ExoticBirdsEntities.SWAN.get(), 0.5, 60, 0.5);
        run(level, 100);
        assertTrue(swan.m_20186_() > 63.0, "y " + swan.m_20186_());
    }

    @Test
    void aBirdEggHatchesTheSpeciesItCarries() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ItemStack egg = new ItemStack(ExoticBirdsItems.SWAN_EGG.get());
        // SpawnChance 100 and Variant 2 go into the EggValues tag. Every swan found within 8
        // blocks after 40 ticks must be a baby of variant 2.
        egg.m_41698_("EggValues").m_128405_("SpawnChance", 100);
        egg.m_41698_("EggValues").m_128405_("Variant", 2);
        level.addFreshEntity(new BirdEggEntity(level, 0.5, 66, 0.5, ExoticBirdsEntities.SWAN.get(), egg));
        run(level, 40);
        List<SwanEntity> swans = level.getEntitiesOfClass(SwanEntity.class, new AABB(-8, 60, -8, 8, 70, 8), e -> true);
        assertFalse(swans.isEmpty());
        assertTrue(swans.stream().allMatch(swan -> swan.m_6162_() && swan.currentVariant() == 2));
    }

    @Test
    void anAdultCassowaryStrikesBackButABabyDoesNot() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        player.m_7678_(2.5, 64, 0.5, 0.0F, 0.0F);
        CassowaryEntity adult = TestWorld.spawn(level, ExoticBirdsEntities.CASSOWARY.get(), 0.5, 64, 0.5);
        CassowaryEntity baby = TestWorld.spawn(level, ExoticBirdsEntities.CASSOWARY.get(), 4.5, 64, 0.5);
        adult.setBaby(false);
        baby.setBaby(true);
        // One tick passes before both are hit. The baby's target is checked on each of the 100
        // ticks and must stay null, while the adult's is checked only at the end and must be the
        // player, who must have lost health.
        level.tick();
        adult.m_6469_(level.damageSources().playerAttack(player), 1.0F);
        baby.m_6469_(level.damageSources().playerAttack(player), 1.0F);
        for (int i = 0; i < 100; i++) {
            level.tick();
            assertNull(baby.getTarget());
        }
        assertEquals(player, adult.getTarget());
        assertTrue(player.getHealth() < player.getMaxHealth());
    }

    @Test
    void aKookaburraPicksUpWhatItFindsAndTheBarnOwlIsSmaller() {
        ServerLevel level = TestWorld.HOST.newLevel();
        KookaburraEntity kookaburra = TestWorld.spawn(level, ExoticBirdsEntities.KOOKABURRA.get(), 0.5, 64, 0.5);
        // An item dropped exactly on the kookaburra's spot must be in its main hand after one
        // tick.
        level.addFreshEntity(new ItemEntity(level, 0.5, 64, 0.5, new ItemStack(Items.f_42526_)));
        level.tick();
        assertEquals(Items.f_42526_, kookaburra.m_6844_(EquipmentSlot.MAINHAND).m_41720_());

        OwlEntity owl = TestWorld.spawn(level, ExoticBirdsEntities.OWL.get(), 10.5, 64, 0.5);
        owl.setVariant(0);
        // Owl variant 2 must have 0.75 times the box width of variant 0; a width of 0.8 would give
        // 0.6.
        double width = owl.m_20191_().getXsize();
        owl.setVariant(2);
        assertEquals(width * 0.75, owl.m_20191_().getXsize(), 1.0E-6);
    }
}
