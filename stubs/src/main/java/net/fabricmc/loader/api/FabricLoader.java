// Stand-in: Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Optional;

public interface FabricLoader {
    static FabricLoader getInstance() { return net.fabricmc.loader.standin.Host.LOADER; }

    Path getConfigDir();
    boolean isModLoaded(String id);
    Optional<ModContainer> getModContainer(String id);
}
