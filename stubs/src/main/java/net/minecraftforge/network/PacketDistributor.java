// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

/** Who a packet from the server goes to. */
public class PacketDistributor<T> {
    /** The one player supplied. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(supplier -> List.of(supplier.get()));

    private final Function<Supplier<T>, List<ServerPlayer>> targets;

    private PacketDistributor(Function<Supplier<T>, List<ServerPlayer>> targets) {
        this.targets = targets;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(() -> this.targets.apply(input));
    }

    public static class PacketTarget {
        private final Supplier<List<ServerPlayer>> players;

        PacketTarget(Supplier<List<ServerPlayer>> players) {
            this.players = players;
        }

        /**
         * Forge's PacketTarget sends packets itself and has no player list.
         */
        public List<ServerPlayer> getPlayers() {
            return new ArrayList<>(this.players.get());
        }

        public NetworkDirection getDirection() {
            return NetworkDirection.PLAY_TO_CLIENT;
        }
    }
}
