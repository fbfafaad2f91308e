// Stand-in for Minecraft's server: the worlds (dimensions) it runs (host not available here).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_3218;

public class MinecraftServer {
    public final List<class_3218> worlds = new ArrayList<>();

    public Iterable<class_3218> method_3738() {
        return worlds;
    }
}
