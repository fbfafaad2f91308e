/*
 * Tests the summoner item's use cycle. Each use call runs method_7836 with the stack in the main
 * hand, then collects the living allied skeletons in the world. data reads the compound the item
 * keeps on the stack, where summoned skeletons appear under ActiveSkeletons and put-away ones
 * under StoredSkeletons. The tests summon, put away and re-summon, use the stack from a second
 * world, age stored heal times and try a world built with true. They check counts, gear, health,
 * sounds and positions.
 */
package seldalin.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import seldalin.SkeletonSummoner;
import seldalin.entity.AlliedSkeletonEntity;

class SkeletonSummonerItemTest {
    private class_3218 world;
    private class_1657 player;
    private class_1799 stack;

    @BeforeEach
    void setUp() throws Exception {
        Launcher.start();
        world = new class_3218();
        player = new class_1657(world);
        world.method_8649(player);
        stack = new class_1799(SkeletonSummoner.SKELETON_SUMMONER_ITEM);
        player.method_6122(class_1268.field_5808, stack);
    }

    private List<AlliedSkeletonEntity> use() {
        stack.item.method_7836(world, player, class_1268.field_5808);
        // The method_5805 filter drops skeletons that are removed or at zero health, since
        // class_1309 overrides it to require health above 0.
        return world.entities.values().stream().filter(e -> e instanceof AlliedSkeletonEntity && e.method_5805())
                .map(AlliedSkeletonEntity.class::cast).toList();
    }

    private class_2487 data() {
        return stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
    }

    private static List<Float> healths(List<AlliedSkeletonEntity> skeletons) {
        // Rounding and sorting make the comparison independent of spawn order and of fractional
        // healing, so for example 65.0 and 100.0 compare as listed.
        return skeletons.stream().map(s -> (float) Math.round(s.method_6032())).sorted().toList();
    }

    @Test
    void summonPutAwayAndResummonKeepOwnerGearAndHealth() {
        List<AlliedSkeletonEntity> skeletons = use();
        // A single use spawns a squad of four, lists four entries under ActiveSkeletons, and plays
        // exactly one sound and one particle kind.
        assertEquals(4, skeletons.size());
        assertEquals(4, data().method_10554("ActiveSkeletons").orElseThrow().size());
        assertEquals(List.of(class_3417.field_15200), world.sounds);
        assertEquals(List.of(class_2398.field_22246), world.particles);
        for (AlliedSkeletonEntity skeleton : skeletons) {
            assertSame(player, skeleton.getOwner());
            assertEquals(100.0F, skeleton.method_6032());
            class_1799 bow = skeleton.method_5998(class_1268.field_5808);
            assertSame(class_1802.field_8102, bow.item);
            // Enchantments are compared by id path as a whole map, so the bow must carry power 5
            // and flame 1 and nothing else.
            assertEquals(Map.of("power", 5, "flame", 1), bow.enchantments.levels().entrySet().stream()
                    .collect(Collectors.toMap(e -> e.getKey().id().path(), Map.Entry::getValue)));
            assertEquals(64, skeleton.method_5998(class_1268.field_5810).count);
            // Every value of class_1304 must hold a stack.
            for (class_1304 slot : class_1304.values()) {
                assertNotNull(skeleton.getEquipped(slot));
            }
            // method_5858 gives a squared distance, so the root is taken; the bounds leave a
            // little rounding room around a 1 to 3 block spread.
            double distance = Math.sqrt(skeleton.method_5858(player));
            assertTrue(distance >= 0.999 && distance <= 3.001, "distance " + distance);
        }

        // Worked case: one skeleton is set to 60 and another to 0. The second use puts the squad
        // away, so no living skeletons remain, a second sound is played, and only the three living
        // ones are stored.
        skeletons.get(0).method_6033(60.0F);
        skeletons.get(1).method_6033(0.0F);
        assertEquals(List.of(), use());
        assertEquals(List.of(class_3417.field_15200, class_3417.field_14879), world.sounds);
        assertEquals(3, data().method_10554("StoredSkeletons").orElseThrow().size());

        // Re-summoning brings back exactly those three, with the saved 60 and two full healths. It
        // keeps the owner and removes StoredSkeletons from the stack data.
        List<AlliedSkeletonEntity> resummoned = use();
        assertEquals(List.of(60.0F, 100.0F, 100.0F), healths(resummoned));
        resummoned.forEach(skeleton -> assertSame(player, skeleton.getOwner()));
        assertFalse(data().method_10545("StoredSkeletons"));
    }

    @Test
    void skeletonsLeftInAnotherDimensionArePutAwayNotDoubled() {
        List<AlliedSkeletonEntity> skeletons = use();
        class_3218 nether = new class_3218(world.method_8503());
        class_1657 traveller = new class_1657(nether);
        nether.method_8649(traveller);
        traveller.method_6122(class_1268.field_5808, stack);
        // Using the stack from the other world must put away the four originals still in the first
        // world. It must not spawn a second squad in the new world.
        stack.item.method_7836(nether, traveller, class_1268.field_5808);
        assertTrue(nether.entities.values().stream().noneMatch(e -> e instanceof AlliedSkeletonEntity));
        assertTrue(skeletons.stream().noneMatch(class_1297::method_5805));
        assertEquals(4, data().method_10554("StoredSkeletons").orElseThrow().size());
    }

    @Test
    void storedSkeletonsHealFivePercentPerSecondUpToMax() {
        List<AlliedSkeletonEntity> skeletons = use();
        // Worked numbers: skeletons at 50 and 90 of 100 are stored, then each LastHealTime is
        // moved 3000 earlier. At 5% of 100 per second over 3 s, 50 gains 15 to reach 65, while 90
        // is capped at 100.
        skeletons.get(0).method_6033(50.0F);
        skeletons.get(1).method_6033(90.0F);
        use();
        class_2487 nbt = data();
        for (class_2520 element : nbt.method_10554("StoredSkeletons").orElseThrow()) {
            class_2487 stored = (class_2487) element;
            stored.method_10544("LastHealTime", stored.method_10537("LastHealTime").orElseThrow() - 3000);
        }
        // The aged times are written back onto the stack so the next use reads them.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        assertEquals(List.of(65.0F, 100.0F, 100.0F, 100.0F), healths(use()));
    }

    @Test
    void clientSideNoFloorAndAllDeadBranches() {
        // On a world built with true, use returns class_1269.field_5812, adds no entity besides
        // the player, and leaves no data on the stack.
        class_1937 client = new class_1937(true);
        class_1657 clientPlayer = new class_1657(client);
        client.method_8649(clientPlayer);
        clientPlayer.method_6122(class_1268.field_5808, stack);
        assertEquals(class_1269.field_5812, stack.item.method_7836(client, clientPlayer, class_1268.field_5808));
        assertEquals(1, client.entities.size());
        assertNull(stack.method_58695(class_9334.field_49628, null));

        // With the player raised 10 blocks, each skeleton is expected at the player's exact
        // position, a squared distance of 0.0.
        player.method_5814(0, 10, 0);
        List<AlliedSkeletonEntity> skeletons = use();
        skeletons.forEach(skeleton -> assertEquals(0.0, skeleton.method_5858(player)));

        // When every active skeleton is dead, use must spawn four new skeleton objects instead of
        // reusing the dead ones.
        skeletons.forEach(skeleton -> skeleton.method_6033(0.0F));
        List<AlliedSkeletonEntity> fresh = use();
        assertEquals(4, fresh.size());
        assertTrue(fresh.stream().noneMatch(skeletons::contains));
    }
}
