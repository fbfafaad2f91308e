// Stand-in for Minecraft's hostile mob, with the mob's goals, navigation and target (host not available here).
package net.minecraft;

public class class_1588 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    private final class_1408 navigation = new class_1408();
    private final class_1333 lookControl = new class_1333();
    private class_1309 target;

    public class_1588(class_1299<?> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    protected void method_5959() {
    }

    public class_1408 method_5942() {
        return navigation;
    }

    public class_1333 method_5988() {
        return lookControl;
    }

    public int method_5978() {
        return 40;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    /** Host side: the current target. */
    public class_1309 getTarget() {
        return target;
    }

    /** Host side: one tick of the target and goal selectors. */
    public void tickGoals() {
        field_6185.tick();
        field_6201.tick();
    }
}
