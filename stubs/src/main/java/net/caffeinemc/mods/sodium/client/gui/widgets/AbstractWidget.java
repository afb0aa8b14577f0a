// Stand-in: Sodium's AbstractWidget.
package net.caffeinemc.mods.sodium.client.gui.widgets;

import net.caffeinemc.mods.sodium.client.util.Dim2i;
import net.minecraft.*;

public abstract class AbstractWidget implements class_364, class_4068 {
    private final Dim2i dim;
    protected final class_327 font = class_310.method_1551().field_1772;
    protected boolean hovered;
    private boolean focused;

    protected AbstractWidget(Dim2i dim) { this.dim = dim; }

    public Dim2i getDimensions() { return dim; }
    public int getX() { return dim.x(); }
    public int getY() { return dim.y(); }
    public int getWidth() { return dim.width(); }
    public int getHeight() { return dim.height(); }
    public int getLimitX() { return dim.getLimitX(); }
    public int getLimitY() { return dim.getLimitY(); }
    public boolean method_25405(double x, double y) { return dim.containsCursor(x, y); }
    public boolean method_25370() { return focused; }
    public void method_25365(boolean focused) { this.focused = focused; }
}
