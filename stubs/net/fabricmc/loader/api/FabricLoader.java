// Stand-in for Fabric Loader's API: fabric.mod.json, the config folder, the entrypoints, mods' JSON files.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Map<String, Object> mod = readJson("fabric.mod.json");

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> readJson(String resource) {
        InputStream in = FabricLoader.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            return Map.of();
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Map.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Path getConfigDir() {
        Path dir = Path.of("config").toAbsolutePath();
        dir.toFile().mkdirs();
        return dir;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        // A key with no entry makes this loop throw NullPointerException, where Fabric Loader
        // returns an empty list.
        for (String name : ((Map<String, List<String>>) mod.get("entrypoints")).get(key)) {
            try {
                entrypoints.add(type.cast(Class.forName(name, true, type.getClassLoader()).getConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return entrypoints;
    }

    @SuppressWarnings("unchecked")
    public List<String> getMixinConfigs() {
        return (List<String>) mod.get("mixins");
    }
}
