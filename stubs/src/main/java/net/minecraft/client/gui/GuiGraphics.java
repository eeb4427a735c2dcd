// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix4f;
import org.joml.Vector4f;

/**
 * The surface a screen draws on. Each draw is kept, in order, with its place and size on the
 * screen after the current pose (so text drawn at half scale lands where it shows).
 */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final MultiBufferSource.BufferSource bufferSource;
    private final List<GuiGraphics.Draw> draws = new ArrayList<>();

    public GuiGraphics(MultiBufferSource.BufferSource bufferSource) {
        this.bufferSource = bufferSource;
    }

    public PoseStack m_280168_() { // pose
        return this.pose;
    }

    public MultiBufferSource.BufferSource bufferSource() {
        return this.bufferSource;
    }

    /** Ends the batch; the recording buffers keep every vertex, so nothing is lost or uploaded. */
    public void flush() {
    }

    public List<GuiGraphics.Draw> draws() {
        return Collections.unmodifiableList(this.draws);
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { // blit
        this.record("blit", texture.toString(), x, y, width, height, u, v, -1);
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        // The game swaps reversed corners, but here a maxX below minX records a negative width.
        this.record("fill", "", minX, minY, maxX - minX, maxY - minY, 0, 0, color);
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        this.record(dropShadow ? "text_shadow" : "text", text, x, y, font.width(text), font.lineHeight, 0, 0, color);
        return x + font.width(text) + (dropShadow ? 1 : 0);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return this.drawString(font, text.getString(), x, y, color, dropShadow);
    }

    public void m_280137_(Font font, String text, int x, int y, int color) { // drawCenteredString
        this.drawString(font, text, x - font.width(text) / 2, y, color, true);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) { // drawCenteredString
        this.m_280137_(font, text.getString(), x, y, color);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) {
            this.record("item", ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " x" + stack.m_41613_(), x, y, 16, 16, 0, 0, -1);
        }
    }

    public void renderTooltip(Font font, ItemStack stack, int mouseX, int mouseY) {
        this.renderTooltip(font, stack.getHoverName(), mouseX, mouseY);
    }

    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        // The tooltip is always placed at +12, -12 here, while the game moves it back inside when
        // it would leave the screen.
        this.record("tooltip", text.getString(), mouseX + 12, mouseY - 12, font.width(text), font.lineHeight, 0, 0, -1);
    }

    /** Keeps a draw that does not go through the other calls, such as an entity drawn into the buffers. */
    public void record(String kind, String subject, int x, int y, int width, int height, int u, int v, int color) {
        Matrix4f matrix = this.pose.last().pose();
        Vector4f corner = matrix.transform(new Vector4f(x, y, 0.0F, 1.0F));
        this.draws.add(new GuiGraphics.Draw(kind, subject, corner.x(), corner.y(), width * matrix.m00(), height * matrix.m11(), u, v, color));
    }

    /**
     * One draw: its kind ("blit", "fill", "text", "text_shadow", "item", "tooltip", "entity"),
     * what it shows (texture, text, item or entity id), its place and size on the screen, the
     * texture offset of a blit and the colour.
     */
    public record Draw(String kind, String subject, float x, float y, float width, float height, int u, int v, int color) {
    }
}
