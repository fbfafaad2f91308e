/*
 * Drives an allied skeleton's AI and save data through world ticks. setUp starts the mod and adds
 * one owner to a fresh world, and spawn and hostile add entities to that same world. Each test
 * then moves, hurts or saves entities and calls world.tick before it reads the skeleton's
 * navigation, look or target state. The owner, ally and bad-UUID rules are all checked against
 * that single owner.
 */
package seldalin.entity;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.loader.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import seldalin.SkeletonSummoner;

class AlliedSkeletonEntityTest {
    private class_3218 world;
    private class_1657 owner;

    @BeforeEach
    void setUp() throws Exception {
        Launcher.start();
        world = new class_3218();
        owner = new class_1657(world);
        world.method_8649(owner);
    }

    private AlliedSkeletonEntity spawn() {
        AlliedSkeletonEntity skeleton = new AlliedSkeletonEntity(world, owner);
        world.method_8649(skeleton);
        return skeleton;
    }

    private class_1613 hostile() {
        // The type has a null key and is never registered; the test only needs a living entity
        // that is neither the owner nor an ally.
        class_1613 mob = new class_1613(new class_1299<class_1613>(null, class_1613::new), world);
        world.method_8649(mob);
        return mob;
    }

    @Test
    void followsOwnerOnlyWhenFarAndNotSpectating() {
        // With the owner one block away, it is too near to follow, so method_6357 on the
        // navigation is expected to still hold after the tick.
        AlliedSkeletonEntity near = spawn();
        owner.method_5814(1, 0, 0);
        world.tick();
        assertTrue(near.method_5942().method_6357());

        // An unowned skeleton and one whose owner is a spectator 12 blocks away must both stay put
        // on the same tick.
        AlliedSkeletonEntity unowned = spawn();
        unowned.setOwner(null);
        owner.spectator = true;
        owner.method_5814(12, 0, 0);
        AlliedSkeletonEntity watching = spawn();
        world.tick();
        assertTrue(unowned.method_5942().method_6357());
        assertTrue(watching.method_5942().method_6357());

        // Once the owner stops spectating, the same 12-block gap makes the skeleton head for the
        // owner and look at the owner within one tick.
        owner.spectator = false;
        world.tick();
        assertSame(owner, watching.method_5942().heading);
        assertSame(owner, watching.method_5988().lookingAt);
    }

    @Test
    void defendsOwnerAndJoinsOwnersFight() {
        AlliedSkeletonEntity skeleton = spawn();
        class_1613 attacker = hostile();
        // hurt records the mob as the owner's attacker, stamped with the world time, and the
        // skeleton is expected to pick that up on the next tick.
        owner.hurt(attacker, 2.0F);
        world.tick();
        assertSame(attacker, skeleton.getTarget());

        class_1613 victim = hostile();
        // Hurting a mob stamps the owner's attacking field, so the owner's own fight replaces the
        // earlier defence target.
        victim.hurt(owner, 2.0F);
        world.tick();
        assertSame(victim, skeleton.getTarget());

        // Killing the first attacker lets forgetDeadAttacker clear it and stamp a new time, and
        // hitNonLiving clears the owner's attacking field with a new time. Two ticks later the
        // skeleton must still hold the victim rather than switch or drop it.
        attacker.method_6033(0.0F);
        owner.hitNonLiving();
        world.tick();
        world.tick();
        assertSame(victim, skeleton.getTarget());
    }

    @Test
    void neverTargetsOwnerOrAllies() {
        AlliedSkeletonEntity skeleton = spawn();
        // class_1309.method_18395 on its own only asks method_5805, so these two false results
        // come from the skeleton's own owner and ally checks. A second player and a hostile mob
        // stay valid targets.
        assertFalse(skeleton.method_18395(owner));
        assertFalse(skeleton.method_18395(spawn()));
        assertTrue(skeleton.method_18395(new class_1657(world)));
        assertTrue(skeleton.method_18395(hostile()));
    }

    @Test
    void ownerSurvivesSaveAndLoadAndBadDataLeavesItUnowned() {
        class_2487 nbt = new class_2487();
        // Saving writes the owner's UUID as a string under OwnerUUID. A skeleton made by the
        // type's factory then loads it and resolves that same owner in the world.
        spawn().method_5652(nbt);
        assertEquals(owner.method_5667().toString(), nbt.method_10558("OwnerUUID").orElseThrow());
        AlliedSkeletonEntity loaded = SkeletonSummoner.ALLIED_SKELETON_ENTITY_TYPE.create(world);
        loaded.method_5749(nbt);
        assertSame(owner, loaded.getOwner());

        // Both malformed values must load without throwing and leave the skeleton unowned.
        for (String bad : new String[] {"", "not-a-uuid"}) {
            nbt.method_10582("OwnerUUID", bad);
            AlliedSkeletonEntity unowned = SkeletonSummoner.ALLIED_SKELETON_ENTITY_TYPE.create(world);
            unowned.method_5749(nbt);
            assertNull(unowned.getOwner());
        }
        // setOwner(null) must also clear an owner that was set by loading.
        loaded.setOwner(null);
        assertNull(loaded.getOwner());
    }
}
