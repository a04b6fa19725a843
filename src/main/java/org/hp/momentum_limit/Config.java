/*
 * Reads a small key=value file from the Fabric config directory into two public static fields that
 * the movement code reads. If the file does not exist, it writes the default text first. Each load
 * starts from the built-in values, so any key missing from the file falls back to them.
 */
package org.hp.momentum_limit;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import net.fabricmc.loader.api.FabricLoader;

public final class Config {
    private static final Path FILE = FabricLoader.getInstance()
            .getConfigDir()
            .resolve(Momentum_limit.MODID + "-common.toml");

    private static final String DEFAULT_CONFIG = """
            # 是否启用配置文件中的动量上限
            enabled = true
            # 配置文件中的水平动量上限，单位为 blocks/tick
            maxMomentum = 1.0
            """;

    public static boolean enabled = true;
    public static double maxMomentum = 1.0;

    private Config() {
    }

    /**
     * Later lines override earlier ones for the same key. Unknown keys and lines without '=' are
     * skipped.
     */
    public static void load() {
        enabled = true;
        maxMomentum = 1.0;

        try {
            Files.createDirectories(FILE.getParent());
            // CREATE_NEW throws if the file appears between this check and the write; the catch
            // below then leaves the defaults in place.
            if (Files.notExists(FILE)) {
                Files.writeString(FILE, DEFAULT_CONFIG, StandardCharsets.UTF_8, StandardOpenOption.CREATE_NEW);
                return;
            }

            for (String rawLine : Files.readAllLines(FILE, StandardCharsets.UTF_8)) {
                String line = rawLine.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }

                int separator = line.indexOf('=');
                if (separator < 0) {
                    continue;
                }

                String key = line.substring(0, separator).trim();
                // Anything after a '#' is dropped, so 'maxMomentum = 2.5 # fast' yields "2.5".
                String value = line.substring(separator + 1).split("#", 2)[0].trim();
                if (key.equals("enabled")) {
                    if (value.equalsIgnoreCase("true")) {
                        enabled = true;
                    } else if (value.equalsIgnoreCase("false")) {
                        enabled = false;
                    }
                } else if (key.equals("maxMomentum")) {
                    try {
                        double parsed = Double.parseDouble(value);
                        if (Double.isFinite(parsed)) {
                            // NaN and infinities are skipped by the check above. Finite values are
                            // clamped to 0..1024, so 2000 becomes 1024 and -3 becomes 0.
                            maxMomentum = Math.max(0.0, Math.min(1024.0, parsed));
                        }
                    } catch (NumberFormatException ignored) {
                        // Keep the previous value when the config contains an invalid number.
                    }
                }
            }
        } catch (IOException ignored) {
            // Keep the built-in default when the config file cannot be read or written.
        }
    }
}
