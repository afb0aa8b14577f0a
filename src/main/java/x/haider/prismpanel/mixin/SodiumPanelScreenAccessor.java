/*
 * Mixin accessor that reads the search widget, option list, page list and tooltip of Sodium's
 * VideoSettingsScreen once the screen is cast to it; with remap off, the field names must match
 * exactly.
 */
package x.haider.prismpanel.mixin;

import net.caffeinemc.mods.sodium.client.gui.*;
import net.caffeinemc.mods.sodium.client.gui.widgets.*;
import net.fabricmc.api.*;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(value = VideoSettingsScreen.class, remap = false)
public interface SodiumPanelScreenAccessor {
    @Accessor("searchWidget") SearchWidget prismpanel$search();
    @Accessor("optionList") OptionListWidget prismpanel$mainOptions();
    @Accessor("pageList") PageListWidget prismpanel$pages();
    @Accessor("tooltip") ScrollableTooltip prismpanel$tooltip();
}
