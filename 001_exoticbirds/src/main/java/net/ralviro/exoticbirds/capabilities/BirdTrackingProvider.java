/*
 * Attaches one lazily built BirdTracking to a capability holder, and saves or loads it through the
 * storage registered for BIRD_TRACKING_CAPABILITY.
 */
package net.ralviro.exoticbirds.capabilities;

import javax.annotation.Nonnull;

import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class BirdTrackingProvider implements ICapabilitySerializable<INBT> {

    /**
     * Stays null until Forge injects the registered capability, and serializeNBT and
     * deserializeNBT dereference it, so they need that registration to have happened.
     */
    @CapabilityInject(IBirdStorage.class)
    public static Capability<IBirdStorage> BIRD_TRACKING_CAPABILITY = null;

    private LazyOptional<IBirdStorage> instance = LazyOptional.of(BirdTracking::new);

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Any other capability gets an empty optional, and the side argument is never consulted.
        return cap == BIRD_TRACKING_CAPABILITY ? instance.cast() : LazyOptional.empty();
    }

    @Override
    public INBT serializeNBT() {
        // orElseThrow raises IllegalArgumentException only when the optional holds no instance.
        return BIRD_TRACKING_CAPABILITY.getStorage().writeNBT(BIRD_TRACKING_CAPABILITY, this.instance.orElseThrow(() -> new IllegalArgumentException("LazyOptional must not be empty!")), null);
    }

    @Override
    public void deserializeNBT(INBT nbt) {
        BIRD_TRACKING_CAPABILITY.getStorage().readNBT(BIRD_TRACKING_CAPABILITY, this.instance.orElseThrow(() -> new IllegalArgumentException("LazyOptional must not be empty!")), null, nbt);
    }
}
