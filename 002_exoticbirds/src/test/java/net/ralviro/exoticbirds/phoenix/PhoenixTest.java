/*
 * Covers phoenix eggs and riding: each typed egg hatches a baby of its own type after the hatch
 * time, a plain egg placed from the item hatches random types, hatching switched off gives a baby
 * chicken, a saddled phoenix climbs, sinks and holds height with the rider's keys, mounting
 * depends on saddle, age and config, and using an egg reports progress to the client. TYPED_EGGS
 * pairs each egg block with the type it must hatch. placeAlmostHatched avoids waiting out the full
 * hatch time.
 */
package net.ralviro.exoticbirds.phoenix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.GameHost;
import net.ralviro.exoticbirds.TestWorld;
import net.ralviro.exoticbirds.config.ExoticBirdsCommonConfig;
import net.ralviro.exoticbirds.entity.AbstractPhoenixEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;

class PhoenixTest {
    private static final GameHost HOST = TestWorld.HOST;
    /**
     * The insertion order is kept, so the eggs are laid out along x in a fixed order.
     */
    private static final Map<Block, EntityType<?>> TYPED_EGGS = new LinkedHashMap<>();

    static {
        TYPED_EGGS.put(ExoticBirdsBlocks.CLOUD_PHOENIX_EGG.get(), ExoticBirdsEntities.CLOUD_PHOENIX.get());
        TYPED_EGGS.put(ExoticBirdsBlocks.DESERT_PHOENIX_EGG.get(), ExoticBirdsEntities.DESERT_PHOENIX.get());
        TYPED_EGGS.put(ExoticBirdsBlocks.ENDER_PHOENIX_EGG.get(), ExoticBirdsEntities.ENDER_PHOENIX.get());
        TYPED_EGGS.put(ExoticBirdsBlocks.FIRE_PHOENIX_EGG.get(), ExoticBirdsEntities.FIRE_PHOENIX.get());
        TYPED_EGGS.put(ExoticBirdsBlocks.NETHER_PHOENIX_EGG.get(), ExoticBirdsEntities.NETHER_PHOENIX.get());
        TYPED_EGGS.put(ExoticBirdsBlocks.SKELETON_PHOENIX_EGG.get(), ExoticBirdsEntities.SKELETON_PHOENIX.get());
        TYPED_EGGS.put(ExoticBirdsBlocks.SNOWY_PHOENIX_EGG.get(), ExoticBirdsEntities.SNOWY_PHOENIX.get());
        TYPED_EGGS.put(ExoticBirdsBlocks.TWILIGHT_PHOENIX_EGG.get(), ExoticBirdsEntities.TWILIGHT_PHOENIX.get());
        TYPED_EGGS.put(ExoticBirdsBlocks.WATER_PHOENIX_EGG.get(), ExoticBirdsEntities.WATER_PHOENIX.get());
    }

    /**
     * Finds entities of the given class inside the block box at pos, widened by 0.5 on every side.
     */
    private static <T extends Mob> List<T> hatchedAt(ServerLevel level, BlockPos pos, Class<T> cls) {
        return level.getEntitiesOfClass(cls, new AABB(pos).inflate(0.5D), e -> true);
    }

    /** An egg placed with one tick left, as a saved egg loads, hatches on the next level tick. */
    private static void placeAlmostHatched(ServerLevel level, BlockPos pos, Block egg) {
        level.m_7731_(pos, egg.m_49966_(), 3);
        CompoundTag tag = new CompoundTag();
        // HatchRate 1 is what leaves a single tick before hatching.
        tag.m_128405_("HatchRate", 1);
        level.m_7702_(pos).m_142466_(tag);
        level.tick();
    }

    @Test
    void eachEggHatchesItsOwnBabyPhoenixAfterTheHatchTime() {
        ServerLevel level = HOST.newLevel();
        Map<BlockPos, EntityType<?>> eggs = new LinkedHashMap<>();
        int x = 0;
        for (Map.Entry<Block, EntityType<?>> e : TYPED_EGGS.entrySet()) {
            // Typed eggs go every 4 blocks along x, starting at x 4.
            BlockPos pos = new BlockPos(x += 4, 64, 0);
            level.m_7731_(pos, e.getKey().m_49966_(), 3);
            eggs.put(pos, e.getValue());
        }
        BlockPos plain = new BlockPos(x + 4, 64, 0);
        ItemStack item = new ItemStack(ExoticBirdsItems.PHOENIX_EGG.get());
        // The plain egg is placed by using the PHOENIX_EGG item on the top face of plain.m_7495_()
        // with no player; the assert shows the block appears at plain.
        item.useOn(new UseOnContext(level, null, InteractionHand.MAIN_HAND, item, new BlockHitResult(Vec3.m_82512_(plain.m_7495_()), Direction.UP, plain.m_7495_(), false)));
        assertEquals(ExoticBirdsBlocks.PHOENIX_EGG.get(), level.m_8055_(plain).m_60734_());

        // After 47999 ticks nothing has hatched yet, and tick 48000 hatches every egg, plain and
        // typed alike.
        for (int i = 0; i < 47999; i++) {
            level.tick();
        }
        assertTrue(hatchedAt(level, plain, AbstractPhoenixEntity.class).isEmpty());
        level.tick();

        eggs.forEach((pos, type) -> {
            List<AbstractPhoenixEntity> hatched = hatchedAt(level, pos, AbstractPhoenixEntity.class);
            assertEquals(1, hatched.size(), "at " + pos);
            assertEquals(type, hatched.get(0).m_6095_());
            assertTrue(hatched.get(0).m_6162_());
            // After hatching, the egg's block state reports m_60795_.
            assertTrue(level.m_8055_(pos).m_60795_());
        });
        assertEquals(1, hatchedAt(level, plain, AbstractPhoenixEntity.class).size());
    }

    @Test
    void plainEggHatchesRandomPhoenixTypesAndHatchingOffGivesChicken() {
        ServerLevel level = HOST.newLevel();
        Set<EntityType<?>> seen = new HashSet<>();
        // Up to 60 plain eggs, 3 blocks apart, stopping once two different types have hatched.
        for (int i = 0; i < 60 && seen.size() < 2; i++) {
            BlockPos pos = new BlockPos(i * 3, 64, 0);
            placeAlmostHatched(level, pos, ExoticBirdsBlocks.PHOENIX_EGG.get());
            seen.add(hatchedAt(level, pos, AbstractPhoenixEntity.class).get(0).m_6095_());
        }
        assertTrue(seen.size() >= 2);
        // Every type a plain egg hatched is also one that some typed egg hatches.
        assertTrue(TYPED_EGGS.values().containsAll(seen));

        ExoticBirdsCommonConfig.allowPhoenixEggHatching.set(false);
        try {
            BlockPos pos = new BlockPos(0, 64, 10);
            // With hatching off, a fire egg hatches one baby chicken and no phoenix.
            placeAlmostHatched(level, pos, ExoticBirdsBlocks.FIRE_PHOENIX_EGG.get());
            assertTrue(hatchedAt(level, pos, AbstractPhoenixEntity.class).isEmpty());
            List<Chicken> chicks = hatchedAt(level, pos, Chicken.class);
            assertEquals(1, chicks.size());
            assertTrue(chicks.get(0).m_6162_());
        } finally {
            ExoticBirdsCommonConfig.allowPhoenixEggHatching.set(true);
        }
    }

    @Test
    void saddledRiddenPhoenixClimbsWithJumpSinksWithSneakAndHoldsOtherwise() {
        ServerLevel level = HOST.newLevel();
        ServerPlayer player = HOST.joinPlayer(level);
        AbstractPhoenixEntity phoenix = TestWorld.spawn(level, ExoticBirdsEntities.FIRE_PHOENIX.get(), 0.5D, 64.0D, 0.5D);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42450_));
        // Holding Items.f_42450_, the first interaction saddles the phoenix and takes the item;
        // the second interaction mounts it.
        player.interactOn(phoenix, InteractionHand.MAIN_HAND);
        assertTrue(phoenix.m_6254_());
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        player.interactOn(phoenix, InteractionHand.MAIN_HAND);
        assertEquals(phoenix, player.m_20202_());

        // These are the client's key mappings; holding them down steers the ridden phoenix while
        // the host ticks.
        KeyMapping jump = Minecraft.m_91087_().f_91066_.f_92089_;
        KeyMapping sneak = Minecraft.m_91087_().f_91066_.f_92090_;
        try {
            double start = phoenix.m_20186_();
            jump.setDown(true);
            HOST.tick(20);
            double high = phoenix.m_20186_();
            // 20 ticks of jump should lift it more than 4 blocks.
            assertTrue(high > start + 4.0D, "climbed to " + high);
            jump.setDown(false);
            sneak.setDown(true);
            HOST.tick(6);
            double low = phoenix.m_20186_();
            // 6 ticks of sneak should drop it more than 1 block.
            assertTrue(low < high - 1.0D, "sank to " + low);
            sneak.setDown(false);
            HOST.tick(10);
            // With no key held for 10 ticks, the height must stay within 0.31 of where sinking
            // stopped.
            assertEquals(low, phoenix.m_20186_(), 0.31D);
        } finally {
            // Keys are released even if an assert fails, so no held key carries over into later
            // tests.
            jump.setDown(false);
            sneak.setDown(false);
        }
    }

    @Test
    void onlySaddledAdultsAreMountedAndOnlyWhileRidingIsAllowed() {
        ServerLevel level = HOST.newLevel();
        ServerPlayer player = HOST.joinPlayer(level);
        AbstractPhoenixEntity phoenix = TestWorld.spawn(level, ExoticBirdsEntities.WATER_PHOENIX.get(), 0.5D, 64.0D, 0.5D);
        AbstractPhoenixEntity baby = TestWorld.spawn(level, ExoticBirdsEntities.WATER_PHOENIX.get(), 4.5D, 64.0D, 0.5D);
        // Age -24000 makes this phoenix a baby.
        baby.setAge(-24000);

        player.interactOn(phoenix, InteractionHand.MAIN_HAND);
        // An empty hand on an unsaddled adult does not mount it.
        assertNull(player.m_20202_());

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42450_));
        player.interactOn(baby, InteractionHand.MAIN_HAND);
        // The baby takes no saddle.
        assertFalse(baby.m_6254_());

        player.interactOn(phoenix, InteractionHand.MAIN_HAND);
        assertTrue(phoenix.m_6254_());
        ExoticBirdsCommonConfig.allowPhoenixRiding.set(false);
        try {
            player.interactOn(phoenix, InteractionHand.MAIN_HAND);
            // With riding turned off, even a saddled adult cannot be mounted.
            assertNull(player.m_20202_());
        } finally {
            ExoticBirdsCommonConfig.allowPhoenixRiding.set(true);
        }
    }

    @Test
    void rightClickingAnEggSendsItsProgressToTheClientPlayer() {
        ServerLevel level = HOST.newLevel();
        BlockPos pos = new BlockPos(3, 64, 3);
        level.m_7731_(pos, ExoticBirdsBlocks.SNOWY_PHOENIX_EGG.get().m_49966_(), 3);
        // 480 ticks out of the 48000-tick hatch time is 1 percent, which is why the message reads
        // 1.00.
        for (int i = 0; i < 480; i++) {
            level.tick();
        }
        ServerPlayer player = HOST.joinPlayer(level);
        level.m_8055_(pos).use(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));

        List<Component> messages = Minecraft.m_91087_().f_91074_.getSystemMessages();
        assertEquals(Component.m_237110_("egg.exoticbirds.status", "1.00"), messages.get(messages.size() - 1));
        // The message reaches the client player's system messages, and the server player's list
        // stays empty.
        assertTrue(player.getSystemMessages().isEmpty());
    }
}
