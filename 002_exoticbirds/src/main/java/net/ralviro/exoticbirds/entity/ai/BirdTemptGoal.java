/*
 * Makes a mob walk after a player, found through TEMPTER_CONDITIONS, who holds a tempt item in
 * either hand, and rests for 100 checks after each run before looking again. m_8036_ both counts
 * down that rest and finds the player, and m_8045_ calls it again every time, so a running goal
 * can switch to another tempting player. When scaredByPlayerMovement is set, a player within 6
 * blocks who moves or turns ends the goal; m_8056_ stores the starting spot that this compares
 * against.
 */
package net.ralviro.exoticbirds.entity.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class BirdTemptGoal extends Goal {
    /**
     * Built per goal with 10.0 and ignoreLineOfSight, so the player search in m_8036_ does not
     * need a clear view.
     */
    private final TargetingConditions TEMPTER_CONDITIONS = TargetingConditions.m_148353_().m_26883_(10.0D).ignoreLineOfSight();
    protected final PathfinderMob creature;
    private final double speed;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double pitch;
    private double yaw;
    protected Player closestPlayer;
    /**
     * Set to 100 when the goal stops; each m_8036_ call while it is positive lowers it by one and
     * refuses, so the pause counts checks, not ticks.
     */
    private int delayTemptCounter;
    private final Ingredient temptItem;
    private final boolean scaredByPlayerMovement;

    /**
     * Same as the other constructor with the last two arguments swapped.
     */
    public BirdTemptGoal(PathfinderMob creatureIn, double speedIn, Ingredient temptItemsIn, boolean scaredByPlayerMovementIn) {
        this(creatureIn, speedIn, scaredByPlayerMovementIn, temptItemsIn);
    }

    public BirdTemptGoal(PathfinderMob creatureIn, double speedIn, boolean scaredByPlayerMovementIn, Ingredient temptItemsIn) {
        this.creature = creatureIn;
        this.speed = speedIn;
        this.temptItem = temptItemsIn;
        this.scaredByPlayerMovement = scaredByPlayerMovementIn;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean m_8036_() {
        if (this.delayTemptCounter > 0) {
            --this.delayTemptCounter;
            return false;
        } else {
            this.closestPlayer = this.creature.m_9236_().m_45946_(this.TEMPTER_CONDITIONS, this.creature);
            if (this.closestPlayer == null) {
                return false;
            } else {
                // Either hand counts; the main hand is tested first.
                return this.isTempting(this.closestPlayer.getMainHandItem()) || this.isTempting(this.closestPlayer.getOffhandItem());
            }
        }
    }

    protected boolean isTempting(ItemStack stack) {
        return this.temptItem.test(stack);
    }

    public boolean m_8045_() {
        if (this.isScaredByPlayerMovement()) {
            // 36 is 6 squared, so the stillness test applies only within 6 blocks; farther out the
            // stored spot simply follows the player.
            if (this.creature.distanceToSqr(this.closestPlayer) < 36.0D) {
                if (this.closestPlayer.m_20275_(this.targetX, this.targetY, this.targetZ) > 0.010000000000000002D) {
                    return false;
                }

                // A change of more than 5 in either m_146909_ or m_146908_ against the last stored
                // value also ends the goal.
                if (Math.abs((double)this.closestPlayer.m_146909_() - this.pitch) > 5.0D || Math.abs((double)this.closestPlayer.m_146908_() - this.yaw) > 5.0D) {
                    return false;
                }
            } else {
                this.targetX = this.closestPlayer.m_20185_();
                this.targetY = this.closestPlayer.m_20186_();
                this.targetZ = this.closestPlayer.m_20189_();
            }

            this.pitch = (double)this.closestPlayer.m_146909_();
            this.yaw = (double)this.closestPlayer.m_146908_();
        }

        // Ends by rerunning the start check, which may pick a different closestPlayer, or return
        // false when no player or no tempt item is found.
        return this.m_8036_();
    }

    protected boolean isScaredByPlayerMovement() {
        return this.scaredByPlayerMovement;
    }

    public void m_8056_() {
        this.targetX = this.closestPlayer.m_20185_();
        // The starting Y is the player's own height, the same as the far branch stores.
        this.targetY = this.closestPlayer.m_20186_();
        this.targetZ = this.closestPlayer.m_20189_();
    }

    public void m_8041_() {
        this.closestPlayer = null;
        this.creature.m_21573_().m_26573_();
        this.delayTemptCounter = 100;
    }

    public void tick() {
        this.creature.getLookControl().setLookAt(this.closestPlayer, (float)(this.creature.getMaxHeadYRot() + 20), (float)this.creature.getMaxHeadXRot());
        // 6.25 is 2.5 squared: inside 2.5 blocks the mob calls m_26573_ instead of moveTo, outside
        // it keeps moving toward the player.
        if (this.creature.distanceToSqr(this.closestPlayer) < 6.25D) {
            this.creature.m_21573_().m_26573_();
        } else {
            this.creature.m_21573_().moveTo(this.closestPlayer, this.speed);
        }
    }
}
