// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public final class CapabilityManager {
    private static final Map<String, Capability<?>> PROVIDERS = new HashMap<>();

    private CapabilityManager() {
    }

    /** The capability of the token's type; the same instance for every token of that type. */
    public static <T> Capability<T> get(CapabilityToken<T> type) {
        return get(type.getType());
    }

    @SuppressWarnings("unchecked")
    static <T> Capability<T> get(String internalName) {
        synchronized (PROVIDERS) {
            return (Capability<T>) PROVIDERS.computeIfAbsent(internalName.intern(), Capability::new);
        }
    }

    static <T> Capability<T> register(Class<T> type) {
        Capability<T> cap = get(type.getName().replace('.', '/'));
        cap.markRegistered();
        return cap;
    }
}
