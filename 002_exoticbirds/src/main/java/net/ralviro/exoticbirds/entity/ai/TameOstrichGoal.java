package net.ralviro.exoticbirds.entity.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.ralviro.exoticbirds.entity.OstrichEntity;

/**
 * Breaking in a wild ostrich. While a rider sits on an untamed ostrich it runs about at random;
 * now and then it either accepts a player rider, with a chance of temper in MAX_TEMPER, or throws
 * the rider off and grows 5 temper closer to accepting the next one.
 */
public class TameOstrichGoal extends Goal {
    private final OstrichEntity ostrich;
    private final double speedModifier;
    private double posX;
    private double posY;
    private double posZ;

    public TameOstrichGoal(OstrichEntity ostrich, double speedModifier) {
        this.ostrich = ostrich;
        this.speedModifier = speedModifier;
        // Claims MOVE only, so goals that need other flags can still run while the ostrich bolts.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (!this.ostrich.m_21824_() && this.ostrich.m_20160_()) {
            // A spot up to 5 blocks away and 4 up or down; without one the ostrich stays put.
            Vec3 target = DefaultRandomPos.getPos(this.ostrich, 5, 4);
            if (target == null) {
                return false;
            }
            this.posX = target.f_82479_;
            this.posY = target.f_82480_;
            this.posZ = target.f_82481_;
            return true;
        }
        return false;
    }

    @Override
    public void m_8056_() {
        this.ostrich.m_21573_().moveTo(this.posX, this.posY, this.posZ, this.speedModifier);
    }

    @Override
    public boolean m_8045_() {
        // Ends once the path is done or either of the other checks fails. The start check then
        // picks a new spot, so the ostrich runs in short legs.
        return !this.ostrich.m_21824_() && !this.ostrich.m_21573_().isDone() && this.ostrich.m_20160_();
    }

    @Override
    public void tick() {
        // About one tick in 50 decides: accept the rider, or throw it off.
        if (!this.ostrich.m_21824_() && this.ostrich.m_217043_().m_188503_(this.adjustedTickDelay(50)) == 0) {
            Entity rider = this.ostrich.m_20197_().get(0);
            // A rider that is not a player is never tamed and adds no temper, but is still thrown
            // off below.
            if (rider instanceof Player player) {
                int temper = this.ostrich.getTemper();
                // A full temper of 50 always tames, a temper of 0 never does.
                if (this.ostrich.m_217043_().m_188503_(OstrichEntity.MAX_TEMPER) < temper) {
                    this.ostrich.tame(player);
                    // Event 7 shows the heart particles of a successful taming.
                    this.ostrich.m_9236_().m_7605_(this.ostrich, (byte) 7);
                    // Returning here skips the throw-off below, so the new owner stays seated.
                    return;
                }
                // Each failed attempt adds 5, so ten in a row from 0 reach 50, where the next roll
                // always tames.
                this.ostrich.modifyTemper(5);
            }

            this.ostrich.ejectPassengers();
            this.ostrich.makeMad();
            // Event 6 shows the smoke particles of a failed taming.
            this.ostrich.m_9236_().m_7605_(this.ostrich, (byte) 6);
        }
    }
}
