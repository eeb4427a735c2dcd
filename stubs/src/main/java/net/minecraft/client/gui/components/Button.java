// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.gui.components;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class Button extends AbstractButton {
    protected static final Button.CreateNarration f_252438_ = Supplier::get; // DEFAULT_NARRATION
    protected final Button.OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, Button.OnPress onPress, Button.CreateNarration createNarration) {
        super(x, y, width, height, message);
        // The narration factory is ignored here, while Minecraft's Button keeps it to build what
        // the narrator reads for the button.
        this.onPress = onPress;
    }

    protected Button(Button.Builder builder) {
        this(builder.x, builder.y, builder.width, builder.height, builder.message, builder.onPress, f_252438_);
        this.m_257544_(builder.tooltip);
    }

    public static Button.Builder builder(Component message, Button.OnPress onPress) {
        return new Button.Builder(message, onPress);
    }

    @Override
    public void onPress() {
        this.onPress.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public interface CreateNarration {
        MutableComponent createNarrationMessage(Supplier<MutableComponent> defaultMessage);
    }

    public static class Builder {
        private final Component message;
        private final Button.OnPress onPress;
        @Nullable
        private Tooltip tooltip;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        public Builder(Component message, Button.OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Button.Builder m_252987_(int x, int y, int width, int height) { // bounds
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button.Builder m_257505_(@Nullable Tooltip tooltip) { // tooltip
            this.tooltip = tooltip;
            return this;
        }

        public Button build() {
            return new Button(this);
        }
    }
}
