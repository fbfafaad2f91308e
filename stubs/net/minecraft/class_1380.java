// Stand-in for Minecraft's bow attack goal: the host's own AI is not rebuilt, so it never starts.
package net.minecraft;

public class class_1380 extends class_1352 {
    public class_1380(class_1588 mob, double speed, int attackInterval, float range) {
    }

    @Override
    public boolean method_6264() {
        return false;
    }
}
