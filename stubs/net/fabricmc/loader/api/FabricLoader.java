package net.fabricmc.loader.api;

import java.nio.file.Path;

/** Stand-in for the Fabric loader's FabricLoader. */
public interface FabricLoader {
    /**
     * Always the relative path "config", not the config folder under the game directory as in
     * Fabric.
     */
    Path getConfigDir();

    static FabricLoader getInstance() {
        return () -> Path.of("config");
    }
}
