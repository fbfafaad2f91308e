// Stand-in for Minecraft's registries of a world (host not available here).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    public class_5455() {
        class_2378<class_1887> enchantments = new class_2378<>();
        for (String path : new String[] {"power", "flame"}) {
            class_2960 id = class_2960.method_60655("minecraft", path);
            class_2378.method_39197(enchantments, class_5321.method_29179(class_7924.field_41265, id), new class_1887(id));
        }
        registries.put(class_7924.field_41265, enchantments);
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        // An unknown registry key gives null here, whereas Minecraft throws.
        return (class_2378<E>) registries.get(key);
    }
}
