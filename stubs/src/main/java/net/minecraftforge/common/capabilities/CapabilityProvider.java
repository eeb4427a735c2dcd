// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * Base of the objects that carry capabilities (Entity, BlockEntity). gatherCapabilities posts
 * AttachCapabilitiesEvent&lt;B&gt; and keeps what the listeners attached; getCapability asks the
 * attached providers in order. serializeCaps/deserializeCaps save the serializable ones by their
 * key (the owner stores the tag under "ForgeCaps").
 */
public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final Class<B> baseClass;
    private final List<ResourceLocation> names = new ArrayList<>();
    private final List<ICapabilityProvider> providers = new ArrayList<>();
    private boolean valid = true;

    protected CapabilityProvider(Class<B> baseClass) {
        this.baseClass = baseClass;
    }

    @SuppressWarnings("unchecked")
    protected final void gatherCapabilities() {
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(this.baseClass, (B) this);
        MinecraftForge.EVENT_BUS.post(event);
        this.names.clear();
        this.providers.clear();
        for (Map.Entry<ResourceLocation, ICapabilityProvider> entry : event.getCapabilities().entrySet()) {
            this.names.add(entry.getKey());
            this.providers.add(entry.getValue());
        }
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (!this.valid) {
            return LazyOptional.empty();
        }
        for (ICapabilityProvider provider : this.providers) {
            LazyOptional<T> ret = provider.getCapability(cap, side);
            if (ret == null) {
                throw new RuntimeException("Provider " + provider.getClass() + ".getCapability() returned null; return LazyOptional.empty() instead!");
            }
            if (ret.isPresent()) {
                return ret;
            }
        }
        return LazyOptional.empty();
    }

    @Nullable
    @SuppressWarnings("unchecked")
    protected final CompoundTag serializeCaps() {
        if (this.providers.isEmpty()) {
            return null;
        }
        CompoundTag nbt = new CompoundTag();
        for (int i = 0; i < this.providers.size(); i++) {
            if (this.providers.get(i) instanceof INBTSerializable<?> serializable) {
                nbt.m_128365_(this.names.get(i).toString(), ((INBTSerializable<Tag>) serializable).serializeNBT());
            }
        }
        return nbt;
    }

    @SuppressWarnings("unchecked")
    protected final void deserializeCaps(CompoundTag tag) {
        for (int i = 0; i < this.providers.size(); i++) {
            String name = this.names.get(i).toString();
            if (this.providers.get(i) instanceof INBTSerializable<?> serializable && tag.m_128441_(name)) {
                ((INBTSerializable<Tag>) serializable).deserializeNBT(tag.get(name));
            }
        }
    }

    /** After this getCapability answers empty, until reviveCaps. */
    public void invalidateCaps() {
        // This stub only clears the flag, unlike Forge, which also runs the invalidation listeners
        // collected when the capabilities were attached.
        this.valid = false;
    }

    public void reviveCaps() {
        this.valid = true;
    }
}
