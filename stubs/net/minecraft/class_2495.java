// Stand-in for Minecraft's NBT int array (host not available here).
package net.minecraft;

public class class_2495 implements class_2520 {
    private final int[] values;

    public class_2495(int[] values) {
        this.values = values;
    }

    public int[] method_10588() {
        return values;
    }

    @Override
    public class_2495 copy() {
        return new class_2495(values.clone());
    }
}
