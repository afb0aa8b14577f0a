/*
 * Identifies Sodium's Apply, Undo and Done buttons by comparing each button's label with a
 * translatable text built from the same key; role gives null for any other button, including one
 * whose label text differs.
 */
package x.haider.prismpanel.ui;

import net.caffeinemc.mods.sodium.client.gui.widgets.FlatButtonWidget;
import net.fabricmc.api.*;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public final class ActionButtonPresentation {
    private ActionButtonPresentation() {}

    public enum Role {
        APPLY("sodium.options.buttons.apply"), UNDO("sodium.options.buttons.undo"), CLOSE("gui.done");

        private final class_2561 label;

        Role(String key) { label = class_2561.method_43471(key); }
    }

    public static Role role(FlatButtonWidget button) {
        for (Role role : Role.values()) if (role.label.equals(button.getLabel())) return role;
        return null;
    }
}
