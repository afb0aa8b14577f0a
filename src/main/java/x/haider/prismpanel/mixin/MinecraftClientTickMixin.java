/*
 * Injects at the TAIL of the client's method_1574 and hands the client to PrismPanelClient.tick,
 * so the panel's per-tick work runs after the game's own.
 */
package x.haider.prismpanel.mixin;

import net.fabricmc.api.*;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import x.haider.prismpanel.PrismPanelClient;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public abstract class MinecraftClientTickMixin {
    @Inject(method = "method_1574", at = @At("TAIL"))
    private void prismpanel$tick(CallbackInfo ci) {
        // The cast through Object is needed because the compiler does not see the mixin class as a
        // class_310.
        PrismPanelClient.tick((class_310)(Object)this);
    }
}
