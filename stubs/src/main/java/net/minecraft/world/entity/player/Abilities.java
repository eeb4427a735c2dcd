// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.player;

/** What a player may do: be invulnerable, build instantly (creative). */
public class Abilities {
    public boolean invulnerable;
    public boolean instabuild;
}
