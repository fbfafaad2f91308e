// Stand-in for Minecraft's look-around goal: the host's own AI is not rebuilt, so it never starts.
package net.minecraft;

public class class_1376 extends class_1352 {
    public class_1376(class_1588 mob) {
    }

    @Override
    public boolean method_6264() {
        return false;
    }
}
