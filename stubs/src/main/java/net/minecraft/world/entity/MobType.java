// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity;

/** A creature kind (undead, arthropod...); compared by identity. */
public class MobType {
    public static final MobType UNDEFINED = new MobType();
}
