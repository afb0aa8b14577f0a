/*
 * A sidebar button with a translated tooltip label that opens PrismPanelInfoScreen, passing parent
 * to that screen. Each frame it updates a SidebarInteractionAnimation and draws a frame and a
 * centered 10 px info icon from it.
 */
package x.haider.prismpanel.ui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4264;
import net.minecraft.class_437;
import net.minecraft.class_6382;
import net.minecraft.class_7919;

import x.haider.prismpanel.animation.SidebarInteractionAnimation;

@Environment(EnvType.CLIENT)
public final class InfoSidebarButton extends class_4264 {
    private static final class_2561 LABEL = class_2561.method_43471("prismpanel.info.tooltip");
    private final class_437 parent;
    private final SidebarInteractionAnimation interaction = new SidebarInteractionAnimation();

    public InfoSidebarButton(class_437 parent, int x, int y, int width, int height) {
        super(x, y, width, height, LABEL);
        this.parent = parent;
        method_47400(class_7919.method_47407(LABEL));
    }

    @Override
    public void method_25306() {
        // The pulse is started before the screen switch.
        interaction.activate(System.nanoTime());
        class_310.method_1551().method_1507(new PrismPanelInfoScreen(parent));
    }

    @Override
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        SidebarInteractionAnimation.Frame frame = interaction.update(System.nanoTime(), method_49606(), method_25370(), false, field_22763, field_22764);
        // The stronger of highlight and pulse drives both the frame and the icon.
        float emphasis = Math.max(frame.highlight(), frame.pulse());
        SidebarFrame.drawAction(graphics, method_46426(), method_46427(), method_25368(), method_25364(), emphasis);
        // When field_22763 is true, the icon goes from 0.64 to full opacity as emphasis rises;
        // otherwise it stays at 0.30.
        float opacity = field_22763 ? 0.64f + emphasis * 0.36f : 0.30f;
        // Centered by integer halving, so a 20 px wide button puts the icon 5 px in.
        SidebarFrame.drawInfoIcon(graphics, method_46426() + (method_25368() - 10) / 2, method_46427() + (method_25364() - 10) / 2, opacity);
    }

    @Override
    protected void method_47399(class_6382 output) {
        this.method_37021(output);
    }
}
