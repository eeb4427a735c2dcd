// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client;

import net.minecraft.network.chat.Component;

/** A key binding: the key it is bound to and whether that key is held. */
public class KeyMapping {
    private final String key;
    private boolean isDown;

    public KeyMapping(String key) {
        this.key = key;
    }

    public boolean m_90857_() { // isDown
        return this.isDown;
    }

    /** Pressed or released, as the keyboard reports it. */
    public void setDown(boolean down) {
        this.isDown = down;
    }

    public Component m_90863_() { // getTranslatedKeyMessage
        return Component.m_237115_(this.key);
    }
}
