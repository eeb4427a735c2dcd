// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/** The attributes a type of living entity has, with their base values. */
public class AttributeSupplier {
    private final Map<Attribute, Double> baseValues;

    public AttributeSupplier(Map<Attribute, Double> baseValues) {
        this.baseValues = Map.copyOf(baseValues);
    }

    public boolean hasAttribute(Attribute attribute) {
        return this.baseValues.containsKey(attribute);
    }

    /** A fresh instance holding this supplier's base value, or null for an attribute it lacks. */
    @Nullable
    public AttributeInstance createInstance(Attribute attribute) {
        if (!this.hasAttribute(attribute)) {
            return null;
        }
        AttributeInstance instance = new AttributeInstance(attribute);
        instance.setBaseValue(this.baseValues.get(attribute));
        return instance;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Map<Attribute, Double> builder = new HashMap<>();

        public Builder add(Attribute attribute) {
            return this.m_22268_(attribute, attribute.getDefaultValue());
        }

        public Builder m_22268_(Attribute attribute, double value) { // add
            this.builder.put(attribute, value);
            return this;
        }

        /**
         * The builder stays usable after this; vanilla throws on any add to a built builder.
         */
        public AttributeSupplier m_22265_() { // build
            return new AttributeSupplier(this.builder);
        }
    }
}
