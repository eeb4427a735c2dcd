// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity;

/**
 * Only two categories; vanilla has eight.
 */
public enum MobCategory {
    CREATURE("creature", 128),
    MISC("misc", 128);

    private final String name;
    private final int despawnDistance;

    MobCategory(String name, int despawnDistance) {
        this.name = name;
        this.despawnDistance = despawnDistance;
    }

    public String getName() {
        return this.name;
    }

    /** Beyond this distance to the nearest player a mob that may despawn is removed at once. */
    public int getDespawnDistance() {
        return this.despawnDistance;
    }

    /** Within this distance to a player a mob never despawns. */
    public int getNoDespawnDistance() {
        return 32;
    }
}
