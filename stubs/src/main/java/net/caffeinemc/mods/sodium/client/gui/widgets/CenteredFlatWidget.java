// Stand-in: Sodium's CenteredFlatWidget, a mod's header.
package net.caffeinemc.mods.sodium.client.gui.widgets;

import net.caffeinemc.mods.sodium.client.gui.VideoSettingsScreen;
import net.caffeinemc.mods.sodium.client.util.Dim2i;
import net.minecraft.*;

public class CenteredFlatWidget extends AbstractWidget {
    private final class_2561 label, subtitle;
    private final class_2960 icon;
    private final Runnable action;

    public CenteredFlatWidget(Dim2i dim, class_2561 label, class_2561 subtitle, class_2960 icon, Runnable action) {
        super(dim);
        this.label = label; this.subtitle = subtitle; this.icon = icon; this.action = action;
    }

    public boolean method_25402(double x, double y, int button) {
        if (button != 0 || !method_25405(x, y)) return false;
        action.run();
        return true;
    }
    public boolean method_25404(int key, int scanCode, int modifiers) {
        if (key != 257) return false;
        action.run();
        return true;
    }
    public class_8016 method_48205(class_8023 navigation) { return null; }
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        int x = getX() + 4 + VideoSettingsScreen.renderIconWithSpacing(graphics, icon, -1, false, getX(), getY(), getHeight(), 4);
        graphics.method_51439(font, label, x, getY() + 5, -1, true);
        graphics.method_51439(font, subtitle, x, getY() + 16, 0xFFAAAAAA, true);
    }
}
