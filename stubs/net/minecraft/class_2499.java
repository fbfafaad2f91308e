// Stand-in for Minecraft's NBT list (host not available here).
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    @Override
    public class_2499 copy() {
        class_2499 copy = new class_2499();
        forEach(element -> copy.add(element.copy()));
        return copy;
    }
}
