// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.network.protocol;

/** A packet of the game's own protocol, handled by a listener of type T. */
public interface Packet<T> {
}
