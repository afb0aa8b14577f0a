/*
 * A simple screen that draws the companion brand name and the mod version at its centre. A back
 * button returns to the screen it was opened from.
 */
package x.haider.prismpanel.ui;

import net.caffeinemc.mods.sodium.client.gui.widgets.FlatButtonWidget;
import net.caffeinemc.mods.sodium.client.util.Dim2i;
import net.fabricmc.api.*;
import net.minecraft.*;

import x.haider.prismpanel.PrismPanelClient;

@Environment(EnvType.CLIENT)
public final class PrismPanelInfoScreen extends class_437 {
    private final class_437 parent;

    public PrismPanelInfoScreen(class_437 parent) {
        super(class_2561.method_43471("prismpanel.info.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // A 100-wide button centred horizontally, 32 pixels above the bottom. For example, on a
        // 640x360 screen it spans x 270 to 370 and y 328 to 348.
        method_37063(new FlatButtonWidget(new Dim2i(field_22789 / 2 - 50, field_22790 - 32, 100, 20),
                class_2561.method_43471("gui.back"), this::method_25419, true, false));
    }

    @Override
    public void method_25419() {
        // Closing, whether by the back button or any other close request, reopens the parent
        // rather than leaving no screen.
        field_22787.method_1507(parent);
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
        super.method_25394(g, mouseX, mouseY, delta);
        // Drawn after super so the text sits above the background, centred 16 pixels above the
        // vertical middle.
        g.method_25300(field_22787.field_1772, CompanionBrand.NAME + " " + PrismPanelClient.version(), field_22789 / 2, field_22790 / 2 - 16, 0xFFFFFFFF);
    }
}
