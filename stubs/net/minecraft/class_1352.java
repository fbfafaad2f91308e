// Stand-in for Minecraft's AI goal (host not available here).
package net.minecraft;

public abstract class class_1352 {
    public abstract boolean method_6264();

    public boolean method_6266() {
        return method_6264();
    }

    public void method_6269() {
    }

    public void method_6270() {
    }

    public void method_6268() {
    }

    protected int method_38847(int ticks) {
        return ticks;
    }
}
