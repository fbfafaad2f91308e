// Stand-in for Minecraft's action result (host not available here).
package net.minecraft;

public enum class_1269 {
    field_5812
}
