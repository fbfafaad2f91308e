// Stand-in for Minecraft's block state (host not available here).
package net.minecraft;

public record class_2680(boolean solid) {
    public boolean method_26212(class_1937 world, class_2338 pos) {
        return solid;
    }
}
