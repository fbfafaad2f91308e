// Stand-in for Minecraft's items (host not available here).
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8102 = item();
    public static final class_1792 field_8107 = item();
    public static final class_1792 field_22027 = item();
    public static final class_1792 field_8523 = item();
    public static final class_1792 field_8348 = item();
    public static final class_1792 field_8660 = item();

    /**
     * Unregistered and without an id, unlike Minecraft's items.
     */
    private static class_1792 item() {
        return new class_1792(new class_1792.class_1793());
    }
}
