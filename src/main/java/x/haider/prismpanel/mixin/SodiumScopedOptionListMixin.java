/*
 * Adds mod scoping to Sodium's OptionListWidget: after prismpanel$scope, each rebuild keeps only
 * the mod with that config id when only is true, or every other mod when it is false, and
 * prismpanel$rawFilter returns the widget's live filter list.
 */
package x.haider.prismpanel.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import java.util.List;

import net.caffeinemc.mods.sodium.client.config.structure.*;
import net.caffeinemc.mods.sodium.client.gui.widgets.OptionListWidget;
import net.fabricmc.api.*;

import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.injection.At;

import x.haider.prismpanel.ui.ScopedOptionList;

@Environment(EnvType.CLIENT)
@Mixin(value = OptionListWidget.class, remap = false)
public abstract class SodiumScopedOptionListMixin implements ScopedOptionList {
    @Shadow
    private List<Option.OptionNameSource> filteredOptions;
    @Unique
    private String prismpanel$scopeId;
    @Unique
    private boolean prismpanel$only;

    @Override
    public void prismpanel$scope(String configId, boolean only) {
        prismpanel$scopeId = configId;
        prismpanel$only = only;
    }

    @Override
    public List<Option.OptionNameSource> prismpanel$rawFilter() { return filteredOptions; }

    @ModifyExpressionValue(method = "rebuild", at = @At(value = "INVOKE",
            target = "Lnet/caffeinemc/mods/sodium/client/config/ConfigManager;getModOptions()Ljava/util/List;"))
    private List<ModOptions> prismpanel$scopeMods(List<ModOptions> mods) {
        // Until scope is called the id is null and only is false, so equals gives false and every
        // mod with a non-null configId is kept; e.g. scope("sodium", false) drops only the mod
        // whose id is sodium.
        return mods.stream().filter(mod -> mod.configId().equals(prismpanel$scopeId) == prismpanel$only).toList();
    }
}
