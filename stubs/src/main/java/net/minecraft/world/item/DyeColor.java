// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.material.MapColor;

public enum DyeColor implements StringRepresentable {
    WHITE(0, "white", 0xF9FFFE, MapColor.SNOW),
    ORANGE(1, "orange", 0xF9801D, MapColor.f_283750_),
    MAGENTA(2, "magenta", 0xC74EBD, MapColor.COLOR_MAGENTA),
    LIGHT_BLUE(3, "light_blue", 0x3AB3DA, MapColor.COLOR_LIGHT_BLUE),
    YELLOW(4, "yellow", 0xFED83D, MapColor.f_283832_),
    LIME(5, "lime", 0x80C71F, MapColor.COLOR_LIGHT_GREEN),
    PINK(6, "pink", 0xF38BAA, MapColor.COLOR_PINK),
    GRAY(7, "gray", 0x474F52, MapColor.COLOR_GRAY),
    LIGHT_GRAY(8, "light_gray", 0x9D9D97, MapColor.COLOR_LIGHT_GRAY),
    CYAN(9, "cyan", 0x169C9C, MapColor.COLOR_CYAN),
    PURPLE(10, "purple", 0x8932B8, MapColor.COLOR_PURPLE),
    BLUE(11, "blue", 0x3C44AA, MapColor.COLOR_BLUE),
    BROWN(12, "brown", 0x835432, MapColor.f_283748_),
    GREEN(13, "green", 0x5E7C16, MapColor.COLOR_GREEN),
    RED(14, "red", 0xB02E26, MapColor.f_283913_),
    BLACK(15, "black", 0x1D1D21, MapColor.COLOR_BLACK);

    private final int id;
    private final String name;
    private final MapColor mapColor;
    private final float[] textureDiffuseColors;

    DyeColor(int id, String name, int textureDiffuseColor, MapColor mapColor) {
        this.id = id;
        this.name = name;
        this.mapColor = mapColor;
        this.textureDiffuseColors = new float[]{((textureDiffuseColor & 0xFF0000) >> 16) / 255.0F, ((textureDiffuseColor & 0xFF00) >> 8) / 255.0F, (textureDiffuseColor & 0xFF) / 255.0F};
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public float[] m_41068_() { // getTextureDiffuseColors
        return this.textureDiffuseColors;
    }

    public MapColor getMapColor() {
        return this.mapColor;
    }

    public static DyeColor byId(int id) {
        DyeColor[] values = values();
        return id >= 0 && id < values.length ? values[id] : WHITE;
    }

    @Override
    public String getSerializedName() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
