// Stand-in for Fabric Loader and the game: starts the mod from its fabric.mod.json, then plays a short session.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import seldalin.entity.AlliedSkeletonEntity;

public final class Launcher {
    private static String modId;

    /** Reads fabric.mod.json, runs each main entrypoint, then each client one, and loads the mod's language; once. */
    public static synchronized String start() throws Exception {
        if (modId == null) {
            JsonObject mod;
            try (Reader reader = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
                mod = JsonParser.parseReader(reader).getAsJsonObject();
            }
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            // Each entry is read as a plain class name; Fabric Loader also accepts entries written
            // as objects with an adapter and value.
            for (JsonElement name : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) create(name)).onInitialize();
            }
            // Client entrypoints run here on every start, while Fabric Loader runs them only on a
            // physical client.
            for (JsonElement name : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) create(name)).onInitializeClient();
            }
            modId = mod.get("id").getAsString();
            class_2561.loadLanguage(modId);
        }
        return modId;
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        String id = start();
        class_1792 item = null;
        for (class_2960 itemId : class_7923.field_41178.ids()) {
            if (itemId.namespace().equals(id)) {
                item = class_7923.field_41178.method_10223(itemId).get();
                System.out.println("Registered item: " + itemId + " (max count " + item.maxCount + ")");
            }
        }
        for (class_2960 typeId : class_7923.field_41177.ids()) {
            class_1299<?> type = class_7923.field_41177.method_10223(typeId).get();
            System.out.println("Registered entity type: " + typeId + ", renderer "
                    + EntityRendererRegistry.createRenderer(type).getClass().getSimpleName());
        }
        for (class_1792 entry : ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).build().items) {
            System.out.println("Creative tab " + class_7706.field_40202.id() + " lists " + entry.key.id());
        }

        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world);
        world.method_8649(player);
        class_1799 stack = new class_1799(item);
        player.method_6122(class_1268.field_5808, stack);

        use("Use", item, world, player);
        tooltip(item, stack);
        player.method_5814(12, 0, 0);
        world.tick();
        System.out.println("The player walks 12 blocks away; after a tick:");
        for (AlliedSkeletonEntity skeleton : skeletons(world)) {
            System.out.println("  skeleton heads for the player: " + (skeleton.method_5942().heading == player)
                    + ", looks at the player: " + (skeleton.method_5988().lookingAt == player));
        }
        class_1613 zombie = new class_1613(new class_1299<class_1613>(null, class_1613::new), world);
        world.method_8649(zombie);
        player.hurt(zombie, 3.0F);
        world.tick();
        System.out.println("A hostile mob hurts the player; after a tick:");
        for (AlliedSkeletonEntity skeleton : skeletons(world)) {
            System.out.println("  skeleton targets the mob: " + (skeleton.getTarget() == zombie));
        }
        skeletons(world).get(0).hurt(zombie, 40.0F);
        System.out.println("One skeleton is hurt by 40.");
        use("Use (put away)", item, world, player);
        tooltip(item, stack);
        Thread.sleep(2000);
        System.out.println("2 seconds pass.");
        tooltip(item, stack);
        use("Use (re-summon)", item, world, player);

        AlliedSkeletonEntity saved = skeletons(world).get(0);
        class_2487 nbt = new class_2487();
        saved.method_5652(nbt);
        class_1297 loaded = saved.type.create(world);
        loaded.method_5749(nbt);
        System.out.println("A skeleton saved and loaded through its type is owned by the player: "
                + (((AlliedSkeletonEntity) loaded).getOwner() == player));

        class_1937 client = new class_1937(true);
        class_1657 clientPlayer = new class_1657(client);
        client.method_8649(clientPlayer);
        class_1799 clientStack = new class_1799(item);
        clientPlayer.method_6122(class_1268.field_5808, clientStack);
        System.out.println("Use on a client world: " + item.method_7836(client, clientPlayer, class_1268.field_5808)
                + ", entities there: " + client.entities.size() + ", data on the stack: "
                + (clientStack.method_58695(class_9334.field_49628, null) != null));
    }

    private static List<AlliedSkeletonEntity> skeletons(class_1937 world) {
        return world.entities.values().stream().filter(AlliedSkeletonEntity.class::isInstance)
                .map(AlliedSkeletonEntity.class::cast).toList();
    }

    private static void use(String step, class_1792 item, class_3218 world, class_1657 player) {
        world.sounds.clear();
        world.particles.clear();
        item.method_7836(world, player, class_1268.field_5808);
        System.out.println(step + ": " + skeletons(world).size() + " skeletons in the world; sound "
                + world.sounds + ", particles " + world.particles);
        for (AlliedSkeletonEntity skeleton : skeletons(world)) {
            class_1799 bow = skeleton.method_5998(class_1268.field_5808);
            class_1799 arrows = skeleton.method_5998(class_1268.field_5810);
            StringBuilder enchantments = new StringBuilder();
            bow.enchantments.levels().forEach((enchantment, level) -> enchantments.append(' ').append(enchantment.id().path()).append(' ').append(level));
            int armour = 0;
            for (class_1304 slot : class_1304.values()) {
                armour += skeleton.getEquipped(slot) != null ? 1 : 0;
            }
            System.out.printf("  skeleton: health %.1f/%.1f, owned by the player %s, %.1f blocks away, bow%s, %d arrows, %d armour pieces%n",
                    skeleton.method_6032(), skeleton.method_6063(), skeleton.getOwner() == player,
                    Math.sqrt(skeleton.method_5858(player)), enchantments, arrows.count, armour);
        }
    }

    private static void tooltip(class_1792 item, class_1799 stack) {
        System.out.println("Tooltip (glint " + item.method_7886(stack) + "):");
        item.method_67187(stack, null, null, text -> System.out.println("  " + text.getString()), new class_1836(false));
    }
}
