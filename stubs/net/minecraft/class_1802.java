// Stand-in for Minecraft's Items: the items the mod names, and any other by its id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1802 {
    private static final Map<String, class_1792> BY_ID = new HashMap<>();
    public static final class_1792 field_8805 = gear("helmet");
    public static final class_1792 field_8058 = gear("chestplate");
    public static final class_1792 field_8348 = gear("leggings");
    public static final class_1792 field_8285 = gear("boots");
    public static final class_1792 field_8802 = gear("sword");
    public static final class_1792 field_8377 = gear("pickaxe");
    public static final class_1792 field_8556 = gear("axe");
    public static final class_1792 field_8250 = gear("shovel");
    public static final class_1792 field_8527 = gear("hoe");
    public static final class_1792 field_22020 = byId("netherite_ingot");
    public static final class_1792 field_41946 = byId("netherite_upgrade_smithing_template");

    private class_1802() {
    }

    public static class_1792 byId(String id) {
        // An unknown id creates and keeps a new item. Minecraft's item registry holds only
        // registered items.
        return BY_ID.computeIfAbsent(id, class_1792::new);
    }

    private static class_1792 gear(String kind) {
        class_1792 item = byId("diamond_" + kind);
        item.upgrade = byId("netherite_" + kind);
        return item;
    }
}
