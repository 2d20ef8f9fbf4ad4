// Stand-in for Fabric Loader; fabric.mods lists the other mods installed.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;

public final class FabricLoader {
    public static FabricLoader getInstance() {
        return new FabricLoader();
    }

    public Path getConfigDir() {
        // This is relative to the working directory, while Fabric Loader resolves it inside the
        // game directory.
        return Path.of("config");
    }

    public boolean isModLoaded(String id) {
        return List.of(System.getProperty("fabric.mods", "").split(",")).contains(id);
    }
}
