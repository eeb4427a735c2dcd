/*
 * Lets a block entity expose its StoredBirdLogic and that bird's position.
 */
package net.ralviro.exoticbirds.blockentity.misc;

import net.minecraft.core.BlockPos;

public interface BirdStorable {
    StoredBirdLogic getStoredBirdLogic();

    BlockPos getStoredBirdPos();
}
