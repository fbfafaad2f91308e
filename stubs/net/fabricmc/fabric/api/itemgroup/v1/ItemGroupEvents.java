// Stand-in for Fabric API's creative tab events (host not available here).
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<?>, Event> EVENTS = new HashMap<>();

    public interface ModifyEntries {
        void modifyEntries(FabricItemGroupEntries entries);
    }

    public static final class Event {
        private final List<ModifyEntries> listeners = new ArrayList<>();

        public void register(ModifyEntries listener) {
            listeners.add(listener);
        }

        /** Host side: builds the tab's entries by running its listeners. */
        public FabricItemGroupEntries build() {
            FabricItemGroupEntries entries = new FabricItemGroupEntries();
            listeners.forEach(listener -> listener.modifyEntries(entries));
            return entries;
        }
    }

    public static Event modifyEntriesEvent(class_5321<?> tab) {
        return EVENTS.computeIfAbsent(tab, key -> new Event());
    }
}
