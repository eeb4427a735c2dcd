// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final Class<T> clazz;
    private final String name;

    protected Property(String name, Class<T> clazz) {
        this.clazz = clazz;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public Class<T> getValueClass() {
        return this.clazz;
    }

    public abstract Collection<T> getPossibleValues();

    public abstract String getName(T value);

    public abstract Optional<T> getValue(String name);

    @Override
    public String toString() {
        return "Property{name=" + this.name + ", clazz=" + this.clazz + ", values=" + this.getPossibleValues() + "}";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Property<?> p && p.clazz.equals(this.clazz) && p.name.equals(this.name) && p.getPossibleValues().equals(this.getPossibleValues());
    }

    @Override
    public int hashCode() {
        return 31 * this.clazz.hashCode() + this.name.hashCode();
    }
}
