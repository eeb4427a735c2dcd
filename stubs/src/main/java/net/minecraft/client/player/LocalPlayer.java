// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.player;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * The client's own copy of a joined player (same UUID and place, its own inventory and
 * capabilities). It rides what its server player rides, and closing its screen closes the server
 * player's menu, as the close packet would.
 */
public class LocalPlayer extends Player {
    private final Minecraft minecraft;
    private final ServerPlayer serverPlayer;

    public LocalPlayer(Minecraft minecraft, ClientLevel level, ServerPlayer serverPlayer) {
        super(level, serverPlayer.m_20183_(), serverPlayer.m_146908_());
        this.minecraft = minecraft;
        this.serverPlayer = serverPlayer;
        this.setUUID(serverPlayer.m_20148_());
        this.m_7678_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), serverPlayer.m_146908_(), serverPlayer.m_146909_());
    }

    public ServerPlayer serverTwin() {
        return this.serverPlayer;
    }

    @Nullable
    @Override
    public Entity m_20202_() { // getVehicle
        return this.serverPlayer.m_20202_();
    }

    @Override
    public boolean isPassenger() {
        return this.m_20202_() != null;
    }

    @Override
    public void m_6915_() { // closeContainer
        this.serverPlayer.m_6915_();
        this.f_36096_ = null;
        this.minecraft.setScreen(null);
    }
}
