// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(Type.HAND, 0, "mainhand"),
    OFFHAND(Type.HAND, 1, "offhand"),
    FEET(Type.ARMOR, 0, "feet"),
    LEGS(Type.ARMOR, 1, "legs"),
    CHEST(Type.ARMOR, 2, "chest"),
    HEAD(Type.ARMOR, 3, "head");

    private final Type type;
    private final int index;
    private final String name;

    EquipmentSlot(Type type, int index, String name) {
        this.type = type;
        this.index = index;
        this.name = name;
    }

    public Type getType() {
        return this.type;
    }

    /** Index within its type: hand 0/1, armour 0 (feet) to 3 (head). */
    public int getIndex() {
        return this.index;
    }

    public String getName() {
        return this.name;
    }

    public enum Type {
        HAND,
        ARMOR
    }
}
