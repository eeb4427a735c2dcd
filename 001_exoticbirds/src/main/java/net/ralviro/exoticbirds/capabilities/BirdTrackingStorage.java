/*
 * Converts an IBirdStorage to and from an NBT list holding one compound per tracked pair, each
 * with an "id" string and a "variant" number. readNBT builds a fresh set and replaces the
 * instance's contents with it instead of merging.
 */
package net.ralviro.exoticbirds.capabilities;

import java.util.HashSet;
import java.util.Set;

import javafx.util.Pair;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.common.capabilities.Capability;

public class BirdTrackingStorage implements Capability.IStorage<IBirdStorage> {

    @Nullable
    @Override
    public INBT writeNBT(Capability<IBirdStorage> capability, IBirdStorage instance, Direction side) {
        ListNBT listnbt = new ListNBT();
        for (Pair<EntityType, Integer> pair : instance.getAll()) {
            EntityType entityType = pair.getKey();
            // Pairs whose type is null are left out of the saved list.
            if (entityType != null) {
                // Unboxing here means a null variant throws NullPointerException.
                int birdVariant = pair.getValue();
                CompoundNBT compoundNBT = new CompoundNBT();
                compoundNBT.func_74778_a("id", Registry.field_212629_r.func_177774_c(entityType).toString());
                // The variant is stored as a short, so values outside -32768..32767 wrap; for
                // example, 40000 is saved as -25536.
                compoundNBT.func_74777_a("variant", (short) birdVariant);
                listnbt.add(compoundNBT);
            }
        }
        return listnbt;
    }

    @Override
    public void readNBT(Capability<IBirdStorage> capability, IBirdStorage instance, Direction side, INBT nbt) {
        Set<Pair<EntityType, Integer>> trackedBirds = new HashSet<>();
        // The cast expects the list shape that writeNBT produces, and any other tag type throws
        // ClassCastException.
        ListNBT listnbt = (ListNBT) nbt;
        for (int i = 0; i < listnbt.size(); ++i) {
            CompoundNBT compoundnbt = listnbt.func_150305_b(i);
            // An id with no registry match is dropped without notice, so the loaded set can be
            // smaller than the saved list.
            Registry.field_212629_r.func_218349_b(new ResourceLocation(compoundnbt.func_74779_i("id"))).ifPresent((type) -> {
                trackedBirds.add(new Pair<>(type, compoundnbt.func_74762_e("variant")));
            });
        }
        instance.setAll(trackedBirds);
    }
}
