// Stand-in for Minecraft's server world (host not available here).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final List<class_2398> particles = new ArrayList<>();

    private final MinecraftServer server;

    public class_3218() {
        this(new MinecraftServer());
    }

    /** Host side: another dimension run by the same server. */
    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
        server.worlds.add(this);
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_1297 method_66347(UUID uuid) {
        return entities.get(uuid);
    }

    public void method_65096(class_2398 effect, double x, double y, double z, int count,
                             double deltaX, double deltaY, double deltaZ, double speed) {
        // Only records the effect, whereas Minecraft sends it to nearby players and returns how
        // many got it.
        particles.add(effect);
    }
}
