// Stand-in for Minecraft's look control: records what it looks at (host not available here).
package net.minecraft;

public class class_1333 {
    public class_1297 lookingAt;

    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {
        lookingAt = entity;
    }
}
