// Stand-in for Minecraft's registry (host not available here).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        // There is no frozen check, so unlike Minecraft's registries, entries can be added at any
        // time.
        if (registry.entries.putIfAbsent(key.id(), entry) != null) {
            throw new IllegalStateException("Adding duplicate key '" + key.id() + "' to registry");
        }
        return entry;
    }

    public Optional<T> method_10223(class_2960 id) {
        return Optional.ofNullable(entries.get(id));
    }

    /** Host side: the ids registered so far. */
    public Set<class_2960> ids() {
        return entries.keySet();
    }
}
