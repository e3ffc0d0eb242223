/*
 * Keeps the client's tick delay in a static field backed by a properties file in the loader's
 * config folder. load reads that file and uses 1.0 when the file or its key is missing.
 * setTickDelay normalizes the value and then rewrites the whole file, so the value in memory and
 * the one on disk agree.
 */
package com.ixritia.autosmithing;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class AutoSmithingConfig {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve(AutoSmithingClient.MOD_ID + ".properties");

    private static double tickDelay = 1.0;

    private AutoSmithingConfig() {
    }

    public static double tickDelay() {
        return tickDelay;
    }

    public static void setTickDelay(double value) {
        // Rounds to one decimal and then floors at zero: 1.26 gives 1.3, and -0.4 gives 0.0.
        tickDelay = Math.max(0.0, Math.round(value * 10.0) / 10.0);
        try {
            Files.writeString(FILE, "tickDelay=" + tickDelay + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void load() {
        Properties properties = new Properties();
        if (Files.exists(FILE)) {
            try (Reader reader = Files.newBufferedReader(FILE)) {
                properties.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // Unlike setTickDelay, this applies only the floor at zero and does no rounding.
        tickDelay = Math.max(0.0, Double.parseDouble(properties.getProperty("tickDelay", "1.0")));
    }
}
