/*
 * Runs a one-time smoke check from the client tick. The first call opens a VideoSettingsScreen.
 * The second call checks two things: that every brand header in the page list starts at the page
 * list's x, and that the leftmost info or language sidebar button starts there too. The number of
 * checks, plus the count returned by SearchFocusSmokeTest, is logged as a pass. A failed
 * requirement is caught and logged as a failure instead.
 */
package x.haider.prismpanel.dev;

import net.caffeinemc.mods.sodium.client.gui.VideoSettingsScreen;
import net.caffeinemc.mods.sodium.client.gui.widgets.*;
import net.fabricmc.api.*;
import net.minecraft.*;

import x.haider.prismpanel.PrismPanelClient;
import x.haider.prismpanel.mixin.SodiumPanelScreenAccessor;
import x.haider.prismpanel.ui.*;

@Environment(EnvType.CLIENT)
public final class LeftAlignmentSmokeTest {
    /**
     * Counts calls to tick. Only the call made while it is 1 runs the checks, so they happen at
     * most once.
     */
    private static int state;

    private LeftAlignmentSmokeTest() {
    }

    public static void tick(class_310 client) {
        // Passes the current screen as the parent of the new settings screen.
        if (state == 0) client.method_1507(new VideoSettingsScreen(client.field_1755));
        // On the second call the counter is already past 1 when this returns. So if the current
        // screen is not a VideoSettingsScreen then, nothing is logged and the checks are never
        // retried.
        if (state++ != 1 || !(client.field_1755 instanceof VideoSettingsScreen screen)) return;
        try {
            PageListWidget pages = ((SodiumPanelScreenAccessor) screen).prismpanel$pages();
            // The starting 1 counts the sidebar check below. Each aligned brand header adds one
            // more.
            int checks = 1;
            for (class_364 child : pages.method_25396()) {
                if (child instanceof AddonBrandHeader && child instanceof AbstractWidget header) {
                    require(header.getX() == pages.getX(), "brand header at the left edge");
                    checks++;
                }
            }
            // Takes the smallest x among the info and language buttons. With no such button, -1 is
            // compared, which fails unless the page list sits at x -1.
            require(screen.method_25396().stream().filter(c -> c instanceof InfoSidebarButton || c instanceof LanguageSidebarButton)
                    .mapToInt(c -> ((class_339) c).method_46426()).min().orElse(-1) == pages.getX(), "sidebar buttons at the left edge");
            PrismPanelClient.LOGGER.info("PRISM_SMOKE_PASS: {} checks", checks + SearchFocusSmokeTest.run(screen));
        } catch (IllegalStateException e) {
            PrismPanelClient.LOGGER.error("PRISM_SMOKE_FAIL: {}", e.getMessage());
        }
    }

    private static void require(boolean condition, String message) {
        if (!condition) throw new IllegalStateException("PRISM_LEFT_ALIGNMENT_FAIL: " + message);
    }
}
