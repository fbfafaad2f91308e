// Stand-in for Minecraft's NBT element (host not available here).
package net.minecraft;

public interface class_2520 {
    class_2520 copy();
}
