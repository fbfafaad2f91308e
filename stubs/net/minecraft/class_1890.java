// Stand-in for Minecraft's enchantment helper (host not available here).
package net.minecraft;

import java.util.function.Consumer;

public final class class_1890 {
    public static class_9304 method_57531(class_1799 stack, Consumer<class_9304.class_9305> applier) {
        class_9304.class_9305 builder = new class_9304.class_9305(stack.enchantments);
        // Returns without storing on the stack, unlike Minecraft.
        applier.accept(builder);
        return builder.build();
    }

    public static void method_57530(class_1799 stack, class_9304 enchantments) {
        stack.enchantments = enchantments;
    }
}
