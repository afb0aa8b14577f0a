// Stand-in: Sodium's ConfigManager.
package net.caffeinemc.mods.sodium.client.config;

import java.util.*;
import net.caffeinemc.mods.sodium.client.config.structure.ModOptions;

public final class ConfigManager {
    public static final ConfigManager CONFIG = new ConfigManager();
    private final List<ModOptions> modOptions = new ArrayList<>();

    public List<ModOptions> getModOptions() { return modOptions; }
}
