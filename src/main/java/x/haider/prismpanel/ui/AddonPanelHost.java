/*
 * Exposes the implementing object's AddonPanelController to code that casts to this interface.
 */
package x.haider.prismpanel.ui;

import net.fabricmc.api.*;

@Environment(EnvType.CLIENT)
public interface AddonPanelHost {
    AddonPanelController prismpanel$addonPanel();
}
