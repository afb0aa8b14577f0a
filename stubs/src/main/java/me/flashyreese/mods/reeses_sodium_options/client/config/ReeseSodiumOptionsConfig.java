// Stand-in: Reese's Sodium Options' config.
package me.flashyreese.mods.reeses_sodium_options.client.config;

public class ReeseSodiumOptionsConfig {
    public static class ConfigData {
        private boolean enabled = true;

        public boolean isEnabled() { return enabled; }
    }
}
