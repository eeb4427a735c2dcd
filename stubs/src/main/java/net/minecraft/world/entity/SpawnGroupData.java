// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity;

/** Data shared by the mobs of one spawn group, handed from one finalizeSpawn to the next. */
public interface SpawnGroupData {
}
