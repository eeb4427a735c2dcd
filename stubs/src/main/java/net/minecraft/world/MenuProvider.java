// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Unlike the host's MenuProvider, this is not a MenuConstructor.
 */
public interface MenuProvider {
    Component m_5446_(); // getDisplayName

    @Nullable
    AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player);
}
