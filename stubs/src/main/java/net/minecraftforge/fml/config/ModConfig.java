// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

/** One config of a mod: its type and its spec. */
public class ModConfig {
    private final Type type;
    private final ForgeConfigSpec spec;
    private final String modId;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public Type getType() {
        return this.type;
    }

    public ForgeConfigSpec getSpec() {
        return this.spec;
    }

    public String getModId() {
        return this.modId;
    }

    public enum Type {
        /** Loaded on both sides when the game starts. */
        COMMON,
        /** Loaded on the client when the game starts. */
        CLIENT,
        /** Loaded on the server side when the server starts. */
        SERVER
    }
}
