// Stand-in: Sodium's OptionListWidget.
package net.caffeinemc.mods.sodium.client.gui.widgets;

import java.util.*;
import java.util.function.Consumer;
import net.caffeinemc.mods.sodium.client.config.ConfigManager;
import net.caffeinemc.mods.sodium.client.config.structure.*;
import net.caffeinemc.mods.sodium.client.gui.options.control.ControlElement;
import net.caffeinemc.mods.sodium.client.util.Dim2i;
import net.minecraft.*;

public class OptionListWidget extends AbstractParentWidget {
    private final ScrollbarWidget scrollbar;
    private final Consumer<Page> onPageFocused;
    private final List<ControlElement> controls = new ArrayList<>();
    private final Map<Page, Integer> pageTops = new LinkedHashMap<>();
    private List<Option.OptionNameSource> filteredOptions;

    public OptionListWidget(class_437 parent, Dim2i dim, Consumer<Page> onPageFocused) {
        super(dim);
        this.onPageFocused = onPageFocused;
        scrollbar = new ScrollbarWidget(() -> rebuild(parent));
        rebuild(parent);
    }

    public void rebuild(class_437 parent) {
        clearChildren();
        controls.clear();
        pageTops.clear();
        int amount = scrollbar.getScrollAmount(), y = getY() - amount;
        for (ModOptions mod : ConfigManager.CONFIG.getModOptions()) for (Page page : mod.pages()) {
            List<Option> options = page.options().stream().filter(o -> filteredOptions == null || filteredOptions.contains(new Option.OptionNameSource(o))).toList();
            if (options.isEmpty()) continue;
            pageTops.put(page, y);
            y += 14;
            for (Option option : options) controls.add(new ControlElement(option, new Dim2i(getX(), (y += 20) - 20, getWidth() - 6, 20)));
        }
        controls.forEach(this::addRenderableChild);
        scrollbar.setMax(y + amount - getLimitY());
        if (scrollbar.getScrollAmount() != amount) rebuild(parent);
    }

    public List<ControlElement> getControls() { return controls; }
    public int getScrollAmount() { return scrollbar.getScrollAmount(); }
    public void setFilteredOptions(List<Option.OptionNameSource> options) { filteredOptions = options; }
    public void clearFilter() { filteredOptions = null; }
    public void jumpToPage(Page page) {
        scrollbar.scrollTo(scrollbar.getScrollAmount() + pageTops.getOrDefault(page, getY()) - getY());
        onPageFocused.accept(page);
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        graphics.method_44379(getX(), getY(), getLimitX(), getLimitY());
        super.method_25394(graphics, mouseX, mouseY, delta);
        graphics.method_44380();
    }
}
