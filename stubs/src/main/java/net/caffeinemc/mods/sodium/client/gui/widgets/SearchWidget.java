// Stand-in: Sodium's SearchWidget.
package net.caffeinemc.mods.sodium.client.gui.widgets;

import net.caffeinemc.mods.sodium.client.config.ConfigManager;
import net.caffeinemc.mods.sodium.client.config.structure.Option;
import net.caffeinemc.mods.sodium.client.gui.VideoSettingsScreen;
import net.caffeinemc.mods.sodium.client.util.Dim2i;
import net.minecraft.*;

public class SearchWidget extends AbstractParentWidget {
    private final class_342 field;

    public SearchWidget(VideoSettingsScreen screen, Dim2i dim) {
        super(dim);
        field = new class_342(font, getX(), getY(), getWidth(), getHeight(), class_2561.method_43471("sodium.options.search"));
        field.method_1863(query -> screen.onSearchResults(query.isBlank() ? null : ConfigManager.CONFIG.getModOptions().stream()
                .flatMap(mod -> mod.pages().stream()).flatMap(page -> page.options().stream())
                .filter(o -> o.name.getString().toLowerCase().contains(query.toLowerCase())).map(Option.OptionNameSource::new).toList()));
        addRenderableChild(field);
    }

    public boolean isSearching() { return field.method_25370(); }
}
