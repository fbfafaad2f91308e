// Stand-in for Minecraft's item enchantments component and its builder (host not available here).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_9304(Map<class_1887, Integer> levels) {
    public static class class_9305 {
        private final Map<class_1887, Integer> levels;

        public class_9305(class_9304 from) {
            this.levels = new HashMap<>(from.levels);
        }

        public void method_57550(class_1887 enchantment, int level) {
            levels.put(enchantment, level);
        }

        public class_9304 build() {
            return new class_9304(Map.copyOf(levels));
        }
    }
}
