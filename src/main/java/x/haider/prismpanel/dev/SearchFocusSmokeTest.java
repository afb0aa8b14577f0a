/*
 * Exercises search-box focus handling on Sodium's video settings screen by simulating clicks and a
 * typed character. It throws IllegalStateException with a PRISM_SEARCH_FOCUS_FAIL prefix at the
 * first failed expectation. run reaches the screen's private widgets through
 * SodiumPanelScreenAccessor and records the current query and the size of the filtered option
 * list. For each of three outside points it checks that clicking search starts text entry and that
 * clicking outside ends it without changing the query or the filter. It returns the number of
 * passed checks.
 */
package x.haider.prismpanel.dev;

import net.caffeinemc.mods.sodium.client.gui.VideoSettingsScreen;
import net.caffeinemc.mods.sodium.client.gui.widgets.OptionListWidget;
import net.caffeinemc.mods.sodium.client.gui.widgets.SearchWidget;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_342;

import x.haider.prismpanel.mixin.SodiumPanelScreenAccessor;

@Environment(EnvType.CLIENT)
public final class SearchFocusSmokeTest {
    private SearchFocusSmokeTest() {
    }

    public static int run(VideoSettingsScreen screen) {
        SodiumPanelScreenAccessor access = (SodiumPanelScreenAccessor) screen;
        SearchWidget search = access.prismpanel$search();
        // The first child of the search widget that is a class_342 is taken as the text field, and
        // orElseThrow fails the test when there is none.
        class_342 input = search.method_25396().stream()
                .filter(class_342.class::isInstance)
                .map(class_342.class::cast)
                .findFirst()
                .orElseThrow();
        OptionListWidget options = access.prismpanel$mainOptions();
        String query = input.method_1882();
        int filteredCount = options.getControls().size();
        int checks = 0;
        // The second point sits one pixel inside the page list's x at the search widget's row, and
        // the third one pixel inside the option list's top-left corner. The first point is derived
        // from the screen's field_22789 and field_22790 and is also reused as the background click
        // below.
        final double[][] outside = {
                {screen.field_22789 - 2, screen.field_22790 / 2.0},
                {access.prismpanel$pages().getX() + 1, search.getY() + 1},
                {options.getX() + 1, options.getY() + 1}
        };
        for (double[] point : outside) {
            click(screen, input.method_46426() + 2, input.method_46427() + 2);
            require(search.isSearching() && input.method_25370(), "clicking search starts text entry");
            checks++;

            click(screen, point[0], point[1]);
            require(!search.isSearching() && !input.method_25370(), "outside click ends text entry");
            checks++;
            require(input.method_1882().equals(query), "outside click preserves search text");
            checks++;
            require(options.getControls().size() == filteredCount, "outside click preserves filtering");
            checks++;

            // A second background click, made while search is already unfocused, must not switch
            // it back on.
            click(screen, screen.field_22789 - 2, screen.field_22790 / 2.0);
            require(!search.isSearching(), "repeated background clicks do not activate search");
            checks++;

            // method_25400 delivers the character 'z' to the screen, and with search unfocused the
            // query must stay the same.
            screen.method_25400('z', 0);
            require(input.method_1882().equals(query), "typing outside search does not change the query");
            checks++;
        }

        click(screen, input.method_46426() + 2, input.method_46427() + 2);
        require(search.isSearching(), "search can be focused again after an outside click");
        // Each of the three loop passes adds six checks and the final refocus adds one, so a full
        // run returns 19.
        return checks + 1;
    }

    /**
     * Sends method_25402 and then method_25406 at the same point with button 0, so each simulated
     * click is a complete pair of calls.
     */
    private static void click(VideoSettingsScreen screen, double x, double y) {
        screen.method_25402(x, y, 0);
        screen.method_25406(x, y, 0);
    }

    private static void require(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException("PRISM_SEARCH_FOCUS_FAIL: " + message);
        }
    }
}
