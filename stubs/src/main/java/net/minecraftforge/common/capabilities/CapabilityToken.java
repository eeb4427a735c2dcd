// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Made as an anonymous subclass, {@code new CapabilityToken<>(){}}, so that it keeps its type argument. */
public abstract class CapabilityToken<T> {
    protected final String getType() {
        Type superclass = this.getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType parameterized)) {
            throw new IllegalStateException("CapabilityToken must be created as an anonymous subclass with its type argument");
        }
        Type type = parameterized.getActualTypeArguments()[0];
        if (type instanceof ParameterizedType p) {
            type = p.getRawType();
        }
        if (!(type instanceof Class<?> clazz)) {
            throw new IllegalStateException("CapabilityToken type argument is not a class: " + type);
        }
        return clazz.getName().replace('.', '/');
    }
}
