/*
 * Draws a sidebar entry: a frame whose emphasis is the largest of hover highlight, click pulse and
 * 0.6 while selected, plus its label 8 px in, vertically centred, and grey when inactive.
 */
package x.haider.prismpanel.ui;

import net.fabricmc.api.*;
import net.minecraft.*;

import x.haider.prismpanel.animation.SidebarInteractionAnimation;

@Environment(EnvType.CLIENT)
public final class SidebarButton {
    private SidebarButton() {}

    public static void draw(class_332 g, class_327 font, class_2561 label, int x, int y, int w, int h, boolean selected,
                            SidebarInteractionAnimation.Frame frame, boolean active) {
        float emphasis = Math.max(selected ? 0.6f : 0, Math.max(frame.highlight(), frame.pulse()));
        SidebarFrame.drawAction(g, x, y, w, h, emphasis);
        g.method_51439(font, label, x + 8, y + (h - font.field_2147) / 2, active ? 0xFFE6E6E6 : 0xFF777777, false);
    }
}
