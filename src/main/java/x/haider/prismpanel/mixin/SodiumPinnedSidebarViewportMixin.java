/*
 * Keeps a pinned brand header visible at the top of Sodium's page list. The top edge passed to the
 * list's method_44379 viewport call is raised to at least PinnedSidebarBrand.contentTop, so
 * scrolled content is cut off below the brand. After the list has drawn, the first pinned child is
 * drawn again outside that viewport. It is then overlaid with CompanionBrand text laid out by
 * DualBrandLayout from the header's label and subtitle.
 */
package x.haider.prismpanel.mixin;

import net.caffeinemc.mods.sodium.client.gui.widgets.AbstractWidget;
import net.caffeinemc.mods.sodium.client.gui.widgets.PageListWidget;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_364;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import x.haider.prismpanel.layout.DualBrandLayout;
import x.haider.prismpanel.ui.CompanionBrand;
import x.haider.prismpanel.ui.PinnedSidebarBrand;

@Environment(EnvType.CLIENT)
@Mixin(value = PageListWidget.class, remap = false)
public abstract class SodiumPinnedSidebarViewportMixin {
    @ModifyArg(
            method = "method_25394",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_332;method_44379(IIII)V"
            ),
            index = 1
    )
    private int prismpanel$startViewportBelowBrand(int nativeTop) {
        // Math.max keeps Sodium's own top when it already lies below the brand's content top, so
        // the viewport is only ever moved down.
        return Math.max(nativeTop,
                PinnedSidebarBrand.contentTop((PageListWidget)(Object)this));
    }

    @Inject(method = "method_25394", at = @At("TAIL"))
    private void prismpanel$renderPinnedBrandAboveViewport(
            class_332 graphics,
            int mouseX,
            int mouseY,
            float partialTick,
            CallbackInfo ci
    ) {
        PageListWidget pages = (PageListWidget)(Object)this;
        for (class_364 child : pages.method_25396()) {
            if (PinnedSidebarBrand.isPinned(child)
                    && child instanceof AbstractWidget widget) {
                // Render the pinned brand after Sodium's scissored viewport.
                widget.method_25394(graphics, mouseX, mouseY, partialTick);
                CenteredFlatWidgetAccessor text = (CenteredFlatWidgetAccessor) widget;
                class_327 font = class_310.method_1551().field_1772;
                graphics.method_51448().method_22903();
                // Translating by the widget's y lets CompanionBrand draw relative to the header's
                // top, while x goes to DualBrandLayout directly.
                graphics.method_51448().method_46416(0, widget.getY(), 0);
                CompanionBrand.draw(graphics, font, DualBrandLayout.of(font, widget.getX(), widget.getHeight(),
                        text.prismpanel$getLabel(), text.prismpanel$getSubtitle()), widget.getHeight(), -1);
                graphics.method_51448().method_22909();
                // Only the first pinned child is handled, and its pose is popped before returning.
                return;
            }
        }
    }
}
