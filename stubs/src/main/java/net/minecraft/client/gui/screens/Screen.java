// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/**
 * A screen: its widgets are built in {@link #init()}, drawn in order, and get the mouse and keys.
 * A click focuses the widget that took it; typed keys go to the focused widget.
 */
public abstract class Screen implements Renderable {
    protected final Component title;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    @Nullable
    protected Minecraft minecraft;
    protected Font font;
    public int f_96543_; // width
    public int f_96544_; // height
    @Nullable
    private GuiEventListener focused;
    private boolean isDragging;

    protected Screen(Component title) {
        this.title = title;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // render
        for (Renderable renderable : this.renderables) {
            renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }

    /** Darkens the world behind the screen. */
    public void m_280273_(GuiGraphics graphics) { // renderBackground
        // This stub draws a flat fill; Minecraft draws a gradient when a world is loaded and the
        // dirt background when none is.
        graphics.fill(0, 0, this.f_96543_, this.f_96544_, -1072689136);
    }

    protected <T extends GuiEventListener & Renderable> T addRenderableWidget(T widget) {
        this.renderables.add(widget);
        this.children.add(widget);
        return widget;
    }

    protected <T extends GuiEventListener> T addWidget(T listener) {
        this.children.add(listener);
        return listener;
    }

    public List<? extends GuiEventListener> children() {
        return this.children;
    }

    /** Sets the size and rebuilds the widgets. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        // No Forge init events are posted around this, unlike the Forge screen.
        this.renderables.clear();
        this.children.clear();
        this.setFocused(null);
        this.init();
    }

    protected void init() {
    }

    public void resize(Minecraft minecraft, int width, int height) {
        this.init(minecraft, width, height);
    }

    public void tick() {
    }

    public void removed() {
    }

    public void onClose() {
        this.minecraft.setScreen(null);
    }

    public void setFocused(@Nullable GuiEventListener listener) {
        if (this.focused != null) {
            this.focused.setFocused(false);
        }
        if (listener != null) {
            listener.setFocused(true);
        }
        this.focused = listener;
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : this.children) {
            if (child.mouseClicked(mouseX, mouseY, button)) {
                this.setFocused(child);
                if (button == 0) {
                    this.isDragging = true;
                }
                return true;
            }
        }
        return false;
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        this.isDragging = false;
        for (GuiEventListener child : this.children) {
            // Minecraft offers the release only to the first child under the mouse; this stub
            // tries every child under it until one takes it.
            if (child.isMouseOver(mouseX, mouseY) && child.mouseReleased(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return this.focused != null && this.isDragging && button == 0 && this.focused.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }

    public boolean mouseScrolled(double mouseX, double mouseY, double delta) {
        for (GuiEventListener child : this.children) {
            if (child.isMouseOver(mouseX, mouseY) && child.mouseScrolled(mouseX, mouseY, delta)) {
                return true;
            }
        }
        return false;
    }

    /** Escape (256) closes the screen; other keys go to the focused widget. */
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Escape closes here without asking shouldCloseOnEsc, and Tab and the arrow keys do not
        // move focus, unlike Minecraft.
        if (keyCode == 256) {
            this.onClose();
            return true;
        }
        return this.focused != null && this.focused.keyPressed(keyCode, scanCode, modifiers);
    }

    public boolean charTyped(char codePoint, int modifiers) {
        return this.focused != null && this.focused.charTyped(codePoint, modifiers);
    }
}
