// Stand-in for Minecraft's entity (host not available here).
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public final class_1299<?> type;
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_5805() {
        return !removed;
    }

    public void method_31472() {
        removed = true;
        world.entities.remove(uuid);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /**
     * Both save and load are empty here, unlike Minecraft's entity, which stores and restores its
     * UUID and position.
     */
    public void method_5652(class_2487 nbt) {
    }

    public void method_5749(class_2487 nbt) {
    }
}
