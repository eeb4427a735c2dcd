/*
 * These JUnit tests drive a live server level from TestWorld.HOST through player interactions, the
 * open client screen's first button and packets on ExoticBirdsPacketHandler. They then check the
 * roost box's cage data, whether a pigeon was removed, and where the redstone letter ended up. The
 * helpers build on each other: cagePigeonIntoBox stores a caged pigeon in a fresh box at BOX, and
 * homedPigeon releases and tames it so that box is its home. A config change is reset in a finally
 * block so it cannot leak into other tests.
 */
package net.ralviro.exoticbirds.roost;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.ralviro.exoticbirds.TestWorld;
import net.ralviro.exoticbirds.blockentity.RoostBoxBlockEntity;
import net.ralviro.exoticbirds.client.gui.PigeonScreen;
import net.ralviro.exoticbirds.client.gui.RoostBoxScreen;
import net.ralviro.exoticbirds.config.ExoticBirdsCommonConfig;
import net.ralviro.exoticbirds.container.PigeonMenu;
import net.ralviro.exoticbirds.entity.PigeonEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsPacketHandler;
import net.ralviro.exoticbirds.network.PacketSendPigeonMail;
import net.ralviro.exoticbirds.network.PacketWithdrawPigeon;

class PigeonMailTest {
    /**
     * The spawn point (1.5, 64, 1.5) and the player's home spot (0.5, 64, 0.5) are close to this
     * box, while x 40.5 puts the player far from it.
     */
    private static final BlockPos BOX = new BlockPos(3, 64, 0);

    private static void use(ServerPlayer player, BlockPos pos) {
        ServerLevel level = player.serverLevel();
        // Calls the block state's use with a hit on the block's centre from above, like a
        // main-hand right click on the box.
        level.m_8055_(pos).use(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    private static void pressButton() {
        // Takes the first Button among the current screen's children, which the tests use as the
        // screen's action: withdraw on RoostBoxScreen, send on PigeonScreen. orElseThrow fails the
        // test if the screen has no button.
        Button button = (Button) Minecraft.m_91087_().screen.children().stream().filter(c -> c instanceof Button).findFirst().orElseThrow();
        button.onPress();
    }

    private static List<PigeonEntity> pigeons(ServerLevel level) {
        // Only living pigeons count, so a pigeon removed after taking mail drops out of the list.
        return level.getEntitiesOfClass(PigeonEntity.class, new AABB(-64, 0, -64, 64, 320, 64), Entity::m_6084_);
    }

    private static RoostBoxBlockEntity box(ServerLevel level) {
        return (RoostBoxBlockEntity) level.m_7702_(BOX);
    }

    /** A pigeon caught in a cage and moved into a new roost box by using the box with the cage. */
    private static ItemStack cagePigeonIntoBox(ServerLevel level, ServerPlayer player) {
        // Flag 3 both updates neighbours and notifies clients, so the box's block entity exists
        // before it is used.
        level.m_7731_(BOX, ExoticBirdsBlocks.ROOST_BOX.get().m_49966_(), 3);
        PigeonEntity pigeon = TestWorld.spawn(level, ExoticBirdsEntities.PIGEON.get(), 1.5, 64, 1.5);
        ItemStack cage = new ItemStack(ExoticBirdsItems.BIRDCAGE_IRON.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, cage);
        // Interacting while holding the cage catches the pigeon, and using the box with the same
        // cage moves it in. The hand is cleared afterwards so later interactions are empty-handed.
        player.interactOn(pigeon, InteractionHand.MAIN_HAND);
        use(player, BOX);
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        return cage;
    }

    /** A tamed pigeon let out of the box with the box screen's button, so the box is its home. */
    private static PigeonEntity homedPigeon(ServerLevel level, ServerPlayer player) {
        cagePigeonIntoBox(level, player);
        use(player, BOX);
        pressButton();
        // get(0) takes whichever live pigeon comes first. On a second call it may return the
        // earlier pigeon, which is why the third test finds and tames the other pigeon itself.
        PigeonEntity pigeon = pigeons(level).get(0);
        pigeon.tame(player);
        return pigeon;
    }

    private static boolean holdsRedstone(ServerPlayer player) {
        return player.getInventory().items.stream().anyMatch(s -> s.m_41720_() == Items.f_42451_);
    }

    private static void putRedstoneInMailSlot(ServerPlayer player) {
        // Clicking slot 0, the mail slot of the open PigeonMenu, with button 0 and PICKUP drops
        // the carried stack into it. The tick lets the server process the change.
        player.f_36096_.setCarried(new ItemStack(Items.f_42451_));
        player.f_36096_.clicked(0, 0, ClickType.PICKUP, player);
        TestWorld.HOST.tick();
    }

    @Test
    void cagedPigeonGoesIntoBoxAndWithdrawButtonLetsItOutOnce() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        ItemStack cage = cagePigeonIntoBox(level, player);
        assertNotNull(box(level).getBirdcageLogic().getCageData());
        assertNull(cage.getTagElement("EntityData"));
        // At 40 blocks away the withdraw packet must leave the cage data in place. The player is
        // moved back before using the box.
        player.m_6034_(40.5, 64, 0.5);
        ExoticBirdsPacketHandler.INSTANCE.sendToServer(new PacketWithdrawPigeon(BOX));
        TestWorld.HOST.tick();
        assertNotNull(box(level).getBirdcageLogic().getCageData(), "a player far from the box lets nothing out");
        player.m_6034_(0.5, 64, 0.5);

        use(player, BOX);
        assertInstanceOf(RoostBoxScreen.class, Minecraft.m_91087_().screen);
        pressButton();
        // A second press on an empty box must not release another pigeon, so exactly one pigeon is
        // expected.
        pressButton(); // the box is empty now
        List<PigeonEntity> out = pigeons(level);
        assertEquals(1, out.size());
        // The released pigeon appears on the player's block position.
        assertEquals(player.m_20183_(), out.get(0).m_20183_());
        assertNull(box(level).getBirdcageLogic().getCageData());
    }

    @Test
    void mailSentFromPigeonScreenTravelsToItsBoxAndDropsWhenLetOut() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        PigeonEntity pigeon = homedPigeon(level, player);
        // Shift-interacting with a tamed pigeon opens its mail screen.
        player.setShiftKeyDown(true);
        player.interactOn(pigeon, InteractionHand.MAIN_HAND);
        assertInstanceOf(PigeonScreen.class, Minecraft.m_91087_().screen);
        putRedstoneInMailSlot(player);
        pressButton();

        // Sending removes the pigeon and stores it in its home box. The box's update packet
        // carries its EntityData, and the redstone has left the player.
        assertTrue(pigeon.m_213877_());
        assertNotNull(box(level).getBirdcageLogic().getCageData());
        assertTrue(box(level).getUpdatePacket().getTag().m_128441_("EntityData"));
        assertFalse(holdsRedstone(player));

        ExoticBirdsPacketHandler.INSTANCE.sendToServer(new PacketWithdrawPigeon(BOX));
        TestWorld.HOST.tick();
        assertEquals(1, pigeons(level).size());
        // Letting the mail pigeon out drops the letter as a single item entity near the box.
        assertEquals(1, level.getEntitiesOfClass(ItemEntity.class, new AABB(-8, 60, -8, 8, 70, 8), e -> e.getItem().m_41720_() == Items.f_42451_).size());
    }

    @Test
    void theServerSendsOnlyWhatItsMailSlotHoldsWithThatMenusPigeon() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        PigeonEntity pigeon = homedPigeon(level, player);
        homedPigeon(level, player);
        PigeonEntity other = pigeons(level).stream().filter(p -> p != pigeon).findFirst().orElseThrow();
        other.tame(player);
        player.setShiftKeyDown(true);
        player.interactOn(pigeon, InteractionHand.MAIN_HAND);
        // The packet carries redstone but the mail slot is empty, so the pigeon is not removed.
        ExoticBirdsPacketHandler.INSTANCE.sendToServer(new PacketSendPigeonMail(pigeon.m_19879_(), new ItemStack(Items.f_42451_)));
        assertFalse(pigeon.m_213877_(), "an empty mail slot sends nothing, whatever the packet carries");

        player.interactOn(pigeon, InteractionHand.MAIN_HAND);
        putRedstoneInMailSlot(player);
        // The packet names the other pigeon while the open menu belongs to the first, so neither
        // leaves and the player still has the redstone.
        ExoticBirdsPacketHandler.INSTANCE.sendToServer(new PacketSendPigeonMail(other.m_19879_(), new ItemStack(Items.f_42451_)));
        assertFalse(other.m_213877_(), "only the pigeon whose menu is open takes the letter");
        assertTrue(holdsRedstone(player));
    }

    @Test
    void mailTurnedOffOpensNoMenuAndSendsNoPigeon() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        PigeonEntity pigeon = homedPigeon(level, player);
        // The config value is shared, so it is set back to true in the finally block even if an
        // assertion fails.
        ExoticBirdsCommonConfig.allowPigeonMail.set(false);
        try {
            player.setShiftKeyDown(true);
            player.interactOn(pigeon, InteractionHand.MAIN_HAND);
            assertFalse(player.f_36096_ instanceof PigeonMenu);
            ExoticBirdsPacketHandler.INSTANCE.sendToServer(new PacketSendPigeonMail(pigeon.m_19879_(), new ItemStack(Items.f_42451_)));
            assertFalse(pigeon.m_213877_());
            assertNull(box(level).getBirdcageLogic().getCageData());
        } finally {
            ExoticBirdsCommonConfig.allowPigeonMail.set(true);
        }
    }

    @Test
    void pigeonWithoutHomeRefusesAndTheLetterGoesBack() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        // This pigeon never left a box, so it has no home: sending is refused and the letter
        // returns to the player.
        PigeonEntity pigeon = TestWorld.spawn(level, ExoticBirdsEntities.PIGEON.get(), 1.5, 64, 1.5);
        pigeon.tame(player);
        player.setShiftKeyDown(true);
        player.interactOn(pigeon, InteractionHand.MAIN_HAND);
        putRedstoneInMailSlot(player);
        pressButton();

        assertFalse(pigeon.m_213877_());
        assertTrue(holdsRedstone(player));
    }
}
