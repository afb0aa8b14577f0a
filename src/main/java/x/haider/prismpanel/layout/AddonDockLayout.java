/*
 * Puts the dock 8 px right of the main panel with the same width and top, ending at the smaller of
 * mainLimitY and screenHeight - 30; if that would pass the 8 px right margin, it sits at mainX
 * over the panel and is marked compact.
 */
package x.haider.prismpanel.layout;

import net.fabricmc.api.*;

@Environment(EnvType.CLIENT)
public record AddonDockLayout(int x, int y, int width, int height, boolean compact) {
    private static final int GAP = 8;

    public static AddonDockLayout calculate(int screenWidth, int screenHeight, int mainX, int mainLimitX, int mainLimitY, int top) {
        int x = mainLimitX + GAP, width = mainLimitX - mainX, height = Math.min(mainLimitY, screenHeight - 30) - top;
        return x + width <= screenWidth - GAP ? new AddonDockLayout(x, top, width, height, false)
                : new AddonDockLayout(mainX, top, width, height, true);
    }
}
