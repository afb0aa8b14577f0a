/*
 * Recognises Sodium's donate button by comparing its label with a translatable text for the same
 * key; role returns DONATE for it and null for any other button.
 */
package x.haider.prismpanel.ui;

import net.caffeinemc.mods.sodium.client.gui.widgets.FlatButtonWidget;
import net.fabricmc.api.*;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public final class DonationButtonPresentation {
    private static final class_2561 LABEL = class_2561.method_43471("sodium.options.buttons.donate");

    private DonationButtonPresentation() {}

    public enum Role { DONATE }

    public static Role role(FlatButtonWidget button) {
        return LABEL.equals(button.getLabel()) ? Role.DONATE : null;
    }
}
