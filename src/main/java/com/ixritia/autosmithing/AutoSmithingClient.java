/*
 * Loads AutoSmithingConfig first, so the delay is available before anything reads it, then has
 * AutoSmithingController.tick run at the end of every client tick.
 */
package com.ixritia.autosmithing;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

@Environment(EnvType.CLIENT)
public final class AutoSmithingClient implements ClientModInitializer {
    public static final String MOD_ID = "autosmithing";

    @Override
    public void onInitializeClient() {
        AutoSmithingConfig.load();

        ClientTickEvents.END_CLIENT_TICK.register(client -> AutoSmithingController.tick(client));
    }
}
