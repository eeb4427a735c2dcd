// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private NetworkHooks() {
    }

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier) {
        openScreen(player, containerSupplier, buf -> {
        });
    }

    /** Opens the menu with the position written as its extra data. */
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        openScreen(player, containerSupplier, buf -> buf.m_130064_(pos));
    }

    /**
     * Opens the provider's menu on the server; the client gets the bytes the writer wrote and
     * builds its own menu from them with the menu type's factory, shown in the type's screen.
     */
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.m_9236_().f_46443_) {
            return;
        }
        if (player.f_36096_ != null) {
            player.m_6915_();
        }
        player.nextContainerCounter();
        int openContainerId = player.containerCounter;
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        if (extraData.readableBytes() > 32600) {
            throw new IllegalArgumentException("Invalid PacketBuffer for openGui, found " + extraData.readableBytes() + " bytes");
        }
        byte[] bytes = new byte[extraData.readableBytes()];
        extraData.getBytes(extraData.readerIndex(), bytes);
        AbstractContainerMenu menu = containerSupplier.createMenu(openContainerId, player.getInventory(), player);
        if (menu == null) {
            return;
        }
        player.f_36096_ = menu;
        player.openScreenOnClient(menu, containerSupplier.m_5446_(), new FriendlyByteBuf(Unpooled.wrappedBuffer(bytes)));
        player.initMenu(menu);
        // Forge also posts PlayerContainerEvent.Open at this point; this stub posts no event.
        menu.broadcastChanges();
    }
}
