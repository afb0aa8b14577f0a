// Stand-in: Sodium's video settings screen; options apply at once.
package net.caffeinemc.mods.sodium.client.gui;

import java.util.List;
import net.caffeinemc.mods.sodium.client.config.structure.*;
import net.caffeinemc.mods.sodium.client.gui.options.control.ControlElement;
import net.caffeinemc.mods.sodium.client.gui.widgets.*;
import net.caffeinemc.mods.sodium.client.util.Dim2i;
import net.minecraft.*;

public class VideoSettingsScreen extends class_437 {
    private final class_437 prevScreen;
    private final ScrollableTooltip tooltip = new ScrollableTooltip(this);
    private PageListWidget pageList;
    private SearchWidget searchWidget;
    private OptionListWidget optionList;

    public VideoSettingsScreen(class_437 prevScreen) {
        super(class_2561.method_43471("options.videoTitle"));
        this.prevScreen = prevScreen;
    }

    protected void method_25426() {
        pageList = method_37063(new PageListWidget(this, new Dim2i(0, 0, 170, field_22790 - 26)));
        searchWidget = method_37063(new SearchWidget(this, new Dim2i(175, 6, 220, 20)));
        optionList = method_37063(new OptionListWidget(this, new Dim2i(175, 30, 220, field_22790 - 60), pageList::switchSelected));
        // The donate button does nothing in this stub; in Sodium it opens the donation page.
        method_37063(button(field_22789 - 134, 6, 128, "sodium.options.buttons.donate", () -> {}));
        method_37063(button(field_22789 - 76, field_22790 - 26, 70, "gui.done", this::method_25419));
        // Apply and Undo do nothing here, unlike Sodium, where Apply saves pending option changes
        // and Undo discards them.
        method_37063(button(field_22789 - 152, field_22790 - 26, 70, "sodium.options.buttons.apply", () -> {}));
        method_37063(button(field_22789 - 228, field_22790 - 26, 70, "sodium.options.buttons.undo", () -> {}));
    }

    private static FlatButtonWidget button(int x, int y, int width, String key, Runnable action) {
        return new FlatButtonWidget(new Dim2i(x, y, width, 20), class_2561.method_43471(key), action, true, false);
    }

    public Object getPrompt() { return null; }
    public void setWidgetPresence(AbstractWidget widget, boolean present) {
        if (!present) method_37066(widget);
        else if (!method_25396().contains(widget)) method_37063(widget);
    }
    public void onSearchResults(List<Option.OptionNameSource> results) {
        if (results == null) optionList.clearFilter(); else optionList.setFilteredOptions(results);
        optionList.rebuild(this);
    }
    public void jumpToPage(Page page) { optionList.jumpToPage(page); }
    private void updateControls(int mouseX, int mouseY) {
        ControlElement hovered = null;
        for (ControlElement control : this.optionList.getControls()) if (control.method_25405(mouseX, mouseY)) hovered = control;
        tooltip.onControlHover(hovered, mouseX, mouseY);
    }

    public static int renderIconWithSpacing(class_332 graphics, class_2960 icon, int color, boolean monochrome, int x, int y, int height, int spacing) {
        graphics.method_52707(icon, x + spacing, y + spacing, height - spacing * 2, height - spacing * 2, color);
        return height - spacing;
    }

    public boolean method_25402(double x, double y, int button) { return super.method_25402(x, y, button); }
    public boolean method_25404(int key, int scanCode, int modifiers) { return super.method_25404(key, scanCode, modifiers); }
    public void method_25419() { field_22787.method_1507(prevScreen); }
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        updateControls(mouseX, mouseY);
        super.method_25394(graphics, mouseX, mouseY, delta);
        tooltip.render(graphics);
    }
}
