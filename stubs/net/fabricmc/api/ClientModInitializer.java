// Stand-in for Fabric Loader's ClientModInitializer: the "client" entrypoint, called as the game starts.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
