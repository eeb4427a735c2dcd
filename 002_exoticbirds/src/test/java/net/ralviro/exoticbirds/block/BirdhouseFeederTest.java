/*
 * Drives the birdhouse through its menu and the feeder through its item. A player opens a placed
 * white birdhouse by using the block and clicks a carried egg into slot 14. The egg must survive a
 * save and reload of the block entity, and it must show in the client screen when the birdhouse is
 * opened again. A non-egg item must stay on the cursor. The feeder is placed by using its item on
 * the block below POS.
 */
package net.ralviro.exoticbirds.block;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.ralviro.exoticbirds.TestWorld;
import net.ralviro.exoticbirds.blockentity.BirdhouseBlockEntity;
import net.ralviro.exoticbirds.client.gui.BirdhouseScreen;
import net.ralviro.exoticbirds.container.BirdhouseMenu;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;

class BirdhouseFeederTest {
    private static final BlockPos POS = new BlockPos(2, 64, 0);

    /**
     * Uses the block at POS as a click on its top face, then requires the player's open container
     * to be a BirdhouseMenu; the birdhouse must already be placed.
     */
    private static BirdhouseMenu openBirdhouse(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        level.m_8055_(POS).use(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(POS), Direction.UP, POS, false));
        return assertInstanceOf(BirdhouseMenu.class, player.f_36096_);
    }

    private static ServerPlayer playerAtBirdhouse() {
        ServerLevel level = TestWorld.HOST.newLevel();
        level.m_7731_(POS, ExoticBirdsBlocks.WHITE_BIRDHOUSE.get().m_49966_(), 3);
        return TestWorld.HOST.joinPlayer(level);
    }

    @Test
    void birdhouseOpensItsFifteenSlotsAndKeepsAnEgg() {
        ServerPlayer player = playerAtBirdhouse();
        BirdhouseMenu menu = openBirdhouse(player);
        menu.setCarried(new ItemStack(ExoticBirdsItems.PIGEON_EGG.get()));
        // Menu slot 14 holds container slot 14, the last of the fifteen, so the click also covers
        // the top end of the slot range.
        menu.clicked(14, 0, ClickType.PICKUP, player);
        player.m_6915_();

        BlockEntity birdhouse = player.serverLevel().m_7702_(POS);
        // Rebuilding a block entity from its saved tag shows the slot contents are written and
        // read back, not only held in memory.
        BirdhouseBlockEntity reloaded = (BirdhouseBlockEntity) BlockEntity.loadStatic(POS, birdhouse.m_58900_(), birdhouse.saveWithId());
        assertEquals(ExoticBirdsItems.PIGEON_EGG.get(), reloaded.m_8020_(14).m_41720_());
        openBirdhouse(player);
        // Opening on the server must also open the matching screen on the client, whose synced
        // menu shows the same egg in slot 14.
        BirdhouseScreen screen = assertInstanceOf(BirdhouseScreen.class, Minecraft.m_91087_().screen);
        assertEquals(ExoticBirdsItems.PIGEON_EGG.get(), screen.getMenu().getSlot(14).m_7993_().m_41720_());
    }

    @Test
    void birdhouseSlotRefusesWhatIsNotAnEgg() {
        ServerPlayer player = playerAtBirdhouse();
        BirdhouseMenu menu = openBirdhouse(player);
        menu.setCarried(new ItemStack(Items.f_42451_));
        menu.clicked(0, 0, ClickType.PICKUP, player);
        // The slot stays empty and the item stays on the cursor, so the item is turned away by the
        // slot itself rather than swapped in and out.
        assertTrue(menu.getSlot(0).m_7993_().m_41619_());
        assertEquals(Items.f_42451_, menu.getCarried().m_41720_());
    }

    @Test
    void aPlayerPlacesTheFeederFromItsItem() {
        ServerPlayer player = TestWorld.HOST.joinPlayer(TestWorld.HOST.newLevel());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ExoticBirdsBlocks.HUMMINGBIRD_FEEDER.get()));
        // The feeder item is used on the top face of the block under POS, so the new block must
        // appear at POS itself.
        BlockPos ground = POS.m_7495_();
        player.m_21120_(InteractionHand.MAIN_HAND).useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(ground), Direction.UP, ground, false)));
        assertEquals(ExoticBirdsBlocks.HUMMINGBIRD_FEEDER.get(), player.serverLevel().m_8055_(POS).m_60734_());
    }
}
