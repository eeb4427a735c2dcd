// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSets {
    public static final LootContextParamSet f_81411_ = new LootContextParamSet(Set.of(LootContextParams.f_81460_), Set.of(LootContextParams.THIS_ENTITY)); // CHEST
    /**
     * Minecraft's ENTITY set also requires a damage source and allows killers.
     */
    public static final LootContextParamSet ENTITY = new LootContextParamSet(Set.of(LootContextParams.THIS_ENTITY, LootContextParams.f_81460_), Set.of());
}
