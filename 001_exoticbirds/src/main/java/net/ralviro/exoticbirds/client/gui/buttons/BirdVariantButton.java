/*
 * A 53 by 12 client-side button that shows one bird variant's name. It draws its frame from the
 * book's background texture, using the row below while hovered, then writes the name at half
 * scale. setVariantInfo stores the entry, resets the scroll state and sets the label; renderButton
 * then slides a 16-character window through any longer name.
 */
package net.ralviro.exoticbirds.client.gui.buttons;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.client.gui.CachedEntry;
import net.ralviro.exoticbirds.client.gui.ScreenBirdBook;

@OnlyIn(Dist.CLIENT)
public class BirdVariantButton extends Button {

    private CachedEntry.BirdVariantEntry variantEntry;

    /**
     * Start and end of the visible slice of the name; the end is exclusive, so the window is 16
     * characters wide.
     */
    int startIndex = 0;
    int endIndex = 16;
    /**
     * Collects partialTicks; each time it passes 8, the window shifts one character.
     */
    float scrollAmount = 0F;
    boolean forwards = true;

    public BirdVariantButton(int xIn, int yIn, IPressable onPress) {
        super(xIn, yIn, 53, 12, "", onPress);
    }

    public void renderButton(int mouseX, int mouseY, float partialTicks) {
        GlStateManager.func_227702_d_(1.0F, 1.0F, 1.0F, 1.0F);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(ScreenBirdBook.BACKGROUND);
        int textureX = 145;
        int textureY = 166;
        if (this.isHovered()) {
            textureY += this.height;
        }
        this.blit(this.x, this.y, textureX, textureY, this.width, this.height);
        int textColor = this.getFGColor();

        // Render text
        GlStateManager.func_227626_N_();
        GlStateManager.func_227672_b_(0.5F, 0.5F, 0.5F);

        // Names longer than 16 characters scroll back and forth
        String variantName = this.getMessage();
        if (variantName.length() > 16) {
            scrollAmount += partialTicks;
            if (scrollAmount > 8F) {
                scrollAmount -= 8F;
                if (forwards) {
                    startIndex++;
                    endIndex++;
                } else {
                    startIndex--;
                    endIndex--;
                }
                // Reversing at either end makes the window bounce. For a 20-character name it
                // steps from 0–16 to 4–20, flips back, and flips forward again when start reaches
                // 0.
                if (endIndex == variantName.length() || startIndex == 0) {
                    forwards = !forwards;
                }
            }
            variantName = variantName.substring(Math.max(startIndex, 0), Math.min(endIndex, variantName.length()));
        }
        // Coordinates are doubled because of the half scale. With width 53, the x centre is x*2 +
        // 53, the middle of the 106 scaled pixels. The alpha goes into the top byte of the colour.
        drawCenteredString(Minecraft.func_71410_x().field_71466_p, variantName, this.x * 2 + (this.width + 53) / 2, this.y * 2 + (this.height + 6) / 2, textColor | MathHelper.func_76123_f(alpha * 255.0F) << 24);

        GlStateManager.func_227627_O_();
    }

    public void setVariantInfo(CachedEntry.BirdVariantEntry birdVariant) {
        startIndex = 0;
        endIndex = 16;
        scrollAmount = 0F;
        forwards = true;
        // sync entry
        this.variantEntry = birdVariant;
        // Falls back to "???" for a null or locked variant.
        this.setMessage("???");
        if (birdVariant != null && birdVariant.isVariantUnlocked()) this.setMessage(birdVariant.getVariantName());
    }

    public CachedEntry.BirdVariantEntry getVariantEntry() {
        return this.variantEntry;
    }
}
