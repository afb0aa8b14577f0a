/*
 * Button that opens or closes the system info panel through AddonPanelController, drawn like the
 * sidebar actions with highlight and click pulse, and kept lit while the controller reports the
 * panel open.
 */
package x.haider.prismpanel.ui;

import net.fabricmc.api.*;
import net.minecraft.*;

import x.haider.prismpanel.animation.SidebarInteractionAnimation;

@Environment(EnvType.CLIENT)
public final class SystemInfoButton extends class_4264 {
    private final AddonPanelController controller;
    private final SidebarInteractionAnimation interaction = new SidebarInteractionAnimation();

    public SystemInfoButton(AddonPanelController controller, int x, int y, int width, int height) {
        super(x, y, width, height, class_2561.method_43471("prismpanel.system.button"));
        this.controller = controller;
    }

    @Override
    public void method_25306() {
        interaction.activate(System.nanoTime());
        controller.toggleSystemInfo();
    }

    @Override
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // Lighting needs the button active and visible as well as hovered, focused or with the
        // panel open; the timestamp drives the fade.
        SidebarInteractionAnimation.Frame frame = interaction.update(System.nanoTime(), method_49606(), method_25370(), controller.systemInfo() != null, field_22763, field_22764);
        SidebarFrame.drawAction(graphics, method_46426(), method_46427(), method_25368(), method_25364(), Math.max(frame.highlight(), frame.pulse()));
        // The label is centred horizontally and placed vertically on the assumption of an 8 px
        // tall line.
        graphics.method_25300(class_310.method_1551().field_1772, method_25369().getString(), method_46426() + method_25368() / 2, method_46427() + (method_25364() - 8) / 2, 0xFFDAE4DF);
    }

    @Override
    protected void method_47399(class_6382 output) {
        this.method_37021(output);
    }
}
