/*
 * A 60 by 15 client-side button labelled with an entity type's translated name. setEntityType
 * stores the type and sets the label, which is empty for null. renderButton draws the frame from
 * the book texture, shifted down 15 rows when hovered, then draws the label at half scale.
 */
package net.ralviro.exoticbirds.client.gui.buttons;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.client.gui.ScreenBirdBook;

@OnlyIn(Dist.CLIENT)
public class EntityTypeButton extends Button {

    private EntityType entityType;

    public EntityTypeButton(int xIn, int yIn, IPressable onPress) {
        super(xIn, yIn, 60, 15, "", onPress);
    }

    public void renderButton(int mouseX, int mouseY, float partialTicks) {
        GlStateManager.func_227702_d_(1.0F, 1.0F, 1.0F, 1.0F);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(ScreenBirdBook.BACKGROUND);
        int textureX = 85;
        int textureY = 166;
        if (this.isHovered()) {
            textureY += this.height;
        }
        this.blit(this.x, this.y, textureX, textureY, this.width, this.height);
        int textColor = this.getFGColor();

        // Render text
        GlStateManager.func_227626_N_();
        GlStateManager.func_227672_b_(0.5F, 0.5F, 0.5F);
        // At half scale the button spans x*2 to x*2 + 120, so x*2 + width is its centre. The y
        // offset is (15 + 7) / 2 = 11 with integer division.
        drawCenteredString(Minecraft.func_71410_x().field_71466_p, this.getMessage(), this.x * 2 + this.width, this.y * 2 + (this.height + 7) / 2, textColor | MathHelper.func_76123_f(alpha * 255.0F) << 24);

        GlStateManager.func_227627_O_();
    }

    public void setEntityType(EntityType entityType) {
        this.entityType = entityType;
        // The translated label is taken once here, so it only changes on the next call.
        if (entityType != null) this.setMessage(I18n.func_135052_a(entityType.func_210760_d()));
        else this.setMessage("");
    }

    public EntityType getEntityType() {
        return this.entityType;
    }
}
