// Stand-in for Minecraft's spawn group (host not available here).
package net.minecraft;

public enum class_1311 {
    field_17715
}
