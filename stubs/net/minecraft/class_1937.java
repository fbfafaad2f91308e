// Stand-in for Minecraft's world: a flat world, solid below y 0, holding its entities by UUID (host not available here).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class class_1937 {
    public final boolean field_9236;
    public final Map<UUID, class_1297> entities = new LinkedHashMap<>();
    public final List<class_3417> sounds = new ArrayList<>();
    public long time = 1;
    private final class_5455 registries = new class_5455();
    private final class_5819 random = new class_5819();

    public class_1937(boolean client) {
        this.field_9236 = client;
    }

    public class_5455 method_30349() {
        return registries;
    }

    public class_1657 method_18470(UUID uuid) {
        return entities.get(uuid) instanceof class_1657 player ? player : null;
    }

    public class_5819 method_8409() {
        return random;
    }

    public class_2680 method_8320(class_2338 pos) {
        return new class_2680(pos.y() < 0);
    }

    public boolean method_8649(class_1297 entity) {
        entities.put(entity.method_5667(), entity);
        return true;
    }

    public void method_43128(class_1657 source, double x, double y, double z, class_3417 sound, class_3419 category,
                             float volume, float pitch) {
        sounds.add(sound);
    }

    /** Host side: one world tick, in which living entities forget dead attackers and every mob runs its selectors. */
    public void tick() {
        time++;
        for (class_1297 entity : List.copyOf(entities.values())) {
            if (entity instanceof class_1309 living) {
                living.forgetDeadAttacker();
            }
            if (entity instanceof class_1588 mob) {
                mob.tickGoals();
            }
        }
    }
}
