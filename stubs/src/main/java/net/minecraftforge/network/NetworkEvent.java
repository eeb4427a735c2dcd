// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    /** What a packet handler knows about the packet it handles. */
    public static class Context {
        private final NetworkDirection direction;
        @Nullable
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(NetworkDirection direction, @Nullable ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() {
            return this.direction;
        }

        /** The player who sent a packet to the server; null for a packet to the client. */
        @Nullable
        public ServerPlayer getSender() {
            return this.sender;
        }

        /** The game runs on one thread, so the work runs right away. */
        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            // Runs inline here even off the game thread, where Forge would queue it.
            runnable.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
