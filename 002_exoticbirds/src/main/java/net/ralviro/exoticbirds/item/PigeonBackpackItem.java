package net.ralviro.exoticbirds.item;

import net.minecraft.world.item.Item;

/**
 * The pigeon backpack, an item of its own type that stacks to one (set in ExoticBirdsItems).
 */
public class PigeonBackpackItem extends Item {
    /**
     * Stack size and every other setting come from the passed properties.
     */
    public PigeonBackpackItem(Properties properties) {
        super(properties);
    }
}
