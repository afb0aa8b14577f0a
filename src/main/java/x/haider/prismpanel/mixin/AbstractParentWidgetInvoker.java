/*
 * Mixin invoker that lets code call addRenderableChild on any Sodium AbstractParentWidget after
 * casting it to this interface; remap is off because the name is Sodium's own.
 */
package x.haider.prismpanel.mixin;

import net.caffeinemc.mods.sodium.client.gui.widgets.AbstractParentWidget;
import net.fabricmc.api.*;
import net.minecraft.class_364;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(value = AbstractParentWidget.class, remap = false)
public interface AbstractParentWidgetInvoker {
    @Invoker("addRenderableChild") void prismpanel$addRenderableChild(class_364 child);
}
