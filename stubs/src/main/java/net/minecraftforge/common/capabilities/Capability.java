// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

/** One capability type; there is one instance per interface, so capabilities compare with ==. */
public final class Capability<T> {
    private final String name;
    private boolean registered;

    Capability(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public boolean isRegistered() {
        return this.registered;
    }

    void markRegistered() {
        this.registered = true;
    }

    /** The instance as the asked-for capability when that is this one, otherwise empty. */
    public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> inst) {
        return this == toCheck ? inst.cast() : LazyOptional.empty();
    }

    @Override
    public String toString() {
        return "Capability[" + this.name + "]";
    }
}
