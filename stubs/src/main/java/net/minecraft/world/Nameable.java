// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;

public interface Nameable {
    Component getName();

    default boolean hasCustomName() {
        return this.getCustomName() != null;
    }

    default Component m_5446_() { // getDisplayName
        return this.getName();
    }

    @Nullable
    default Component getCustomName() {
        return null;
    }
}
