/*
 * Draws the bird book: a searchable list of bird types and a page for the selected type. The page
 * shows a turnable model, variant buttons, and breeding and taming item rows with tooltips. init
 * builds fixed pools of nine list buttons and five variant buttons, the item arrows and a search
 * box. updateBirdSearch fills searchedBirdList from the entity registry, and two update methods
 * map the scroll fractions onto the button pools. Picking a type builds a CachedEntry through
 * updatePageInfo, which resets scrolls, item offsets and arrows. The angle and spin flag are
 * static, shared with the rotate buttons and kept across resize.
 */
package net.ralviro.exoticbirds.client.gui;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.joml.Quaternionf;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralviro.exoticbirds.capabilities.BirdTrackingProvider;
import net.ralviro.exoticbirds.client.gui.book.BirdListButton;
import net.ralviro.exoticbirds.client.gui.book.BirdVariantButton;
import net.ralviro.exoticbirds.client.gui.book.CachedEntry;
import net.ralviro.exoticbirds.client.gui.book.ChildBirdButton;
import net.ralviro.exoticbirds.client.gui.book.RotateBirdButton;
import net.ralviro.exoticbirds.client.gui.book.SmallArrowButton;
import net.ralviro.exoticbirds.client.gui.book.ToggleSpinButton;
import net.ralviro.exoticbirds.entity.AbstractBirdEntity;

@OnlyIn(Dist.CLIENT)
public class BirdBookScreen extends Screen {
    public static final ResourceLocation BOOK_LOCATION = new ResourceLocation("exoticbirds:textures/gui/birdbook.png");
    private EditBox searchField;
    private RotateBirdButton buttonLeft;
    private RotateBirdButton buttonRight;
    private ToggleSpinButton buttonSpin;
    private ChildBirdButton buttonToggleChild;
    private SmallArrowButton tamedItemsScrollLeft;
    private SmallArrowButton tamedItemsScrollRight;
    private SmallArrowButton bredItemsScrollLeft;
    private SmallArrowButton bredItemsScrollRight;
    private List<BirdListButton> entityTypeButtons;
    private List<BirdVariantButton> birdVariantButtons;

    /**
     * Entity type and variant number pairs the player has tracked. The whole set is replaced from
     * the capability each time a book opens with a player, and isEntityUnlocked scans it.
     */
    public static Set<Map.Entry<EntityType<?>, Integer>> trackedBirds = new HashSet<>();
    /**
     * Registry types whose name matches the search and whose created entity is an
     * AbstractBirdEntity, sorted by display name.
     */
    private List<EntityType<?>> searchedBirdList = Lists.newArrayList();

    public CachedEntry cachedEntry;
    /**
     * The angle, the spin flag and the spin direction are shared with the rotate buttons, which
     * step the angle themselves and set the direction. Auto-rotation turns the way of the last
     * rotate button used.
     */
    public static int rotateAngle;
    public static boolean autoRotate = false;
    public static boolean rotateClockwise = true;
    /**
     * First item shown in each four-slot row; both offsets go back to 0 on each new page.
     */
    private int bredItemIndex;
    private int tamedItemIndex;

    /**
     * Set each frame to the item under the mouse, or null. renderHoveredToolTip reads it after the
     * widgets are drawn.
     */
    private ItemStack hoveredItemStack;
    /**
     * Scroll fractions from 0 to 1 for the bird list and the variant list. The offset into a list
     * is the fraction times its overflow, so 0 is the top and 1 is the last full view.
     */
    private float currentMainScroll;
    private float currentSideScroll;
    /**
     * True while a left press that began on a scrollbar is held; mouseReleased clears both.
     */
    private boolean isMainScrolling;
    private boolean isSideScrolling;
    /**
     * Size of the book texture; every page position is an offset from its centred top-left corner.
     */
    private int xSize = 256;
    private int ySize = 166;

    public BirdBookScreen(Player player) {
        super(Component.m_237113_(""));
        if (player != null) {
            // With no player the set from the last book opened stays in use.
            player.getCapability(BirdTrackingProvider.BIRD_TRACKING_CAPABILITY).ifPresent(storage -> trackedBirds = storage.getAll());
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(graphics);
        this.setFocused(null);

        // Centring example: on a 427 by 240 screen the corner lands at (85, 37).
        int x = (this.f_96543_ - this.xSize) / 2;
        int y = (this.f_96544_ - this.ySize) / 2;
        graphics.m_280218_(BOOK_LOCATION, x, y, 0, 0, this.xSize, this.ySize);

        // The main thumb moves 122 pixels over its range and the side thumb 47. The texture column
        // is 0 when the list overflows its buttons and 9 when it fits.
        graphics.m_280218_(BOOK_LOCATION, x + 69, (int) (y + 22 + currentMainScroll * 122F), (this.searchedBirdList.size() > this.entityTypeButtons.size()) ? 0 : 9, 220, 9, 13);
        graphics.m_280218_(BOOK_LOCATION, x + 240, (int) (y + 96 + currentSideScroll * 47F), (cachedEntry != null && cachedEntry.getBirdVariantList().size() > this.birdVariantButtons.size()) ? 0 : 9, 233, 9, 13);

        this.searchField.m_88315_(graphics, mouseX, mouseY, partialTicks);

        // Cleared before the item rows, so no stale hover is kept when the mouse leaves or no page
        // is loaded.
        hoveredItemStack = null;
        if (cachedEntry != null) {
            LivingEntity birdEntity = cachedEntry.getCachedEntity();
            birdEntity.setOnGround(true);

            graphics.drawString(
                this.font,
                birdEntity.m_5446_(),
                x + 96,
                y + 8,
                0,
                false
            );

            PoseStack poseStack = graphics.m_280168_();
            // Text here is drawn at half scale, so each position is doubled to land on the same
            // book point: (x + 96) * 2 at scale 0.5 is x + 96.
            poseStack.m_85836_();
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
            graphics.drawString(
                this.font,
                Component.m_237110_("book.exoticbirds.variant_count", cachedEntry.getDiscoveredVariants(), cachedEntry.getBirdVariantList().size()),
                (x + 96) * 2,
                (y + 23) * 2,
                4210752,
                false
            );
            graphics.drawString(
                this.font,
                Component.m_237115_("book.exoticbirds.breeding_items"),
                (x + 127) * 2,
                (y + 36) * 2,
                0,
                false
            );
            graphics.drawString(
                this.font,
                Component.m_237115_("book.exoticbirds.taming_items"),
                (x + 127) * 2,
                (y + 57) * 2,
                0,
                false
            );
            poseStack.m_85849_();

            // Models are fitted to the larger of width and height. A bird 0.6 wide and 1.5 tall
            // gets 2 / 1.5, about 1.33, and a draw size of 26. Anything up to 1 keeps 2 and a size
            // of 40.
            float scale = 2.0F;
            float maxSize = Math.max(birdEntity.m_20205_(), birdEntity.m_20206_());
            if (maxSize > 1.0F) {
                scale /= maxSize;
            }

            // The fourth argument is the draw size, not a position.
            drawEntityOnScreen(
                graphics,
                x + 215,
                y + 70,
                (int) (scale * 20),
                x + 180 - mouseX,
                y + 45 - 30 - mouseY,
                cachedEntry
            );

            // Show the variant name, plus a child label if the bird is a child
            CachedEntry.VariantEntry currentVariant = cachedEntry.getVariant();
            // A variant with an empty name gets no label at all, child label included.
            if (currentVariant.getTranslatedName().getString().length() > 0) {
                poseStack.m_85836_();
                poseStack.m_85841_(0.5F, 0.5F, 0.5F);
                graphics.m_280653_(this.font, currentVariant.getTranslatedName(), (x + 216) * 2, (y + 15) * 2, 16777215);
                if (birdEntity.m_6162_()) {
                    graphics.m_280653_(this.font, Component.m_237115_("book.exoticbirds.child"), (x + 216) * 2, (y + 21) * 2, 16777215);
                }
                poseStack.m_85849_();
            }

            // Render Breeding Items
            List<ItemStack> breedingItems = cachedEntry.getTemptingItems();
            // Draws up to four items from bredItemIndex, 14 pixels apart. With 6 items and an
            // offset of 2, items 2 to 5 show.
            for (int i = 0; i < 4; ++i) {
                if (i + bredItemIndex < breedingItems.size()) {
                    this.drawItemStack(graphics, breedingItems.get(i + bredItemIndex), x + 124 + (i * 14), y + 40);
                    // The hover box is the 16-pixel slot plus one pixel on each side.
                    if (isItemSelected(x + 124 + (i * 14), y + 40, 16, mouseX, mouseY)) {
                        hoveredItemStack = breedingItems.get(i + bredItemIndex);
                    }
                }
            }
            // Show could not breed text
            if (breedingItems.size() == 0) {
                poseStack.m_85836_();
                poseStack.m_85841_(0.5F, 0.5F, 0.5F);
                graphics.drawString(
                    this.font,
                    Component.m_237115_("book.exoticbirds.cannot_breed").withStyle(ChatFormatting.ITALIC),
                    (x + 127) * 2,
                    (y + 43) * 2,
                    4210752,
                    false
                );
                poseStack.m_85849_();
            }

            // Render Taming Items
            List<ItemStack> tamingItems = cachedEntry.getTamingItems();
            // Works like the breeding row, starting at tamedItemIndex, one row lower.
            for (int i = 0; i < 4; ++i) {
                if (i + tamedItemIndex < tamingItems.size()) {
                    this.drawItemStack(graphics, tamingItems.get(i + tamedItemIndex), x + 124 + (i * 14), y + 61);
                    if (isItemSelected(x + 124 + (i * 14), y + 61, 16, mouseX, mouseY)) {
                        hoveredItemStack = tamingItems.get(i + tamedItemIndex);
                    }
                }
            }
            // Show could not tame text
            if (tamingItems.size() == 0) {
                poseStack.m_85836_();
                poseStack.m_85841_(0.5F, 0.5F, 0.5F);
                graphics.drawString(
                    this.font,
                    Component.m_237115_("book.exoticbirds.cannot_tame").withStyle(ChatFormatting.ITALIC),
                    (x + 127) * 2,
                    (y + 64) * 2,
                    4210752,
                    false
                );
                poseStack.m_85849_();
            }
        }

        // Widgets are drawn over the page, and the tooltip last so it sits above them.
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);

        this.renderHoveredToolTip(graphics, mouseX, mouseY);
    }

    /**
     * Hit test for a square slot, widened by one pixel each way; topRight is the slot's top edge.
     */
    private boolean isItemSelected(int topLeft, int topRight, int size, double mouseX, double mouseY) {
        return mouseX >= topLeft - 1 && mouseX < topLeft + size + 1 && mouseY >= topRight - 1 && mouseY < topRight + size + 1;
    }

    @Override
    protected void init() {
        // Each init makes new widgets, so the button fields always refer to the latest set.
        int x = (this.f_96543_ - this.xSize) / 2;
        int y = (this.f_96544_ - this.ySize) / 2;
        // Each press rotates the displayed bird by 45 degrees; the buttons do this themselves.
        this.buttonLeft = this.addRenderableWidget(new RotateBirdButton(
            x + 190,
            y + 76,
            true
        ));
        this.buttonRight = this.addRenderableWidget(new RotateBirdButton(
            x + 232,
            y + 76,
            false
        ));
        // Each press flips the static spin flag. The label then names what the next press does:
        // pause while spinning, spin while still.
        this.buttonSpin = this.addRenderableWidget(new ToggleSpinButton(
            x + 203,
            y + 77,
            autoRotate,
            button -> {
                autoRotate = !autoRotate;
                if (autoRotate) {
                    button.m_93666_(Component.m_237115_("book.exoticbirds.button.pause"));
                } else {
                    button.m_93666_(Component.m_237115_("book.exoticbirds.button.spin"));
                }
            }
        ));
        // Switches the shown entity between child and adult by setting its age to -24000 or 0.
        // Entities that are not an AbstractBirdEntity are left alone.
        this.buttonToggleChild = this.addRenderableWidget(new ChildBirdButton(
            x + 163,
            y + 10,
            button -> {
                if (cachedEntry != null) {
                    if (cachedEntry.getCachedEntity() instanceof AbstractBirdEntity entity) {
                        if (entity.m_6162_()) {
                            entity.setAge(0);
                        } else {
                            entity.setAge(-24000);
                        }
                    }
                }
            }
        ));

        this.tamedItemsScrollLeft = this.addRenderableWidget(new SmallArrowButton(
            x + 167,
            y + 54,
            true,
            button -> {
                // Four slots are visible, so the offset runs from 0 to size - 4. With 6 items that
                // is 0 to 2. cachedEntry must be non-null here; the arrow is hidden until a page
                // is loaded.
                this.tamedItemIndex = Mth.m_14045_(
                    --this.tamedItemIndex,
                    0,
                    cachedEntry.getTamingItems().size() - 4
                );
                // The left arrow hides at offset 0; after a step left there is always room to go
                // right again.
                this.tamedItemsScrollLeft.visible = this.tamedItemIndex > 0;
                this.tamedItemsScrollRight.visible = true;
            }
        ));
        this.tamedItemsScrollRight = this.addRenderableWidget(new SmallArrowButton(
            x + 175,
            y + 54,
            false,
            button -> {
                this.tamedItemIndex = Mth.m_14045_(
                    ++this.tamedItemIndex,
                    0,
                    cachedEntry.getTamingItems().size() - 4
                );
                // The right arrow hides once the last four items are in view.
                this.tamedItemsScrollRight.visible = this.tamedItemIndex < cachedEntry.getTamingItems().size() - 4;
                this.tamedItemsScrollLeft.visible = true;
            }
        ));
        this.bredItemsScrollLeft = this.addRenderableWidget(new SmallArrowButton(
            x + 167,
            y + 33,
            true,
            button -> {
                this.bredItemIndex = Mth.m_14045_(
                    --this.bredItemIndex,
                    0,
                    cachedEntry.getTemptingItems().size() - 4
                );
                this.bredItemsScrollLeft.visible = this.bredItemIndex > 0;
                this.bredItemsScrollRight.visible = true;
            }
        ));
        this.bredItemsScrollRight = this.addRenderableWidget(new SmallArrowButton(
            x + 175,
            y + 33,
            false,
            button -> {
                this.bredItemIndex = Mth.m_14045_(
                    ++this.bredItemIndex,
                    0,
                    cachedEntry.getTemptingItems().size() - 4
                );
                this.bredItemsScrollRight.visible = this.bredItemIndex < cachedEntry.getTemptingItems().size() - 4;
                this.bredItemsScrollLeft.visible = true;
            }
        ));

        // Nine list rows, 15 pixels apart. Each row opens the page of whatever type it holds at
        // the time of the press.
        List<BirdListButton> tempEntityTypeButtons = Lists.newArrayList();
        for (int i = 0; i < 9; ++i) {
            BirdListButton birdButton = this.addRenderableWidget(new BirdListButton(
                x + 6,
                y + 22 + (i * 15),
                button -> updatePageInfo(((BirdListButton) button).getEntityType())
            ));
            tempEntityTypeButtons.add(birdButton);
        }
        this.entityTypeButtons = tempEntityTypeButtons;

        List<BirdVariantButton> tempBirdVariantButtons = Lists.newArrayList();
        // Five variant rows, 12 pixels apart. A press only changes the variant of the loaded entry
        // and does nothing with no page.
        for (int i = 0; i < 5; ++i) {
            BirdVariantButton birdButton = this.addRenderableWidget(new BirdVariantButton(
                x + 184,
                y + 96 + (i * 12),
                button -> {
                    if (cachedEntry != null) {
                        cachedEntry.setVariant(((BirdVariantButton) button).getVariantEntry());
                    }
                }
            ));
            tempBirdVariantButtons.add(birdButton);
        }
        this.birdVariantButtons = tempBirdVariantButtons;
        // The item arrows start hidden; updatePageInfo shows a right arrow for any row longer than
        // four.
        this.tamedItemsScrollLeft.visible = false;
        this.tamedItemsScrollRight.visible = false;
        this.bredItemsScrollLeft.visible = false;
        this.bredItemsScrollRight.visible = false;

        this.searchField = new EditBox(
            this.font,
            x + 9,
            y + 9,
            69,
            9,
            Component.m_237115_("itemGroup.search")
        );
        // Up to 20 characters, no border, and the box keeps focus.
        this.searchField.setMaxLength(20);
        this.searchField.setBordered(false);
        this.searchField.setVisible(true);
        this.searchField.setTextColor(16777215);
        this.searchField.setCanLoseFocus(false);
        this.searchField.setFocused(true);
        // Added as a widget rather than a renderable, so super.m_88315_ does not draw it. It is
        // drawn explicitly in m_88315_.
        this.addWidget(this.searchField);
        // The field is still empty here, so every bird type matches, and the first by name is
        // opened.
        this.updateBirdSearch();

        if (this.searchedBirdList.size() > 0) {
            this.updatePageInfo(this.searchedBirdList.get(0));
        }
    }

    @Override
    public void tick() {
        // Guarded because the field exists only after init.
        if (this.searchField != null) {
            this.searchField.tick();
        }

        if (autoRotate) {
            // Five degrees per tick, about 100 degrees a second at 20 ticks per second, the way
            // of the last rotate button used.
            rotateAngle += rotateClockwise ? 5 : -5;
            rotateAngle = Mth.m_14098_(rotateAngle);
        }
    }

    @Override
    public void resize(Minecraft minecraft, int width, int height) {
        // init resets the page, the scrolls and, unless spinning, the angle. So the search text,
        // page, angle and spin flag are saved here and put back afterwards.
        String searchText = this.searchField.getValue();
        CachedEntry entry = this.cachedEntry;
        int rotateAngle = BirdBookScreen.rotateAngle;
        boolean autoRotate = BirdBookScreen.autoRotate;
        this.init(minecraft, width, height);
        this.searchField.setValue(searchText);

        // init has already searched with an empty field, so the search runs again only when text
        // was restored.
        if (!this.searchField.getValue().isEmpty()) {
            this.updateBirdSearch();
        }
        // The saved entry is reused, keeping its entity and chosen variant. Its item offsets and
        // arrows are reset as for any new page.
        if (entry != null) {
            this.updatePageInfo(entry);
        }
        // Restored last, because updatePageInfo above resets the angle when not spinning.
        BirdBookScreen.rotateAngle = rotateAngle;
        BirdBookScreen.autoRotate = autoRotate;
    }

    @Override
    public boolean charTyped(char charIn, int keyCode) {
        // The list is rebuilt only when the typed character changed the text, and it then returns
        // to the top.
        String previousSearch = this.searchField.getValue();
        if (this.searchField.charTyped(charIn, keyCode)) {
            if (!Objects.equals(previousSearch, this.searchField.getValue())) {
                this.currentMainScroll = 0.0F;
                this.updateBirdSearch();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        String previousSearch = this.searchField.getValue();
        if (this.searchField.keyPressed(keyCode, scanCode, modifiers)) {
            if (!Objects.equals(previousSearch, this.searchField.getValue())) {
                this.currentMainScroll = 0.0F;
                this.updateBirdSearch();
            }
            return true;
        } else {
            // Keys the field does not take are reported as handled, except 256, which goes on to
            // the screen's own handling.
            return keyCode != 256 || super.keyPressed(keyCode, scanCode, modifiers);
        }
    }

    private void updateBirdSearch() {
        // Matching is a lowercase substring test on the display name with formatting codes
        // stripped, so an empty search matches every type.
        this.searchedBirdList.clear();
        String searchText = this.searchField.getValue().toLowerCase();
        for (EntityType<?> entityType: ForgeRegistries.ENTITY_TYPES.getValues()) {
            if (ChatFormatting.stripFormatting(entityType.m_20676_().getString()).toLowerCase().contains(searchText)) {
                // An entity is created for each name-matching registry type, and only types whose
                // entity is an AbstractBirdEntity are kept. This runs on every search change.
                if (entityType.m_20615_(this.minecraft.level) instanceof AbstractBirdEntity) {
                    this.searchedBirdList.add(entityType);
                }
            }
        }
        // Sorted by display name as given, so the order is case-sensitive.
        Collections.sort(searchedBirdList, new Comparator<EntityType<?>>() {
            @Override
            public int compare(EntityType<?> o1, EntityType<?> o2) {
                return o1.m_20676_().getString().compareTo(o2.m_20676_().getString());
            }
        });
        // The rows read the list at the current scroll, so they are refilled after each search.
        this.updateEntityTypeButtons();
    }

    public void drawEntityOnScreen(GuiGraphics graphics, int posX, int posY, int posZ, float mouseX, float mouseY, CachedEntry cachedEntry) {
        LivingEntity entity = cachedEntry.getCachedEntity();
        CachedEntry.VariantEntry currentVariant = cachedEntry.getVariant();
        // The tilt follows the vertical mouse offset: atan(mouseY / 40) times 20. An offset of 40
        // gives about 15.7, and larger offsets level off below 31.4.
        float mouseAngleY = (float) Math.atan((mouseY / 40.0F));
        PoseStack matrixStack = graphics.m_280168_();
        matrixStack.m_85836_();
        // Drawn in front of the page at z 50, with the depth axis flipped.
        matrixStack.m_85837_(posX, posY, 50.0D);
        matrixStack.m_85841_(posZ, posZ, -posZ);
        Quaternionf flipRotation = Axis.f_252403_.m_252977_(180.0F);
        Quaternionf tiltRotation = Axis.f_252529_.m_252977_(mouseAngleY * 20.0F);
        flipRotation.mul(tiltRotation);
        matrixStack.m_252781_(flipRotation);
        // The entity is shared with the page. Its body, head and view angles are saved, set from
        // rotateAngle for this draw, and restored at the end.
        float savedBodyYaw = entity.f_20883_;
        float savedYaw = entity.m_146908_();
        float savedPitch = entity.m_146909_();
        float savedPrevHeadYaw = entity.f_20886_;
        float savedHeadYaw = entity.f_20885_;
        entity.f_20883_ = rotateAngle;
        entity.m_146922_(rotateAngle);
        entity.m_146926_(-mouseAngleY * 20.0F);
        entity.f_20885_ = entity.m_146908_();
        entity.f_20886_ = entity.m_146908_();
        EntityRenderDispatcher renderManager = Minecraft.m_91087_().m_91290_();
        // The inverse of the tilt is passed as the camera orientation. The shadow is off for this
        // draw and turned back on after the flush.
        tiltRotation.conjugate();
        renderManager.overrideCameraOrientation(tiltRotation);
        renderManager.setRenderShadow(false);
        int packedLight = 0xF000F0;
        // A locked variant is drawn with packed light 0 instead.
        if (!currentVariant.isVariantUnlocked()) {
            packedLight = 0;
        }
        renderManager.m_114384_(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, matrixStack, graphics.bufferSource(), packedLight);
        graphics.flush();
        renderManager.setRenderShadow(true);
        entity.f_20883_ = savedBodyYaw;
        entity.m_146922_(savedYaw);
        entity.m_146926_(savedPitch);
        entity.f_20886_ = savedPrevHeadYaw;
        entity.f_20885_ = savedHeadYaw;
        matrixStack.m_85849_();
    }

    private void renderHoveredToolTip(GuiGraphics graphics, int mouseX, int mouseY) {
        // Only a non-empty stack gets a tooltip.
        if (this.hoveredItemStack != null && !this.hoveredItemStack.m_41619_()) {
            graphics.renderTooltip(this.font, this.hoveredItemStack, mouseX, mouseY);
        }
    }

    private void updateEntityTypeButtons() {
        // Every row is cleared first, so rows past the end of a short list stay hidden.
        for (BirdListButton button: this.entityTypeButtons) {
            button.setEntityType(null);
            button.visible = false;
        }

        // Fills up to nine rows from an offset of scroll times overflow. With 12 birds, scroll 0.5
        // gives (int) 1.5 = 1, so the rows show birds 1 to 9; scroll 1 gives 3, showing 3 to 11.
        for (int i = 0; i < Mth.m_14045_(this.searchedBirdList.size(), 0, this.entityTypeButtons.size()); ++i) {
            BirdListButton button = this.entityTypeButtons.get(i);
            int birdIndex = i + Mth.m_14045_(
                (int) (this.currentMainScroll * (this.searchedBirdList.size() - this.entityTypeButtons.size())),
                0,
                this.searchedBirdList.size()
            );
            button.setEntityType(this.searchedBirdList.get(birdIndex));
            button.visible = true;
        }
    }

    /**
     * Same mapping as the bird list, over five rows with currentSideScroll; with no page all rows
     * stay hidden.
     */
    private void updateVariantButtons() {
        for (BirdVariantButton button: this.birdVariantButtons) {
            button.setVariant(null);
            button.visible = false;
        }

        if (this.cachedEntry != null) {
            List<CachedEntry.VariantEntry> birdVariantList = this.cachedEntry.getBirdVariantList();
            for (int i = 0; i < Mth.m_14045_(birdVariantList.size(), 0, this.birdVariantButtons.size()); ++i) {
                BirdVariantButton button = this.birdVariantButtons.get(i);
                int birdIndex = i + Mth.m_14045_(
                    (int) (this.currentSideScroll * (birdVariantList.size() - this.birdVariantButtons.size())),
                    0,
                    birdVariantList.size()
                );
                button.setVariant(birdVariantList.get(birdIndex));
                button.visible = true;
            }
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // A left press on either scrollbar starts a drag and is not passed on to the widgets.
        if (button == 0) {
            if (this.inMainScrollbar(mouseX, mouseY)) {
                this.isMainScrolling = true;
                return true;
            } else if (this.inSideScrollbar(mouseX, mouseY)) {
                this.isSideScrolling = true;
                return true;
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        if (button == 0) {
            this.isMainScrolling = false;
            this.isSideScrolling = false;
        }
        return super.mouseReleased(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double amount) {
        int x = (this.f_96543_ - this.xSize) / 2;
        // Left of 84 pixels the wheel scrolls the bird list, right of it the variant list, each
        // only when it overflows. A notch moves one over the overflow: 12 birds in 9 rows move
        // 1/3, one row per notch. At exactly 84 nothing scrolls.
        if (mouseX - x < 84 && this.searchedBirdList.size() > this.entityTypeButtons.size()) {
            int i = this.searchedBirdList.size() - this.entityTypeButtons.size();
            this.currentMainScroll = (float) (this.currentMainScroll - (amount / i));
            this.currentMainScroll = Mth.clamp(this.currentMainScroll, 0.0F, 1.0F);
            this.updateEntityTypeButtons();
            return true;
        } else if (mouseX - x > 84 && this.cachedEntry != null && this.cachedEntry.getBirdVariantList().size() > this.birdVariantButtons.size()) {
            int i = this.cachedEntry.getBirdVariantList().size() - this.birdVariantButtons.size();
            this.currentSideScroll = (float) (this.currentSideScroll - (amount / i));
            this.currentSideScroll = Mth.clamp(this.currentSideScroll, 0.0F, 1.0F);
            this.updateVariantButtons();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int mouseButton, double dragX, double dragY) {
        int y = (this.f_96544_ - this.ySize) / 2;
        // The drag keeps the thumb centred on the mouse: mouseY at y + 29.5 gives 0 and y + 150.5
        // gives 1, clamped beyond.
        if (this.isMainScrolling && this.searchedBirdList.size() > this.entityTypeButtons.size()) {
            int i = y + 22;
            this.currentMainScroll = ((float) mouseY - i - 7.5F) / 121.0F;
            this.currentMainScroll = Mth.clamp(this.currentMainScroll, 0.0F, 1.0F);
            this.updateEntityTypeButtons();
            return true;
        } else if (this.isSideScrolling && this.cachedEntry != null && this.cachedEntry.getBirdVariantList().size() > this.birdVariantButtons.size()) {
            // For the side bar, y + 103.5 gives 0 and y + 149.5 gives 1.
            int i = y + 96;
            this.currentSideScroll = ((float) mouseY - i - 7.5F) / 46.0F;
            this.currentSideScroll = Mth.clamp(this.currentSideScroll, 0.0F, 1.0F);
            this.updateVariantButtons();
            return true;
        } else {
            return super.mouseDragged(mouseX, mouseY, mouseButton, dragX, dragY);
        }
    }

    /**
     * The hit area is 9 wide and 136 tall, starting at the top of the track where the main thumb
     * is drawn.
     */
    private boolean inMainScrollbar(double mouseX, double mouseY) {
        int x = (this.f_96543_ - this.xSize) / 2;
        int y = (this.f_96544_ - this.ySize) / 2;
        int left = x + 69;
        int top = y + 22;
        int right = left + 9;
        int bottom = top + 136;
        return mouseX >= left && mouseY >= top && mouseX < right && mouseY < bottom;
    }

    /**
     * The side bar's hit area is 9 wide and 135 tall from x + 237, y + 96.
     */
    private boolean inSideScrollbar(double mouseX, double mouseY) {
        int x = (this.f_96543_ - this.xSize) / 2;
        int y = (this.f_96544_ - this.ySize) / 2;
        int left = x + 237;
        int top = y + 96;
        int right = left + 9;
        int bottom = top + 135;
        return mouseX >= left && mouseY >= top && mouseX < right && mouseY < bottom;
    }

    private void updatePageInfo(CachedEntry cachedEntry) {
        this.cachedEntry = cachedEntry;
        // A new page starts scrolled to the top, with all item offsets at zero.
        this.currentSideScroll = 0.0F;
        this.bredItemIndex = 0;
        this.tamedItemIndex = 0;
        // The angle goes back to 225 on each page change unless the model is spinning.
        if (!autoRotate) {
            rotateAngle = Mth.m_14098_(225);
        }
        if (this.cachedEntry != null) {
            // Right arrows show only when content exceeds the view: more than 4 items.
            this.bredItemsScrollRight.visible = this.cachedEntry.getTemptingItems().size() > 4;
            this.bredItemsScrollLeft.visible = false;
            this.tamedItemsScrollRight.visible = this.cachedEntry.getTamingItems().size() > 4;
            this.tamedItemsScrollLeft.visible = false;
            // When the variants overflow the five rows and the selected one is past the fifth, the
            // side list is scrolled down.
            if (this.cachedEntry.getBirdVariantList().size() > this.birdVariantButtons.size()) {
                int variantIndex = this.cachedEntry.getBirdVariantList().indexOf(this.cachedEntry.getVariant());
                if (variantIndex > 4) {
                    this.currentSideScroll = 1 - variantIndex / this.cachedEntry.getBirdVariantList().size();
                    this.currentSideScroll = Mth.clamp(this.currentSideScroll, 0.0F, 1.0F);
                }
            }
        }
        this.updateVariantButtons();
    }

    /**
     * Builds a fresh entry for the type, or none when the type is null or not a bird, then shows
     * it.
     */
    private void updatePageInfo(EntityType<?> selectedBirdType) {
        this.updateCachedEntity(selectedBirdType);
        this.updatePageInfo(this.cachedEntry);
    }

    private void updateCachedEntity(EntityType<?> selectedBirdType) {
        this.cachedEntry = null;
        if (selectedBirdType != null) {
            // Each selection creates a new entity in the client level, so a page keeps no state
            // from an earlier visit.
            Entity entity = selectedBirdType.m_20615_(this.minecraft.level);
            if (entity instanceof AbstractBirdEntity) {
                this.cachedEntry = new CachedEntry((AbstractBirdEntity) entity);
            }
        }
    }

    private void drawItemStack(GuiGraphics graphics, ItemStack stack, int x, int y) {
        graphics.renderItem(stack, x, y);
    }

    /**
     * True when trackedBirds holds this exact type with this variant number; types are compared by
     * identity.
     */
    public static boolean isEntityUnlocked(EntityType<?> entityType, int variant) {
        for (Map.Entry<EntityType<?>, Integer> pair : trackedBirds) {
            if (pair.getKey() == entityType && pair.getValue() == variant) {
                return true;
            }
        }
        return false;
    }
}
