// Stand-in for Minecraft's mob navigation: records where it heads, no path-finding (host not available here).
package net.minecraft;

public class class_1408 {
    public class_1297 heading;

    public boolean method_6357() {
        return heading == null;
    }

    public boolean method_6335(class_1297 entity, double speed) {
        heading = entity;
        return true;
    }
}
