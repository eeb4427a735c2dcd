// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params;

    LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params) {
        this.level = level;
        this.params = params;
    }

    public ServerLevel getLevel() {
        return this.level;
    }

    public boolean hasParam(LootContextParam<?> param) {
        return this.params.containsKey(param);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getParamOrNull(LootContextParam<T> param) {
        return (T) this.params.get(param);
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public ServerLevel getLevel() {
            return this.level;
        }

        public <T> Builder m_287286_(LootContextParam<T> param, T value) { // withParameter
            this.params.put(param, value);
            return this;
        }

        public <T> Builder withOptionalParameter(LootContextParam<T> param, @Nullable T value) {
            if (value == null) {
                this.params.remove(param);
            } else {
                this.params.put(param, value);
            }
            return this;
        }

        public LootParams m_287235_(LootContextParamSet paramSet) { // create
            for (LootContextParam<?> param : this.params.keySet()) {
                if (!paramSet.getAllowed().contains(param)) {
                    throw new IllegalArgumentException("Parameters not allowed in this parameter set: " + param);
                }
            }
            for (LootContextParam<?> param : paramSet.getRequired()) {
                if (!this.params.containsKey(param)) {
                    throw new IllegalArgumentException("Missing required parameters: " + param);
                }
            }
            return new LootParams(this.level, Map.copyOf(this.params));
        }
    }
}
