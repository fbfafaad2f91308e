// Stand-in for Minecraft's goal selector (host not available here).
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class class_1355 {
    private record Entry(int priority, class_1352 goal) {
    }

    private final List<Entry> goals = new ArrayList<>();
    private final Set<class_1352> running = new HashSet<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    public void method_35113(Predicate<class_1352> predicate) {
        goals.removeIf(entry -> predicate.test(entry.goal()));
        running.removeIf(predicate);
    }

    /** Host side: stops goals that should not continue, starts those that can, ticks the running ones. */
    public void tick() {
        for (Entry entry : goals) {
            class_1352 goal = entry.goal();
            // Starts each goal that can start; Minecraft's selector also lets a running
            // higher-priority goal block goals that use the same controls.
            if (running.contains(goal) ? !goal.method_6266() : !goal.method_6264()) {
                if (running.remove(goal)) {
                    goal.method_6270();
                }
            } else if (running.add(goal)) {
                goal.method_6269();
            }
        }
        for (Entry entry : goals) {
            if (running.contains(entry.goal())) {
                entry.goal().method_6268();
            }
        }
    }
}
