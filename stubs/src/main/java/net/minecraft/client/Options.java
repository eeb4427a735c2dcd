// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client;

public class Options {
    public final KeyMapping f_92089_ = new KeyMapping("key.keyboard.space"); // keyJump
    public final KeyMapping f_92090_ = new KeyMapping("key.keyboard.left.shift"); // keyShift
}
