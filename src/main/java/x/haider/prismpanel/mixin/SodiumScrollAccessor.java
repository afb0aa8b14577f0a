/*
 * Mixin accessor that exposes the scrollbar field of Sodium's OptionListWidget to code that casts
 * the widget to this interface.
 */
package x.haider.prismpanel.mixin;

import net.caffeinemc.mods.sodium.client.gui.widgets.*;
import net.fabricmc.api.*;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(value = OptionListWidget.class, remap = false)
public interface SodiumScrollAccessor {
    @Accessor("scrollbar") ScrollbarWidget prismpanel$scrollbar();
}
