// Stand-in for Minecraft's entity type (host not available here).
package net.minecraft;

public class class_1299<T extends class_1297> {
    public interface Factory<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    /**
     * Only key and factory are kept; Minecraft's type also holds dimensions.
     */
    public final class_5321<class_1299<?>> key;
    private final Factory<T> factory;

    public class_1299(class_5321<class_1299<?>> key, Factory<T> factory) {
        this.key = key;
        this.factory = factory;
    }

    public T create(class_1937 world) {
        return factory.create(this, world);
    }
}
