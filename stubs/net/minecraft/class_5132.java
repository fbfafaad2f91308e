// Stand-in for Minecraft's default attributes of entity types (host not available here).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5132 {
    public static final Map<class_1299<?>, class_5133> DEFAULTS = new HashMap<>();

    public static double get(class_1299<?> type, String attribute, double fallback) {
        class_5133 builder = DEFAULTS.get(type);
        // Missing types or attributes give the fallback, whereas Minecraft's container throws.
        return builder == null ? fallback : builder.values.getOrDefault(attribute, fallback);
    }

    public static class class_5133 {
        private final Map<String, Double> values = new HashMap<>();

        public class_5133 method_26868(String attribute, double baseValue) {
            values.put(attribute, baseValue);
            return this;
        }
    }
}
