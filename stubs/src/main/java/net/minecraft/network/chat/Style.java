// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style EMPTY = new Style(null, EnumSet.noneOf(ChatFormatting.class));
    @Nullable
    private final ChatFormatting color;
    private final Set<ChatFormatting> formats;

    private Style(@Nullable ChatFormatting color, Set<ChatFormatting> formats) {
        this.color = color;
        this.formats = formats;
    }

    /**
     * Gives the ChatFormatting itself, unlike Minecraft, which gives a TextColor.
     */
    @Nullable
    public ChatFormatting getColor() {
        return this.color;
    }

    public boolean isBold() {
        return this.formats.contains(ChatFormatting.BOLD);
    }

    public boolean isItalic() {
        return this.formats.contains(ChatFormatting.ITALIC);
    }

    public Style applyFormats(ChatFormatting... formats) {
        ChatFormatting color = this.color;
        Set<ChatFormatting> set = EnumSet.noneOf(ChatFormatting.class);
        set.addAll(this.formats);
        for (ChatFormatting f : formats) {
            if (f == ChatFormatting.RESET) {
                return EMPTY;
            } else if (f.isColor()) {
                color = f;
            } else {
                set.add(f);
            }
        }
        return new Style(color, set);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Style s && s.color == this.color && s.formats.equals(this.formats);
    }

    @Override
    public int hashCode() {
        return 31 * (this.color == null ? 0 : this.color.hashCode()) + this.formats.hashCode();
    }

    @Override
    public String toString() {
        return "Style{color=" + this.color + ", formats=" + this.formats + "}";
    }
}
