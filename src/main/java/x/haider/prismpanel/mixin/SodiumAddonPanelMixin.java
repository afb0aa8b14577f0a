/*
 * Attaches a lazily created AddonPanelController to Sodium's video settings screen and routes
 * several of the screen's steps through it. At the end of the init method method_25426, it adds
 * info, language and system-info buttons and rebuilds the controller. Search results, page jumps,
 * the option list used in updateControls, the control list and the escape key each give the
 * controller a chance to act. Every hook outside init first checks that the controller exists, and
 * without one Sodium's behaviour is left unchanged.
 */
package x.haider.prismpanel.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.List;

import net.caffeinemc.mods.sodium.client.config.structure.Option;
import net.caffeinemc.mods.sodium.client.config.structure.Page;
import net.caffeinemc.mods.sodium.client.gui.VideoSettingsScreen;
import net.caffeinemc.mods.sodium.client.gui.options.control.ControlElement;
import net.caffeinemc.mods.sodium.client.gui.widgets.OptionListWidget;
import net.caffeinemc.mods.sodium.client.gui.widgets.PageListWidget;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import x.haider.prismpanel.ui.AddonPanelController;
import x.haider.prismpanel.ui.AddonPanelHost;
import x.haider.prismpanel.ui.InfoSidebarButton;
import x.haider.prismpanel.ui.LanguageSidebarButton;
import x.haider.prismpanel.ui.SystemInfoButton;

/** Hosts the add-on panel controller on Sodium's video settings screen. */
@Environment(EnvType.CLIENT)
@Mixin(value = VideoSettingsScreen.class, remap = false)
public abstract class SodiumAddonPanelMixin implements AddonPanelHost {
    @Unique
    private AddonPanelController prismpanel$dock;

    /**
     * The controller is created on first request and reused afterwards, so the buttons added in
     * init and the hooks below share one controller per screen instance.
     */
    @Override
    public AddonPanelController prismpanel$addonPanel() {
        if (prismpanel$dock == null)
            prismpanel$dock = new AddonPanelController((VideoSettingsScreen)(Object)this);
        return prismpanel$dock;
    }

    @Inject(method = "method_25426", at = @At("TAIL"), remap = false)
    private void prismpanel$addPanelButtons(CallbackInfo ci) {
        VideoSettingsScreen screen = (VideoSettingsScreen)(Object)this;
        SodiumPanelScreenAccessor access = (SodiumPanelScreenAccessor)this;
        PageListWidget pages = access.prismpanel$pages();
        // The new buttons sit three pixels below the page list's bottom edge. The language button
        // starts 24 pixels right of the 20-wide info button, leaving a 4-pixel gap, and takes the
        // rest of the list's width.
        int y = pages.getLimitY() + 3;
        screen.method_37063(new InfoSidebarButton(screen, pages.getX(), y, 20, 20));
        screen.method_37063(new LanguageSidebarButton(screen, pages.getX() + 24, y, pages.getWidth() - 24, 20));
        // The 80x20 system info button sits 8 pixels right of the main option list's right edge,
        // on the search widget's row.
        screen.method_37063(new SystemInfoButton(prismpanel$addonPanel(),
                access.prismpanel$mainOptions().getLimitX() + 8, access.prismpanel$search().getY(), 80, 20));
        // Rebuild runs after the buttons are added, each time init runs, and always on the same
        // controller.
        prismpanel$addonPanel().rebuild();
    }

    @Inject(method = "onSearchResults", at = @At("TAIL"), remap = false)
    private void prismpanel$searchBothColumns(List<Option.OptionNameSource> results, CallbackInfo ci) {
        // Runs after Sodium has applied the results, so the controller syncs against the finished
        // search state.
        if (prismpanel$dock != null) prismpanel$dock.syncSearch();
    }

    @Inject(method = "jumpToPage", at = @At("HEAD"), cancellable = true, remap = false)
    private void prismpanel$routeDetachedPage(Page page, CallbackInfo ci) {
        // When the controller reports that it handled the page, Sodium's own jump is cancelled;
        // otherwise the jump proceeds normally.
        if (prismpanel$dock != null && prismpanel$dock.jumpToPage(page)) ci.cancel();
    }

    @ModifyExpressionValue(
            method = "updateControls",
            at = @At(value = "FIELD", target = "Lnet/caffeinemc/mods/sodium/client/gui/VideoSettingsScreen;optionList:Lnet/caffeinemc/mods/sodium/client/gui/widgets/OptionListWidget;"),
            remap = false
    )
    private OptionListWidget prismpanel$tooltipColumn(OptionListWidget original,
            @Local(argsOnly = true, ordinal = 0) int mouseX,
            @Local(argsOnly = true, ordinal = 1) int mouseY) {
        // Each read of optionList inside updateControls is replaced by the list the controller
        // chooses for the current mouse position.
        return prismpanel$dock == null ? original
                : prismpanel$dock.interactionList(original, mouseX, mouseY);
    }

    @ModifyExpressionValue(
            method = "updateControls",
            at = @At(value = "INVOKE", target = "Lnet/caffeinemc/mods/sodium/client/gui/widgets/OptionListWidget;getControls()Ljava/util/List;"),
            remap = false
    )
    private List<ControlElement> prismpanel$ignoreCoveredOptions(List<ControlElement> original) {
        // While the system info panel exists and the controller is compact, updateControls sees an
        // empty control list, so none of the main list's controls are considered.
        return prismpanel$dock != null && prismpanel$dock.systemInfo() != null
                && prismpanel$dock.isCompact() ? List.of() : original;
    }

    @Inject(method = "method_25404", at = @At("HEAD"), cancellable = true, remap = false)
    private void prismpanel$closeDockOnEscape(
            int key, int scanCode, int modifiers, CallbackInfoReturnable<Boolean> ci) {
        VideoSettingsScreen screen = (VideoSettingsScreen)(Object)this;
        // Key 256 is GLFW's escape key. Escape closes an open dock panel and is consumed only when
        // no prompt is showing and search is inactive; otherwise Sodium handles it as usual.
        if (key == 256 && prismpanel$dock != null && prismpanel$dock.hasPanel()
                && screen.getPrompt() == null
                && !((SodiumPanelScreenAccessor)this).prismpanel$search().isSearching()) {
            prismpanel$dock.close();
            ci.setReturnValue(true);
        }
    }
}
