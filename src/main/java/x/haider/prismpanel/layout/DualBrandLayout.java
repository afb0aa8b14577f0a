/*
 * Places a divider at x + height + the wider of the label and optional subtitle widths + 6 px, and
 * a companion element 5 px further right.
 */
package x.haider.prismpanel.layout;

import net.fabricmc.api.*;
import net.minecraft.*;

@Environment(EnvType.CLIENT)
public record DualBrandLayout(int dividerX, int companionX) {
    public static DualBrandLayout of(class_327 font, int x, int height, class_2561 label, class_2561 subtitle) {
        int text = Math.max(font.method_27525(label), subtitle == null ? 0 : font.method_27525(subtitle));
        int divider = x + height + text + 6;
        return new DualBrandLayout(divider, divider + 5);
    }
}
