// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A config spec: values under dotted paths (sections from push/pop). A value can be read once the
 * config is loaded; loading starts every value at its default (no file is read here), set()
 * changes it.
 */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    /** The loader calls this when the config is loaded. */
    public void load() {
        for (ConfigValue<?> value : this.values) {
            value.reset();
        }
        this.loaded = true;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Set<String> paths = new HashSet<>();
        private final List<String> currentPath = new ArrayList<>();

        /** The comment of the next value or section, written into the config file (none is written here). */
        public Builder comment(String comment) {
            return this;
        }

        public Builder push(String path) {
            this.currentPath.addAll(Arrays.asList(path.split("\\.")));
            return this;
        }

        public Builder pop() {
            return this.pop(1);
        }

        public Builder pop(int count) {
            if (count > this.currentPath.size()) {
                throw new IllegalArgumentException("Attempted to pop " + count + " elements when we only had: " + this.currentPath);
            }
            for (int i = 0; i < count; i++) {
                this.currentPath.remove(this.currentPath.size() - 1);
            }
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return this.add(new ConfigValue<>(this.pathOf(path), defaultValue));
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return this.add(new BooleanValue(this.pathOf(path), defaultValue));
        }

        /** The range only bounds what a config file may hold; no file is read here. */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return this.add(new IntValue(this.pathOf(path), defaultValue));
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(new ArrayList<>(this.values));
            for (ConfigValue<?> value : this.values) {
                value.spec = spec;
            }
            this.values.clear();
            return spec;
        }

        private List<String> pathOf(String path) {
            List<String> full = new ArrayList<>(this.currentPath);
            full.addAll(Arrays.asList(path.split("\\.")));
            return full;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            String key = String.join(".", value.getPath());
            if (!this.paths.add(key)) {
                throw new IllegalArgumentException("Config value " + key + " is defined twice");
            }
            this.values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private ForgeConfigSpec spec;
        private T value;

        ConfigValue(List<String> path, T defaultValue) {
            this.path = Collections.unmodifiableList(path);
            this.defaultValue = defaultValue;
        }

        public List<String> getPath() {
            return this.path;
        }

        public T get() {
            if (this.spec == null || !this.spec.isLoaded()) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return this.value;
        }

        public void set(T value) {
            if (this.spec == null || !this.spec.isLoaded()) {
                throw new IllegalStateException("Cannot set config value before config is loaded!");
            }
            this.value = value;
        }

        void reset() {
            this.value = this.defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue) {
            super(path, defaultValue);
        }
    }
}
