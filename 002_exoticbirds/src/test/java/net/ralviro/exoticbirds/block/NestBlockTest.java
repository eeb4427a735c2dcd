/*
 * Tests the nest block through its menu and its block entity. A robin egg quick-moved from the
 * player's first inventory slot must leave the inventory. After a host tick it must raise the
 * block's EGGS value to 1 and show in the client's open nest menu. Dirt must stay with the player.
 * The nest takes three eggs and turns down a fourth. Taking or setting slot 0 through the
 * Container must act on the nest's own inventory.
 */
package net.ralviro.exoticbirds.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.ralviro.exoticbirds.TestWorld;
import net.ralviro.exoticbirds.blockentity.NestBlockEntity;
import net.ralviro.exoticbirds.container.NestMenu;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import org.junit.jupiter.api.Test;

class NestBlockTest {
    private static final BlockPos POS = new BlockPos(1, 64, 1);

    /**
     * Places the nest, uses it as a click on its top face and returns the menu the server opened;
     * placing it first means each call starts with an empty nest.
     */
    private static NestMenu openNest(ServerLevel level, ServerPlayer player) {
        level.m_7731_(POS, ExoticBirdsBlocks.NEST.get().m_49966_(), 3);
        level.m_8055_(POS).use(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(POS), Direction.UP, POS, false));
        return assertInstanceOf(NestMenu.class, player.f_36096_);
    }

    @Test
    void aBirdEggPutIntoTheNestIsKeptAndShownInItsMenu() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        player.getInventory().items.set(0, new ItemStack(ExoticBirdsItems.ROBIN_EGG.get()));
        NestMenu menu = openNest(level, player);

        // Menu slot 30 holds the player's first inventory slot, the one filled above, so
        // quick-moving it sends its item toward the nest.
        menu.clicked(30, 0, ClickType.QUICK_MOVE, player);
        // The host tick lets the block state and the client's menu catch up before they are
        // checked.
        TestWorld.HOST.tick();

        assertTrue(player.getInventory().items.get(0).m_41619_());
        assertEquals(1, level.m_8055_(POS).m_61143_(NestBlock.EGGS));
        NestMenu shown = assertInstanceOf(NestMenu.class, Minecraft.m_91087_().f_91074_.f_36096_);
        assertSame(ExoticBirdsItems.ROBIN_EGG.get(), shown.getSlot(0).m_7993_().m_41720_());
    }

    @Test
    void aNestTakesOnlyEggsAndAtMostThree() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        player.getInventory().items.set(0, new ItemStack(Items.DIRT));
        NestMenu menu = openNest(level, player);

        menu.clicked(30, 0, ClickType.QUICK_MOVE, player);
        assertSame(Items.DIRT, player.getInventory().items.get(0).m_41720_());

        NestBlockEntity nest = menu.nest;
        for (int i = 0; i < 3; i++) {
            // Each of three mystery eggs goes in, and a fourth insert, a vanilla egg, must return
            // false.
            assertTrue(nest.insertItem(new ItemStack(ExoticBirdsItems.MYSTERY_EGG.get())));
        }
        assertFalse(nest.insertItem(new ItemStack(Items.f_42521_)));
        ItemStack taken = nest.m_8016_(0);
        assertSame(ExoticBirdsItems.MYSTERY_EGG.get(), taken.m_41720_());
        assertTrue(nest.m_8020_(0).m_41619_(), "an egg taken through the container leaves the nest");
        // Putting the taken egg back must store that very stack object, so after the tick the EGGS
        // value reads 3 again.
        nest.m_6836_(0, taken);
        assertSame(taken, nest.inventory.getStackInSlot(0), "an egg set through the container stays in the nest");
        TestWorld.HOST.tick();
        assertEquals(3, level.m_8055_(POS).m_61143_(NestBlock.EGGS));
    }
}
