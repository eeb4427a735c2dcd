/*
 * Builds and holds the book's view of one entity: the live entity used for drawing, one
 * VariantEntry per variant with its unlocked flag and display name, the count of unlocked
 * variants, and the tempting and taming item lists. All of it is computed once in the constructor.
 * Choosing a variant with setVariant also writes the variant index into the entity when it is an
 * AbstractBirdEntity, so the drawn model follows the selection.
 */
package net.ralviro.exoticbirds.client.gui.book;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.ralviro.exoticbirds.client.gui.BirdBookScreen;
import net.ralviro.exoticbirds.entity.AbstractBirdEntity;

import org.apache.commons.compress.utils.Lists;

public class CachedEntry {

    private final LivingEntity cachedEntity;
    private CachedEntry.VariantEntry variant;
    private final List<CachedEntry.VariantEntry> birdVariants = Lists.newArrayList();
    private List<ItemStack> temptingItems = Lists.newArrayList();
    private List<ItemStack> tamingItems = Lists.newArrayList();
    private int discoveredVariants = 0;

    public CachedEntry(LivingEntity entityLiving) {
        cachedEntity = entityLiving;
        setupVariantEntries(entityLiving);
    }

    private void setupVariantEntries(LivingEntity entityLiving) {
        // Entities that are not AbstractBirdEntity get a single variant and keep the empty item
        // lists. For birds, getVariantCount must be at least one, because index 0 is read when no
        // variant is unlocked.
        int variants = 1;

        if (entityLiving instanceof AbstractBirdEntity birdEntity) {
            variants = birdEntity.getVariantCount();
            tamingItems = birdEntity.getTamingItems();
            temptingItems = birdEntity.getTemptingItems();
        }

        boolean firstUnlocked = false;
        discoveredVariants = 0;
        birdVariants.clear();

        // Select the first unlocked variant, or the first variant if none are unlocked
        for (int i = 0; i < variants; i++) {
            CachedEntry.VariantEntry variantEntry = new CachedEntry.VariantEntry(entityLiving, i, BirdBookScreen.isEntityUnlocked(entityLiving.m_6095_(), i));
            // Example: three variants unlocked as false, true, true end with discoveredVariants at
            // 2 and variant 1 selected.
            if (variantEntry.unlocked) {
                discoveredVariants++;
                if (!firstUnlocked) {
                    setVariant(variantEntry);
                    firstUnlocked = true;
                }
            }
            birdVariants.add(variantEntry);
        }

        if (!firstUnlocked) {
            setVariant(birdVariants.get(0));
        }

    }

    /**
     * Returns the internal list itself, so changes made by callers show up in this entry.
     */
    public List<CachedEntry.VariantEntry> getBirdVariantList() {
        return birdVariants;
    }

    public final LivingEntity getCachedEntity() {
        return cachedEntity;
    }

    public int getDiscoveredVariants() {
        return discoveredVariants;
    }

    public void setVariant(CachedEntry.VariantEntry variantEntry) {
        if (cachedEntity instanceof AbstractBirdEntity abstractBird) {
            abstractBird.setVariant(variantEntry.variant);
        }
        variant = variantEntry;
    }

    public final CachedEntry.VariantEntry getVariant() {
        return variant;
    }

    public List<ItemStack> getTemptingItems() {
        return temptingItems;
    }

    public List<ItemStack> getTamingItems() {
        return tamingItems;
    }

    /**
     * Holds one variant index, whether BirdBookScreen reports it unlocked, and the name shown for
     * it; all three fields are final.
     */
    public static class VariantEntry {
        private final int variant;
        private final boolean unlocked;
        private final Component variantName;

        public VariantEntry(LivingEntity entityLiving, int variant, boolean isUnlocked) {
            this.variant = variant;
            this.unlocked = isUnlocked;
            this.variantName = getVariantName(entityLiving, variant, isUnlocked);
        }

        private Component getVariantName(LivingEntity entityLiving, int variant, boolean isUnlocked) {
            // Locked variants and non-bird entities show "???", so the names of undiscovered
            // variants stay hidden.
            if (entityLiving instanceof AbstractBirdEntity abstractBird && isUnlocked) {
                return abstractBird.getTranslatedVariantName(variant, false);
            }
            return Component.m_237113_("???");
        }

        public boolean isVariantUnlocked() {
            return unlocked;
        }

        public Component getTranslatedName() {
            return variantName;
        }
    }
}
