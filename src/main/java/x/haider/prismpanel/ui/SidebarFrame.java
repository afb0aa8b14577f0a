/*
 * Drawing helpers for panel frames and action buttons, each a filled rectangle with a one-pixel
 * border.
 */
package x.haider.prismpanel.ui;

import net.fabricmc.api.*;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class SidebarFrame {
    private SidebarFrame() {}

    public static void draw(class_332 g, int x, int y, int w, int h) {
        g.method_25294(x, y, x + w, y + h, 0xB0101214);
        border(g, x, y, w, h, 0x40FFFFFF);
    }

    public static void drawAction(class_332 g, int x, int y, int w, int h, float emphasis) {
        // Emphasis 0..1 maps to grey 0x18..0x48, which multiplying by 0x10101 copies into red,
        // green and blue; e.g. 0.5 gives 0x30 and fill 0xC0303030.
        int shade = 0x18 + (int) (emphasis * 0x30);
        g.method_25294(x, y, x + w, y + h, 0xC0000000 | shade * 0x10101);
        // '+' binds tighter than '<<', so the sum 0x30..0x80 becomes the border's alpha byte.
        border(g, x, y, w, h, 0x30 + (int) (emphasis * 0x50) << 24 | 0xFFFFFF);
    }

    public static void drawInfoIcon(class_332 g, int x, int y, float opacity) {
        int c = (int) (opacity * 255) << 24 | 0xFFFFFF;
        g.method_25294(x + 4, y, x + 6, y + 2, c);
        g.method_25294(x + 4, y + 4, x + 6, y + 10, c);
    }

    private static void border(class_332 g, int x, int y, int w, int h, int c) {
        g.method_25294(x, y, x + w, y + 1, c);
        g.method_25294(x, y + h - 1, x + w, y + h, c);
        g.method_25294(x, y + 1, x + 1, y + h - 1, c);
        g.method_25294(x + w - 1, y + 1, x + w, y + h - 1, c);
    }
}
