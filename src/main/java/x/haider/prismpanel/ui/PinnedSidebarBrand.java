package x.haider.prismpanel.ui;

import net.caffeinemc.mods.sodium.client.gui.widgets.AbstractWidget;
import net.caffeinemc.mods.sodium.client.gui.widgets.PageListWidget;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_364;

/** Locates the pinned Sodium brand header in the page list. */
@Environment(EnvType.CLIENT)
public final class PinnedSidebarBrand {
    private static final int MASK_BOTTOM_GAP = 8;
    private PinnedSidebarBrand() {}

    /**
     * Pinned means an AddonBrandHeader whose mod name is exactly "Sodium", matched
     * case-sensitively. A header with a null mod never is.
     */
    public static boolean isPinned(Object entry) {
        return entry instanceof AddonBrandHeader header && header.prismpanel$mod() != null
                && "Sodium".equals(header.prismpanel$mod().name());
    }

    /**
     * Returns the y where the remaining sidebar entries start: just below the pinned
     * brand header plus a gap, or the list's top if no header is pinned.
     */
    public static int contentTop(PageListWidget pages) {
        // The first pinned widget wins. For example, a header at y 20 with height 30 gives 20 + 30
        // + 8 = 58.
        for (class_364 child : pages.method_25396()) {
            if (isPinned(child) && child instanceof AbstractWidget widget)
                return widget.getDimensions().y() + widget.getHeight() + MASK_BOTTOM_GAP;
        }
        return pages.getY();
    }
}
