// Stand-in for Minecraft's item stack: components and enchantments kept on the stack (host not available here).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public final class_1792 item;
    public final int count;
    public class_9304 enchantments = new class_9304(Map.of());
    /**
     * Starts empty, lacking Minecraft's default item components, so lookups give the fallback
     * until set.
     */
    private final Map<class_9334<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58695(class_9334<? extends T> type, T fallback) {
        return components.containsKey(type) ? (T) components.get(type) : fallback;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9334<? super T> type, T value) {
        return (T) components.put(type, value);
    }
}
