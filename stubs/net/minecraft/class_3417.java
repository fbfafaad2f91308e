// Stand-in for Minecraft's sound events (host not available here).
package net.minecraft;

public enum class_3417 {
    field_15200, field_14879
}
