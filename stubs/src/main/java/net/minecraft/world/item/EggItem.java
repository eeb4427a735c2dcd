// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownEgg;
import net.minecraft.world.level.Level;

/** The vanilla egg: using it throws one the way the player looks (one leaves the stack unless instabuild). */
public class EggItem extends Item {
    public EggItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.EGG_THROW, SoundSource.PLAYERS, 0.5F, 0.4F / (level.f_46441_.m_188501_() * 0.4F + 0.8F));
        if (!level.f_46443_) {
            ThrownEgg egg = new ThrownEgg(level, player);
            egg.setItem(stack);
            egg.shootFromRotation(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(egg);
        }
        player.awardStat(Stats.ITEM_USED.get(this));
        if (!player.getAbilities().instabuild) {
            stack.m_41774_(1);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.f_46443_);
    }
}
