// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

public class FMLJavaModLoadingContext {
    private final ModLoadingContext context;

    private FMLJavaModLoadingContext(ModLoadingContext context) {
        this.context = context;
    }

    public static FMLJavaModLoadingContext get() {
        return new FMLJavaModLoadingContext(ModLoadingContext.get());
    }

    /** The bus that carries the mod's registration and setup events. */
    public IEventBus getModEventBus() {
        return this.context.getModEventBus();
    }
}
