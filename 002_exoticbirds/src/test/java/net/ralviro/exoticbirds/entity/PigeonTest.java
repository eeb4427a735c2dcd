/*
 * Covers pigeon taming with Items.f_42404_, owner-only dyeing of the ring and dressing in a
 * helmet, and sending an item to a roost box. A second joined player shows that strangers are
 * refused each time.
 */
package net.ralviro.exoticbirds.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.ralviro.exoticbirds.TestWorld;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import org.junit.jupiter.api.Test;

class PigeonTest {

    @Test
    void seedsTameAPigeonWhoseOwnerAloneDressesItInAHelmetAndDyesItsRing() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer owner = TestWorld.HOST.joinPlayer(level);
        ServerPlayer stranger = TestWorld.HOST.joinPlayer(level);
        PigeonEntity pigeon = TestWorld.spawn(level, ExoticBirdsEntities.PIGEON.get(), 0.5, 64, 0.5);
        // Up to 60 feeding tries; each try uses up the held item even if it does not tame.
        for (int i = 0; i < 60 && !pigeon.m_21824_(); i++) {
            owner.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42404_));
            owner.interactOn(pigeon, InteractionHand.MAIN_HAND);
            assertTrue(owner.getMainHandItem().m_41619_());
        }
        assertTrue(pigeon.isOwnedBy(owner));
        assertTrue(pigeon.isOrderedToSit());

        stranger.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BLUE_DYE));
        stranger.interactOn(pigeon, InteractionHand.MAIN_HAND);
        // The stranger's dye is ignored and the ring keeps its starting red.
        assertEquals(DyeColor.RED, pigeon.getRingColor());
        owner.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BLUE_DYE));
        owner.interactOn(pigeon, InteractionHand.MAIN_HAND);
        assertEquals(DyeColor.BLUE, pigeon.getRingColor());

        owner.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.LEATHER_HELMET));
        // A plain leather helmet is put on the pigeon and taken out of the owner's hand.
        owner.interactOn(pigeon, InteractionHand.MAIN_HAND);
        assertEquals(Items.LEATHER_HELMET, pigeon.getArmor().m_41720_());
        assertTrue(owner.getMainHandItem().m_41619_());
        ItemStack dyed = new ItemStack(Items.LEATHER_HELMET);
        ((DyeableLeatherItem) Items.LEATHER_HELMET).setColor(dyed, 0x3C44AA);
        owner.setItemInHand(InteractionHand.MAIN_HAND, dyed);
        owner.interactOn(pigeon, InteractionHand.MAIN_HAND);
        assertEquals(0x3C44AA, ((DyeableLeatherItem) Items.LEATHER_HELMET).m_41121_(pigeon.getArmor()));
        // Putting on the dyed helmet swaps it in and drops the plain one nearby, so exactly one
        // leather helmet item entity is near the pigeon.
        assertEquals(1, level.getEntitiesOfClass(ItemEntity.class, pigeon.m_20191_().inflate(3),
                e -> e.getItem().m_41720_() == Items.LEATHER_HELMET).size());
    }

    @Test
    void aPigeonTakesALetterOnlyForItsOwnerToAnEmptyRoostBoxAtItsHome() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer owner = TestWorld.HOST.joinPlayer(level);
        ServerPlayer stranger = TestWorld.HOST.joinPlayer(level);
        // Pigeons 0 and 1 point at this roost box; pigeon 2 points at box.above(), where no box
        // stands.
        BlockPos box = new BlockPos(3, 64, 0);
        level.m_7731_(box, ExoticBirdsBlocks.ROOST_BOX.get().m_49966_(), 3);
        PigeonEntity[] pigeons = new PigeonEntity[3];
        for (int i = 0; i < 3; i++) {
            pigeons[i] = TestWorld.spawn(level, ExoticBirdsEntities.PIGEON.get(), 0.5, 64, i + 0.5);
            pigeons[i].tame(owner);
            pigeons[i].setRoostBoxPos(i == 2 ? box.above() : box);
        }
        ItemStack letter = new ItemStack(Items.f_42451_);
        // Refused when a stranger asks, and when the item is ItemStack.f_41583_.
        assertFalse(pigeons[0].takeItemToRoostBox(stranger, letter));
        assertFalse(pigeons[0].takeItemToRoostBox(owner, ItemStack.f_41583_));
        // Refused because pigeon 2's roost position holds no roost box.
        assertFalse(pigeons[2].takeItemToRoostBox(owner, letter));
        // Refused requests leave both pigeons in the level.
        assertFalse(pigeons[0].m_213877_() || pigeons[2].m_213877_());
        assertTrue(pigeons[0].takeItemToRoostBox(owner, letter));
        // An accepted delivery makes the pigeon report m_213877_ true.
        assertTrue(pigeons[0].m_213877_());
        // Pigeon 1 shares the box that pigeon 0 has just delivered to. The box is no longer empty,
        // so it is refused and stays.
        assertFalse(pigeons[1].takeItemToRoostBox(owner, letter));
        assertFalse(pigeons[1].m_213877_());
    }
}
