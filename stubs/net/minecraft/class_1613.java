// Stand-in for Minecraft's skeleton (host not available here).
package net.minecraft;

public class class_1613 extends class_1588 {
    public class_1613(class_1299<? extends class_1613> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26905() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20.0).method_26868(class_5134.field_23719, 0.25);
    }
}
