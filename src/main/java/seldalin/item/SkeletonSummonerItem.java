/*
 * Stores a set of allied skeletons in the item's stack data, cycling through spawning a new set,
 * pulling the living ones back into storage, and summoning the stored ones again with the health
 * they had. Using the item on the server reads the stack's data compound, applies wall-clock
 * healing to stored entries, and then picks one of three branches from what the compound holds.
 * Spawning writes each new entity's UUID as a four-int array under the active key. Retrieval turns
 * the entities that are still alive into health records under the stored key. The tooltip and
 * glint read the same compound, so the display follows these two lists.
 */
package seldalin.item;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2495;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import seldalin.entity.AlliedSkeletonEntity;

public class SkeletonSummonerItem extends class_1792 {
    private static final String STORED_SKELETONS_KEY = "StoredSkeletons";
    private static final String ACTIVE_SKELETONS_KEY = "ActiveSkeletons";
    private static final String SKELETON_HEALTH_KEY = "Health";
    private static final String SKELETON_MAX_HEALTH_KEY = "MaxHealth";
    private static final String LAST_HEAL_TIME_KEY = "LastHealTime";
    /**
     * The number of skeletons a fresh spawn creates, and the denominator shown in the stored-count
     * tooltip line.
     */
    private static final int MAX_SKELETONS = 4;
    private static final float SKELETON_MAX_HEALTH = 100.0f;
    /**
     * A percent of each entry's max health per real second. With the default max of 100 this gives
     * 5 health per second, so a full heal from zero takes 20 seconds.
     */
    private static final float HEAL_RATE_PER_SECOND = 5.0f; // 5% per second

    public SkeletonSummonerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // All spawning, lookup and data changes happen on the server only; the client returns the
        // same result without touching the stack.
        if (world.field_9236) {
            return class_1269.field_5812;
        }

        class_3218 serverWorld = (class_3218) world;
        class_2487 nbt = getNbtData(stack);

        // Update healing for stored skeletons
        updateStoredSkeletonHealing(nbt);

        List<UUID> activeSkeletons = getActiveSkeletons(nbt);
        List<SkeletonData> storedSkeletons = getStoredSkeletons(nbt);

        int livingActiveCount = countLivingSkeletons(serverWorld, activeSkeletons);

        // Live entities take priority over stored records. If even one active UUID still resolves
        // to a living skeleton, the press retrieves the set. A fresh set is spawned only when both
        // lists are effectively empty, so a set that has fully died is replaced with new
        // full-health skeletons.
        if (livingActiveCount > 0) {
            // Store the living skeletons with their current health
            retrieveSkeletons(serverWorld, user, stack, activeSkeletons);
            playRetrievalEffects(serverWorld, user);
        } else if (!storedSkeletons.isEmpty()) {
            // Summon with their current health
            summonStoredSkeletons(serverWorld, user, stack, storedSkeletons);
            playSpawnEffects(serverWorld, user);
        } else {
            // Spawn a fresh set of skeletons
            spawnFreshSkeletons(serverWorld, user, stack);
            playSpawnEffects(serverWorld, user);
        }

        return class_1269.field_5812;
    }

    /**
     * Reads the stack's data component and falls back to a default when it is absent. Changes
     * reach the stack only after setNbtData writes a component built from the compound.
     */
    private class_2487 getNbtData(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        return nbtComponent.method_57461();
    }

    private void setNbtData(class_1799 stack, class_2487 nbt) {
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    /**
     * Healing is computed lazily from System.currentTimeMillis rather than game ticks. Real time
     * keeps counting while the game is paused or the chunk is unloaded, and the healing is only
     * applied when this runs, which happens on use and on tooltip rendering.
     */
    private void updateStoredSkeletonHealing(class_2487 nbt) {
        if (!nbt.method_10545(STORED_SKELETONS_KEY)) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        class_2499 storedList = nbt.method_10554(STORED_SKELETONS_KEY).orElse(new class_2499());

        for (int i = 0; i < storedList.size(); i++) {
            class_2520 element = storedList.get(i);
            if (element instanceof class_2487 skeletonNbt) {
                long lastHealTime = skeletonNbt.method_10537(LAST_HEAL_TIME_KEY).orElse(0L);

                // Initialize healing timer if not set
                if (lastHealTime == 0) {
                    skeletonNbt.method_10544(LAST_HEAL_TIME_KEY, currentTime);
                    continue;
                }

                float currentHealth = skeletonNbt.method_10583(SKELETON_HEALTH_KEY).orElse(SKELETON_MAX_HEALTH);
                float maxHealth = skeletonNbt.method_10583(SKELETON_MAX_HEALTH_KEY).orElse(SKELETON_MAX_HEALTH);

                if (currentHealth < maxHealth) {
                    // Calculate time passed since last heal
                    long timeDiff = currentTime - lastHealTime;
                    // Example: maxHealth 100 and 4000 ms elapsed gives 4.0 × (5 × 100 / 100) = 20
                    // health. A skeleton at 85 is then capped to 100 on the next line.
                    float healAmount = (timeDiff / 1000.0f) * (HEAL_RATE_PER_SECOND * maxHealth / 100.0f);

                    float newHealth = Math.min(maxHealth, currentHealth + healAmount);
                    skeletonNbt.method_10548(SKELETON_HEALTH_KEY, newHealth);
                }

                // The timestamp is refreshed even at full health, so time spent at full health
                // never counts toward a later heal.
                skeletonNbt.method_10544(LAST_HEAL_TIME_KEY, currentTime);
            }
        }
    }

    private List<UUID> getActiveSkeletons(class_2487 nbt) {
        List<UUID> activeSkeletons = new ArrayList<>();

        if (nbt.method_10545(ACTIVE_SKELETONS_KEY)) {
            class_2499 activeList = nbt.method_10554(ACTIVE_SKELETONS_KEY).orElse(new class_2499());
            for (int i = 0; i < activeList.size(); i++) {
                class_2520 element = activeList.get(i);
                if (element instanceof class_2495 intArray) {
                    int[] uuidArray = intArray.method_10588();
                    if (uuidArray.length == 4) {
                        // Rebuilds each 64-bit half from two ints, with the high word first. The
                        // mask stops the low int from sign-extending, which would otherwise
                        // overwrite the high word with ones. Arrays of any other length are
                        // skipped.
                        long mostSig = ((long) uuidArray[0] << 32) | (uuidArray[1] & 0xFFFFFFFFL);
                        long leastSig = ((long) uuidArray[2] << 32) | (uuidArray[3] & 0xFFFFFFFFL);
                        activeSkeletons.add(new UUID(mostSig, leastSig));
                    }
                }
            }
        }

        return activeSkeletons;
    }

    private List<SkeletonData> getStoredSkeletons(class_2487 nbt) {
        List<SkeletonData> storedSkeletons = new ArrayList<>();

        if (nbt.method_10545(STORED_SKELETONS_KEY)) {
            class_2499 storedList = nbt.method_10554(STORED_SKELETONS_KEY).orElse(new class_2499());
            for (int i = 0; i < storedList.size(); i++) {
                class_2520 element = storedList.get(i);
                if (element instanceof class_2487 skeletonNbt) {
                    // Missing health fields default to the 100 cap. A record without them is
                    // therefore treated as a full-health skeleton.
                    float health = skeletonNbt.method_10583(SKELETON_HEALTH_KEY).orElse(SKELETON_MAX_HEALTH);
                    float maxHealth = skeletonNbt.method_10583(SKELETON_MAX_HEALTH_KEY).orElse(SKELETON_MAX_HEALTH);
                    storedSkeletons.add(new SkeletonData(health, maxHealth));
                }
            }
        }

        return storedSkeletons;
    }

    private int countLivingSkeletons(class_3218 world, List<UUID> activeSkeletons) {
        int count = 0;
        for (UUID uuid : activeSkeletons) {
            class_1297 entity = findEntity(world, uuid);
            // The lookup is by UUID in every world of the server. Entries that don't resolve to a
            // living allied skeleton are ignored.
            if (entity instanceof AlliedSkeletonEntity skeleton && skeleton.method_5805()) {
                count++;
            }
        }
        return count;
    }

    private class_1297 findEntity(class_3218 world, UUID uuid) {
        // The set may have been left in another dimension, so each world the server runs is searched.
        for (class_3218 serverWorld : world.method_8503().method_3738()) {
            class_1297 entity = serverWorld.method_66347(uuid);
            if (entity != null) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Replaces the stored list outright and does not append to it. Only UUIDs that resolve to
     * living allied skeletons become records. Dead or unresolved ones are dropped, so retrieving 3
     * survivors out of 4 stores 3.
     */
    private void retrieveSkeletons(class_3218 world, class_1657 player, class_1799 stack, List<UUID> activeSkeletons) {
        class_2487 nbt = getNbtData(stack);
        class_2499 storedList = new class_2499();

        for (UUID uuid : activeSkeletons) {
            class_1297 entity = findEntity(world, uuid);
            if (entity instanceof AlliedSkeletonEntity skeleton && skeleton.method_5805()) {
                // Store current health
                class_2487 skeletonNbt = new class_2487();
                skeletonNbt.method_10548(SKELETON_HEALTH_KEY, skeleton.method_6032());
                skeletonNbt.method_10548(SKELETON_MAX_HEALTH_KEY, skeleton.method_6063());
                // Stamping the retrieval time means healing starts counting from this moment on
                // the next update.
                skeletonNbt.method_10544(LAST_HEAL_TIME_KEY, System.currentTimeMillis());

                storedList.add(skeletonNbt);

                // Remove the skeleton
                skeleton.method_31472();
            }
        }

        nbt.method_10566(STORED_SKELETONS_KEY, storedList);
        // Clearing the active list means the next use sees no living actives and moves to the
        // summon branch.
        nbt.method_10566(ACTIVE_SKELETONS_KEY, new class_2499());
        setNbtData(stack, nbt);
    }

    /**
     * Spawns one skeleton per stored record, so a partial set comes back with the same count. Only
     * the stored health is applied to the new entity. The stored key is then removed, and the
     * compound's contents move from storage back to the active list.
     */
    private void summonStoredSkeletons(class_3218 world, class_1657 player, class_1799 stack, List<SkeletonData> storedSkeletons) {
        class_2487 nbt = getNbtData(stack);
        class_2499 activeList = new class_2499();

        for (SkeletonData skeletonData : storedSkeletons) {
            class_243 spawnPos = findSpawnPosition(world, player.method_19538());
            AlliedSkeletonEntity skeleton = new AlliedSkeletonEntity(world, player);
            skeleton.method_5814(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350);
            // The health is set before the entity is added to the world, so it appears with the
            // health it was stored with.
            skeleton.method_6033(skeletonData.health);
            world.method_8649(skeleton);

            UUID uuid = skeleton.method_5667();
            long mostSig = uuid.getMostSignificantBits();
            long leastSig = uuid.getLeastSignificantBits();
            // Splits the UUID into four ints, high word first, using the same layout
            // getActiveSkeletons reassembles. The (int) casts keep the low 32 bits of each half.
            int[] uuidArray = {
                    (int)(mostSig >> 32),
                    (int)mostSig,
                    (int)(leastSig >> 32),
                    (int)leastSig
            };
            activeList.add(new class_2495(uuidArray));
        }

        nbt.method_10566(ACTIVE_SKELETONS_KEY, activeList);
        nbt.method_10551(STORED_SKELETONS_KEY);
        setNbtData(stack, nbt);
    }

    private void spawnFreshSkeletons(class_3218 world, class_1657 player, class_1799 stack) {
        class_2487 nbt = getNbtData(stack);
        class_2499 activeList = new class_2499();

        // Always creates exactly MAX_SKELETONS entities, each placed by its own random search, so
        // their positions differ.
        for (int i = 0; i < MAX_SKELETONS; i++) {
            class_243 spawnPos = findSpawnPosition(world, player.method_19538());
            AlliedSkeletonEntity skeleton = new AlliedSkeletonEntity(world, player);
            skeleton.method_5814(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350);
            world.method_8649(skeleton);

            UUID uuid = skeleton.method_5667();
            long mostSig = uuid.getMostSignificantBits();
            long leastSig = uuid.getLeastSignificantBits();
            int[] uuidArray = {
                    (int)(mostSig >> 32),
                    (int)mostSig,
                    (int)(leastSig >> 32),
                    (int)leastSig
            };
            activeList.add(new class_2495(uuidArray));
        }

        nbt.method_10566(ACTIVE_SKELETONS_KEY, activeList);
        nbt.method_10551(STORED_SKELETONS_KEY);
        setNbtData(stack, nbt);
    }

    /**
     * Tries up to 20 random points on a ring 1 to 3 blocks from the player, at the player's own
     * height. A point is accepted when neither the block it stands in nor the block above is solid
     * and the block below is solid. If every try fails, the skeleton spawns on the player's exact
     * position.
     */
    private class_243 findSpawnPosition(class_3218 world, class_243 playerPos) {
        for (int attempts = 0; attempts < 20; attempts++) {
            double angle = world.method_8409().method_43058() * 2 * Math.PI;
            // The random value is in [0, 1), so the distance falls in [1.0, 3.0).
            double distance = 1.0 + world.method_8409().method_43058() * 2.0;
            double x = playerPos.field_1352 + Math.cos(angle) * distance;
            double z = playerPos.field_1350 + Math.sin(angle) * distance;
            class_2338 pos = class_2338.method_49637(x, playerPos.field_1351, z);

            if (!world.method_8320(pos).method_26212(world, pos) &&
                    !world.method_8320(pos.method_10084()).method_26212(world, pos.method_10084()) &&
                    world.method_8320(pos.method_10074()).method_26212(world, pos.method_10074())) {
                return new class_243(x, playerPos.field_1351, z);
            }
        }
        return playerPos;
    }

    /**
     * Plays a sound and a burst of 20 particles centred one block above the player's feet.
     * Retrieval uses different sound and particle types with 15 particles.
     */
    private void playSpawnEffects(class_3218 world, class_1657 player) {
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15200, class_3419.field_15248, 0.8f, 1.0f);
        world.method_65096(class_2398.field_22246,
                player.method_23317(), player.method_23318() + 1, player.method_23321(),
                20, 1.0, 1.0, 1.0, 0.05);
    }

    private void playRetrievalEffects(class_3218 world, class_1657 player) {
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14879, class_3419.field_15248, 0.6f, 1.2f);
        world.method_65096(class_2398.field_11214,
                player.method_23317(), player.method_23318() + 1, player.method_23321(),
                15, 1.0, 1.0, 1.0, 0.1);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent,
                              Consumer<class_2561> textConsumer, class_1836 type) {
        // Healing is applied here too, so the health totals shown reflect the time that has
        // passed. Stored records take precedence over active UUIDs when choosing which status line
        // to show.
        class_2487 nbt = getNbtData(stack);
        updateStoredSkeletonHealing(nbt);
        List<SkeletonData> storedSkeletons = getStoredSkeletons(nbt);
        List<UUID> activeSkeletons = getActiveSkeletons(nbt);

        textConsumer.accept(class_2561.method_43471("item.skeleton-summoner-kdow3edg.seldalin.tooltip.desc").method_27692(class_124.field_1080));

        if (!storedSkeletons.isEmpty()) {
            float totalHealth = 0;
            float totalMaxHealth = 0;
            // The health shown is the sum over all records. Example: records at 60/100 and 100/100
            // display as 160 of 200, alongside "2 of 4" stored.
            for (SkeletonData data : storedSkeletons) {
                totalHealth += data.health;
                totalMaxHealth += data.maxHealth;
            }
            textConsumer.accept(class_2561.method_43469("item.skeleton-summoner-kdow3edg.seldalin.tooltip.stored", storedSkeletons.size(), MAX_SKELETONS, Math.round(totalHealth), Math.round(totalMaxHealth)).method_27692(class_124.field_1075));
        } else if (!activeSkeletons.isEmpty()) {
            // The count is the number of UUIDs recorded, not the number of skeletons still alive,
            // because no world lookup is done here.
            textConsumer.accept(class_2561.method_43469("item.skeleton-summoner-kdow3edg.seldalin.tooltip.active", activeSkeletons.size()).method_27692(class_124.field_1060));
        } else {
            textConsumer.accept(class_2561.method_43471("item.skeleton-summoner-kdow3edg.seldalin.tooltip.ready").method_27692(class_124.field_1054));
        }

        textConsumer.accept(class_2561.method_43471("item.skeleton-summoner-kdow3edg.seldalin.tooltip.detail1").method_27692(class_124.field_1063));
        textConsumer.accept(class_2561.method_43471("item.skeleton-summoner-kdow3edg.seldalin.tooltip.detail2").method_27692(class_124.field_1063));
        textConsumer.accept(class_2561.method_43471("item.skeleton-summoner-kdow3edg.seldalin.tooltip.detail3").method_27692(class_124.field_1063));
        textConsumer.accept(class_2561.method_43471("item.skeleton-summoner-kdow3edg.seldalin.tooltip.healing").method_27692(class_124.field_1065));
        textConsumer.accept(class_2561.method_43471("item.skeleton-summoner-kdow3edg.seldalin.tooltip.usage").method_27692(class_124.field_1080));

        // Raw values are added only for advanced tooltips. The rate prints as a float, for example
        // "5.0%/sec".
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("Max Skeletons: " + MAX_SKELETONS).method_27692(class_124.field_1064));
            textConsumer.accept(class_2561.method_43470("Heal Rate: " + HEAL_RATE_PER_SECOND + "%/sec").method_27692(class_124.field_1064));
        }
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        class_2487 nbt = getNbtData(stack);
        // The item glows whenever either list has entries, including active UUIDs whose skeletons
        // have since died. Only a stack that has never been used, or whose lists are both empty,
        // stays plain.
        return !getStoredSkeletons(nbt).isEmpty() || !getActiveSkeletons(nbt).isEmpty();
    }

    /**
     * A plain value pair read from a stored record. It is used for the summon health and the
     * tooltip totals, and is never written back.
     */
    private static class SkeletonData {
        final float health;
        final float maxHealth;

        SkeletonData(float health, float maxHealth) {
            this.health = health;
            this.maxHealth = maxHealth;
        }
    }
}
