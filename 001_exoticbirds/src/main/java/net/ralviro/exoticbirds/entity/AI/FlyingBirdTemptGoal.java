package net.ralviro.exoticbirds.entity.AI;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

/**
 * Lures a bird toward a nearby player who holds the tempt ingredient in either hand. Optionally,
 * it can be called off when that player moves or turns.
 */
public class FlyingBirdTemptGoal extends Goal {
    private final EntityPredicate TEMPTER_CONDITIONS = new EntityPredicate().func_221013_a(10.0D).func_221008_a().func_221011_b().func_221009_d().func_221014_c();
    protected final CreatureEntity creature;
    private final double speed;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double pitch;
    private double yaw;
    protected PlayerEntity closestPlayer;
    private int delayTemptCounter;
    private final Ingredient temptItem;
    private final boolean scaredByPlayerMovement;

    public FlyingBirdTemptGoal(CreatureEntity creatureIn, double speedIn, Ingredient temptItemsIn, boolean scaredByPlayerMovementIn) {
        // Same as the other constructor with the last two arguments swapped, so callers may pass
        // them in either order.
        this(creatureIn, speedIn, scaredByPlayerMovementIn, temptItemsIn);
    }

    public FlyingBirdTemptGoal(CreatureEntity creatureIn, double speedIn, boolean scaredByPlayerMovementIn, Ingredient temptItemsIn) {
        this.creature = creatureIn;
        this.speed = speedIn;
        this.temptItem = temptItemsIn;
        this.scaredByPlayerMovement = scaredByPlayerMovementIn;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean func_75250_a() {
        // After the goal stops, the counter blocks any new lookup for 100 calls of this check.
        if (this.delayTemptCounter > 0) {
            --this.delayTemptCounter;
            return false;
        } else {
            this.closestPlayer = this.creature.field_70170_p.func_217370_a(this.TEMPTER_CONDITIONS, this.creature);
            if (this.closestPlayer == null) {
                return false;
            } else {
                // Either the main hand or the offhand is enough to tempt.
                return this.isTempting(this.closestPlayer.func_184614_ca()) || this.isTempting(this.closestPlayer.func_184592_cb());
            }
        }
    }

    protected boolean isTempting(ItemStack stack) {
        return this.temptItem.test(stack);
    }

    /**
     * Ends with the start check, so the player is looked up again on every call and the goal stops
     * once no hand holds the ingredient.
     */
    public boolean func_75253_b() {
        if (this.isScaredByPlayerMovement()) {
            // 36 is 6 squared, so this branch applies while the player is within 6 blocks.
            if (this.creature.func_70068_e(this.closestPlayer) < 36.0D) {
                // The threshold is 0.1 squared, so moving more than 0.1 blocks from the stored
                // point ends the goal.
                if (this.closestPlayer.func_70092_e(this.targetX, this.targetY, this.targetZ) > 0.010000000000000002D) {
                    return false;
                }

                // Turning more than 5 degrees in pitch or yaw since the last check also ends it.
                if (Math.abs((double)this.closestPlayer.field_70125_A - this.pitch) > 5.0D || Math.abs((double)this.closestPlayer.field_70177_z - this.yaw) > 5.0D) {
                    return false;
                }
            } else {
                // Beyond 6 blocks the stored point follows the player and is not tested.
                this.targetX = this.closestPlayer.field_70165_t;
                this.targetY = this.closestPlayer.field_70163_u;
                this.targetZ = this.closestPlayer.field_70161_v;
            }

            this.pitch = (double)this.closestPlayer.field_70125_A;
            this.yaw = (double)this.closestPlayer.field_70177_z;
        }

        return this.func_75250_a();
    }

    protected boolean isScaredByPlayerMovement() {
        return this.scaredByPlayerMovement;
    }

    public void func_75249_e() {
        this.targetX = this.closestPlayer.field_70165_t;
        // The starting Y is one block above the player, while the far branch stores the player's
        // own height.
        this.targetY = this.closestPlayer.field_70163_u + 1.0f;
        this.targetZ = this.closestPlayer.field_70161_v;
    }

    public void func_75251_c() {
        this.closestPlayer = null;
        this.creature.func_70661_as().func_75499_g();
        // Sets the 100-call cooldown that the start check counts down.
        this.delayTemptCounter = 100;
    }

    public void func_75246_d() {
        this.creature.func_70671_ap().func_75651_a(this.closestPlayer, (float)(this.creature.func_184649_cE() + 20), (float)this.creature.func_70646_bf());
        // 6.25 is 2.5 squared: inside 2.5 blocks the bird stops pathing and only keeps looking at
        // the player.
        if (this.creature.func_70068_e(this.closestPlayer) < 6.25D) {
            this.creature.func_70661_as().func_75499_g();
        } else {
            this.creature.func_70661_as().func_75497_a(this.closestPlayer, this.speed);
        }
    }
}
