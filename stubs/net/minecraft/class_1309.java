// Stand-in for Minecraft's living entity (host not available here).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<Object, class_1799> equipment = new HashMap<>();
    private float health;
    private class_1309 attacker;
    private class_1309 attacking;
    private int lastAttackedTime;
    private int lastAttackTime;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        this.health = method_6063();
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        equipment.put(hand, stack);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_5998(class_1268 hand) {
        return equipment.get(hand);
    }

    /** Host side: the stack in a hand or an equipment slot. */
    public class_1799 getEquipped(Object handOrSlot) {
        return equipment.get(handOrSlot);
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0F, Math.min(health, method_6063()));
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return (float) class_5132.get(type, class_5134.field_23716, 20.0);
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0.0F;
    }

    public boolean method_18395(class_1309 target) {
        return target.method_5805();
    }

    public class_1309 method_6065() {
        return attacker;
    }

    public int method_6117() {
        return lastAttackedTime;
    }

    public class_1309 method_6052() {
        return attacking;
    }

    public int method_6083() {
        return lastAttackTime;
    }

    /** Host side, each world tick: an attacker that has died is forgotten, which stamps the time again. */
    public void forgetDeadAttacker() {
        if (attacker != null && !attacker.method_5805()) {
            attacker = null;
            lastAttackedTime = (int) method_37908().time;
        }
    }

    /** Host side: this entity hits something that is not living, such as a boat; no target is kept. */
    public void hitNonLiving() {
        attacking = null;
        lastAttackTime = (int) method_37908().time;
    }

    /** Host side: the source hurts this entity; both sides record it with the world's time. */
    public void hurt(class_1309 source, float amount) {
        int time = (int) method_37908().time;
        method_6033(health - amount);
        this.attacker = source;
        this.lastAttackedTime = time;
        source.attacking = this;
        source.lastAttackTime = time;
    }
}
