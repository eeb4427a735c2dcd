// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;
import java.util.OptionalInt;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerSynchronizer;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

/**
 * The server's side of a player. It has no network connection: what the server would send to its
 * client (the open-screen and close-container packets, menu slot and data changes) is handed
 * straight to the local client player that shares its UUID, when that client exists.
 */
public class ServerPlayer extends Player {
    public int containerCounter;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    private final ContainerSynchronizer containerSynchronizer = new ContainerSynchronizer() {
        @Override
        public void sendSlotChange(AbstractContainerMenu menu, int slot, ItemStack stack) {
            AbstractContainerMenu clientMenu = ServerPlayer.this.clientMenu(menu);
            if (clientMenu != null) {
                clientMenu.setItem(slot, stack.m_41777_());
            }
        }

        @Override
        public void sendDataChange(AbstractContainerMenu menu, int id, int value) {
            AbstractContainerMenu clientMenu = ServerPlayer.this.clientMenu(menu);
            if (clientMenu != null) {
                clientMenu.setData(id, value);
            }
        }
    };

    public ServerPlayer(ServerLevel level, BlockPos pos) {
        super(level, pos, 0.0F);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) this.m_9236_();
    }

    public void setServerLevel(ServerLevel level) {
        this.setLevel(level);
    }

    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        if (this.f_36096_ != null) {
            this.f_36096_.broadcastChanges();
            if (!this.f_36096_.m_6875_(this)) {
                this.m_6915_();
            }
        }
    }

    @Override
    public void awardStat(Stat<?> stat, int amount) {
        this.stats.merge(stat, amount, Integer::sum);
    }

    /** How often the statistic was awarded to this player. */
    public int getStatValue(Stat<?> stat) {
        return this.stats.getOrDefault(stat, 0);
    }

    // ---- menus

    public void nextContainerCounter() {
        this.containerCounter = this.containerCounter % 100 + 1;
    }

    /** Lets the menu's slot and data changes reach the client's copy of it. */
    public void initMenu(AbstractContainerMenu menu) {
        // Unlike the game, no slot listener is added here, so slot changes fire no
        // inventory-change advancement trigger.
        menu.setSynchronizer(this.containerSynchronizer);
    }

    /**
     * Opens the provider's menu: the server menu becomes the open container, and the client opens
     * its own copy (made by the menu type) with its screen.
     */
    @Override
    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        if (provider == null) {
            return OptionalInt.empty();
        }
        if (this.f_36096_ != null) {
            this.m_6915_();
        }
        this.nextContainerCounter();
        AbstractContainerMenu menu = provider.createMenu(this.containerCounter, this.getInventory(), this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        this.f_36096_ = menu;
        this.openScreenOnClient(menu, provider.m_5446_(), null);
        this.initMenu(menu);
        menu.broadcastChanges();
        // No PlayerContainerEvent.Open is posted, unlike Forge, which posts one once the new menu
        // is the open container.
        return OptionalInt.of(this.containerCounter);
    }

    /**
     * What the client does with an open-screen packet for this menu: its own menu of the same type
     * and id (from the extra data the server wrote, if any), shown in the screen bound to the type.
     */
    public void openScreenOnClient(AbstractContainerMenu menu, Component title, @Nullable FriendlyByteBuf extraData) {
        LocalPlayer client = this.client();
        if (client == null) {
            return;
        }
        openOnClient(menu.getType(), menu.containerId, client, title, extraData);
    }

    private static <T extends AbstractContainerMenu> void openOnClient(MenuType<T> type, int containerId, LocalPlayer client, Component title, @Nullable FriendlyByteBuf extraData) {
        Minecraft minecraft = Minecraft.m_91087_();
        MenuScreens.getScreenFactory(type, minecraft, containerId, title).ifPresent(factory -> {
            T clientMenu = extraData == null ? type.create(containerId, client.getInventory()) : type.create(containerId, client.getInventory(), extraData);
            factory.fromMenu(clientMenu, minecraft, title);
        });
    }

    @Override
    public void m_6915_() { // closeContainer
        AbstractContainerMenu menu = this.f_36096_;
        super.m_6915_();
        LocalPlayer client = this.client();
        if (menu != null && client != null && this.clientMenu(menu) != null) {
            client.f_36096_ = null;
            Minecraft.m_91087_().setScreen(null);
        }
    }

    /** The local client player paired with this one (same UUID), if any. */
    @Nullable
    private LocalPlayer client() {
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        return client != null && client.m_20148_().equals(this.m_20148_()) ? client : null;
    }

    @Nullable
    private AbstractContainerMenu clientMenu(AbstractContainerMenu menu) {
        LocalPlayer client = this.client();
        if (client == null || client.f_36096_ == null || client.f_36096_.containerId != menu.containerId) {
            return null;
        }
        return client.f_36096_;
    }
}
