// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health", 20.0D, 1.0D, 1024.0D); // MAX_HEALTH
    public static final Attribute f_22277_ = new Attribute("attribute.name.generic.follow_range", 32.0D, 0.0D, 2048.0D); // FOLLOW_RANGE
    public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed", 0.7D, 0.0D, 1024.0D); // MOVEMENT_SPEED
    public static final Attribute f_22280_ = new Attribute("attribute.name.generic.flying_speed", 0.4D, 0.0D, 1024.0D); // FLYING_SPEED
    public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage", 2.0D, 0.0D, 2048.0D); // ATTACK_DAMAGE
    public static final Attribute f_22288_ = new Attribute("attribute.name.horse.jump_strength", 0.7D, 0.0D, 2.0D); // JUMP_STRENGTH

    private Attributes() {
    }
}
