package net.ralviro.exoticbirds.container;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.ralviro.exoticbirds.TestWorld;
import net.ralviro.exoticbirds.client.gui.PelicanScreen;
import net.ralviro.exoticbirds.entity.PelicanEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;

class PelicanMenuTest {
    @Test
    void sneakingOwnerOpensThePouchAsMenuSlotsZeroToFour() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        PelicanEntity pelican = TestWorld.spawn(level, ExoticBirdsEntities.PELICAN.get(), 1.5, 64, 1.5);
        pelican.tame(player);
        pelican.getPouch().m_6836_(0, new ItemStack(Items.f_42527_));
        player.setShiftKeyDown(true);
        player.interactOn(pelican, InteractionHand.MAIN_HAND);

        PelicanMenu menu = assertInstanceOf(PelicanMenu.class, player.f_36096_);
        menu.setCarried(new ItemStack(Items.f_42526_));
        menu.clicked(4, 0, ClickType.PICKUP, player);
        assertEquals(Items.f_42526_, pelican.getPouch().m_8020_(4).m_41720_());
        TestWorld.HOST.tick();
        PelicanScreen screen = assertInstanceOf(PelicanScreen.class, Minecraft.m_91087_().screen);
        assertSame(pelican, screen.getMenu().pelican);
        assertEquals(Items.f_42527_, screen.getMenu().getSlot(0).m_7993_().m_41720_());
    }
}
