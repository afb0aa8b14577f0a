/*
 * JUnit tests that drive a booted client through text commands sent with Host.run (size, open,
 * click, move, key, type, tick, dump). Standard output is captured, so each run call returns what
 * its commands printed. Before each test, the saved panel file is deleted, any screen is closed,
 * and a 640x360 settings screen is opened. The helpers reach the addon panel and main option list
 * through the mixin interfaces, test which mod's options a list shows, and turn a widget into a
 * point 5 pixels inside its corner.
 */
package x.haider.prismpanel;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import me.flashyreese.mods.reeses_sodium_options.client.config.ReeseSodiumOptionsConfig;
import net.caffeinemc.mods.sodium.client.config.ConfigManager;
import net.caffeinemc.mods.sodium.client.gui.VideoSettingsScreen;
import net.caffeinemc.mods.sodium.client.gui.options.control.ControlElement;
import net.caffeinemc.mods.sodium.client.gui.widgets.*;
import net.fabricmc.loader.standin.Host;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import x.haider.prismpanel.animation.SidebarInteractionAnimation;
import x.haider.prismpanel.dev.SearchFocusSmokeTest;
import x.haider.prismpanel.layout.AddonDockLayout;
import x.haider.prismpanel.mixin.SodiumPanelScreenAccessor;
import x.haider.prismpanel.ui.*;

class PrismPanelTest {
    /**
     * System.out is pointed at this buffer. run resets it so its result covers only the current
     * commands.
     */
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static class_310 client;
    VideoSettingsScreen screen;

    @BeforeEach
    void open() throws Exception {
        client = Host.boot();
        System.setOut(new PrintStream(out));
        // Deleted so a panel saved by an earlier test is not restored by the open below.
        Files.deleteIfExists(PrismPanelClient.configDir().resolve("prismpanel-panel.txt"));
        // Clears any screen left over before opening a fresh settings screen.
        client.method_1507(null);
        run("size 640 360", "open");
    }

    String run(String... commands) {
        out.reset();
        for (String command : commands) Host.run(client, command);
        // Keeps the last settings screen seen, so the field stays set while another screen, such
        // as the info screen, is shown.
        if (client.field_1755 instanceof VideoSettingsScreen s) screen = s;
        return out.toString();
    }

    AddonPanelController panel() { return ((AddonPanelHost) screen).prismpanel$addonPanel(); }
    OptionListWidget main() { return ((SodiumPanelScreenAccessor) screen).prismpanel$mainOptions(); }
    /**
     * True if any control in the list holds an option from any page of the mod at index mod in the
     * config list. Options are matched by identity.
     */
    static boolean shows(OptionListWidget list, int mod) {
        return list.getControls().stream().anyMatch(c -> ConfigManager.CONFIG.getModOptions().get(mod).pages().stream().anyMatch(p -> p.options().contains(c.getOption())));
    }
    /**
     * For example, a widget at (175, 32) gives "180 37", ready for a click or move command.
     */
    static String at(AbstractWidget widget) { return (widget.getX() + 5) + " " + (widget.getY() + 5); }

    @Test
    void loadHandsVersionConfigDirAndTicks() {
        assertEquals("1.0.0", PrismPanelClient.version());
        assertEquals(Path.of("target/game/config"), PrismPanelClient.configDir());
        // The dump after ten ticks must differ from the dump taken just after the system info
        // clicks, so ticking changes what is drawn.
        assertNotEquals(run("click 410 10", "click 470 40", "dump"), run("tick 10", "dump"));
    }

    @Test
    void dockOpensAddonBesideMainColumnAndCloses() {
        // Clicking the dock entry at (145, 98) opens the extras addon, and its header shows name
        // and version.
        assertTrue(run("click 145 98", "dump").contains("\"Extra Options  1.2.0\""));
        // The detached list holds only mod 1's options, and the main list has given them up.
        assertTrue(shows(panel().detachedList(), 1) && !shows(panel().detachedList(), 0) && !shows(main(), 1));
        ControlElement control = panel().detachedList().getControls().get(0);
        boolean value = control.getOption().value;
        // Clicking the first detached control toggles its option. Shrinking to 400x300 then makes
        // the panel compact and removes the main list from the screen's children.
        run("click " + at(control), "size 400 300");
        assertTrue(value != control.getOption().value && panel().isCompact() && !screen.method_25396().contains(main()));
        // Key 256 (escape) closes the detached panel. Mod 1's options return to the main list and
        // the settings screen stays open.
        run("key 256");
        assertTrue(panel().detachedList() == null && shows(main(), 1) && client.field_1755 == screen);
        // AddonDockLayout.calculate is checked directly with fixed inputs, independent of the open
        // screen.
        assertEquals(new AddonDockLayout(175, 32, 220, 238, true), AddonDockLayout.calculate(630, 300, 175, 395, 330, 32));
        ((ScopedOptionList) main()).prismpanel$scope("extras", true);
        // With the main list scoped to extras, the rebuild leaves only mod 1's options.
        main().rebuild(screen);
        assertTrue(shows(main(), 1) && !shows(main(), 0));
        // A header with null texts, icon and subtitle still takes a left click at (180, 40), which
        // lies inside the main list's bounds.
        assertTrue(new CenteredFlatWidget(main().getDimensions(), null, null, null, () -> {}).method_25402(180, 40, 0));
    }

    @Test
    void searchJumpAndHoverFollowBothColumns() {
        // A 200-high window makes the lists too short to show everything, so jumping has to
        // scroll.
        run("size 640 200", "click 145 98");
        // Jumping to mod 1's second page scrolls only the detached list. The main list stays at 0.
        screen.jumpToPage(ConfigManager.CONFIG.getModOptions().get(1).pages().get(1));
        assertTrue(panel().detachedList().getScrollAmount() > 0 && main().getScrollAmount() == 0);
        ControlElement control = panel().detachedList().getControls().get(4);
        // Hovering the fifth detached control must put its tooltip text into the dump.
        assertTrue(run("move " + at(control), "dump").contains("\"Changes smoke\" @627"));
        // Typing "a" into the search field filters both columns: three detached controls remain,
        // and every main control's name contains "a".
        run("click 180 10", "type a");
        assertEquals(3, panel().detachedList().getControls().size());
        assertTrue(main().getControls().stream().allMatch(c -> c.getOption().name.getString().contains("a")));
    }

    @Test
    void systemInfoSwitchesSectionsAndEscapeCloses() {
        // System info opens on the GPU section. Clicking at (470, 40) switches to the CPU core
        // section.
        assertTrue(run("click 410 10", "dump").matches("(?s).*hardware/gpu.*Memory: .*"));
        assertTrue(run("click 470 40", "dump").matches("(?s).*hardware/cpu_core.*Cores: .*"));
        run("key 256");
        assertNull(panel().systemInfo());
    }

    @Test
    void openPanelIsRestoredWhenScreenOpensAgain() throws IOException {
        // Reopening the screen restores the detached extras panel from the saved state.
        run("click 145 98", "open");
        assertEquals("extras", panel().detachedId());
        // The chosen system info section is restored as well.
        assertTrue(run("click 410 10", "click 470 40", "open", "dump").contains("hardware/cpu_core"));
        // An unrecognised saved value reads back as CLOSED rather than throwing.
        Files.writeString(PrismPanelClient.configDir().resolve("prismpanel-panel.txt"), "SYSTEM BOGUS");
        assertEquals(PanelStateStore.Panel.CLOSED, PanelStateStore.current().panel());
    }

    @Test
    void pinnedBrandIsDrawnOnceWithCompanionBrand() {
        String dump = run("dump");
        // The brand and version sit at fixed positions. Splitting on "Sodium" must give two parts,
        // so it is drawn exactly once.
        assertTrue(dump.contains("\"PrismPanel\" @103,4") && dump.contains("\"1.0.0\" @103,15") && dump.split("\"Sodium\"").length == 2);
    }

    @Test
    void infoAndLanguageButtonsOpenTheirScreens() {
        // Hovering the bottom-left button shows its label. Clicking opens the info screen, escape
        // returns, and the button at x 50 opens the language screen.
        assertTrue(run("move 5 340", "dump").contains("\"About PrismPanel\""));
        run("click 5 340");
        assertInstanceOf(PrismPanelInfoScreen.class, client.field_1755);
        run("key 256", "click 50 340");
        assertInstanceOf(class_426.class, client.field_1755);
    }

    @Test
    void donationAndActionButtonsPulseInPrismPanelFrame() {
        // Children 3 and 4 of the screen are flat buttons. Each draws five fills when idle and
        // different fills after its action runs.
        for (int index : new int[] {3, 4}) {
            FlatButtonWidget button = (FlatButtonWidget) screen.method_25396().get(index);
            class_332 idle = new class_332(), pressed = new class_332();
            button.method_25394(idle, 0, 0, 0);
            button.doAction();
            button.method_25394(pressed, 0, 0, 0);
            assertTrue(idle.fills.size() == 5 && !idle.fills.equals(pressed.fills));
        }
        SidebarInteractionAnimation animation = new SidebarInteractionAnimation();
        // The first update at time 1 starts the clock. An update 60,000,000 later must give
        // highlight 0.5.
        animation.update(1, true, false, false, true, true);
        assertEquals(0.5f, animation.update(60_000_001, true, false, false, true, true).highlight());
        // Activating and updating at the same moment gives frame (0.25, 1). A later update with
        // the fourth flag false falls back to (0, 0).
        animation.activate(90_000_001);
        assertEquals(new SidebarInteractionAnimation.Frame(0.25f, 1), animation.update(90_000_001, false, false, false, true, true));
        assertEquals(new SidebarInteractionAnimation.Frame(0, 0), animation.update(500_000_000, true, false, false, false, true));
    }

    @Test
    void clickOutsideSearchEndsEntryAndKeepsFilter() {
        run("click 180 10", "type cl");
        // With "cl" typed, the same helper the smoke test adds to its count reports 19 checks.
        assertEquals(19, SearchFocusSmokeTest.run(screen));
    }

    @Test
    void reeseReportsDisabledOnlyWhileMenuIsOpen() {
        ReeseSodiumOptionsConfig.ConfigData config = new ReeseSodiumOptionsConfig.ConfigData();
        assertFalse(config.isEnabled());
        // Escape closes the menu and prints nothing. The shared config then reports enabled, where
        // it reported disabled while the menu was open.
        assertTrue(run("key 256").isEmpty() && config.isEnabled());
    }

    @Test
    void smokeTestLogsPass() {
        System.setProperty("prismpanel.smokeTest", "true");
        // Two ticks suffice: the first opens a settings screen and the second runs the checks.
        String log = run("tick 2");
        // Cleared at once so later tests tick without the smoke test.
        System.clearProperty("prismpanel.smokeTest");
        assertTrue(log.contains("PRISM_SMOKE_PASS: 23 checks"), log);
    }
}
