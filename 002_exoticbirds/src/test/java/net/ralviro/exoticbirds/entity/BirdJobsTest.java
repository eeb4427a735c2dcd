/*
 * Tests of spawning, breeding, egg laying and saving for bird entities, all built on
 * TestWorld.HOST. run ticks one level a fixed number of times and is shared with
 * BirdBehavioursTest. setEggDue rewrites a bird's own saved data to force a variant and an egg
 * timer. The species-wide breeding test covers every CREATURE-category type in the exoticbirds
 * namespace and gives each pair its own strip along x.
 */
package net.ralviro.exoticbirds.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralviro.exoticbirds.TestWorld;
import net.ralviro.exoticbirds.blockentity.NestBlockEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import org.junit.jupiter.api.Test;

class BirdJobsTest {

    /**
     * Ticks only this level, not the host; a ticks value of zero or less does nothing.
     */
    static void run(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    /** Loads the bird from its own save with the variant and the ticks until its next egg. */
    static void setEggDue(AbstractBirdEntity bird, int variant, int ticks) {
        // Only Variant and EggLayTime are overwritten; every other key keeps the value the bird
        // just wrote.
        CompoundTag tag = bird.m_20240_(new CompoundTag());
        tag.m_128405_("Variant", variant);
        tag.m_128405_("EggLayTime", ticks);
        bird.m_20258_(tag);
    }

    @Test
    void aSpawnedBirdGetsAVariantThatItsFlockShares() {
        ServerLevel level = TestWorld.HOST.newLevel();
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 16; i++) {
            SwanEntity leader = ExoticBirdsEntities.SWAN.get().m_20615_(level);
            // The group data returned by the leader's m_6518_ call goes into the follower's spawn,
            // which must give the follower the leader's variant. Sixteen rounds with more than one
            // distinct variant show that variants are not all the same.
            SpawnGroupData flock = leader.m_6518_(level, level.getCurrentDifficultyAt(BlockPos.ZERO), MobSpawnType.NATURAL, null, null);
            SwanEntity follower = TestWorld.spawn(level, ExoticBirdsEntities.SWAN.get(), 0.5, 64, 0.5, flock);
            assertEquals(leader.currentVariant(), follower.currentVariant());
            seen.add(leader.currentVariant());
        }
        assertTrue(seen.size() > 1);
    }

    @Test
    void aBirdsGoalsRunWhenTheLevelTicks() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        player.m_7678_(8.5, 64, 0.5, 0.0F, 0.0F);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42404_));
        RobinEntity robin = TestWorld.spawn(level, ExoticBirdsEntities.ROBIN.get(), 0.5, 64, 0.5);
        // The host ticks here, not the level, so the test covers the host driving the level. After
        // 100 host ticks the robin must be within 5 blocks of the player holding f_42404_.
        TestWorld.HOST.tick(100);
        assertTrue(robin.distanceToSqr(player) < 25.0, "distance " + robin.distanceToSqr(player));
    }

    @Test
    void twoFedBirdsBreedIntoAChildOfTheirSpecies() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        SwanEntity a = TestWorld.spawn(level, ExoticBirdsEntities.SWAN.get(), 0.5, 64, 0.5);
        SwanEntity b = TestWorld.spawn(level, ExoticBirdsEntities.SWAN.get(), 2.5, 64, 0.5);
        for (SwanEntity swan : List.of(a, b)) {
            swan.setVariant(3);
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42404_));
            player.interactOn(swan, InteractionHand.MAIN_HAND);
        }
        // After 200 ticks there must be exactly one baby swan near a, and it must carry variant 3,
        // the variant both parents had.
        run(level, 200);
        List<SwanEntity> chicks = level.getEntitiesOfClass(SwanEntity.class, a.m_20191_().inflate(64), SwanEntity::m_6162_);
        assertEquals(1, chicks.size());
        assertEquals(3, chicks.get(0).currentVariant());
    }

    @Test
    void everySpeciesBreedsOnTheFirstFoodItsBookLists() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        List<EntityType<?>> species = ForgeRegistries.ENTITY_TYPES.getValues().stream()
                .filter(type -> ForgeRegistries.ENTITY_TYPES.getKey(type).m_135827_().equals("exoticbirds") && type.getCategory() == MobCategory.CREATURE).toList();
        // 30 of the 40 mod types counted in ClientRenderTest must be in the CREATURE category.
        assertEquals(30, species.size());
        for (int i = 0; i < species.size(); i++) {
            // Each species gets its own 50-block strip along x, with a pair at i * 50 + 0.5 and i
            // * 50 + 2.5; species 3, for example, sits at 150.5 and 152.5.
            AbstractBirdEntity a = (AbstractBirdEntity) TestWorld.spawn(level, (EntityType<? extends Mob>) species.get(i), i * 50 + 0.5, 64, 0.5);
            AbstractBirdEntity b = (AbstractBirdEntity) TestWorld.spawn(level, (EntityType<? extends Mob>) species.get(i), i * 50 + 2.5, 64, 0.5);
            String name = ForgeRegistries.ENTITY_TYPES.getKey(species.get(i)).m_135815_();
            // The texture path must start with textures/entity/ followed by the species' registry
            // path and a slash.
            assertTrue(a.getBirdTypeName().m_135815_().startsWith("textures/entity/" + name + "/"), name);
            a.setVariant(0);
            // The second bird takes variant 1 unless getGender(1) is NONE, in which case both use
            // variant 0.
            b.setVariant(b.getGender(1) == AbstractBirdEntity.Gender.NONE ? 0 : 1);
            for (AbstractBirdEntity bird : List.of(a, b)) {
                bird.tame(player);
                // Both birds are tamed first and fed a copy of the first item from a's
                // getTemptingItems.
                player.setItemInHand(InteractionHand.MAIN_HAND, a.getTemptingItems().get(0).m_41777_());
                player.interactOn(bird, InteractionHand.MAIN_HAND);
            }
        }
        run(level, 300);
        // The box spans x from -100 to species.size() * 50 + 100, that is -100 to 1600 for 30
        // species, covering every strip. Each species must have exactly one baby in it.
        AABB everywhere = new AABB(-100, 0, -100, species.size() * 50 + 100, 200, 100);
        for (EntityType<?> type : species) {
            assertEquals(1, level.getEntitiesOfClass(AbstractBirdEntity.class, everywhere, bird -> bird.m_6162_() && bird.m_6095_() == type).size(), type.toString());
        }
    }

    @Test
    void aBirdLaysItsEggIntoANestNearIt() {
        ServerLevel level = TestWorld.HOST.newLevel();
        BlockPos nestPos = new BlockPos(2, 64, 0);
        level.m_7731_(nestPos, ExoticBirdsBlocks.NEST.get().m_49966_(), 3);
        KiwiEntity kiwi = TestWorld.spawn(level, ExoticBirdsEntities.KIWI.get(), 0.5, 64, 0.5);
        // The egg timer is 300 ticks and exactly 300 ticks are run.
        setEggDue(kiwi, 0, 300);
        run(level, 300);
        NestBlockEntity nest = (NestBlockEntity) level.m_7702_(nestPos);
        // The nest may also regrow a mystery egg on a random tick meanwhile.
        List<ItemStack> eggs = IntStream.range(0, 3).mapToObj(nest.inventory::getStackInSlot)
                .filter(stack -> stack.m_41720_() == ExoticBirdsItems.KIWI_EGG.get()).toList();
        assertEquals(1, eggs.size(), "one due egg, one egg");
        assertEquals(0, eggs.get(0).getTagElement("EggValues").m_128451_("Variant"));
    }

    @Test
    void aBirdsNbtKeepsItsVariant() {
        SwanEntity swan = TestWorld.spawn(TestWorld.HOST.newLevel(), ExoticBirdsEntities.SWAN.get(), 0.5, 64, 0.5);
        swan.setVariant(2);
        CompoundTag tag = new CompoundTag();
        // m_20086_ must return true. EntityType.m_20645_ then builds an entity from the tag in
        // another fresh level, which must be a SwanEntity with variant 2.
        assertTrue(swan.m_20086_(tag));
        SwanEntity loaded = assertInstanceOf(SwanEntity.class, EntityType.m_20645_(tag, TestWorld.HOST.newLevel(), e -> e));
        assertEquals(2, loaded.currentVariant());
    }
}
