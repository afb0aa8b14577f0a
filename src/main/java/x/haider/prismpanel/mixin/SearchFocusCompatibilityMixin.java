/*
 * After Sodium's video settings screen has handled a mouse press, this clears the search widget's
 * focus when the press landed outside it, so keystrokes stop reaching the search field. It hooks
 * RETURN, so the screen's own handling has already run. It does nothing while a prompt is showing
 * or while the search widget is still null.
 */
package x.haider.prismpanel.mixin;

import net.caffeinemc.mods.sodium.client.gui.VideoSettingsScreen;
import net.caffeinemc.mods.sodium.client.gui.widgets.SearchWidget;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(value = VideoSettingsScreen.class, remap = false)
public abstract class SearchFocusCompatibilityMixin {
    @Shadow
    private SearchWidget searchWidget;

    @Inject(method = "method_25402", at = @At("RETURN"), remap = false)
    private void prismpanel$blurSearchOutside(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> ci) {
        VideoSettingsScreen screen = (VideoSettingsScreen)(Object)this;
        if (screen.getPrompt() != null || searchWidget == null) return;
        if (!searchWidget.method_25405(mouseX, mouseY)) {
            // A click outside the search box drops its focus so typing no longer reaches it.
            searchWidget.method_25395(null);
            searchWidget.method_25365(false);
            // The screen's own focused element is cleared only if it is still the search widget,
            // so a press that focused another element keeps that focus.
            if (screen.method_25399() == searchWidget) {
                screen.method_25395(null);
            }
        }
    }
}
