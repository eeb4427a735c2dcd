/*
 * Client-only Forge event handlers that pass flight input to an AbstractPhoenixEntity whenever it
 * is what the local player's m_20202_ returns. At the end of each client tick the states of two
 * key mappings are copied into setAscend and setDescend. On login the player gets a message naming
 * those same two keys.
 */
package net.ralviro.exoticbirds.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralviro.exoticbirds.entity.AbstractPhoenixEntity;

@Mod.EventBusSubscriber(modid = "exoticbirds", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientForgeEventSubscriber {

    @SubscribeEvent
    public static void onClientTickEvent(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player != null && player.m_20202_() instanceof AbstractPhoenixEntity phoenixEntity) {
                // Both flags are written every tick, so releasing a key sets its flag back to
                // false on the next tick; when the check fails, neither flag is touched.
                boolean isJump = Minecraft.m_91087_().f_91066_.f_92089_.m_90857_();
                boolean isCrouch = Minecraft.m_91087_().f_91066_.f_92090_.m_90857_();
                phoenixEntity.setAscend(isJump);
                phoenixEntity.setDescend(isCrouch);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        if (player != null && player.m_20202_() instanceof AbstractPhoenixEntity) {
            player.m_213846_(Component.m_237110_("exoticbirds.flight.keys", Minecraft.m_91087_().f_91066_.f_92089_.m_90863_(), Minecraft.m_91087_().f_91066_.f_92090_.m_90863_()));
        }
    }
}
