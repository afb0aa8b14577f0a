/*
 * Mixin accessor that reads the private label and subtitle texts of Sodium's CenteredFlatWidget.
 * remap is off because these are Sodium's own field names, not Minecraft's.
 */
package x.haider.prismpanel.mixin;

import net.caffeinemc.mods.sodium.client.gui.widgets.CenteredFlatWidget;
import net.fabricmc.api.*;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(value = CenteredFlatWidget.class, remap = false)
public interface CenteredFlatWidgetAccessor {
    @Accessor("label") class_2561 prismpanel$getLabel();
    @Accessor("subtitle") class_2561 prismpanel$getSubtitle();
}
