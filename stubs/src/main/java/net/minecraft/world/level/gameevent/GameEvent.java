// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent f_157781_ = new GameEvent("shear", 16); // SHEAR
    public static final GameEvent BLOCK_PLACE = new GameEvent("block_place", 16);
    public static final GameEvent ENTITY_PLACE = new GameEvent("entity_place", 16);
    private final String name;
    private final int notificationRadius;

    public GameEvent(String name, int notificationRadius) {
        this.name = name;
        this.notificationRadius = notificationRadius;
    }

    public String getName() {
        return this.name;
    }

    public int getNotificationRadius() {
        return this.notificationRadius;
    }

    @Override
    public String toString() {
        return "Game Event{ " + this.name + " , " + this.notificationRadius + "}";
    }
}
