// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.pathfinder;

/** What a path node stands in; a mob pays the malus to go there (negative: it never goes). */
public enum BlockPathTypes {
    BLOCKED(-1.0F),
    OPEN(0.0F),
    WALKABLE(0.0F),
    WATER(8.0F);

    private final float malus;

    BlockPathTypes(float malus) {
        this.malus = malus;
    }

    public float getMalus() {
        return this.malus;
    }
}
