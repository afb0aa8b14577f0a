/*
 * Draws a brand block in a bar of the given height: a 1 px slanted line at layout.dividerX, then,
 * at companionX, a square logo with the name and version on two lines.
 */
package x.haider.prismpanel.ui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_7833;

import x.haider.prismpanel.PrismPanelClient;
import x.haider.prismpanel.layout.DualBrandLayout;

/**
 * Draws a slanted divider followed by the PrismPanel logo, name and version.
 */
@Environment(EnvType.CLIENT)
public final class CompanionBrand {
    private static final class_2960 LOGO = class_2960.method_60655("prismpanel", "icon/brand");
    public static final String NAME = "PrismPanel";

    private CompanionBrand() {}

    public static void draw(class_332 graphics, class_327 font, DualBrandLayout layout, int height, int color) {
        class_4587 pose = graphics.method_51448();
        pose.method_22903();
        try {
            // Slanted divider line, centered vertically.
            pose.method_46416(layout.dividerX(), height / 2f, 0);
            // The 16 px line is drawn around the translated origin and rotated 0.24 radians. This
            // happens inside push/pop so the tilt does not reach the logo.
            pose.method_22907(class_7833.field_40718.rotation(0.24f));
            graphics.method_25294(0, -8, 1, 8, 0x78FFFFFF);
        } finally {
            pose.method_22909();
        }

        int left = layout.companionX();
        int logoSize = Math.max(1, height - 6);
        graphics.method_52706(LOGO, left + 3, 3, logoSize, logoSize);
        // Text starts one bar height from the left. A height of 24 gives an 18 px logo at y 3,
        // with the name at y 2 and the version at y 13.
        int textX = left + height;
        graphics.method_51433(font, NAME, textX, (int) Math.ceil(height * 0.5f - 10f), color, true);
        graphics.method_51433(font, PrismPanelClient.version(), textX, (int) Math.ceil(height * 0.5f + 1f), color, true);
    }
}
