// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import com.google.common.collect.ImmutableMap;

import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O owner;
    private final ImmutableMap<Property<?>, Comparable<?>> values;
    private Map<Property<?>, Map<Comparable<?>, S>> neighbours;

    protected StateHolder(O owner, ImmutableMap<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public <T extends Comparable<T>> boolean hasProperty(Property<T> property) {
        return this.values.containsKey(property);
    }

    public <T extends Comparable<T>> T m_61143_(Property<T> property) { // getValue
        Comparable<?> value = this.values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.owner);
        }
        return property.getValueClass().cast(value);
    }

    public <T extends Comparable<T>> Optional<T> getOptionalValue(Property<T> property) {
        Comparable<?> value = this.values.get(property);
        return value == null ? Optional.empty() : Optional.of(property.getValueClass().cast(value));
    }

    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) { // setValue
        Comparable<?> current = this.values.get(property);
        if (current == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.owner);
        }
        if (current == value) {
            @SuppressWarnings("unchecked")
            S self = (S) this;
            return self;
        }
        S state = this.neighbours.get(property).get(value);
        if (state == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.owner + ", it is not an allowed value");
        }
        return state;
    }

    public <T extends Comparable<T>> S cycle(Property<T> property) {
        Collection<T> values = property.getPossibleValues();
        Iterator<T> it = values.iterator();
        T current = this.m_61143_(property);
        while (it.hasNext()) {
            if (it.next().equals(current)) {
                return this.m_61124_(property, it.hasNext() ? it.next() : values.iterator().next());
            }
        }
        return this.m_61124_(property, values.iterator().next());
    }

    /**
     * Calling again rebuilds the table; Minecraft throws IllegalStateException.
     */
    void populateNeighbours(Map<Map<Property<?>, Comparable<?>>, S> states) {
        ImmutableMap.Builder<Property<?>, Map<Comparable<?>, S>> builder = ImmutableMap.builder();
        for (Property<?> property : this.values.keySet()) {
            ImmutableMap.Builder<Comparable<?>, S> byValue = ImmutableMap.builder();
            for (Comparable<?> value : property.getPossibleValues()) {
                Map<Property<?>, Comparable<?>> key = new java.util.HashMap<>(this.values);
                key.put(property, value);
                byValue.put(value, states.get(key));
            }
            builder.put(property, byValue.build());
        }
        this.neighbours = builder.build();
    }

    public ImmutableMap<Property<?>, Comparable<?>> getValues() {
        return this.values;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public String toString() {
        String props = this.values.entrySet().stream()
                .map(e -> e.getKey().getName() + "=" + ((Property) e.getKey()).getName((Comparable) e.getValue()))
                .collect(Collectors.joining(","));
        return this.owner + (props.isEmpty() ? "" : "[" + props + "]");
    }
}
