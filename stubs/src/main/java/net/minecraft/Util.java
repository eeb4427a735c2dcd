// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class Util {
    public static <T> T m_137469_(T object, Consumer<? super T> consumer) { // make
        consumer.accept(object);
        return object;
    }

    public static <T> T make(Supplier<T> supplier) {
        return supplier.get();
    }
}
