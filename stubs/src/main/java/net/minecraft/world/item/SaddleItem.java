// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.player.Player;

/** A saddle: used on a living saddleable animal that takes one, it puts it on (the server does) and is used up. */
public class SaddleItem extends Item {
    public SaddleItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        if (target instanceof Saddleable saddleable && target.m_6084_() && !saddleable.m_6254_() && saddleable.m_6741_()) {
            if (!player.m_9236_().f_46443_) {
                // Vanilla also sends an equip game event here; this stub does not.
                saddleable.m_5853_(SoundSource.NEUTRAL);
                stack.m_41774_(1);
            }
            return InteractionResult.m_19078_(player.m_9236_().f_46443_);
        }
        return InteractionResult.PASS;
    }
}
