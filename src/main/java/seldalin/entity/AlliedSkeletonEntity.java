/*
 * Defines a skeleton-based mob that belongs to one player. It is created with an owner, full gear
 * and raised attributes, replaces every inherited goal with its own set, and keeps the owner's
 * UUID across saves. getOwner is the shared lookup used by all three inner goals and by the target
 * check, so following, defending and joining attacks all depend on its cached result. The target
 * check rejects the owner and every other AlliedSkeletonEntity, and the two owner-driven target
 * goals pass their candidates through it before setting a target.
 */
package seldalin.entity;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1380;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1613;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7924;
import net.minecraft.class_9304;

import seldalin.SkeletonSummoner;

public class AlliedSkeletonEntity extends class_1613 {

    /**
     * The only owner state that is saved; cachedOwner and ownerCacheTime are rebuilt from it at
     * runtime.
     */
    private UUID ownerUuid;
    private class_1657 cachedOwner;
    private int ownerCacheTime;

    public AlliedSkeletonEntity(class_1299<? extends AlliedSkeletonEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Records the owner, then equips and heals the skeleton. Enchantments are looked up by id in
     * this world's registry, and ifPresent skips a missing entry instead of failing, so the bow
     * can end up with fewer than the two listed.
     */
    public AlliedSkeletonEntity(class_1937 world, class_1657 owner) {
        this(SkeletonSummoner.ALLIED_SKELETON_ENTITY_TYPE, world);
        this.ownerUuid = owner.method_5667();
        this.cachedOwner = owner;
        // Equip bow and arrows, ensure Flame is present
        class_1799 bow = new class_1799(class_1802.field_8102);
        class_2378<class_1887> enchantmentRegistry = this.method_37908().method_30349().method_30530(class_7924.field_41265);
        class_9304 enchComp = class_1890.method_57531(
            bow,
            builder -> {
                // minecraft:power level 5 and minecraft:flame level 1
                enchantmentRegistry.method_10223(class_2960.method_60655("minecraft", "power"))
                    .ifPresent(e -> builder.method_57550(e, 5));
                enchantmentRegistry.method_10223(class_2960.method_60655("minecraft", "flame"))
                    .ifPresent(e -> builder.method_57550(e, 1));
            }
        );
        // The component built in the callback is written back onto the bow before the bow goes
        // into the main hand.
        class_1890.method_57530(bow, enchComp);
        this.method_6122(class_1268.field_5808, bow);
        this.method_6122(class_1268.field_5810, new class_1799(class_1802.field_8107, 64));
        // Equip armor pieces
        this.method_5673(class_1304.field_6169, new class_1799(class_1802.field_22027));
        this.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8523));
        this.method_5673(class_1304.field_6172, new class_1799(class_1802.field_8348));
        this.method_5673(class_1304.field_6166, new class_1799(class_1802.field_8660));
        // Start at full allied health
        this.method_6033(100.0F);
    }

    /**
     * Starts from the parent attribute builder and overrides four values. The first is 100.0, the
     * same value the owner constructor passes to method_6033, so the two must be changed together.
     */
    public static class_5132.class_5133 createAlliedSkeletonAttributes() {
        return class_1613.method_26905() // AbstractSkeletonEntity.createAbstractSkeletonAttributes()
            .method_26868(class_5134.field_23716, 100.0)
            .method_26868(class_5134.field_23721, 12.0)
            .method_26868(class_5134.field_23719, 0.25)
            .method_26868(class_5134.field_23717, 32.0);
    }

    @Override
    protected void method_5959() {
        // Both selectors are emptied first, so none of the parent's goals remain and only those
        // added below run. The numbers are priorities, and the two goals at 5 share a level.
        this.field_6201.method_35113(goal -> true);
        this.field_6185.method_35113(goal -> true);
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new class_1380(this, 1.0, 20, 15.0f));
        this.field_6201.method_6277(3, new FollowOwnerGoal(this, 1.0, 10.0f, 2.0f, false));
        this.field_6201.method_6277(4, new class_1394(this, 1.0));
        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(5, new class_1376(this));
        // In the second selector the owner's attacker comes first, then the entity from the
        // owner's method_6052, then any class_1588 found by class_1400.
        this.field_6185.method_6277(1, new TrackOwnerAttackerGoal(this));
        this.field_6185.method_6277(2, new AttackWithOwnerGoal(this));
        this.field_6185.method_6277(3, new class_1400<>(this, class_1588.class, true));
    }

    /**
     * Returns the cached player for up to 100 calls, then looks the UUID up in the world again.
     * Example: after a lookup sets the counter to 0, calls that see 0 through 99 return the cache;
     * the next call sees 100, resets the counter and refreshes. The counter only advances while a
     * player is cached, so while the lookup yields null, every call searches again. Returns null
     * when no UUID is set.
     */
    public class_1657 getOwner() {
        if (this.ownerUuid == null) {
            return null;
        }
        if (this.cachedOwner != null && ownerCacheTime++ < 100) {
            return this.cachedOwner;
        }
        this.ownerCacheTime = 0;
        this.cachedOwner = this.method_37908().method_18470(this.ownerUuid);
        return this.cachedOwner;
    }

    /**
     * Passing null clears both the UUID and the cache, leaving the skeleton ownerless. Resetting
     * the counter makes the next getOwner calls reuse the new cache for a full 100 calls.
     */
    public void setOwner(class_1657 owner) {
        this.ownerUuid = owner != null ? owner.method_5667() : null;
        this.cachedOwner = owner;
        this.ownerCacheTime = 0;
    }

    /**
     * Any player other than the owner is allowed. With no owner, getOwner is null, equals fails,
     * and every player is a valid target. Other allied skeletons are refused whoever owns them;
     * everything else falls back to the parent rule.
     */
    @Override
    public boolean method_18395(class_1309 target) {
        if (target instanceof class_1657 player) {
            return !player.equals(this.getOwner());
        }
        if (target instanceof AlliedSkeletonEntity) {
            return false;
        }
        return super.method_18395(target);
    }

    /**
     * Only the UUID is saved, as a string, and only when one is set; the cached player is not
     * written.
     */
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (this.ownerUuid != null) {
            nbt.method_10582("OwnerUUID", this.ownerUuid.toString());
        }
    }

    /**
     * Reads back what method_5652 writes. A missing key, an empty string or a malformed UUID
     * leaves ownerUuid as it was.
     */
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("OwnerUUID")) {
            try {
                String uuidString = nbt.method_10558("OwnerUUID").orElse("");
                if (!uuidString.isEmpty()) {
                    this.ownerUuid = UUID.fromString(uuidString);
                }
            } catch (IllegalArgumentException e) {
                // Invalid UUID, ignore
            }
        }
    }

    /**
     * Moves the skeleton back toward its owner. The owner captured by the start check is kept in
     * the field until stop clears it, so the continue check and tick use that player without
     * calling getOwner. All distances are compared squared.
     */
    private static class FollowOwnerGoal extends class_1352 {
        private final AlliedSkeletonEntity skeleton;
        private final double speed;
        private final float maxDistance;
        private final float minDistance;
        private class_1657 owner;
        private int updateCountdownTicks;

        public FollowOwnerGoal(AlliedSkeletonEntity skeleton, double speed, float maxDistance, float minDistance, boolean canFly) {
            this.skeleton = skeleton;
            this.speed = speed;
            this.maxDistance = maxDistance;
            this.minDistance = minDistance;
        }

        /**
         * Needs an owner for which method_7325 is false, at a squared distance of at least
         * minDistance squared. With the 2.0 passed in method_5959 that is 4.0, so a skeleton
         * already that close does not start.
         */
        @Override
        public boolean method_6264() {
            class_1657 owner = this.skeleton.getOwner();
            if (owner == null || owner.method_7325() || this.skeleton.method_5858(owner) < this.minDistance * this.minDistance) {
                return false;
            }
            this.owner = owner;
            return true;
        }

        /**
         * Keeps running while method_6357 on the navigation is false and the skeleton is still
         * farther than minDistance (squared distance above 4.0).
         */
        @Override
        public boolean method_6266() {
            return !this.skeleton.method_5942().method_6357() && this.skeleton.method_5858(this.owner) > this.minDistance * this.minDistance;
        }

        /**
         * Zero makes the first tick run the distance check and path request at once instead of
         * waiting.
         */
        @Override
        public void method_6269() {
            this.updateCountdownTicks = 0;
        }

        @Override
        public void method_6270() {
            this.owner = null;
        }

        /**
         * Faces the owner on every tick, but the countdown limits path work to once per
         * method_38847(10) period. A new path is requested only at a squared distance of 100 or
         * more (maxDistance 10.0); between 2.0 and 10.0 no new path is requested.
         */
        @Override
        public void method_6268() {
            this.skeleton.method_5988().method_6226(this.owner, 10.0f, this.skeleton.method_5978());
            if (--this.updateCountdownTicks <= 0) {
                this.updateCountdownTicks = this.method_38847(10);
                if (this.skeleton.method_5858(this.owner) >= this.maxDistance * this.maxDistance) {
                    this.skeleton.method_5942().method_6335(this.owner, this.speed);
                }
            }
        }
    }

    /**
     * Sets the skeleton's target to the entity from the owner's method_6065. lastAttackedTime
     * holds the owner's method_6117 value from the last start, so the same value cannot start the
     * goal again. It begins at 0, so an owner value of 0 is also ignored.
     */
    private static class TrackOwnerAttackerGoal extends class_1352 {
        private final AlliedSkeletonEntity skeleton;
        private class_1309 attacker;
        private int lastAttackedTime;

        public TrackOwnerAttackerGoal(AlliedSkeletonEntity skeleton) {
            this.skeleton = skeleton;
        }

        /**
         * The candidate must also pass method_18395, so the owner and allied skeletons are never
         * chosen.
         */
        @Override
        public boolean method_6264() {
            class_1657 owner = this.skeleton.getOwner();
            if (owner == null) {
                return false;
            }
            this.attacker = owner.method_6065();
            int lastAttackedTime = owner.method_6117();
            return lastAttackedTime != this.lastAttackedTime && this.attacker != null && this.skeleton.method_18395(this.attacker);
        }

        /**
         * Records the timestamp through a second getOwner call, which may refresh the cache, so
         * the goal will not restart until the owner's value changes.
         */
        @Override
        public void method_6269() {
            this.skeleton.method_5980(this.attacker);
            class_1657 owner = this.skeleton.getOwner();
            if (owner != null) {
                this.lastAttackedTime = owner.method_6117();
            }
        }
    }

    /**
     * Follows the same pattern as TrackOwnerAttackerGoal but uses the owner's method_6052 entity
     * and method_6083 timestamp, so the skeleton joins the owner's own attacks.
     */
    private static class AttackWithOwnerGoal extends class_1352 {
        private final AlliedSkeletonEntity skeleton;
        private class_1309 target;
        private int lastAttackedTime;

        public AttackWithOwnerGoal(AlliedSkeletonEntity skeleton) {
            this.skeleton = skeleton;
        }

        @Override
        public boolean method_6264() {
            class_1657 owner = this.skeleton.getOwner();
            if (owner == null) {
                return false;
            }
            this.target = owner.method_6052();
            int lastAttackedTime = owner.method_6083();
            // A new timestamp alone is not enough: the entity must exist and pass this skeleton's
            // target check.
            return lastAttackedTime != this.lastAttackedTime && this.target != null && this.skeleton.method_18395(this.target);
        }

        @Override
        public void method_6269() {
            this.skeleton.method_5980(this.target);
            class_1657 owner = this.skeleton.getOwner();
            if (owner != null) {
                this.lastAttackedTime = owner.method_6083();
            }
        }
    }
}
