// Stand-in: Sodium's ScrollableTooltip.
package net.caffeinemc.mods.sodium.client.gui;

import net.caffeinemc.mods.sodium.client.gui.options.control.ControlElement;
import net.caffeinemc.mods.sodium.client.util.Dim2i;
import net.minecraft.*;

public class ScrollableTooltip {
    private final VideoSettingsScreen parent;
    private ControlElement control;
    private Dim2i area;

    public ScrollableTooltip(VideoSettingsScreen parent) { this.parent = parent; }

    public void onControlHover(ControlElement control, int mouseX, int mouseY) {
        Dim2i area = control == null ? null : new Dim2i(control.getLimitX() + 10, control.getY(), parent.field_22789 - control.getLimitX() - 18, 40);
        this.control = control;
        this.area = area;
    }

    public void render(class_332 graphics) {
        if (area != null && area.width() > 0) graphics.method_51439(class_310.method_1551().field_1772, control.getOption().tooltip, area.x(), area.y(), -1, true);
    }
}
