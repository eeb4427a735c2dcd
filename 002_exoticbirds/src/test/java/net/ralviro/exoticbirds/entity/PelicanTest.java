/*
 * Covers the pelican's taming, ring dyeing, sitting, pouch menu and client screen, the transfer of
 * a catch from beak to pouch, saving and dropping the pouch, and fishing under config and
 * tameness. Taming repeats feeding until m_21824_ is true, capped at 60 tries. The screen check
 * needs a host tick so the opened menu reaches the client side.
 */
package net.ralviro.exoticbirds.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.ralviro.exoticbirds.TestWorld;
import net.ralviro.exoticbirds.client.gui.PelicanScreen;
import net.ralviro.exoticbirds.config.ExoticBirdsCommonConfig;
import net.ralviro.exoticbirds.container.PelicanMenu;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import org.junit.jupiter.api.Test;

class PelicanTest {

    @Test
    void fishTamesAPelicanWhoseOwnerDyesItsRingSitsItAndOpensItsPouch() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        PelicanEntity pelican = TestWorld.spawn(level, ExoticBirdsEntities.PELICAN.get(), 0.5, 64, 0.5);
        // Each try uses up the one held item whether or not it tames, as the assert inside the
        // loop shows. The cap of 60 stops an endless loop if taming never succeeds.
        for (int i = 0; i < 60 && !pelican.m_21824_(); i++) {
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42526_));
            player.interactOn(pelican, InteractionHand.MAIN_HAND);
            assertTrue(player.getMainHandItem().m_41619_());
        }
        assertTrue(pelican.isOwnedBy(player));
        // Taming leaves the pelican ordered to sit.
        assertTrue(pelican.isOrderedToSit());

        // A stack of two dye: one use takes one dye and leaves 1.
        ItemStack dye = new ItemStack(Items.BLUE_DYE, 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, dye);
        player.interactOn(pelican, InteractionHand.MAIN_HAND);
        assertEquals(DyeColor.BLUE, pelican.getRingColor());
        assertEquals(1, dye.m_41613_());
        // Dyeing the ring does not toggle sitting.
        assertTrue(pelican.isOrderedToSit());
        player.interactOn(pelican, InteractionHand.MAIN_HAND);
        // With the ring already blue, the same dye is not used again; the interaction toggles
        // sitting off instead.
        assertEquals(1, dye.m_41613_());
        assertFalse(pelican.isOrderedToSit());

        // Something is put in pouch slot 0 before the menu opens, so it can be seen later in the
        // client screen.
        pelican.getPouch().m_6836_(0, new ItemStack(Items.f_42527_));
        // Owner interaction while shifting opens PelicanMenu instead of toggling sit or dyeing.
        player.setShiftKeyDown(true);
        player.interactOn(pelican, InteractionHand.MAIN_HAND);
        PelicanMenu menu = assertInstanceOf(PelicanMenu.class, player.f_36096_);
        menu.setCarried(new ItemStack(Items.f_42526_));
        // Clicking menu slot 4 with a carried stack places it in pouch slot 4, so these menu
        // indices line up with pouch indices.
        menu.clicked(4, 0, ClickType.PICKUP, player);
        assertEquals(Items.f_42526_, pelican.getPouch().m_8020_(4).m_41720_());
        // The host tick passes the open menu to the client side, whose screen then refers to this
        // same pelican.
        TestWorld.HOST.tick();
        PelicanScreen screen = assertInstanceOf(PelicanScreen.class, Minecraft.m_91087_().screen);
        assertSame(pelican, screen.getMenu().pelican);
        assertEquals(Items.f_42527_, screen.getMenu().getSlot(0).m_7993_().m_41720_());
    }

    @Test
    void thePouchTakesTheCatchFromTheBeakIsSavedAndDropsOnDeath() {
        ServerLevel level = TestWorld.HOST.newLevel();
        PelicanEntity pelican = TestWorld.spawn(level, ExoticBirdsEntities.PELICAN.get(), 0.5, 64, 0.5);
        // Every pouch slot is filled with a full stack of stone, so the catch has no room.
        for (int i = 0; i < PelicanEntity.POUCH_SIZE; i++) {
            pelican.getPouch().m_6836_(i, new ItemStack(Items.STONE, 64));
        }
        pelican.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42527_));
        level.tick();
        // With no room, the catch stays in the beak after a tick.
        assertEquals(Items.f_42527_, pelican.getMainHandItem().m_41720_());
        // After pouch.m_8016_(2) frees slot 2, the next tick moves the catch into exactly that
        // slot.
        pelican.getPouch().m_8016_(2);
        level.tick();
        assertTrue(pelican.getMainHandItem().m_41619_());
        assertEquals(Items.f_42527_, pelican.getPouch().m_8020_(2).m_41720_());

        CompoundTag tag = new CompoundTag();
        // The tag filled here builds a copy in a second level, so the later drop count also checks
        // that the pouch contents survive saving and loading.
        pelican.m_20086_(tag);
        ServerLevel other = TestWorld.HOST.newLevel();
        PelicanEntity loaded = (PelicanEntity) EntityType.m_20645_(tag, other, e -> e);
        other.addFreshEntity(loaded);
        // 100 damage from a generic source kills the copy and makes it drop its pouch.
        loaded.m_6469_(loaded.m_269291_().generic(), 100.0F);
        // Five stone or catch item entities are expected, so this count must match the number of
        // filled pouch stacks.
        assertEquals(5, other.getEntitiesOfClass(ItemEntity.class, loaded.m_20191_().inflate(3),
                e -> e.getItem().m_41720_() == Items.STONE || e.getItem().m_41720_() == Items.f_42527_).size());
    }

    @Test
    void onlyATamedPelicanFishesAndOnlyWhenScavengingIsAllowed() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        PelicanEntity[] pelicans = new PelicanEntity[3];
        for (int i = 0; i < 3; i++) {
            // Each pen is 9 by 9 around x = i * 50. A ring of stone two blocks high walls it in,
            // and water at y 63 fills the inner part where x is at least 2.
            for (int x = -4; x <= 4; x++) {
                for (int z = -4; z <= 4; z++) {
                    if (Math.abs(x) == 4 || Math.abs(z) == 4) {
                        level.m_7731_(new BlockPos(i * 50 + x, 64, z), Blocks.STONE.m_49966_(), 3);
                        level.m_7731_(new BlockPos(i * 50 + x, 65, z), Blocks.STONE.m_49966_(), 3);
                    } else if (x >= 2) {
                        level.m_7731_(new BlockPos(i * 50 + x, 63, z), Blocks.WATER.m_49966_(), 3);
                    }
                }
            }
            // Scavenging is off only for pen 2 and only while that pelican spawns, then set back
            // to true. The value seen at spawn time decides what pelican 2 does.
            ExoticBirdsCommonConfig.allowPelicanScavenge.set(i != 2);
            try {
                pelicans[i] = TestWorld.spawn(level, ExoticBirdsEntities.PELICAN.get(), i * 50 + 0.5, 64, 0.5);
            } finally {
                ExoticBirdsCommonConfig.allowPelicanScavenge.set(true);
            }
            // Pelicans 0 and 2 are tamed; pelican 1 stays wild.
            if (i != 1) {
                pelicans[i].tame(player);
            }
        }
        // Runs at least 600 ticks, then keeps going until pelican 0 has something in its pouch, up
        // to 10000 ticks.
        for (int t = 0; t < 10000 && (t < 600 || pelicans[0].getPouch().m_7983_()); t++) {
            level.tick();
        }
        assertFalse(pelicans[0].getPouch().m_7983_());
        // The wild pelican and the one spawned with scavenging off end with an empty pouch and an
        // empty beak.
        assertTrue(pelicans[1].getPouch().m_7983_() && pelicans[1].getMainHandItem().m_41619_());
        assertTrue(pelicans[2].getPouch().m_7983_() && pelicans[2].getMainHandItem().m_41619_());
    }
}
