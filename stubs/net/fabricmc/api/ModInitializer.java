// Stand-in for Fabric Loader's main entrypoint (host not available here).
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
