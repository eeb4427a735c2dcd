// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    Style getStyle();

    ComponentContents getContents();

    List<Component> getSiblings();

    default String getString() {
        StringBuilder sb = new StringBuilder(this.getContents().getText());
        for (Component sibling : this.getSiblings()) {
            sb.append(sibling.getString());
        }
        return sb.toString();
    }

    default MutableComponent copy() {
        MutableComponent copy = new MutableComponent(this.getContents());
        copy.setStyle(this.getStyle());
        this.getSiblings().forEach(copy::append);
        return copy;
    }

    static MutableComponent empty() {
        return new MutableComponent(ComponentContents.EMPTY);
    }

    static MutableComponent m_237113_(String text) { // literal
        return new MutableComponent(new ComponentContents.LiteralContents(text));
    }

    static MutableComponent m_237115_(String key) { // translatable
        return new MutableComponent(new ComponentContents.TranslatableContents(key, new Object[0]));
    }

    static MutableComponent m_237110_(String key, Object... args) { // translatable
        return new MutableComponent(new ComponentContents.TranslatableContents(key, args));
    }
}
