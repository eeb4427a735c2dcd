// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** A fixed-width font: every character advances the same number of pixels. */
public class Font {
    private static final int CHAR_WIDTH = 6;
    public final int lineHeight = 9;

    public int width(String text) {
        // Formatting codes count as characters here, while the game leaves them out of the width.
        return text.length() * CHAR_WIDTH;
    }

    public int width(Component text) {
        return this.width(text.getString());
    }
}
