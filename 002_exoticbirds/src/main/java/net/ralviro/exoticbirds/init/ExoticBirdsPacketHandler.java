/*
 * Sets up the mod's network channel and gives each packet type a numeric ID in registration order.
 * INSTANCE is created when the class loads. registerPackets then pairs each packet class with its
 * encode, decode and handle methods. Both sides must register the same packets in the same order
 * for the IDs to match.
 */
package net.ralviro.exoticbirds.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.ralviro.exoticbirds.network.PacketLogPhoenixEgg;
import net.ralviro.exoticbirds.network.PacketSendPigeonMail;
import net.ralviro.exoticbirds.network.PacketSyncCapabilities;
import net.ralviro.exoticbirds.network.PacketWithdrawPigeon;

/**
 * Registers all packets for Exotic Birds.
 */
public class ExoticBirdsPacketHandler {
    /**
     * Shared counter that nextID advances, starting at 0.
     */
    private static int packetId = 0;

    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both acceptance predicates compare the remote version string with "1", so a peer reporting
     * any other version is refused.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("exoticbirds", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Post-increment hands out the current value, then bumps it: first call returns 0, second 1.
     */
    static int nextID() {
        return packetId++;
    }

    /**
     * IDs follow call order: PacketSyncCapabilities gets 0, PacketLogPhoenixEgg 1,
     * PacketWithdrawPigeon 2, PacketSendPigeonMail 3. A second call would continue from 4.
     */
    public static void registerPackets() {
        INSTANCE.registerMessage(nextID(), PacketSyncCapabilities.class, PacketSyncCapabilities::encode, PacketSyncCapabilities::decode, PacketSyncCapabilities::handle);
        INSTANCE.registerMessage(nextID(), PacketLogPhoenixEgg.class, PacketLogPhoenixEgg::encode, PacketLogPhoenixEgg::decode, PacketLogPhoenixEgg::handle);
        INSTANCE.registerMessage(nextID(), PacketWithdrawPigeon.class, PacketWithdrawPigeon::encode, PacketWithdrawPigeon::decode, PacketWithdrawPigeon::handle);
        INSTANCE.registerMessage(nextID(), PacketSendPigeonMail.class, PacketSendPigeonMail::encode, PacketSendPigeonMail::decode, PacketSendPigeonMail::handle);
    }
}
