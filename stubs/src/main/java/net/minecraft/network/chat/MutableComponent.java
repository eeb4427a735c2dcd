// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

/**
 * Keeps contents, style and a sibling list that append and withStyle change in place, but it
 * caches no visual-order text as the game's class does, and its styling goes through this stub's
 * reduced Style.
 */
public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    public MutableComponent(ComponentContents contents) {
        this.contents = contents;
    }

    @Override
    public ComponentContents getContents() {
        return this.contents;
    }

    @Override
    public List<Component> getSiblings() {
        return this.siblings;
    }

    @Override
    public Style getStyle() {
        return this.style;
    }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent append(String text) {
        return this.append(Component.m_237113_(text));
    }

    public MutableComponent append(Component sibling) {
        this.siblings.add(sibling);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        this.style = this.style.applyFormats(formats);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && c.contents.equals(this.contents) && c.style.equals(this.style) && c.siblings.equals(this.siblings);
    }

    @Override
    public int hashCode() {
        return (this.contents.hashCode() * 31 + this.style.hashCode()) * 31 + this.siblings.hashCode();
    }

    @Override
    public String toString() {
        return "MutableComponent{" + this.contents + ", style=" + this.style + ", siblings=" + this.siblings + "}";
    }
}
