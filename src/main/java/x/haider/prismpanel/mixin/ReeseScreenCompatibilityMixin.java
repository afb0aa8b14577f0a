/*
 * Patches the isEnabled check of the config data class belonging to the mod with id
 * reeses-sodium-options. The check reports false while the current screen hosts the PrismPanel
 * add-on panel, and it is left untouched otherwise. @Pseudo lets the mixin target a class that may
 * be absent, and remap = false keeps the names as written.
 */
package x.haider.prismpanel.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import x.haider.prismpanel.PrismPanelClient;
import x.haider.prismpanel.ui.AddonPanelHost;

@Environment(EnvType.CLIENT)
@Pseudo
@Mixin(
        targets = "me/flashyreese/mods/reeses_sodium_options/client/config/ReeseSodiumOptionsConfig$ConfigData",
        remap = false
)
public abstract class ReeseScreenCompatibilityMixin {
    /**
     * This flag is static, so the compatibility line is logged on the first override in a run and
     * not on later ones.
     */
    @Unique
    private static boolean prismpanel$reportedReese;

    @Inject(method = "isEnabled", at = @At("HEAD"), cancellable = true, remap = false)
    private void prismpanel$keepCompanionScreen(CallbackInfoReturnable<Boolean> ci) {
        class_310 client = class_310.method_1551();
        // A null client, or a current screen that is not an AddonPanelHost, leaves the original
        // isEnabled result in place.
        if (client == null || !(client.field_1755 instanceof AddonPanelHost)) return;

        // Report Reese's screen as disabled while the PrismPanel menu is open.
        ci.setReturnValue(false);
        if (!prismpanel$reportedReese) {
            prismpanel$reportedReese = true;
            PrismPanelClient.LOGGER.info("PRISM_REESE_COMPAT: retained PrismPanel menu and pending options; Reese's options remain registered");
        }
    }
}
