// Stand-in for Fabric API's entity renderer registry (host not available here).
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1299;

public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, Factory> FACTORIES = new HashMap<>();

    public interface Factory {
        Object create(Context context);
    }

    public static final class Context {
    }

    public static void register(class_1299<?> type, Factory factory) {
        FACTORIES.put(type, factory);
    }

    /** Host side: makes the renderer for an entity type from its registered factory. */
    public static Object createRenderer(class_1299<?> type) {
        return FACTORIES.get(type).create(new Context());
    }
}
