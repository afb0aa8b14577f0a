// Stand-in: Sodium's PageListWidget.
package net.caffeinemc.mods.sodium.client.gui.widgets;

import net.caffeinemc.mods.sodium.client.config.ConfigManager;
import net.caffeinemc.mods.sodium.client.config.structure.*;
import net.caffeinemc.mods.sodium.client.gui.VideoSettingsScreen;
import net.caffeinemc.mods.sodium.client.util.Dim2i;
import net.minecraft.*;

public class PageListWidget extends AbstractParentWidget {
    private final VideoSettingsScreen parent;

    public PageListWidget(VideoSettingsScreen parent, Dim2i dim) {
        super(dim);
        this.parent = parent;
        rebuild();
    }

    public void rebuild() {
        clearChildren();
        int y = getY();
        for (ModOptions mod : ConfigManager.CONFIG.getModOptions()) {
            addRenderableChild(new CenteredFlatWidget(new Dim2i(getX(), y, getWidth(), 28), class_2561.method_43470(mod.name()),
                    class_2561.method_43470(mod.version()), mod.icon(), () -> parent.jumpToPage(mod.pages().get(0))));
            y += 32;
            for (Page page : mod.pages()) {
                addRenderableChild(new FlatButtonWidget(new Dim2i(getX(), y, getWidth(), 18), page.name(), () -> parent.jumpToPage(page), false, true));
                y += 18;
            }
            y += 4;
        }
    }

    public void switchSelected(Page page) {
        for (class_364 child : method_25396()) if (child instanceof FlatButtonWidget button) button.setSelected(button.getLabel().equals(page.name()));
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        graphics.method_44379(getX(), getY(), getLimitX(), getLimitY());
        super.method_25394(graphics, mouseX, mouseY, delta);
        graphics.method_44380();
    }
}
