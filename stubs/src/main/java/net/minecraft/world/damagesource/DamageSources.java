// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Makes the damage sources of a level (Level.damageSources()). */
public class DamageSources {
    private final DamageSource generic = new DamageSource("generic");
    private final DamageSource fall = new DamageSource("fall");
    private final DamageSource onFire = new DamageSource("onFire");

    public DamageSource generic() {
        return this.generic;
    }

    public DamageSource fall() {
        return this.fall;
    }

    public DamageSource onFire() {
        return this.onFire;
    }

    public DamageSource m_269333_(LivingEntity mob) { // mobAttack
        return new DamageSource("mob", mob, mob);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource("player", player, player);
    }

    public DamageSource thrown(Entity projectile, @Nullable Entity thrower) {
        return new DamageSource("thrown", projectile, thrower);
    }

    /**
     * The message id here is always "explosion"; the game switches to its player-explosion damage
     * type when both entities are non-null.
     */
    public DamageSource explosion(@Nullable Entity source, @Nullable Entity indirect) {
        return new DamageSource("explosion", source, indirect);
    }
}
