package net.ralviro.exoticbirds.entity.ai;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

/**
 * Sends a bird with an empty beak down to the surface of nearby water, up to 8 blocks away and 4
 * blocks up or down, where it draws from the loot table and keeps the first item that matches the
 * scavenge items in its main hand. The bird scavenges again only once that hand is empty.
 */
public class WaterScavengeGoal extends Goal {
    /**
     * A dive that has not reached the water after 200 ticks is given up.
     */
    private static final int MAX_SCAVENGE_TIME = 200;

    private final Mob bird;
    /**
     * With enabled false the start check always fails, so the goal never runs.
     */
    private final boolean enabled;
    private final Ingredient scavengeItems;
    private final ResourceLocation lootTable;
    @Nullable
    private BlockPos waterPos;
    private int scavengeTime;

    public WaterScavengeGoal(Mob bird, boolean enabled, Ingredient scavengeItems, ResourceLocation lootTable) {
        this.bird = bird;
        this.enabled = enabled;
        this.scavengeItems = scavengeItems;
        this.lootTable = lootTable;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Tried about once in 100 ticks, and only by a bird that holds nothing.
        if (!this.enabled || this.bird.m_9236_().f_46443_ || !this.bird.m_6844_(EquipmentSlot.MAINHAND).m_41619_()
                || this.bird.m_217043_().m_188503_(reducedTickDelay(100)) != 0) {
            return false;
        }
        // The search goes outward from the bird's block, so the nearest surface water is the one
        // picked.
        this.waterPos = BlockPos.findClosestMatch(this.bird.m_20183_(), 8, 4, pos -> isWaterSurface(this.bird.m_9236_(), pos)).orElse(null);
        return this.waterPos != null;
    }

    @Override
    public void m_8056_() {
        this.scavengeTime = 0;
        // The target is the centre of the air block above the water, the same point that tick
        // measures from.
        this.bird.m_21573_().moveTo(this.waterPos.m_123341_() + 0.5D, this.waterPos.m_123342_() + 1.0D, this.waterPos.m_123343_() + 0.5D, 1.0D);
    }

    @Override
    public boolean m_8045_() {
        // The dive also ends if the water surface is gone or the hand has been filled some other
        // way.
        return this.waterPos != null && this.scavengeTime < MAX_SCAVENGE_TIME && this.bird.m_6844_(EquipmentSlot.MAINHAND).m_41619_()
                && isWaterSurface(this.bird.m_9236_(), this.waterPos);
    }

    @Override
    public void m_8041_() {
        this.waterPos = null;
        this.bird.m_21573_().m_26573_();
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        // Ticked every game tick, so scavengeTime counts real ticks and the 200 limit is 10
        // seconds.
        return true;
    }

    @Override
    public void tick() {
        ++this.scavengeTime;
        // Within 1.5 blocks of the middle of the water's top face the bird dips in. After the dip
        // waterPos is null until the goal stops, which m_8045_ only notices on its next check.
        if (this.waterPos != null && this.bird.m_20275_(this.waterPos.m_123341_() + 0.5D, this.waterPos.m_123342_() + 1.0D, this.waterPos.m_123343_() + 0.5D) < 2.25D) {
            ItemStack found = this.scavenge((ServerLevel) this.bird.m_9236_());
            if (!found.m_41619_()) {
                // An empty find leaves the hand empty, so the bird may try again on a later start.
                this.bird.setItemSlot(EquipmentSlot.MAINHAND, found);
            }
            // One dip per dive, whether or not it brought anything up.
            this.waterPos = null;
        }
    }

    /**
     * Returns the first item of one loot roll that matches the scavenge items, or an empty stack.
     */
    private ItemStack scavenge(ServerLevel level) {
        LootTable loottable = level.m_7654_().m_278653_().m_278676_(this.lootTable);
        LootParams lootparams = (new LootParams.Builder(level))
                .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(this.waterPos))
                .m_287235_(LootContextParamSets.f_81411_);
        // One roll. Items that do not match are discarded, not dropped.
        List<ItemStack> list = loottable.m_287195_(lootparams);
        for (ItemStack itemstack : list) {
            if (this.scavengeItems.test(itemstack)) {
                // Only the first match is kept, even when the roll gives several.
                return itemstack;
            }
        }
        return ItemStack.f_41583_;
    }

    /**
     * Water with air above it.
     */
    private static boolean isWaterSurface(Level level, BlockPos pos) {
        // Only plain water blocks count, and the block above must be air, so covered water is
        // never chosen.
        return level.m_8055_(pos).is(Blocks.WATER) && level.m_8055_(pos.above()).m_60795_();
    }
}
