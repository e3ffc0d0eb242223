// Stand-in for Minecraft's MinecraftClient: a player at a smithing table, the current screen, the tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    public final class_746 field_1724 = new class_746();
    public final class_636 field_1761 = new class_636();
    public class_437 field_1755;

    public class_310() {
        field_1724.field_7512 = new class_4862(1);
    }

    public void method_1507(class_437 screen) {
        if (field_1755 != null) {
            field_1755.method_25432();
        }
        field_1755 = screen;
        if (screen != null) {
            // Screens are always laid out at 427x240 here, where Minecraft uses the window's
            // scaled size.
            screen.init(this, 427, 240);
        }
    }

    public void tick() {
        if (field_1755 != null) {
            field_1755.tick();
        }
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(this));
    }
}
