// Stand-in for Minecraft's skeleton renderer: it draws nothing (host not available here).
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class class_946 {
    public class_946(EntityRendererRegistry.Context context) {
    }
}
