// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    private final MenuSupplier<T> constructor;

    /**
     * Minecraft's constructor also takes feature flags; this one takes only the supplier.
     */
    public MenuType(MenuSupplier<T> constructor) {
        this.constructor = constructor;
    }

    public T create(int containerId, Inventory inventory) {
        return this.constructor.create(containerId, inventory);
    }

    // Forge: a menu type built from an IContainerFactory reads the extra data the server wrote.
    public T create(int containerId, Inventory inventory, FriendlyByteBuf extraData) {
        if (this.constructor instanceof IContainerFactory<T> factory) {
            return factory.create(containerId, inventory, extraData);
        }
        return this.create(containerId, inventory);
    }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory);
    }
}
