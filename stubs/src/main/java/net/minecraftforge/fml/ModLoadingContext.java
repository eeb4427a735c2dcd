// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

/** The context of the mod being loaded: its id, its own event bus and the configs it registers. */
public class ModLoadingContext {
    private static ModLoadingContext active;

    private final String modId;
    private final IEventBus modEventBus;
    private final List<ModConfig> configs = new ArrayList<>();

    public ModLoadingContext(String modId, IEventBus modEventBus) {
        this.modId = modId;
        this.modEventBus = modEventBus;
    }

    /**
     * This throws while no context is active. Forge keeps one context per thread, and its get()
     * always returns it.
     */
    public static ModLoadingContext get() {
        if (active == null) {
            throw new IllegalStateException("No mod is being loaded");
        }
        return active;
    }

    /** The loader makes a mod's context the active one before it constructs the mod. */
    public static void setActive(ModLoadingContext context) {
        active = context;
    }

    public IEventBus getModEventBus() {
        return this.modEventBus;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        this.configs.add(new ModConfig(type, spec, this.modId));
    }

    public List<ModConfig> getConfigs() {
        return Collections.unmodifiableList(this.configs);
    }
}
