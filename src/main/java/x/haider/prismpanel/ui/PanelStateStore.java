/*
 * Saves which side panel was last open as one line in prismpanel-panel.txt under the config
 * folder: the panel name, then a config id for ADDON or a section name for SYSTEM.
 */
package x.haider.prismpanel.ui;

import java.io.IOException;
import java.nio.file.*;

import net.fabricmc.api.*;

import x.haider.prismpanel.PrismPanelClient;

@Environment(EnvType.CLIENT)
public final class PanelStateStore {
    private PanelStateStore() {}

    public enum Panel { CLOSED, ADDON, SYSTEM }

    public record State(Panel panel, String addonId, SystemInfoPanel.Section systemSection) {}

    private static Path file() { return PrismPanelClient.configDir().resolve("prismpanel-panel.txt"); }

    public static State current() {
        try {
            // E.g. "SYSTEM CPU" reads as (SYSTEM, null, CPU); a missing file, an unknown name or
            // an absent second word throws into the catch and yields CLOSED.
            String[] saved = Files.readString(file()).trim().split(" ");
            Panel panel = Panel.valueOf(saved[0]);
            return new State(panel, panel == Panel.ADDON ? saved[1] : null,
                    panel == Panel.SYSTEM ? SystemInfoPanel.Section.valueOf(saved[1]) : null);
        } catch (IOException | RuntimeException e) {
            return new State(Panel.CLOSED, null, null);
        }
    }

    public static void saveAddon(String configId) { save(Panel.ADDON + " " + configId); }
    public static void saveSystem(SystemInfoPanel.Section section) { save(Panel.SYSTEM + " " + (section == null ? SystemInfoPanel.Section.GPU : section)); }
    public static void saveClosed() { save(Panel.CLOSED.name()); }

    private static void save(String state) {
        try {
            Files.createDirectories(PrismPanelClient.configDir());
            Files.writeString(file(), state);
        } catch (IOException e) {
            // Failures are only logged, so closing or switching panels never fails because of a
            // disk error.
            PrismPanelClient.LOGGER.warn("Could not save the open panel", e);
        }
    }
}
