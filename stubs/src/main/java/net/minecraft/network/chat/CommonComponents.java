// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component f_237098_ = Component.empty(); // EMPTY
}
