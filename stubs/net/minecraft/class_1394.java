// Stand-in for Minecraft's wander goal: the host's own AI is not rebuilt, so it never starts.
package net.minecraft;

public class class_1394 extends class_1352 {
    public class_1394(class_1588 mob, double speed) {
    }

    @Override
    public boolean method_6264() {
        return false;
    }
}
