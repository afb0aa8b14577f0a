// Stand-in: Sodium's FlatButtonWidget.
package net.caffeinemc.mods.sodium.client.gui.widgets;

import net.caffeinemc.mods.sodium.client.util.Dim2i;
import net.minecraft.*;

public class FlatButtonWidget extends AbstractWidget {
    private final class_2561 label;
    private final Runnable action;
    private final boolean drawBackground, leftAligned;
    private boolean selected, enabled = true, visible = true;

    public FlatButtonWidget(Dim2i dim, class_2561 label, Runnable action, boolean drawBackground, boolean leftAligned) {
        super(dim);
        this.label = label; this.action = action; this.drawBackground = drawBackground; this.leftAligned = leftAligned;
    }

    public class_2561 getLabel() { return label; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public void doAction() { action.run(); }
    public boolean method_25402(double x, double y, int button) {
        if (!enabled || !visible || button != 0 || !method_25405(x, y)) return false;
        doAction();
        return true;
    }
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        if (!visible) return;
        hovered = method_25405(mouseX, mouseY);
        if (drawBackground || hovered || selected) graphics.method_25294(getX(), getY(), getLimitX(), getLimitY(), selected ? 0x60FFFFFF : 0x90000000);
        int x = leftAligned ? getX() + 8 : getX() + (getWidth() - font.method_27525(label)) / 2;
        graphics.method_51439(font, label, x, getY() + 5, enabled ? -1 : 0xFF808080, true);
    }
}
