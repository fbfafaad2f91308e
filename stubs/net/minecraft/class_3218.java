// Stand-in for Minecraft's server world (host not available here).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3218 extends class_1937 {
    public final List<class_2398> particles = new ArrayList<>();

    public class_3218() {
        super(false);
    }

    public class_1297 method_66347(UUID uuid) {
        return entities.get(uuid);
    }

    public void method_65096(class_2398 effect, double x, double y, double z, int count,
                             double deltaX, double deltaY, double deltaZ, double speed) {
        particles.add(effect);
    }
}
