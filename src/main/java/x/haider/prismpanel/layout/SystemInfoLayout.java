/*
 * Derives the info panel's fixed parts from its box: a 20 px close square 4 px inside the
 * top-right corner, art 32 px and text 98 px below the top, and 50 px tabs every 54 px starting 4
 * px in from the left.
 */
package x.haider.prismpanel.layout;

import net.fabricmc.api.*;

@Environment(EnvType.CLIENT)
public record SystemInfoLayout(Box box, Box close, int artY, int textY) {
    public static SystemInfoLayout calculate(Box b) {
        return new SystemInfoLayout(b, new Box(b.x() + b.width() - 24, b.y() + 4, 20, 20), b.y() + 32, b.y() + 98);
    }

    public Box tab(int index) { return new Box(box.x() + 4 + index * 54, box.y() + 4, 50, 20); }

    public record Box(int x, int y, int width, int height) {
        public boolean contains(double mx, double my) { return mx >= x && my >= y && mx < x + width && my < y + height; }
    }
}
