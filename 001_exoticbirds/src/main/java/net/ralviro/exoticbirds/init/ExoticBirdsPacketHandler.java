/*
 * Sets up the mod's one network channel and registers four message types on it, each with its
 * encoder, decoder and handler. The static initializer builds the channel before registerPackets
 * can run. registerPackets then hands out discriminators 0 to 3 in call order.
 */
package net.ralviro.exoticbirds.init;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.ralviro.exoticbirds.network.PacketBirdcageSound;
import net.ralviro.exoticbirds.network.PacketLogBird;
import net.ralviro.exoticbirds.network.PacketLogBirdcage;
import net.ralviro.exoticbirds.network.PacketSyncCapabilities;

public class ExoticBirdsPacketHandler {
    /**
     * Next discriminator to hand out. It starts at zero and goes up by one for each nextID call.
     */
    private static int packetId = 0;
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Client and server predicates both compare against PROTOCOL_VERSION, so a peer whose version
     * string is not exactly "1" is refused in either direction.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("exoticbirds", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    static int nextID() {
        return packetId++;
    }

    public static void registerPackets() {
        // The order of these calls fixes the wire ids, 0 for PacketBirdcageSound through 3 for
        // PacketLogBirdcage, so both sides must register in the same order.
        INSTANCE.registerMessage(nextID(), PacketBirdcageSound.class, PacketBirdcageSound::encode, PacketBirdcageSound::decode, PacketBirdcageSound::handle);
        INSTANCE.registerMessage(nextID(), PacketSyncCapabilities.class, PacketSyncCapabilities::encode, PacketSyncCapabilities::decode, PacketSyncCapabilities::handle);
        INSTANCE.registerMessage(nextID(), PacketLogBird.class, PacketLogBird::encode, PacketLogBird::decode, PacketLogBird::handle);
        INSTANCE.registerMessage(nextID(), PacketLogBirdcage.class, PacketLogBirdcage::encode, PacketLogBirdcage::decode, PacketLogBirdcage::handle);
    }
}
