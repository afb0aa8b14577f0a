/*
 * Client entry point that calls PrismPanelClient.initialize with this mod's friendly version
 * string (null when the loader has no container for MOD_ID), the loader's config folder and its
 * isModLoaded check.
 */
package x.haider.prismpanel;

import net.fabricmc.api.*;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class PrismPanelFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        FabricLoader loader = FabricLoader.getInstance();
        PrismPanelClient.initialize(loader.getModContainer(PrismPanelClient.MOD_ID)
                .map(mod -> mod.getMetadata().getVersion().getFriendlyString()).orElse(null),
                loader.getConfigDir(), loader::isModLoaded);
    }
}
