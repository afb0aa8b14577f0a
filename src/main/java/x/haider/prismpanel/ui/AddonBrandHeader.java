/*
 * Lets an object hold a ModOptions that other code can set and read back.
 */
package x.haider.prismpanel.ui;

import net.caffeinemc.mods.sodium.client.config.structure.ModOptions;
import net.fabricmc.api.*;

@Environment(EnvType.CLIENT)
public interface AddonBrandHeader {
    ModOptions prismpanel$mod();
    void prismpanel$setMod(ModOptions mod);
}
