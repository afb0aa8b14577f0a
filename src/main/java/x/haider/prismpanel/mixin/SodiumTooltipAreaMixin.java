/*
 * Lets the add-on panel move Sodium's option tooltips: each Dim2i local stored in onControlHover
 * is replaced by the controller's tooltipAreaFor result for the hovered control and that area.
 */
package x.haider.prismpanel.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import net.caffeinemc.mods.sodium.client.gui.*;
import net.caffeinemc.mods.sodium.client.gui.options.control.ControlElement;
import net.caffeinemc.mods.sodium.client.util.Dim2i;
import net.fabricmc.api.*;

import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.injection.*;

import x.haider.prismpanel.ui.AddonPanelHost;

@Environment(EnvType.CLIENT)
@Mixin(value = ScrollableTooltip.class, remap = false)
public abstract class SodiumTooltipAreaMixin {
    @Shadow @Final
    private VideoSettingsScreen parent;

    @ModifyVariable(method = "onControlHover", at = @At("STORE"), remap = false)
    private Dim2i prismpanel$columnArea(Dim2i area, @Local(argsOnly = true) ControlElement control) {
        // The cast requires the tooltip's parent screen to implement AddonPanelHost; otherwise it
        // throws ClassCastException.
        return ((AddonPanelHost) parent).prismpanel$addonPanel().tooltipAreaFor(control, area);
    }
}
