/*
 * Client-only setup that pairs the allied skeleton type with a renderer made by the class_946
 * constructor, then logs; reading that type field triggers its static registration first.
 */
package seldalin;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_946;

@Environment(EnvType.CLIENT)
public class SkeletonSummonerClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Register entity renderer
        EntityRendererRegistry.register(SkeletonSummoner.ALLIED_SKELETON_ENTITY_TYPE, class_946::new);

        SkeletonSummoner.LOGGER.info("Skeleton Summoner Mod Client Initializer loaded.");
    }
}
