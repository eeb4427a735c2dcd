// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.network.protocol.game;

/** The client side of the play protocol. */
public interface ClientGamePacketListener {
}
