/*
 * Checks rules shared by all birds in a fresh TestWorld level: four spawn-rule checks over several
 * grounds, who may mate with whom by variant and love state, egg laying by gender and config, fall
 * damage for floating birds, and despawning by tameness and config. Tests that change a static
 * ExoticBirdsCommonConfig value put it back in a finally block, because the config outlives the
 * test. The tick helpers run and setEggDue come from BirdJobsTest.
 */
package net.ralviro.exoticbirds.entity;

import static net.ralviro.exoticbirds.entity.BirdJobsTest.run;
import static net.ralviro.exoticbirds.entity.BirdJobsTest.setEggDue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.ralviro.exoticbirds.TestWorld;
import net.ralviro.exoticbirds.config.ExoticBirdsCommonConfig;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import org.junit.jupiter.api.Test;

class BirdRulesTest {

    @Test
    void eachSpawnRuleAcceptsOnlyItsGroundInTheLight() {
        ServerLevel level = TestWorld.HOST.newLevel();
        Block[] grounds = {Blocks.SAND, Blocks.GRASS_BLOCK, Blocks.WATER, Blocks.OAK_LEAVES, Blocks.STONE};
        StringBuilder seen = new StringBuilder();
        // The loop runs one step past the end of grounds, which gives six columns. The sixth
        // column is grass again, with a stone roof over it.
        for (int i = 0; i <= grounds.length; i++) {
            // Columns sit two blocks apart along x at y 64, so no two checks share a ground block.
            BlockPos pos = new BlockPos(i * 2, 64, 0);
            level.m_7731_(pos.m_7495_(), (i < grounds.length ? grounds[i] : Blocks.GRASS_BLOCK).m_49966_(), 3);
            if (i == grounds.length) {
                // The roof is the only thing that sets this column apart from the grass column, so
                // its result shows the effect of covering the spawn spot.
                level.m_7731_(pos.above(), Blocks.STONE.m_49966_(), 3);
            }
            // Each column adds one character for each of the four rules (a letter if the rule
            // accepts, a dash if not), then a space.
            seen.append(AbstractBirdEntity.checkDesertBirdSpawnRules(ExoticBirdsEntities.CRANE.get(), level, null, pos, level.f_46441_) ? 'D' : '-')
                    .append(AbstractBirdEntity.checkSwampBirdSpawnRules(ExoticBirdsEntities.CRANE.get(), level, null, pos, level.f_46441_) ? 'S' : '-')
                    .append(AbstractFlyingBirdEntity.checkFlyingBirdSpawnRules(ExoticBirdsEntities.ROBIN.get(), level, null, pos, level.f_46441_) ? 'F' : '-')
                    .append(AbstractSwimmingBirdEntity.checkSwimmingBirdSpawnRules(ExoticBirdsEntities.SWAN.get(), level, null, pos, level.f_46441_) ? 'W' : '-')
                    .append(' ');
        }
        // Read column by column: sand passes only the desert rule; grass passes swamp and flying;
        // water passes swamp and swimming; leaves pass only flying; stone and roofed grass pass
        // nothing.
        assertEquals("D--- -SF- -S-W --F- ---- ---- ", seen.toString());
    }

    @Test
    void birdsMateOnlyWithTheRightPartner() {
        ServerLevel level = TestWorld.HOST.newLevel();
        OstrichEntity male = TestWorld.spawn(level, ExoticBirdsEntities.OSTRICH.get(), 0.5, 64, 0.5);
        OstrichEntity female = TestWorld.spawn(level, ExoticBirdsEntities.OSTRICH.get(), 0.5, 64, 0.5);
        OstrichEntity male2 = TestWorld.spawn(level, ExoticBirdsEntities.OSTRICH.get(), 0.5, 64, 0.5);
        SwanEntity mute = TestWorld.spawn(level, ExoticBirdsEntities.SWAN.get(), 0.5, 64, 0.5);
        SwanEntity mute2 = TestWorld.spawn(level, ExoticBirdsEntities.SWAN.get(), 0.5, 64, 0.5);
        SwanEntity black = TestWorld.spawn(level, ExoticBirdsEntities.SWAN.get(), 0.5, 64, 0.5);
        // Index by index: ostriches male 0, female 1, male2 0; swans mute 0, mute2 0, black 3.
        int[] variants = {0, 1, 0, 0, 0, 3};
        AbstractBirdEntity[] birds = {male, female, male2, mute, mute2, black};
        for (int i = 0; i < birds.length; i++) {
            birds[i].setVariant(variants[i]);
        }
        // No bird is in love yet, so even the male and female ostrich are refused.
        assertFalse(male.canMate(female));
        for (AbstractBirdEntity bird : birds) {
            // Each bird is put in love with a null cause, which makes the later mating checks
            // depend on partner alone.
            bird.setInLove(null);
        }
        assertTrue(male.canMate(female));
        // Two ostriches of variant 0 are refused, while swans of equal variant 0 pass and 0
        // against 3 fails. Ostriches here need differing variants and swans need matching ones.
        assertFalse(male.canMate(male2));
        assertTrue(mute.canMate(mute2));
        assertFalse(mute.canMate(black));
        // A bird is refused as its own partner even while in love.
        assertFalse(mute.canMate(mute));
    }

    @Test
    void onlyFemalesOfGenderedBirdsLayAndOnlyWhenAllowed() {
        ServerLevel level = TestWorld.HOST.newLevel();
        OstrichEntity male = TestWorld.spawn(level, ExoticBirdsEntities.OSTRICH.get(), 0.5, 64, 0.5);
        // The female stands 20 blocks away so the 3-block search boxes around the two birds never
        // overlap.
        OstrichEntity female = TestWorld.spawn(level, ExoticBirdsEntities.OSTRICH.get(), 20.5, 64, 0.5);
        // Both birds are ostriches; only the first setEggDue argument differs, 0 for the male and
        // 1 for the female.
        setEggDue(male, 0, 1);
        setEggDue(female, 1, 1);
        level.tick();
        assertEquals(0, level.getEntitiesOfClass(ItemEntity.class, male.m_20191_().inflate(3), e -> true).size());
        // One tick is enough for the female to drop one item entity near her, and the male drops
        // none.
        assertEquals(1, level.getEntitiesOfClass(ItemEntity.class, female.m_20191_().inflate(3), e -> true).size());

        // With laying switched off, a renewed due time adds no second item, so the count stays at
        // 1.
        ExoticBirdsCommonConfig.allowLayEggs.set(false);
        try {
            setEggDue(female, 1, 1);
            level.tick();
            assertEquals(1, level.getEntitiesOfClass(ItemEntity.class, female.m_20191_().inflate(3), e -> true).size());
        } finally {
            ExoticBirdsCommonConfig.allowLayEggs.set(true);
        }
    }

    @Test
    void floatingBirdsTakeNoFallDamage() {
        ServerLevel level = TestWorld.HOST.newLevel();
        KiwiEntity kiwi = TestWorld.spawn(level, ExoticBirdsEntities.KIWI.get(), 0.5, 72, 0.5);
        SwanEntity swan = TestWorld.spawn(level, ExoticBirdsEntities.SWAN.get(), 4.5, 72, 0.5);
        // Both birds start at y 72, and 100 ticks lets them fall and land. The kiwi loses health
        // and the swan keeps full health.
        run(level, 100);
        assertTrue(kiwi.getHealth() < kiwi.getMaxHealth());
        assertEquals(swan.getMaxHealth(), swan.getHealth());
    }

    @Test
    void onlyUntamedBirdsDespawnAndOnlyWhenAllowed() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        // The player is moved 500 blocks along x, far from the robins at the origin.
        player.m_7678_(500.5, 64, 0.5, 0.0F, 0.0F);
        RobinEntity wild = TestWorld.spawn(level, ExoticBirdsEntities.ROBIN.get(), 0.5, 64, 0.5);
        level.tick();
        // With allowBirdDespawning at false, the wild robin is still present after a tick even
        // though no player is near.
        assertFalse(wild.m_213877_());

        ExoticBirdsCommonConfig.allowBirdDespawning.set(true);
        try {
            RobinEntity tamed = TestWorld.spawn(level, ExoticBirdsEntities.ROBIN.get(), 0.5, 64, 0.5);
            // Only this second robin is owned by the player; the wild one stays untamed.
            tamed.tame(player);
            level.tick();
            assertTrue(wild.m_213877_());
            // Once despawning is allowed, the next tick removes only the wild robin.
            assertFalse(tamed.m_213877_());
        } finally {
            // Reset to false, the value the first half of this test relies on.
            ExoticBirdsCommonConfig.allowBirdDespawning.set(false);
        }
    }
}
