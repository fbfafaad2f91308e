// Stand-in for Fabric Loader's environment type (host not available here).
package net.fabricmc.api;

public enum EnvType {
    CLIENT
}
