/*
 * Sets up the mod's shared side. A static initializer registers the allied skeleton entity type
 * under its key. onInitialize then registers that type's default attributes, builds and registers
 * the summoner item, and adds the item to an item group. SKELETON_SUMMONER_ITEM stays null until
 * onInitialize assigns it, so code reading it must run after initialization; the item-group
 * callback is registered only after that assignment. registerItem attaches the registry key to the
 * settings, builds the item through a factory and registers it.
 */
package seldalin;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import seldalin.entity.AlliedSkeletonEntity;
import seldalin.item.SkeletonSummonerItem;

public class SkeletonSummoner implements ModInitializer {
    public static final String MOD_ID = "skeleton-summoner-kdow3edg";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static class_1792 SKELETON_SUMMONER_ITEM;

    // Define entity registry key
    public static final class_5321<class_1299<?>> ALLIED_SKELETON_ENTITY_TYPE_KEY =
            class_5321.method_29179(class_7924.field_41266, class_2960.method_60655(MOD_ID, "allied_skeleton"));

    /**
     * Registered while this class is initialized, so the first reference to this field, including
     * the one from the client initializer, performs the registration. The box is 0.6 wide by 1.99
     * tall, with a tracking range of 8 and an update rate of 3. build receives the same key used
     * for registration.
     */
    public static final class_1299<AlliedSkeletonEntity> ALLIED_SKELETON_ENTITY_TYPE = class_2378.method_39197(
            class_7923.field_41177,
            ALLIED_SKELETON_ENTITY_TYPE_KEY,
            FabricEntityTypeBuilder.<AlliedSkeletonEntity>create(class_1311.field_17715, AlliedSkeletonEntity::new)
                    .dimensions(class_4048.method_18385(0.6f, 1.99f))
                    .trackRangeBlocks(8)
                    .trackedUpdateRate(3)
                    .build(ALLIED_SKELETON_ENTITY_TYPE_KEY)
    );

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Skeleton Summoner Mod!");

        // Register entity attributes using Fabric API
        FabricDefaultAttributeRegistry.register(ALLIED_SKELETON_ENTITY_TYPE, AlliedSkeletonEntity.createAlliedSkeletonAttributes());

        // Create item registry key with proper ID format
        class_2960 itemId = class_2960.method_60655(MOD_ID, "seldalin");
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

        // The settings already carry itemKey, and registerItem applies it again. The factory also
        // repeats method_7889(1), so the built item gets a stack limit of 1 either way.
        SKELETON_SUMMONER_ITEM = registerItem(itemKey,
                (settings) -> new SkeletonSummonerItem(settings.method_7889(1)),
                new class_1792.class_1793().method_63686(itemKey).method_7889(1));

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register((FabricItemGroupEntries entries) ->
                entries.method_45421(SKELETON_SUMMONER_ITEM));
    }

    /**
     * Applies the key, lets the factory build the item from those settings, and returns the value
     * registered under the key in the item registry.
     */
    private static <T extends class_1792> T registerItem(
            class_5321<class_1792> key,
            Function<class_1792.class_1793, T> factory,
            class_1792.class_1793 settings) {
        // Apply the registry key to the settings
        class_1792.class_1793 idSettings = settings.method_63686(key);
        T item = factory.apply(idSettings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
