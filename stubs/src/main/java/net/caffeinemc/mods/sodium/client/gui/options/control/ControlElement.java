// Stand-in: Sodium's ControlElement.
package net.caffeinemc.mods.sodium.client.gui.options.control;

import net.caffeinemc.mods.sodium.client.config.structure.Option;
import net.caffeinemc.mods.sodium.client.gui.widgets.AbstractWidget;
import net.caffeinemc.mods.sodium.client.util.Dim2i;
import net.minecraft.class_332;

public class ControlElement extends AbstractWidget {
    private final Option option;

    public ControlElement(Option option, Dim2i dim) { super(dim); this.option = option; }

    public Option getOption() { return option; }
    public boolean method_25402(double x, double y, int button) {
        if (button != 0 || !method_25405(x, y)) return false;
        option.value = !option.value;
        return true;
    }
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        graphics.method_51439(font, option.name, getX() + 6, getY() + 6, -1, false);
        graphics.method_51433(font, option.value ? "On" : "Off", getLimitX() - 24, getY() + 6, -1, false);
    }
}
