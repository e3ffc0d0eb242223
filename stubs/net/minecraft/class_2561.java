// Stand-in for Minecraft's Text: a string, or a key read from assets/<its first part>/lang/en_us.json.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.loader.api.FabricLoader;

public class class_2561 {
    private static final Map<String, Map<String, String>> LANGUAGES = new ConcurrentHashMap<>();
    private final String string;

    private class_2561(String string) {
        this.string = string;
    }

    public static class_2561 method_43470(String string) {
        return new class_2561(string);
    }

    public static class_2561 method_43471(String key) {
        // Resolves the key once, when the text is made, and only from English. Minecraft resolves
        // translatable text in the current language when it is shown.
        return new class_2561(LANGUAGES.computeIfAbsent(key.split("\\.")[0], namespace -> FabricLoader.readJson("assets/" + namespace + "/lang/en_us.json"))
                .getOrDefault(key, key));
    }

    @Override
    public String toString() {
        return string;
    }
}
