// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

/** An event whose listeners are picked by its generic type too, e.g. AttachCapabilitiesEvent&lt;Entity&gt;. */
public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    public Type getGenericType() {
        return this.type;
    }
}
