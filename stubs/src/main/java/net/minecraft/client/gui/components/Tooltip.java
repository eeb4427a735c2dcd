// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** The text a widget shows while the mouse is over it. */
public class Tooltip {
    final Component message;

    private Tooltip(Component message) {
        this.message = message;
    }

    public static Tooltip m_257550_(Component message) { // create
        return new Tooltip(message);
    }
}
