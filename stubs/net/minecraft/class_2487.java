// Stand-in for Minecraft's NBT compound (host not available here).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public void method_10551(String key) {
        values.remove(key);
    }

    /**
     * Returns nothing, whereas Minecraft's put returns the replaced element.
     */
    public void method_10566(String key, class_2520 element) {
        values.put(key, element);
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    public void method_10548(String key, float value) {
        values.put(key, value);
    }

    public Optional<String> method_10558(String key) {
        return get(key, String.class);
    }

    public Optional<Long> method_10537(String key) {
        return get(key, Long.class);
    }

    public Optional<Float> method_10583(String key) {
        return get(key, Float.class);
    }

    public Optional<class_2499> method_10554(String key) {
        return get(key, class_2499.class);
    }

    private <T> Optional<T> get(String key, Class<T> kind) {
        Object value = values.get(key);
        // Needs an exact type match, while Minecraft's numeric getters convert any number tag.
        return kind.isInstance(value) ? Optional.of(kind.cast(value)) : Optional.empty();
    }

    @Override
    public class_2487 copy() {
        class_2487 copy = new class_2487();
        values.forEach((key, value) -> copy.values.put(key, value instanceof class_2520 element ? element.copy() : value));
        return copy;
    }
}
