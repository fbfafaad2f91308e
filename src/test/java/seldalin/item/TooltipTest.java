/*
 * Tests the item's tooltip text and glint. tooltip collects each line's string from method_67187,
 * passing a class_1836 built from the advanced flag. store writes a StoredSkeletons list with the
 * given healths, each with MaxHealth 100, onto the stack. The English strings checked depend on
 * the language that Launcher.start loads.
 */
package seldalin.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import seldalin.SkeletonSummoner;

class TooltipTest {
    private class_1792 item;
    private class_1799 stack;

    @BeforeEach
    void setUp() throws Exception {
        Launcher.start();
        item = SkeletonSummoner.SKELETON_SUMMONER_ITEM;
        stack = new class_1799(item);
    }

    private List<String> tooltip(boolean advanced) {
        List<String> lines = new ArrayList<>();
        item.method_67187(stack, null, null, text -> lines.add(text.getString()), new class_1836(advanced));
        return lines;
    }

    private void store(float... healths) {
        class_2499 list = new class_2499();
        for (float health : healths) {
            class_2487 skeleton = new class_2487();
            skeleton.method_10548("Health", health);
            skeleton.method_10548("MaxHealth", 100.0F);
            list.add(skeleton);
        }
        class_2487 nbt = new class_2487();
        nbt.method_10566("StoredSkeletons", list);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    @Test
    void tooltipReadsEachStateInEnglish() {
        List<String> ready = tooltip(false);
        // The basic tooltip has seven lines. A line starting with item. is treated by the test as
        // a key that was never translated.
        assertEquals(7, ready.size());
        assertEquals("Commands a squad of 4 allied skeletons", ready.get(0));
        assertEquals("Ready to summon", ready.get(1));
        assertTrue(ready.stream().noneMatch(line -> line.startsWith("item.")), ready::toString);

        List<String> advanced = tooltip(true);
        // Advanced mode appends the two stat lines directly after those seven.
        assertEquals(List.of("Max Skeletons: 4", "Heal Rate: 5.0%/sec"), advanced.subList(7, 9));

        // Worked case: 40.4 + 100 = 140.4, shown as 140 out of 2 × 100 = 200, for 2 of the 4 slots
        // stored.
        store(40.4F, 100.0F);
        assertEquals("Stored: 2/4 skeletons (140/200 health)", tooltip(false).get(1));

        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world);
        world.method_8649(player);
        // A fresh stack is put in the hand so the stored data above does not turn this use into a
        // re-summon.
        stack = new class_1799(item);
        player.method_6122(class_1268.field_5808, stack);
        item.method_7836(world, player, class_1268.field_5808);
        assertEquals("Active: 4 skeletons", tooltip(false).get(1));
    }

    @Test
    void glintOnlyWithStoredOrActiveSkeletons() {
        // The glint is off on an empty stack. It turns on with one stored skeleton, and also with
        // only an ActiveSkeletons entry whose ids match no spawned entity.
        assertFalse(item.method_7886(stack));
        store(50.0F);
        assertTrue(item.method_7886(stack));
        class_2499 active = new class_2499();
        active.add(new class_2495(new int[] {1, 2, 3, 4}));
        class_2487 nbt = new class_2487();
        nbt.method_10566("ActiveSkeletons", active);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        assertTrue(item.method_7886(stack));
    }
}
