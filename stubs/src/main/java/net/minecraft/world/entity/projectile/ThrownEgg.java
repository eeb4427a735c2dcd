// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/** A thrown vanilla egg: it breaks on what it hits; one in eight hatches a chick (one in 32 of those, four). */
public class ThrownEgg extends ThrowableItemProjectile {
    public ThrownEgg(EntityType<? extends ThrownEgg> type, Level level) {
        super(type, level);
    }

    public ThrownEgg(Level level, LivingEntity shooter) {
        super(EntityType.EGG, shooter, level);
    }

    public ThrownEgg(Level level, double x, double y, double z) {
        super(EntityType.EGG, x, y, z, level);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        result.getEntity().m_6469_(this.m_269291_().thrown(this, this.getOwner()), 0.0F);
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        if (!this.m_9236_().f_46443_) {
            if (this.f_19796_.m_188503_(8) == 0) {
                int count = this.f_19796_.m_188503_(32) == 0 ? 4 : 1;
                for (int i = 0; i < count; i++) {
                    Chicken chick = EntityType.CHICKEN.m_20615_(this.m_9236_());
                    if (chick != null) {
                        chick.setAge(-24000);
                        chick.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
                        this.m_9236_().addFreshEntity(chick);
                    }
                }
            }
            this.m_9236_().m_7605_(this, (byte) 3);
            this.m_146870_();
        }
    }

    @Override
    protected Item getDefaultItem() {
        return Items.f_42521_;
    }
}
