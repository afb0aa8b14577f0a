/*
 * Hooks the rebuild of Sodium's page list to turn mod headers into add-on brand headers with dock
 * buttons. During rebuild, each newly constructed CenteredFlatWidget is tagged with the ModOptions
 * in scope at that point. After rebuild, each tagged header whose mod canDetach accepts is
 * narrowed and given an AddonDockButton beside it. The buttons share the screen's add-on panel
 * controller, reached through the parent's AddonPanelHost interface.
 */
package x.haider.prismpanel.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.List;

import net.caffeinemc.mods.sodium.client.config.structure.ModOptions;
import net.caffeinemc.mods.sodium.client.gui.VideoSettingsScreen;
import net.caffeinemc.mods.sodium.client.gui.widgets.AbstractWidget;
import net.caffeinemc.mods.sodium.client.gui.widgets.CenteredFlatWidget;
import net.caffeinemc.mods.sodium.client.gui.widgets.PageListWidget;
import net.caffeinemc.mods.sodium.client.util.Dim2i;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_364;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import x.haider.prismpanel.ui.AddonBrandHeader;
import x.haider.prismpanel.ui.AddonDockButton;
import x.haider.prismpanel.ui.AddonPanelController;
import x.haider.prismpanel.ui.AddonPanelHost;

@Environment(EnvType.CLIENT)
@Mixin(value = PageListWidget.class, remap = false)
public abstract class SodiumAddonSidebarMixin {
    @Shadow
    private VideoSettingsScreen parent;

    @ModifyExpressionValue(method = "rebuild", at = @At(value = "NEW",
            target = "net/caffeinemc/mods/sodium/client/gui/widgets/CenteredFlatWidget"), remap = false)
    private CenteredFlatWidget prismpanel$rememberHeaderMod(CenteredFlatWidget header, @Local ModOptions mod) {
        ((AddonBrandHeader) header).prismpanel$setMod(mod);
        return header;
    }

    @Inject(method = "rebuild", at = @At("TAIL"), remap = false)
    private void prismpanel$addDockButtons(CallbackInfo ci) {
        PageListWidget pages = (PageListWidget)(Object)this;
        AddonPanelController controller = ((AddonPanelHost)parent).prismpanel$addonPanel();
        // The loop iterates over a copy because adding dock buttons changes the child list during
        // the loop.
        for (class_364 child : List.copyOf(pages.method_25396())) {
            if (child instanceof AddonBrandHeader brand
                    && AddonPanelController.canDetach(brand.prismpanel$mod())) {
                AbstractWidget header = (AbstractWidget)child;
                // right is read before the header is narrowed, so the button is placed from the
                // header's original right edge.
                int right = header.getLimitX(), top = header.getDimensions().y();
                // Shrink the header's box to make room for the dock button on its right.
                ((SodiumAbstractWidgetDimensionsAccessor)header).prismpanel$setDimensions(
                        new Dim2i(header.getX(), top, Math.max(1, header.getWidth() - 31),
                                header.getHeight()));
                ((AbstractParentWidgetInvoker)pages).prismpanel$addRenderableChild(
                        new AddonDockButton(new Dim2i(right - 29,
                                top + Math.max(0, (header.getHeight() - 18) / 2), 18, 18),
                                controller, brand.prismpanel$mod(), header));
            }
        }
    }
}
