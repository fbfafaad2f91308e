// Stand-in for Minecraft's enchantment (host not available here).
package net.minecraft;

public record class_1887(class_2960 id) {
}
