// Stand-in for Minecraft's player (host not available here).
package net.minecraft;

public class class_1657 extends class_1309 {
    public static final class_1299<class_1657> TYPE = new class_1299<>(null, null);
    public boolean spectator;

    public class_1657(class_1937 world) {
        super(TYPE, world);
    }

    public boolean method_7325() {
        return spectator;
    }
}
