// Stand-in for Minecraft's tooltip type (host not available here).
package net.minecraft;

public record class_1836(boolean advanced) {
    public boolean method_8035() {
        return advanced;
    }
}
