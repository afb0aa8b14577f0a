/*
 * Mixin accessor that assigns a new Dim2i to the final dim field of Sodium's AbstractWidget.
 * @Mutable lifts the final modifier so an existing widget can be moved or resized.
 */
package x.haider.prismpanel.mixin;

import net.caffeinemc.mods.sodium.client.gui.widgets.AbstractWidget;
import net.caffeinemc.mods.sodium.client.util.Dim2i;
import net.fabricmc.api.*;

import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(value = AbstractWidget.class, remap = false)
public interface SodiumAbstractWidgetDimensionsAccessor {
    @Mutable @Accessor("dim") void prismpanel$setDimensions(Dim2i dim);
}
