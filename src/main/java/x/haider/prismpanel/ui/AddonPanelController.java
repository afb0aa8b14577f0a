/*
 * Keeps at most one side panel next to a Sodium video settings screen's main option list: either a
 * dock showing one addon's pages under a heading, or a SystemInfoPanel. The constructor restores
 * which panel was open from PanelStateStore. toggle, toggleSystemInfo and close change detachedId
 * or systemInfo, save the choice, and then call rebuild. rebuild drops the old dock widgets,
 * rescopes and rebuilds the main list while keeping its scroll offset, then computes an
 * AddonDockLayout and adds either the system panel or a new heading and option list.
 * interactionList and tooltipAreaFor then route input and tooltips between the two lists.
 */
package x.haider.prismpanel.ui;

import java.util.List;

import net.caffeinemc.mods.sodium.client.config.ConfigManager;
import net.caffeinemc.mods.sodium.client.config.structure.ModOptions;
import net.caffeinemc.mods.sodium.client.config.structure.Option;
import net.caffeinemc.mods.sodium.client.config.structure.Page;
import net.caffeinemc.mods.sodium.client.gui.VideoSettingsScreen;
import net.caffeinemc.mods.sodium.client.gui.options.control.ControlElement;
import net.caffeinemc.mods.sodium.client.gui.widgets.FlatButtonWidget;
import net.caffeinemc.mods.sodium.client.gui.widgets.OptionListWidget;
import net.caffeinemc.mods.sodium.client.util.Dim2i;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_437;

import x.haider.prismpanel.layout.AddonDockLayout;
import x.haider.prismpanel.layout.SystemInfoLayout;
import x.haider.prismpanel.mixin.SodiumPanelScreenAccessor;
import x.haider.prismpanel.mixin.SodiumScrollAccessor;

/**
 * Holds the state of the detached addon dock and the system-info panel on the video settings
 * screen and manages their open, close and rebuild flows.
 */
@Environment(EnvType.CLIENT)
public final class AddonPanelController {
    private final VideoSettingsScreen screen;
    /**
     * Config id of the docked addon, or null. rebuild resets it to null when no installed mod has
     * that id.
     */
    private String detachedId;
    private OptionListWidget detached;
    private FlatButtonWidget heading;
    /**
     * Set from the layout on each rebuild. While true, the main list is hidden, because
     * setWidgetPresence receives !compact.
     */
    private boolean compact;
    private Dim2i dockTooltipArea;
    private Dim2i mainTooltipArea;
    private SystemInfoPanel systemInfo;
    /**
     * Section read from saved state. It is applied once after the first layout and then cleared.
     */
    private SystemInfoPanel.Section restoreSystemSection;

    /**
     * Only restores ids and objects; nothing is placed on the screen until rebuild runs.
     */
    public AddonPanelController(VideoSettingsScreen screen) {
        this.screen = screen;
        PanelStateStore.State saved = PanelStateStore.current();
        if (saved.panel() == PanelStateStore.Panel.ADDON) detachedId = saved.addonId();
        else if (saved.panel() == PanelStateStore.Panel.SYSTEM) {
            restoreSystemSection = saved.systemSection();
            systemInfo = new SystemInfoPanel(this::close, PanelStateStore::saveSystem);
        }
    }

    private SodiumPanelScreenAccessor access() { return (SodiumPanelScreenAccessor) screen; }
    /**
     * Sodium's own config (matched ignoring case) and mods without pages cannot be docked; null is
     * rejected.
     */
    public static boolean canDetach(ModOptions mod) {
        return mod != null && !"sodium".equalsIgnoreCase(mod.configId()) && !mod.pages().isEmpty();
    }
    /**
     * Compares ids exactly, unlike the case-insensitive check in canDetach. A null detachedId
     * never matches.
     */
    public boolean isDetached(ModOptions mod) { return mod != null && mod.configId().equals(detachedId); }
    public OptionListWidget detachedList() { return detached; }
    public boolean isCompact() { return compact; }
    public String detachedId() { return detachedId; }
    public SystemInfoPanel systemInfo() { return systemInfo; }
    public boolean hasPanel() { return detachedId != null || systemInfo != null; }

    /**
     * A second call closes the panel. Opening it drops any docked addon, so only one panel exists
     * at a time.
     */
    public void toggleSystemInfo() {
        if (systemInfo != null) { close(); return; }
        detachedId = null;
        systemInfo = new SystemInfoPanel(this::close, PanelStateStore::saveSystem);
        PanelStateStore.saveSystem(null);
        rebuild();
    }

    /**
     * The main list's presence is restored because a compact layout may have hidden it.
     */
    public void disposeSystemInfo() {
        if (systemInfo == null) return;
        if (screen.method_25399() == systemInfo) screen.method_25395(null);
        screen.method_37066(systemInfo);
        systemInfo.removed();
        systemInfo = null;
        OptionListWidget main = access().prismpanel$mainOptions();
        if (main != null) screen.setWidgetPresence(main, true);
    }

    public void toggle(ModOptions mod) {
        if (!canDetach(mod)) return;
        disposeSystemInfo();
        // Passing the docked mod again undocks it; passing another mod replaces the current dock.
        detachedId = isDetached(mod) ? null : mod.configId();
        if (detachedId == null) PanelStateStore.saveClosed(); else PanelStateStore.saveAddon(detachedId);
        rebuild();
    }

    public void close() {
        // Clearing restoreSystemSection keeps a pending saved section from being applied to a
        // later panel.
        if (hasPanel()) { detachedId = null; restoreSystemSection = null; disposeSystemInfo(); PanelStateStore.saveClosed(); rebuild(); }
    }

    public void rebuild() {
        OptionListWidget main = access().prismpanel$mainOptions();
        if (main == null) return;

        // Reports a hover over no control at a far off-screen point, so no tooltip stays tied to
        // the widgets dropped below.
        access().prismpanel$tooltip().onControlHover(null, -10_000, -10_000);
        // The system panel object is kept and re-added further down; the dock widgets are
        // discarded and built again.
        if (systemInfo != null) screen.method_37066(systemInfo);
        if (detached != null) { if (screen.method_25399() == detached) screen.method_25395(null); screen.method_37066(detached); }
        if (heading != null) { if (screen.method_25399() == heading) screen.method_25395(null); screen.method_37066(heading); }
        detached = null; heading = null; compact = false;

        ModOptions mod = ConfigManager.CONFIG.getModOptions().stream().filter(this::isDetached).findFirst().orElse(null);
        // An id whose mod is not in the config list is dropped, so the main list is scoped with
        // null.
        if (mod == null) detachedId = null;

        // The offset is taken before rescoping and restored after the rebuild, so the main list
        // does not jump.
        int offset = main.getScrollAmount();
        ((ScopedOptionList) main).prismpanel$scope(detachedId, false);
        main.rebuild(screen);
        ((SodiumScrollAccessor) main).prismpanel$scrollbar().scrollTo(offset);

        screen.setWidgetPresence(main, true);
        // With no panel, rebuild ends here with compact false and the main list shown.
        if (mod == null && systemInfo == null) return;

        int top = main.getY();
        // The panel's top is pushed below any SystemInfoButton. With main y 40 and 58 from the
        // button's method_55443, top becomes 64.
        for (class_364 child : screen.method_25396()) {
            if (child instanceof SystemInfoButton button) top = Math.max(top, button.method_55443() + 6);
        }
        AddonDockLayout layout = AddonDockLayout.calculate(screen.field_22789, screen.field_22790, main.getX(), main.getLimitX(), main.getLimitY(), top);
        compact = layout.compact();
        // A zero-width strip just right of the main list; the dock branch replaces it with a
        // taller one.
        mainTooltipArea = new Dim2i(main.getLimitX() + 4, main.getY(), 0, main.getHeight());
        if (systemInfo != null) {
            systemInfo.resize(new SystemInfoLayout.Box(layout.x(), layout.y(), layout.width(), layout.height()));
            // The saved section can only be applied after resize has given the panel its box.
            if (restoreSystemSection != null) {
                systemInfo.restoreSection(restoreSystemSection);
                restoreSystemSection = null;
            }
            screen.setWidgetPresence(main, !compact);
            screen.method_37063(systemInfo);
            return;
        }

        // The heading is 26 tall. The list starts 30 lower and is shifted 3 left but made 3 wider,
        // so both right edges match. Layout x 300, y 40, w 200, h 260 gives heading (300, 40, 200,
        // 26) and list (297, 70, 203, 230).
        heading = new DockHeading(new Dim2i(layout.x(), layout.y(), layout.width(), 26), mod);
        detached = new DockOptions(screen, new Dim2i(layout.x() - 3, layout.y() + 30, layout.width() + 3, layout.height() - 30), mod);
        // Tooltips for dock controls go right of the dock, keeping 8 px from the screen edge.
        // Width 640 and a dock limit of 500 give x 504 and width 128; the width is clamped at 0.
        dockTooltipArea = new Dim2i(detached.getLimitX() + 4, top, Math.max(0, screen.field_22789 - 8 - detached.getLimitX() - 4), layout.height());
        mainTooltipArea = new Dim2i(main.getLimitX() + 4, main.getY(), 0, Math.max(1, screen.field_22790 - 40 - main.getY()));
        // Runs before the widgets are added, so the dock starts with the main list's current
        // filter.
        syncSearch();
        screen.setWidgetPresence(main, !compact);
        screen.method_37063(heading);
        screen.method_37063(detached);
    }

    /**
     * Copies the main list's raw filter onto the dock, or clears it when the filter is null, then
     * rebuilds the dock. Does nothing without a dock.
     */
    public void syncSearch() {
        if (detached == null) return;
        ScopedOptionList main = (ScopedOptionList) access().prismpanel$mainOptions();
        List<Option.OptionNameSource> filter = main.prismpanel$rawFilter();
        if (filter == null) detached.clearFilter(); else detached.setFilteredOptions(filter);
        detached.rebuild(screen);
    }

    /**
     * Returns true only when the docked addon owns the page and the dock has jumped to it. In
     * compact mode the system panel, or a dock that lacks the page, is closed so the hidden main
     * list comes back.
     */
    public boolean jumpToPage(Page page) {
        if (systemInfo != null && compact) close();
        if (detached == null) return false;
        ModOptions mod = ConfigManager.CONFIG.getModOptions().stream().filter(this::isDetached).findFirst().orElse(null);
        if (mod != null && mod.pages().contains(page)) { detached.jumpToPage(page); return true; }
        if (compact) close();
        return false;
    }

    /**
     * Compact mode always routes to the dock. Otherwise the dock wins when the pointer is over it,
     * or when the pointer is outside the main list and the dock's method_25370 is true.
     */
    public OptionListWidget interactionList(OptionListWidget main, int mx, int my) {
        if (detached == null) return main;
        if (compact || detached.method_25405(mx, my)) return detached;
        return !main.method_25405(mx, my) && detached.method_25370() ? detached : main;
    }

    /**
     * With the system panel open, every tooltip uses the main strip. In split mode, controls left
     * of the dock use the main strip and the rest use the dock area.
     */
    public Dim2i tooltipAreaFor(ControlElement control, Dim2i nativeArea) {
        if (systemInfo != null) return mainTooltipArea;
        if (detached == null || control == null) return nativeArea;
        return !compact && control.getX() < detached.getX() ? mainTooltipArea : dockTooltipArea;
    }

    /**
     * ready is still false while OptionListWidget's constructor runs, so any rebuild that
     * constructor triggers is skipped. The list is built once, after it has been scoped to the
     * mod.
     */
    @Environment(EnvType.CLIENT)
    private final class DockOptions extends OptionListWidget {
        private boolean ready;

        private DockOptions(class_437 parent, Dim2i dim, ModOptions mod) {
            // Selecting a page in the dock switches the selection in the screen's page list.
            super(parent, dim, page -> AddonPanelController.this.access().prismpanel$pages().switchSelected(page));
            ((ScopedOptionList) (Object) this).prismpanel$scope(mod.configId(), true);
            ready = true;
            rebuild(parent);
        }

        @Override
        public void rebuild(class_437 parent) {
            if (ready) super.rebuild(parent);
        }
    }

    /**
     * The heading shows the addon and runs close. Only clicks within its rightmost 26 px, where
     * the × is drawn, reach the button.
     */
    @Environment(EnvType.CLIENT)
    private final class DockHeading extends FlatButtonWidget {
        private final ModOptions mod;

        private DockHeading(Dim2i dim, ModOptions mod) {
            super(dim, class_2561.method_43469("prismpanel.dock.return", mod.name()), AddonPanelController.this::close, false, false);
            this.mod = mod;
        }

        @Override
        public boolean method_25402(double mouseX, double mouseY, int button) {
            return mouseX >= getLimitX() - 26 && super.method_25402(mouseX, mouseY, button);
        }

        @Override
        public void method_25394(class_332 g, int mx, int my, float delta) {
            SidebarFrame.draw(g, getX(), getY(), getWidth(), getHeight());
            class_327 font = class_310.method_1551().field_1772;
            int iconWidth = mod.icon() == null ? 0 : VideoSettingsScreen.renderIconWithSpacing(g, mod.icon(), mod.theme().themeLighter, mod.iconMonochrome(), getX() + 3, getY(), 26, 5);
            String title = mod.name() + "  " + mod.version();
            // The title shrinks to fit but never grows. Width 200, icon 26 and text 160 give a
            // scale of (200-26-42)/160 = 0.825, centered at y + (26-7.425)/2.
            float scale = Math.min(1f, (float) (getWidth() - iconWidth - 42) / Math.max(1, font.method_1727(title)));
            // The pose is popped in finally, so a failed text draw cannot leave the scale on the
            // stack.
            g.method_51448().method_22903();
            try {
                g.method_51448().method_46416(getX() + 8 + iconWidth, getY() + (getHeight() - 9f * scale) / 2f, 0);
                g.method_51448().method_22905(scale, scale, 1);
                g.method_51433(font, title, 0, 0, 0xFFCCE1D5, false);
            } finally {
                g.method_51448().method_22909();
            }
            // The highlight shows when the pointer is over the × zone or method_25370 is true.
            SidebarFrame.drawAction(g, getLimitX() - 24, getY() + 3, 20, 20, (mx >= getLimitX() - 26 && method_25405(mx, my) || method_25370()) ? 0.3f : 0f);
            g.method_25300(font, "×", getLimitX() - 14, getY() + 8, 0xFFDAE4DF);
        }
    }
}
