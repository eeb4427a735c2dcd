package net.ralviro.exoticbirds.client.gui;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javafx.util.Pair;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.Quaternion;
import net.minecraft.client.renderer.Vector3f;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.capabilities.BirdTrackingProvider;
import net.ralviro.exoticbirds.client.gui.buttons.BirdVariantButton;
import net.ralviro.exoticbirds.client.gui.buttons.ChildBirdButton;
import net.ralviro.exoticbirds.client.gui.buttons.EntityTypeButton;
import net.ralviro.exoticbirds.client.gui.buttons.RotateBirdButton;
import net.ralviro.exoticbirds.client.gui.buttons.SmallArrowButton;
import net.ralviro.exoticbirds.client.gui.buttons.ToggleSpinBirdButton;
import net.ralviro.exoticbirds.entity.EntityAbstractBird;

@OnlyIn(Dist.CLIENT)
public class ScreenBirdBook extends Screen {
    public static final ResourceLocation BACKGROUND = new ResourceLocation("exoticbirds:textures/gui/birdbook.png");
    private TextFieldWidget searchField;
    private RotateBirdButton buttonLeft;
    private RotateBirdButton buttonRight;
    private ToggleSpinBirdButton buttonSpin;
    private ChildBirdButton buttonToggleChild;
    private SmallArrowButton biomeScrollLeft;
    private SmallArrowButton biomeScrollRight;
    private SmallArrowButton tamedItemsScrollLeft;
    private SmallArrowButton tamedItemsScrollRight;
    private SmallArrowButton bredItemsScrollLeft;
    private SmallArrowButton bredItemsScrollRight;
    private List<EntityTypeButton> entityTypeButtons;
    private List<BirdVariantButton> birdVariantButtons;

    /**
     * Shared by every instance and read by the static isEntityUnlocked. The constructor replaces
     * it only when the player has the tracking capability; otherwise the previous set stays in
     * use.
     */
    public static Set<Pair<EntityType, Integer>> trackedBirds = new HashSet<>();
    private List<EntityType> searchedBirdList = Lists.newArrayList();

    public CachedEntry cachedEntry;
    private int rotateAngle;
    private int bredItemIndex;
    private int tamedItemIndex;
    
    private int biomeListIndex;
    private boolean autoRotate = false;
    private ItemStack hoveredItemStack;
    private float currentMainScroll;
    private float currentSideScroll;
    private boolean isMainScrolling;
    private boolean isSideScrolling;
    private int xSize = 256;
    private int ySize = 166;

    public ScreenBirdBook(PlayerEntity player) {
        super(new StringTextComponent(""));
        if (player != null) {
            // The stored set is assigned directly, so lookups read whatever the capability holds.
            player.getCapability(BirdTrackingProvider.BIRD_TRACKING_CAPABILITY).ifPresent(storage -> trackedBirds = storage.getAll());
        }
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        this.renderBackground();
        this.setFocused(null);

        GlStateManager.func_227702_d_(1.0F, 1.0F, 1.0F, 1.0F);
        this.minecraft.func_110434_K().func_110577_a(BACKGROUND);
        
        int x = (this.width - this.xSize) / 2;
        int y = (this.height - this.ySize) / 2;
        this.blit(x, y, 0, 0, this.xSize, this.ySize);
        
        // The list thumb moves over 122 pixels of track: a scroll of 0.5 puts it at y + 22 + 61.
        // Texture column 0 is used while there are more birds than the 9 list buttons, and column
        // 9 otherwise.
        this.blit(x + 69, (int) (y + 22 + currentMainScroll * 122F), (this.searchedBirdList.size() > this.entityTypeButtons.size()) ? 0 : 9, 220, 9, 13);
        // The variant thumb moves over 47 pixels. Column 0 is used only when the variants
        // outnumber the 5 variant buttons.
        this.blit(x + 240, (int) (y + 96 + currentSideScroll * 47F), (cachedEntry != null && cachedEntry.getBirdVariantList().size() > this.birdVariantButtons.size()) ? 0 : 9, 233, 9, 13);
        
        this.searchField.render(mouseX, mouseY, partialTicks);

        // Cleared every frame so that a tooltip shows only for an item found under the cursor
        // during this render.
        hoveredItemStack = null;
        if (cachedEntry != null) {
            EntityAbstractBird birdEntity = cachedEntry.getCachedEntity();
            birdEntity.field_70122_E = true;

            font.func_211126_b(
                birdEntity.func_145748_c_().func_150254_d(),
                x + 96,
                y + 8,
                0
            );

            // Text in this block is drawn at half size, so each coordinate is doubled to land at
            // the intended unscaled spot.
            GlStateManager.func_227626_N_();
            GlStateManager.func_227672_b_(0.5F, 0.5F, 0.5F);
            font.func_211126_b(
                cachedEntry.getFamilyName(),
                (x + 96) * 2,
                (y + 17) * 2,
                4210752
            );
            font.func_211126_b(
                I18n.func_135052_a("book.exoticbirds.variant_count", cachedEntry.getDiscoveredVariants(), cachedEntry.getBirdVariantList().size()),
                (x + 96) * 2,
                (y + 23) * 2,
                4210752
            );
            font.func_211126_b(
                I18n.func_135052_a("book.exoticbirds.egg"),
                (x + 96) * 2,
                (y + 36) * 2,
                0
            );
            font.func_211126_b(
                I18n.func_135052_a("book.exoticbirds.breeding_items"),
                (x + 127) * 2,
                (y + 36) * 2,
                0
            );
            font.func_211126_b(
                I18n.func_135052_a("book.exoticbirds.taming_items"),
                (x + 127) * 2,
                (y + 57) * 2,
                0
            );
            font.func_211126_b(
                I18n.func_135052_a("book.exoticbirds.biomes"),
                (x + 96) * 2,
                (y + 77) * 2,
                0
            );
            GlStateManager.func_227627_O_();

            float scale = 2.0F;
            // Only entities larger than 1 in either measurement are shrunk. A maximum of 2.5 gives
            // a scale of 0.8 and a draw size of 16; anything up to 1 keeps 2.0, which gives 40.
            float maxSize = Math.max(birdEntity.func_213311_cf(), birdEntity.func_213302_cg());
            if (maxSize > 1.0F) {
                scale /= maxSize;
            }

            // The third argument is the draw size, not a position.
            drawEntityOnScreen(
                x + 215,
                y + 70,
                (int) (scale * 20),
                x + 180 - mouseX,
                y + 45 - 30 - mouseY,
                cachedEntry
            );

            // Show the variant name, plus a child label if the bird is a child
            CachedEntry.BirdVariantEntry currentVariant = cachedEntry.getCurrentVariant();
            // A variant with an empty name gets no label, and then the child label is skipped too.
            if (currentVariant.getVariantName().length() > 0) {
                GlStateManager.func_227626_N_();
                GlStateManager.func_227672_b_(0.5F, 0.5F, 0.5F);
                drawCenteredString(this.font, currentVariant.getVariantName(), (x + 216) * 2, (y + 15) * 2, 16777215);
                if (birdEntity.func_70631_g_()) {
                    drawCenteredString(this.font, I18n.func_135052_a("book.exoticbirds.child"), (x + 216) * 2, (y + 21) * 2, 16777215);
                }
                GlStateManager.func_227627_O_();
            }

            // Render Breeding Items
            List<ItemStack> breedingItems = cachedEntry.getBreedingItems();
            // Four item slots, 14 pixels apart, starting at the scrolled offset. Indices past the
            // end of the list are left blank.
            for (int i = 0; i < 4; ++i) {
                if (i + bredItemIndex < breedingItems.size()) {
                    this.drawItemStack(breedingItems.get(i + bredItemIndex), x + 124 + (i * 14), y + 40);
                    if (isItemSelected(x + 124 + (i * 14), y + 40, 16, mouseX, mouseY)) {
                        hoveredItemStack = breedingItems.get(i + bredItemIndex);
                    }
                }
            }
            // Show could not breed text
            if (breedingItems.size() == 0) {
                GlStateManager.func_227626_N_();
                GlStateManager.func_227672_b_(0.5F, 0.5F, 0.5F);
                font.func_211126_b(
                    "§o" + I18n.func_135052_a("book.exoticbirds.cannot_breed"),
                    (x + 127) * 2,
                    (y + 43) * 2,
                    4210752
                );
                GlStateManager.func_227627_O_();
            }

            // Render Taming Items
            List<ItemStack> tamingItems = cachedEntry.getTamingItems();
            // Same four-slot window as the breeding items, with its own offset.
            for (int i = 0; i < 4; ++i) {
                if (i + tamedItemIndex < tamingItems.size()) {
                    this.drawItemStack(tamingItems.get(i + tamedItemIndex), x + 124 + (i * 14), y + 61);
                    if (isItemSelected(x + 124 + (i * 14), y + 61, 16, mouseX, mouseY)) {
                        hoveredItemStack = tamingItems.get(i + tamedItemIndex);
                    }
                }
            }
            // Show could not tame text
            if (tamingItems.size() == 0) {
                GlStateManager.func_227626_N_();
                GlStateManager.func_227672_b_(0.5F, 0.5F, 0.5F);
                font.func_211126_b(
                    "§o" + I18n.func_135052_a("book.exoticbirds.cannot_tame"),
                    (x + 127) * 2,
                    (y + 64) * 2,
                    4210752
                );
                GlStateManager.func_227627_O_();
            }

            // Render Biomes
            List<Biome> biomeList = cachedEntry.getBiomeList();
            // The biome panel has 15 rows. It pages by 14 biomes on the first page and 13 on each
            // later page, because later pages spend row 0 on the "previous" line.
            for (int i = 0; i < 15; ++i) {
                GlStateManager.func_227626_N_();
                GlStateManager.func_227672_b_(0.5F, 0.5F, 0.5F);
                // Everything fits on one page. When the list is empty, the no-biomes line is drawn
                // at the first row's position.
                if (biomeList.size() <= 15) {
                    if (i < biomeList.size()) {
                        Biome currentBiome = biomeList.get(i);
                        font.func_211126_b(
                            currentBiome.func_205403_k().func_150254_d(),
                            ((x + 98) * 2),
                            ((y + 83 + (i * 5)) * 2),
                            4210752
                        );
                    } else {
                        if (biomeList.size() == 0) {
                            font.func_211126_b(
                                "§o" + I18n.func_135052_a("book.exoticbirds.no_biomes"),
                                ((x + 98) * 2),
                                ((y + 83) * 2),
                                4210752
                            );
                        }
                    }
                } else {
                    // On the first page, rows 0 to 13 show biomes and row 14 shows how many
                    // remain. With 40 biomes it reads 26.
                    if (biomeListIndex == 0) {
                        if (i < 14) {
                            Biome currentBiome = biomeList.get(i);
                            font.func_211126_b(
                                currentBiome.func_205403_k().func_150254_d(),
                                ((x + 98) * 2),
                                ((y + 83 + (i * 5)) * 2),
                                4210752
                            );
                        } else {
                            font.func_211126_b(
                                I18n.func_135052_a("book.exoticbirds.more_items", biomeList.size() - 14),
                                ((x + 98) * 2),
                                ((y + 83 + (i * 5)) * 2),
                                4210752
                            );
                        }
                    } else {
                        // This is the last page when the remaining biomes fit in rows 1 to 14.
                        // With 40 biomes, page 2 starts at offset 27 and 40 <= 41, so it is the
                        // last.
                        if (biomeList.size() <= 28 + ((biomeListIndex - 1) * 13)) {
                            if (i == 0) {
                                font.func_211126_b(
                                    I18n.func_135052_a("book.exoticbirds.previous_items", 14 + ((biomeListIndex - 1) * 13)),
                                    ((x + 98) * 2),
                                    ((y + 83) * 2),
                                    4210752
                                );
                            } else {
                                // Page n starts at biome 14 + (n - 1) * 13, shown from row 1 on.
                                // Rows past the end stay blank.
                                if (i - 1 + (14 + ((biomeListIndex - 1) * 13)) < biomeList.size()) {
                                    Biome currentBiome = biomeList.get(i - 1 + (14 + ((biomeListIndex - 1) * 13)));
                                    font.func_211126_b(
                                        currentBiome.func_205403_k().func_150254_d(),
                                        ((x + 98) * 2),
                                        ((y + 83 + (i * 5)) * 2),
                                        4210752
                                    );
                                }
                            }
                        } else {
                            if (i == 0) {
                                font.func_211126_b(
                                    I18n.func_135052_a("book.exoticbirds.previous_items", 14 + ((biomeListIndex - 1) * 13)),
                                    ((x + 98) * 2),
                                    ((y + 83) * 2),
                                    4210752
                                );
                            } else if (i == 14) {
                                font.func_211126_b(
                                    I18n.func_135052_a("book.exoticbirds.more_items", 14 + ((biomeListIndex) * 13)),
                                    ((x + 98) * 2),
                                    ((y + 83 + (i * 5)) * 2),
                                    4210752
                                );
                            } else {
                                if (i - 1 + (14 + ((biomeListIndex - 1) * 13)) < biomeList.size()) {
                                    Biome currentBiome = biomeList.get(i - 1 + (14 + ((biomeListIndex - 1) * 13)));
                                    font.func_211126_b(
                                        currentBiome.func_205403_k().func_150254_d(),
                                        ((x + 98) * 2),
                                        ((y + 83 + (i * 5)) * 2),
                                        4210752
                                    );
                                }
                            }
                        }
                    }
                }
                GlStateManager.func_227627_O_();
            }

            // Render egg
            GlStateManager.func_227626_N_();
            // The egg is drawn at double size, so its position is halved, using integer division.
            GlStateManager.func_227672_b_(2.0F, 2.0F, 2.0F);
            this.drawItemStack(
                cachedEntry.getBirdEgg(),
                (x + 94) / 2,
                (y + 40) / 2
            );
            GlStateManager.func_227627_O_();
        }

        // Buttons are drawn after the page content, and the tooltip after everything, so the
        // tooltip ends up on top.
        super.render(mouseX, mouseY, partialTicks);

        GlStateManager.func_227702_d_(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_227722_g_();
        this.renderHoveredToolTip(mouseX, mouseY);
    }

    /**
     * Parameters are x and y despite their names. The hit box extends one pixel past the item on
     * every side: a 16-pixel item has an 18-pixel target.
     */
    private boolean isItemSelected(int topLeft, int topRight, int size, double mouseX, double mouseY) {
        return mouseX >= topLeft - 1 && mouseX < topLeft + size + 1 && mouseY >= topRight - 1 && mouseY < topRight + size + 1;
    }

    @Override
    protected void init() {
        // Turned on here and off in removed(). resize re-runs init, which repeats this call.
        this.minecraft.field_195559_v.func_197967_a(true);

        int x = (this.width - this.xSize) / 2;
        int y = (this.height - this.ySize) / 2;
        this.buttonLeft = this.addButton(new RotateBirdButton(
            x + 190,
            y + 76,
            true,
            button -> {
                // Each press rotates the displayed bird by 45 degrees. The helper keeps the stored
                // angle from growing with repeated presses.
                this.rotateAngle += 45;
                this.rotateAngle = MathHelper.func_188209_b(this.rotateAngle);
            }
        ));
        this.buttonRight = this.addButton(new RotateBirdButton(
            x + 232,
            y + 76,
            false,
            button -> {
                this.rotateAngle -= 45;
                this.rotateAngle = MathHelper.func_188209_b(this.rotateAngle);
            }
        ));
        this.buttonSpin = this.addButton(new ToggleSpinBirdButton(
            x + 203,
            y + 77,
            button -> {
                // The label names what the next press will do: pause while spinning, spin while
                // paused.
                this.autoRotate = !this.autoRotate;
                if (this.autoRotate) {
                    button.setMessage(I18n.func_135052_a("book.exoticbirds.button.pause"));
                } else {
                    button.setMessage(I18n.func_135052_a("book.exoticbirds.button.spin"));
                }
            }
        ));
        this.buttonToggleChild = this.addButton(new ChildBirdButton(
            x + 163,
            y + 10,
            button -> {
                if (cachedEntry != null) {
                    EntityAbstractBird entity = cachedEntry.getCachedEntity();
                    if (entity != null) {
                        // Flips between the two states tested by the same check that shows the
                        // child label. It writes 0 when the check is true and -24000 otherwise.
                        if (entity.func_70631_g_()) {
                            entity.func_70873_a(0);
                        } else {
                            entity.func_70873_a(-24000);
                        }
                    }
                }
            }
        ));

        this.biomeScrollLeft = this.addButton(new SmallArrowButton(
            x + 167,
            y + 77,
            true,
            button -> {
                // The upper bound is size / 13 in integer arithmetic, so 40 biomes allow indices 0
                // to 3. cachedEntry must be non-null here; the arrow is hidden until a page is
                // loaded.
                this.biomeListIndex = MathHelper.func_76125_a(
                    --this.biomeListIndex,
                    0,
                    MathHelper.func_76123_f(cachedEntry.getBiomeList().size() / 13)
                );
                this.biomeScrollLeft.visible = this.biomeListIndex > 0;
                this.biomeScrollRight.visible = true;
            }
        ));
        this.biomeScrollRight = this.addButton(new SmallArrowButton(
            x + 175,
            y + 77,
            false,
            button -> {
                this.biomeListIndex = MathHelper.func_76125_a(
                    ++this.biomeListIndex,
                    0,
                    MathHelper.func_76123_f(cachedEntry.getBiomeList().size() / 13)
                );
                // Hidden once the current page shows the last biome. With 40 biomes, index 1 gives
                // 40 > 29, so it stays visible; index 2 gives 40 > 42, so it hides.
                this.biomeScrollRight.visible = cachedEntry.getBiomeList().size() > 15 + biomeListIndex * 13 + (this.biomeListIndex > 0 ? 1 : 0);
                this.biomeScrollLeft.visible = true;
            }
        ));
        this.tamedItemsScrollLeft = this.addButton(new SmallArrowButton(
            x + 167,
            y + 54,
            true,
            button -> {
                // Four slots are visible, so the offset runs from 0 to size - 4. With 6 items that
                // is 0 to 2.
                this.tamedItemIndex = MathHelper.func_76125_a(
                    --this.tamedItemIndex,
                    0,
                    cachedEntry.getTamingItems().size() - 4
                );
                this.tamedItemsScrollLeft.visible = this.tamedItemIndex > 0;
                this.tamedItemsScrollRight.visible = true;
            }
        ));
        this.tamedItemsScrollRight = this.addButton(new SmallArrowButton(
            x + 175,
            y + 54,
            false,
            button -> {
                this.tamedItemIndex = MathHelper.func_76125_a(
                    ++this.tamedItemIndex,
                    0,
                    cachedEntry.getTamingItems().size() - 4
                );
                // Hidden when the last item sits in the fourth slot.
                this.tamedItemsScrollRight.visible = this.tamedItemIndex < cachedEntry.getTamingItems().size() - 4;
                this.tamedItemsScrollLeft.visible = true;
            }
        ));
        this.bredItemsScrollLeft = this.addButton(new SmallArrowButton(
            x + 167,
            y + 33,
            true,
            button -> {
                this.bredItemIndex = MathHelper.func_76125_a(
                    --this.bredItemIndex,
                    0,
                    cachedEntry.getBreedingItems().size() - 4
                );
                this.bredItemsScrollLeft.visible = this.bredItemIndex > 0;
                this.bredItemsScrollRight.visible = true;
            }
        ));
        this.bredItemsScrollRight = this.addButton(new SmallArrowButton(
            x + 175,
            y + 33,
            false,
            button -> {
                this.bredItemIndex = MathHelper.func_76125_a(
                    ++this.bredItemIndex,
                    0,
                    cachedEntry.getBreedingItems().size() - 4
                );
                this.bredItemsScrollRight.visible = this.bredItemIndex < cachedEntry.getBreedingItems().size() - 4;
                this.bredItemsScrollLeft.visible = true;
            }
        ));

        List<EntityTypeButton> tempEntityTypeButtons = Lists.newArrayList();
        // Nine list buttons, 15 pixels apart. The scroll math elsewhere uses
        // entityTypeButtons.size() rather than a fixed 9.
        for (int i = 0; i < 9; ++i) {
            EntityTypeButton birdButton = this.addButton(new EntityTypeButton(
                x + 6,
                y + 22 + (i * 15),
                button -> updatePageInfo(((EntityTypeButton) button).getEntityType())
            ));
            tempEntityTypeButtons.add(birdButton);
        }
        this.entityTypeButtons = tempEntityTypeButtons;

        List<BirdVariantButton> tempBirdVariantButtons = Lists.newArrayList();
        // Five variant buttons, 12 pixels apart.
        for (int i = 0; i < 5; ++i) {
            BirdVariantButton birdButton = this.addButton(new BirdVariantButton(
                x + 184,
                y + 96 + (i * 12),
                button -> {
                    if (cachedEntry != null) {
                        cachedEntry.setCurrentVariant(((BirdVariantButton) button).getVariantEntry());
                    }
                }
            ));
            tempBirdVariantButtons.add(birdButton);
        }
        this.birdVariantButtons = tempBirdVariantButtons;
        // All arrows start hidden. updatePageInfo shows only those with more content than fits.
        this.tamedItemsScrollLeft.visible = false;
        this.tamedItemsScrollRight.visible = false;
        this.bredItemsScrollLeft.visible = false;
        this.bredItemsScrollRight.visible = false;
        this.biomeScrollLeft.visible = false;
        this.biomeScrollRight.visible = false;

        this.searchField = new TextFieldWidget(
            this.font,
            x + 9,
            y + 9,
            69,
            9,
            I18n.func_135052_a("itemGroup.search")
        );
        this.searchField.func_146203_f(20);
        this.searchField.func_146185_a(false);
        this.searchField.func_146189_e(true);
        this.searchField.func_146193_g(16777215);
        this.searchField.func_146205_d(false);
        this.searchField.func_146195_b(true);
        // Added to children rather than through addButton, so super.render does not draw it. It is
        // drawn explicitly in render.
        this.children.add(this.searchField);
        // Must run after the search field and the list buttons exist, because it reads both.
        // updatePageInfo below needs every arrow button already created.
        this.updateBirdSearch();

        if (this.searchedBirdList.size() > 0) {
            this.updatePageInfo(this.searchedBirdList.get(0));
        }
    }

    @Override
    public void removed() {
        this.minecraft.field_195559_v.func_197967_a(false);
    }

    @Override
    public void tick() {
        if (this.searchField != null) {
            this.searchField.func_146178_a();
        }

        if (this.autoRotate) {
            // Five degrees per tick, about 100 degrees a second at 20 ticks per second.
            this.rotateAngle += 5;
            this.rotateAngle = MathHelper.func_188209_b(this.rotateAngle);
        }
    }

    @Override
    public void resize(Minecraft minecraft, int width, int height) {
        // init rebuilds every widget and resets the page. The search text, entry, angle and spin
        // flag are saved first and restored afterwards.
        String searchText = this.searchField.func_146179_b();
        CachedEntry entry = this.cachedEntry;
        int rotateAngle = this.rotateAngle;
        boolean autoRotate = this.autoRotate;
        this.init(minecraft, width, height);
        this.searchField.func_146180_a(searchText);

        // init already ran the search with empty text, so it is repeated only when restored text
        // would change the result.
        if (!this.searchField.func_146179_b().isEmpty()) {
            this.updateBirdSearch();
        }
        if (entry != null) {
            this.updatePageInfo(entry);
        }
        // Restored after updatePageInfo, which would otherwise reset a paused bird to 225 degrees.
        this.rotateAngle = rotateAngle;
        this.autoRotate = autoRotate;
    }

    @Override
    public boolean charTyped(char charIn, int keyCode) {
        String previousSearch = this.searchField.func_146179_b();
        if (this.searchField.charTyped(charIn, keyCode)) {
            // The list returns to the top only when the text actually changed, not on every key
            // the field consumes.
            if (!Objects.equals(previousSearch, this.searchField.func_146179_b())) {
                this.currentMainScroll = 0.0F;
                this.updateBirdSearch();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        String previousSearch = this.searchField.func_146179_b();
        if (this.searchField.keyPressed(keyCode, scanCode, modifiers)) {
            if (!Objects.equals(previousSearch, this.searchField.func_146179_b())) {
                this.currentMainScroll = 0.0F;
                this.updateBirdSearch();
            }
            return true;
        } else {
            // Only key code 256 reaches the base screen. Every other key is reported as handled
            // here.
            return keyCode != 256 || super.keyPressed(keyCode, scanCode, modifiers);
        }
    }

    private void updateBirdSearch() {
        this.searchedBirdList.clear();
        // An empty search matches every entry, because every string contains the empty string.
        String searchText = this.searchField.func_146179_b().toLowerCase();
        for (EntityType<?> entityType: Registry.field_212629_r) {
            if (TextFormatting.func_110646_a(I18n.func_135052_a(entityType.func_210760_d())).toLowerCase().contains(searchText)) {
                // An entity is created for each name-matching registry type, and only types whose
                // entity is an EntityAbstractBird are kept. This runs on every search change.
                if (entityType.func_200721_a(this.minecraft.field_71441_e) instanceof EntityAbstractBird) {
                    this.searchedBirdList.add(entityType);
                }
            }
        }
        // Sorting compares the translated names as they are, case-sensitive, while matching used
        // lower-cased text.
        Collections.sort(searchedBirdList, new Comparator<EntityType>() {
            @Override
            public int compare(EntityType o1, EntityType o2) {
                return I18n.func_135052_a(o1.func_210760_d()).compareTo(I18n.func_135052_a(o2.func_210760_d()));
            }
        });
        this.updateEntityTypeButtons();
    }

    /**
     * posZ is used as a uniform scale factor. mouseX is not used.
     */
    public void drawEntityOnScreen(int posX, int posY, int posZ, float mouseX, float mouseY, CachedEntry cachedEntry) {
        EntityAbstractBird entity = cachedEntry.getCachedEntity();
        CachedEntry.BirdVariantEntry currentVariant = cachedEntry.getCurrentVariant();
        // Tilt follows the vertical mouse offset. An offset of 40 gives atan(1), about 0.785, and
        // times 20 that is about 15.7.
        float mouseAngleY = (float) Math.atan((mouseY / 40.0F));
        RenderSystem.pushMatrix();
        RenderSystem.translatef((float) posX, (float) posY, 1050.0F);
        RenderSystem.scalef(1.0F, 1.0F, -1.0F);
        MatrixStack matrixStack = new MatrixStack();
        matrixStack.func_227861_a_(0.0D, 0.0D, 1000.0D);
        matrixStack.func_227862_a_(posZ, posZ, posZ);
        Quaternion flipRotation = Vector3f.field_229183_f_.func_229187_a_(180.0F);
        Quaternion tiltRotation = Vector3f.field_229179_b_.func_229187_a_(mouseAngleY * 20.0F);
        flipRotation.func_195890_a(tiltRotation);
        matrixStack.func_227863_a_(flipRotation);
        // These entity fields are overwritten to pose the display copy, then restored after
        // drawing so the cached entity keeps its own values between frames.
        float savedBodyYaw = entity.field_70761_aq;
        float savedYaw = entity.field_70177_z;
        float savedPitch = entity.field_70125_A;
        float savedPrevHeadYaw = entity.field_70758_at;
        float savedHeadYaw = entity.field_70759_as;
        entity.field_70761_aq = this.rotateAngle;
        entity.field_70177_z = this.rotateAngle;
        entity.field_70125_A = -mouseAngleY * 20.0F;
        entity.field_70759_as = entity.field_70177_z;
        entity.field_70758_at = entity.field_70177_z;
        EntityRendererManager renderManager = Minecraft.func_71410_x().func_175598_ae();
        tiltRotation.func_195892_e();
        renderManager.func_229089_a_(tiltRotation);
        renderManager.func_178633_a(false);
        IRenderTypeBuffer.Impl buffer = Minecraft.func_71410_x().func_228019_au_().func_228487_b_();
        // Locked variants are drawn with packed light 0 instead of the value used for unlocked
        // ones.
        int packedLight = 0xF000F0;
        if (!currentVariant.isVariantUnlocked()) {
            packedLight = 0;
        }
        renderManager.func_229084_a_(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, matrixStack, buffer, packedLight);
        buffer.func_228461_a_();
        renderManager.func_178633_a(true);
        entity.field_70761_aq = savedBodyYaw;
        entity.field_70177_z = savedYaw;
        entity.field_70125_A = savedPitch;
        entity.field_70758_at = savedPrevHeadYaw;
        entity.field_70759_as = savedHeadYaw;
        RenderSystem.popMatrix();
    }

    private void renderHoveredToolTip(int mouseX, int mouseY) {
        // A null stack means nothing was hovered this frame.
        if (this.hoveredItemStack != null && !this.hoveredItemStack.func_190926_b()) {
            this.renderTooltip(this.hoveredItemStack, mouseX, mouseY);
        }
    }

    private void updateEntityTypeButtons() {
        for (EntityTypeButton button: this.entityTypeButtons) {
            button.setEntityType(null);
            button.visible = false;
        }

        // The offset is the scroll times the hidden rows. With 20 birds and 9 buttons, 0.5 gives
        // offset 5, which shows birds 5 to 13. The offset clamp keeps it at 0 when everything
        // fits.
        for (int i = 0; i < MathHelper.func_76125_a(this.searchedBirdList.size(), 0, this.entityTypeButtons.size()); ++i) {
            EntityTypeButton button = this.entityTypeButtons.get(i);
            int birdIndex = i + MathHelper.func_76125_a(
                (int) (this.currentMainScroll * (this.searchedBirdList.size() - this.entityTypeButtons.size())),
                0,
                this.searchedBirdList.size()
            );
            button.setEntityType(this.searchedBirdList.get(birdIndex));
            button.visible = true;
        }
    }

    private void updateVariantButtons() {
        for (BirdVariantButton button: this.birdVariantButtons) {
            button.setVariantInfo(null);
            button.visible = false;
        }

        if (this.cachedEntry != null) {
            List<CachedEntry.BirdVariantEntry> birdVariantList = this.cachedEntry.getBirdVariantList();
            for (int i = 0; i < MathHelper.func_76125_a(birdVariantList.size(), 0, this.birdVariantButtons.size()); ++i) {
                BirdVariantButton button = this.birdVariantButtons.get(i);
                int birdIndex = i + MathHelper.func_76125_a(
                    (int) (this.currentSideScroll * (birdVariantList.size() - this.birdVariantButtons.size())),
                    0,
                    birdVariantList.size()
                );
                button.setVariantInfo(birdVariantList.get(birdIndex));
                button.visible = true;
            }
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button == 0) {
            // Only the left button starts a drag. The list bar is checked before the variant bar.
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
            // Any left release ends both drags.
            this.isMainScrolling = false;
            this.isSideScrolling = false;
        }
        return super.mouseReleased(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double amount) {
        int x = (this.width - this.xSize) / 2;
        // Left of 84 pixels scrolls the bird list and right of it scrolls the variants; exactly 84
        // scrolls neither. The size check keeps i above zero before dividing.
        if (mouseX - x < 84 && this.searchedBirdList.size() > this.entityTypeButtons.size()) {
            // One wheel step moves one row: with 20 birds and 9 buttons, each step is 1/11 of the
            // range.
            int i = this.searchedBirdList.size() - this.entityTypeButtons.size();
            this.currentMainScroll = (float) (this.currentMainScroll - (amount / i));
            this.currentMainScroll = MathHelper.func_76131_a(this.currentMainScroll, 0.0F, 1.0F);
            this.updateEntityTypeButtons();
            return true;
        } else if (mouseX - x > 84 && this.cachedEntry != null && this.cachedEntry.getBirdVariantList().size() > this.birdVariantButtons.size()) {
            int i = this.cachedEntry.getBirdVariantList().size() - this.birdVariantButtons.size();
            this.currentSideScroll = (float) (this.currentSideScroll - (amount / i));
            this.currentSideScroll = MathHelper.func_76131_a(this.currentSideScroll, 0.0F, 1.0F);
            this.updateVariantButtons();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int mouseButton, double dragX, double dragY) {
        int y = (this.height - this.ySize) / 2;
        if (this.isMainScrolling && this.searchedBirdList.size() > this.entityTypeButtons.size()) {
            int i = y + 22;
            // The cursor is taken as the thumb centre, 7.5 pixels below its top. With mouseY = y +
            // 22 + 7.5 + 60.5, the scroll is 0.5.
            this.currentMainScroll = ((float) mouseY - i - 7.5F) / 121.0F;
            this.currentMainScroll = MathHelper.func_76131_a(this.currentMainScroll, 0.0F, 1.0F);
            this.updateEntityTypeButtons();
            return true;
        } else if (this.isSideScrolling && this.cachedEntry != null && this.cachedEntry.getBirdVariantList().size() > this.birdVariantButtons.size()) {
            int i = y + 96;
            this.currentSideScroll = ((float) mouseY - i - 7.5F) / 46.0F;
            this.currentSideScroll = MathHelper.func_76131_a(this.currentSideScroll, 0.0F, 1.0F);
            this.updateVariantButtons();
            return true;
        } else {
            return super.mouseDragged(mouseX, mouseY, mouseButton, dragX, dragY);
        }
    }

    private boolean inMainScrollbar(double mouseX, double mouseY) {
        int x = (this.width - this.xSize) / 2;
        int y = (this.height- this.ySize) / 2;
        int left = x + 69;
        int top = y + 22;
        int right = left + 9;
        // The drag target is 136 pixels tall, starting at the top of the track.
        int bottom = top + 136;
        return mouseX >= left && mouseY >= top && mouseX < right && mouseY < bottom;
    }

    private boolean inSideScrollbar(double mouseX, double mouseY) {
        int x = (this.width - this.xSize) / 2;
        int y = (this.height - this.ySize) / 2;
        int left = x + 237;
        int top = y + 96;
        int right = left + 9;
        int bottom = top + 135;
        return mouseX >= left && mouseY >= top && mouseX < right && mouseY < bottom;
    }

    private void updatePageInfo(CachedEntry cachedEntry) {
        this.cachedEntry = cachedEntry;
        // A new page starts scrolled to the top, with all item and biome offsets at zero.
        this.currentSideScroll = 0.0F;
        this.bredItemIndex = 0;
        this.tamedItemIndex = 0;
        this.biomeListIndex = 0;
        // A spinning bird keeps its current angle across page changes.
        if (!this.autoRotate) {
            this.rotateAngle = MathHelper.func_188209_b(225);
        }
        if (this.cachedEntry != null) {
            // Right arrows show only when content exceeds the view: more than 15 biomes, or more
            // than 4 items.
            this.biomeScrollRight.visible = this.cachedEntry.getBiomeList().size() > 15;
            this.biomeScrollLeft.visible = false;
            this.bredItemsScrollRight.visible = this.cachedEntry.getBreedingItems().size() > 4;
            this.bredItemsScrollLeft.visible = false;
            this.tamedItemsScrollRight.visible = this.cachedEntry.getTamingItems().size() > 4;
            this.tamedItemsScrollLeft.visible = false;
            if (this.cachedEntry.getBirdVariantList().size() > this.birdVariantButtons.size()) {
                int variantIndex = this.cachedEntry.getBirdVariantList().indexOf(this.cachedEntry.getCurrentVariant());
                // Adjusts only when the current variant lies beyond the first five rows. When the
                // variant is not in the list, indexOf gives -1 and nothing changes.
                if (variantIndex > 4) {
                    this.currentSideScroll = 1 - variantIndex / this.cachedEntry.getBirdVariantList().size();
                    this.currentSideScroll = MathHelper.func_76131_a(this.currentSideScroll, 0.0F, 1.0F);
                }
            }
        }
        this.updateVariantButtons();
    }

    private void updatePageInfo(EntityType selectedBirdType) {
        // A fresh entry is built on every selection, so the variant choice and child state of the
        // previous page are not kept.
        this.updateCachedEntity(selectedBirdType);
        this.updatePageInfo(this.cachedEntry);
    }

    private void updateCachedEntity(EntityType selectedBirdType) {
        // A null type, or one whose entity is not a bird, leaves the page empty.
        this.cachedEntry = null;
        if (selectedBirdType != null) {
            Entity entity = selectedBirdType.func_200721_a(this.minecraft.field_71441_e);
            if (entity instanceof EntityAbstractBird) {
                this.cachedEntry = new CachedEntry((EntityAbstractBird) entity);
            }
        }
    }

    private void drawItemStack(ItemStack stack, int x, int y) {
        this.itemRenderer.func_184391_a(this.minecraft.field_71439_g, stack, x, y);
    }

    /**
     * Linear scan of trackedBirds. The type is compared by identity, and the Integer is unboxed
     * and compared by value.
     */
    public static boolean isEntityUnlocked(EntityType entityType, int variant) {
        for (Pair<EntityType, Integer> pair : trackedBirds) {
            if (pair.getKey() == entityType && pair.getValue() == variant) {
                return true;
            }
        }
        return false;
    }
}
