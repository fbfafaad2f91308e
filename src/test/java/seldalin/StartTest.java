/*
 * Checks start-up wiring. Launcher.start runs the mod's entrypoints once and returns its id. The
 * tests use that id to look up the item and the entity type through class_7923.field_41178 and
 * field_41177, and check the skeleton's max health and the creative tab entry. They also build the
 * renderer registered for the skeleton type.
 */
package seldalin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import seldalin.entity.AlliedSkeletonEntity;
import seldalin.item.SkeletonSummonerItem;

class StartTest {
    @Test
    void mainStartRegistersItemTypeAttributesAndTabEntry() throws Exception {
        String modId = Launcher.start();
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60655(modId, "seldalin")).orElseThrow();
        assertInstanceOf(SkeletonSummonerItem.class, item);
        assertEquals(1, item.maxCount);
        assertSame(SkeletonSummoner.ALLIED_SKELETON_ENTITY_TYPE,
                class_7923.field_41177.method_10223(class_2960.method_60655(modId, "allied_skeleton")).orElseThrow());
        class_3218 world = new class_3218();
        assertEquals(100.0F, new AlliedSkeletonEntity(world, new class_1657(world)).method_6063());
        // build() runs every listener registered for the tab, so a list equal to just the item
        // shows the mod added it exactly once.
        assertEquals(List.of(item), ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).build().items);
    }

    @Test
    void clientStartRegistersSkeletonRenderer() throws Exception {
        Launcher.start();
        assertInstanceOf(class_946.class, EntityRendererRegistry.createRenderer(SkeletonSummoner.ALLIED_SKELETON_ENTITY_TYPE));
    }
}
