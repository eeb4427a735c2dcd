/*
 * Follows a birdcage from catching to release. Using a cage item on a budgerigar removes the bird
 * and marks the stack full. Placing that stack creates a block entity holding the bird's data,
 * which also goes into the update packet. Breaking the block puts one bird back with its variant.
 * A second case checks that a full cage passes on another bird, and that a placed empty cage
 * releases nothing and drops an item that is not full.
 */
package net.ralviro.exoticbirds.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.ralviro.exoticbirds.TestWorld;
import net.ralviro.exoticbirds.blockentity.BirdcageBlockEntity;
import net.ralviro.exoticbirds.entity.BudgerigarEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.item.BirdcageItem;
import org.junit.jupiter.api.Test;

class BirdcageTest {
    /**
     * The cage item is used on the top face of this block, so the cage lands one block up at CAGE.
     */
    private static final BlockPos GROUND = new BlockPos(2, 63, 2);
    private static final BlockPos CAGE = new BlockPos(2, 64, 2);
    /**
     * Spans x and z from -5 to 8 and y from 60 to 70, which covers both spawn points (x 1.5 and
     * -1.5) and the cage at (2, 64, 2), so released birds and the dropped item are found.
     */
    private static final AABB AROUND = new AABB(-5, 60, -5, 8, 70, 8);

    /**
     * Uses whatever stack the player holds in the main hand on the ground's top face, and fails
     * unless CAGE then holds a birdcage block entity; callers must put the cage item in hand
     * first.
     */
    private static BirdcageBlockEntity placeCage(ServerLevel level, ServerPlayer player) {
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(GROUND), Direction.UP, GROUND, false);
        player.m_21120_(InteractionHand.MAIN_HAND).useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
        return assertInstanceOf(BirdcageBlockEntity.class, level.m_7702_(CAGE));
    }

    private static List<BudgerigarEntity> budgerigars(ServerLevel level) {
        // Counts the budgerigars in AROUND that pass the entity check, so a bird taken into a cage
        // is no longer counted.
        return level.getEntitiesOfClass(BudgerigarEntity.class, AROUND, e -> e.m_6084_());
    }

    @Test
    void aCaughtBirdIsKeptInThePlacedCageAndReleasedWhenItBreaks() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        BudgerigarEntity bird = TestWorld.spawn(level, ExoticBirdsEntities.BUDGERIGAR.get(), 1.5, 64, 0.5);
        // Variant 2 is set before the catch so the released bird can be told apart from a new one
        // spawned with some other variant.
        bird.setVariant(2);
        ItemStack cage = new ItemStack(ExoticBirdsItems.BIRDCAGE_IRON.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, cage);

        assertEquals(InteractionResult.SUCCESS, player.interactOn(bird, InteractionHand.MAIN_HAND));
        assertTrue(BirdcageItem.cageFull(cage));
        assertTrue(budgerigars(level).isEmpty());

        BirdcageBlockEntity blockEntity = placeCage(level, player);
        // The entity id must be in the cage data on the server and in the tag of the update
        // packet; a cage that lost its data fails the first check, one that does not pass it on
        // fails the second.
        assertEquals("exoticbirds:budgerigar", blockEntity.getBirdcageLogic().getCageData().m_128461_("id"));
        assertEquals("exoticbirds:budgerigar", blockEntity.getUpdatePacket().getTag().m_128469_("EntityData").m_128461_("id"));

        // Breaking through the player's game mode takes the normal break path, which is where the
        // bird comes back out.
        player.gameMode.destroyBlock(CAGE);
        List<BudgerigarEntity> released = budgerigars(level);
        assertEquals(1, released.size());
        assertEquals(2, released.get(0).currentVariant());
        assertTrue(level.m_8055_(CAGE).m_60795_());
    }

    @Test
    void aFullCageCatchesNoMoreAndAnEmptyCageReleasesNothing() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        BudgerigarEntity first = TestWorld.spawn(level, ExoticBirdsEntities.BUDGERIGAR.get(), 1.5, 64, 0.5);
        BudgerigarEntity second = TestWorld.spawn(level, ExoticBirdsEntities.BUDGERIGAR.get(), -1.5, 64, 0.5);
        ItemStack cage = new ItemStack(ExoticBirdsItems.BIRDCAGE_OAK.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, cage);
        player.interactOn(first, InteractionHand.MAIN_HAND);

        // The first bird already filled this cage, so the second interaction passes and the second
        // bird stays in the world.
        assertEquals(InteractionResult.PASS, player.interactOn(second, InteractionHand.MAIN_HAND));
        assertTrue(second.m_6084_());

        // A fresh, empty oak cage replaces the full one so the placed block starts with no cage
        // data.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ExoticBirdsItems.BIRDCAGE_OAK.get()));
        assertNull(placeCage(level, player).getBirdcageLogic().getCageData());
        player.gameMode.destroyBlock(CAGE);
        // The one budgerigar left is the second, never caught, so breaking the empty cage added
        // none.
        assertEquals(1, budgerigars(level).size());
        // The only item entity in the box is the cage dropped by the break, and its stack must not
        // read as full.
        ItemEntity drop = level.getEntitiesOfClass(ItemEntity.class, AROUND, e -> true).get(0);
        assertFalse(BirdcageItem.cageFull(drop.getItem()));
    }
}
