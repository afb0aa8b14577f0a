/*
 * Mixin-added view of Sodium's option list: scope its rebuilds by mod config id and read its raw
 * search filter.
 */
package x.haider.prismpanel.ui;

import java.util.List;

import net.caffeinemc.mods.sodium.client.config.structure.Option;
import net.fabricmc.api.*;

@Environment(EnvType.CLIENT)
public interface ScopedOptionList {
    void prismpanel$scope(String configId, boolean only);
    List<Option.OptionNameSource> prismpanel$rawFilter();
}
