// Stand-in for Minecraft's particle types (host not available here).
package net.minecraft;

public enum class_2398 {
    field_22246, field_11214
}
