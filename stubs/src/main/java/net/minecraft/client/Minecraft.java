// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * The client: its player and level, key bindings, the open screen and the renderers. The screen
 * is laid out for a 1280x720 window at GUI scale 3.
 */
public class Minecraft {
    private static final int GUI_WIDTH = 427;
    private static final int GUI_HEIGHT = 240;
    @Nullable
    private static Minecraft instance;
    @Nullable
    public LocalPlayer f_91074_; // player
    @Nullable
    public ClientLevel level;
    @Nullable
    public Screen screen;
    public final Options f_91066_ = new Options(); // options
    public final Font f_91062_ = new Font(); // font
    private final ItemColors itemColors = new ItemColors();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ItemRenderer itemRenderer = new ItemRenderer(this.itemColors);
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(
            this.itemRenderer, new ItemInHandRenderer(this.itemRenderer), this.entityModels);
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();

    public static Minecraft m_91087_() { // getInstance
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    /** The client side of a joined player: a level that shows the player's server level, and the local player. */
    public LocalPlayer pairPlayer(ServerPlayer serverPlayer) {
        this.level = new ClientLevel((ServerLevel) serverPlayer.m_9236_());
        this.f_91074_ = new LocalPlayer(this, this.level, serverPlayer);
        return this.f_91074_;
    }

    /** One client tick: the level's block entities, then the open screen. */
    public void tick() {
        if (this.level != null) {
            this.level.tick();
        }
        if (this.screen != null) {
            this.screen.tick();
        }
    }

    /** Closes the open screen (which is told it was removed) and lays out and shows the new one. */
    public void setScreen(@Nullable Screen screen) {
        if (this.screen != null) {
            this.screen.removed();
        }
        // Null leaves no screen here, while the game shows the title screen when there is no
        // level, or the death screen for a dead player.
        this.screen = screen;
        if (screen != null) {
            // The size is always 427x240 here, while the game uses the window's scaled size.
            screen.init(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }

    public EntityRenderDispatcher m_91290_() { // getEntityRenderDispatcher
        return this.entityRenderDispatcher;
    }

    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() {
        return this.blockEntityRenderDispatcher;
    }

    public ItemColors getItemColors() {
        return this.itemColors;
    }

    public EntityModelSet getEntityModels() {
        return this.entityModels;
    }
}
