// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

/**
 * Lacks Minecraft's mob-head instruments.
 */
public enum NoteBlockInstrument implements StringRepresentable {
    HARP("harp"), BASEDRUM("basedrum"), SNARE("snare"), HAT("hat"), BASS("bass"), FLUTE("flute"), BELL("bell"),
    GUITAR("guitar"), CHIME("chime"), XYLOPHONE("xylophone"), IRON_XYLOPHONE("iron_xylophone"), COW_BELL("cow_bell"),
    DIDGERIDOO("didgeridoo"), BIT("bit"), BANJO("banjo"), PLING("pling");

    private final String name;

    NoteBlockInstrument(String name) {
        this.name = name;
    }

    @Override
    public String getSerializedName() {
        return this.name;
    }
}
