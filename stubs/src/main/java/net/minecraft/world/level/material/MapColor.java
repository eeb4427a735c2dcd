// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor NONE = new MapColor(0, 0);
    public static final MapColor GRASS = new MapColor(1, 0x7FB238);
    public static final MapColor f_283761_ = new MapColor(2, 0xF7E9A3); // SAND
    public static final MapColor f_283906_ = new MapColor(6, 0xA7A7A7); // METAL
    public static final MapColor PLANT = new MapColor(7, 0x007C00);
    public static final MapColor SNOW = new MapColor(8, 0xFFFFFF);
    public static final MapColor f_283762_ = new MapColor(10, 0x976D4D); // DIRT
    public static final MapColor STONE = new MapColor(11, 0x707070);
    public static final MapColor WATER = new MapColor(12, 0x4040FF);
    public static final MapColor f_283825_ = new MapColor(13, 0x8F7748); // WOOD
    public static final MapColor f_283750_ = new MapColor(15, 0xD87F33); // COLOR_ORANGE
    public static final MapColor COLOR_MAGENTA = new MapColor(16, 0xB24CD8);
    public static final MapColor COLOR_LIGHT_BLUE = new MapColor(17, 0x6699D8);
    public static final MapColor f_283832_ = new MapColor(18, 0xE5E533); // COLOR_YELLOW
    public static final MapColor COLOR_LIGHT_GREEN = new MapColor(19, 0x7FCC19);
    public static final MapColor COLOR_PINK = new MapColor(20, 0xF27FA5);
    public static final MapColor COLOR_GRAY = new MapColor(21, 0x4C4C4C);
    public static final MapColor COLOR_LIGHT_GRAY = new MapColor(22, 0x999999);
    public static final MapColor COLOR_CYAN = new MapColor(23, 0x4C7F99);
    public static final MapColor COLOR_PURPLE = new MapColor(24, 0x7F3FB2);
    public static final MapColor COLOR_BLUE = new MapColor(25, 0x334CB2);
    public static final MapColor f_283748_ = new MapColor(26, 0x664C33); // COLOR_BROWN
    public static final MapColor COLOR_GREEN = new MapColor(27, 0x667F33);
    public static final MapColor f_283913_ = new MapColor(28, 0x993333); // COLOR_RED
    public static final MapColor COLOR_BLACK = new MapColor(29, 0x191919);
    public static final MapColor f_283757_ = new MapColor(30, 0xFAEE4D); // GOLD
    public static final MapColor f_283819_ = new MapColor(34, 0x815631); // PODZOL
    public static final MapColor f_283804_ = new MapColor(53, 0x943F61); // CRIMSON_STEM
    public static final MapColor f_283749_ = new MapColor(56, 0x3A8E8C); // WARPED_STEM
    public final int id;
    public final int col;

    private MapColor(int id, int col) {
        this.id = id;
        this.col = col;
    }
}
