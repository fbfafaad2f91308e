// Stand-in for Minecraft's entity attributes (host not available here).
package net.minecraft;

public final class class_5134 {
    public static final String field_23716 = "max_health";
    public static final String field_23721 = "attack_damage";
    public static final String field_23719 = "movement_speed";
    public static final String field_23717 = "follow_range";
}
