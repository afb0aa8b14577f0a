/*
 * Extends Sodium's CenteredFlatWidget with an optional ModOptions reference that marks the widget
 * as an add-on brand header. While the reference is set, the header refuses mouse presses and key
 * presses and returns null from method_48205. Its rendering is also wrapped so that label,
 * subtitle and icon shrink to fit the width left beside the dock button. SodiumAddonSidebarMixin
 * writes the reference during the page list rebuild. Widgets whose reference was never set keep
 * Sodium's behaviour, apart from the focus handling in render.
 */
package x.haider.prismpanel.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.caffeinemc.mods.sodium.client.config.structure.ModOptions;
import net.caffeinemc.mods.sodium.client.gui.widgets.CenteredFlatWidget;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_8016;
import net.minecraft.class_8023;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import x.haider.prismpanel.ui.AddonBrandHeader;
import x.haider.prismpanel.ui.AddonPanelController;

/** Treat add-on identities as non-interactive bounded brand surfaces. */
@Environment(EnvType.CLIENT)
@Mixin(value = CenteredFlatWidget.class, remap = false)
public abstract class SodiumAddonHeaderFitMixin implements AddonBrandHeader {
    @Unique
    private ModOptions prismpanel$mod;

    @Override
    public ModOptions prismpanel$mod() { return prismpanel$mod; }

    @Override
    public void prismpanel$setMod(ModOptions mod) { prismpanel$mod = mod; }

    /**
     * Returning false at HEAD cancels the press, so a decorative header never behaves like a
     * button.
     */
    @Inject(method = "method_25402", at = @At("HEAD"), cancellable = true)
    private void prismpanel$headerIsNotAnEmptyButton(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> ci) {
        if (prismpanel$mod != null) ci.setReturnValue(false);
    }

    @Inject(method = "method_25404", at = @At("HEAD"), cancellable = true)
    private void prismpanel$headerIgnoresActivation(int key, int scanCode, int modifiers, CallbackInfoReturnable<Boolean> ci) {
        if (prismpanel$mod != null) ci.setReturnValue(false);
    }

    /**
     * A null result at HEAD replaces whatever the original method_48205 would compute for this
     * header.
     */
    @Inject(method = "method_48205", at = @At("HEAD"), cancellable = true)
    private void prismpanel$skipDecorativeHeader(class_8023 event, CallbackInfoReturnable<class_8016> ci) {
        if (prismpanel$mod != null) ci.setReturnValue(null);
    }

    @WrapMethod(method = "method_25394")
    private void prismpanel$fitIdentityBesideDockButton(
            class_332 g, int mx, int my, float delta, Operation<Void> original) {
        CenteredFlatWidget widget = (CenteredFlatWidget)(Object)this;
        boolean decorative = prismpanel$mod != null;
        // Focus is cleared for the duration of the draw and restored in the outer finally, so a
        // decorative header never renders its focused look, even if drawing throws.
        boolean restoreFocus = decorative && widget.method_25370();
        if (restoreFocus) widget.method_25365(false);
        try {
            // When canDetach rejects the mod, the original rendering runs unscaled.
            if (!AddonPanelController.canDetach(prismpanel$mod)) {
                original.call(g, mx, my, delta);
                return;
            }

            CenteredFlatWidgetAccessor state = (CenteredFlatWidgetAccessor)this;
            class_327 font = class_310.method_1551().field_1772;
            // The needed width is the wider of label and subtitle. When the mod has an icon, a
            // square of the widget's height plus a four-pixel gap is added.
            int text = Math.max(font.method_27525(state.prismpanel$getLabel()),
                    state.prismpanel$getSubtitle() == null ? 0 : font.method_27525(state.prismpanel$getSubtitle()));
            int icon = prismpanel$mod.icon() == null ? 0 : widget.getHeight() + 4;
            // Scale is capped at 1, so content never grows. For example, a 100-wide, 20-tall
            // widget with 120 pixels of text and an icon needs 144 pixels and draws at about 0.69.
            // Math.max(1, ...) avoids dividing by zero when there is no content.
            float scale = Math.min(1.0F, widget.getWidth() / (float)Math.max(1, text + icon));
            g.method_51448().method_22903();
            try {
                // The translate, scale, translate-back sequence makes scaling pivot on the
                // widget's origin. The extra vertical offset of height*(1-scale)/2 keeps the
                // shrunk content vertically centred.
                g.method_51448().method_46416(widget.getX(),
                        widget.getY() + widget.getHeight() * (1.0F - scale) / 2.0F, 0.0F);
                g.method_51448().method_22905(scale, scale, 1.0F);
                g.method_51448().method_46416(-widget.getX(), -widget.getY(), 0.0F);
                original.call(g, mx, my, delta);
            } finally {
                // The pose pushed above is popped even if the original draw throws.
                g.method_51448().method_22909();
            }
        } finally {
            if (restoreFocus) widget.method_25365(true);
        }
    }
}
