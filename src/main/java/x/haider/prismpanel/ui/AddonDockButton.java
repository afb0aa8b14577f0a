/*
 * Sodium widget that toggles whether one mod is detached, through AddonPanelController. A left
 * click inside it, or Enter when the screen routes keys to it, calls press, which starts the pulse
 * and toggles the mod; rendering asks the controller for the state every frame, so the arrow and
 * highlight follow changes made elsewhere.
 */
package x.haider.prismpanel.ui;

import net.caffeinemc.mods.sodium.client.config.structure.ModOptions;
import net.caffeinemc.mods.sodium.client.gui.widgets.AbstractWidget;
import net.caffeinemc.mods.sodium.client.util.Dim2i;
import net.fabricmc.api.*;
import net.minecraft.class_332;

import x.haider.prismpanel.animation.SidebarInteractionAnimation;

@Environment(EnvType.CLIENT)
public final class AddonDockButton extends AbstractWidget {
    private final AddonPanelController controller;
    private final ModOptions mod;
    private final AbstractWidget header;
    private final SidebarInteractionAnimation interaction = new SidebarInteractionAnimation();

    public AddonDockButton(Dim2i dim, AddonPanelController controller, ModOptions mod, AbstractWidget header) {
        super(dim);
        this.controller = controller;
        this.mod = mod;
        this.header = header;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return button == 0 && method_25405(mouseX, mouseY) && press();
    }

    @Override
    public boolean method_25404(int key, int scanCode, int modifiers) {
        // 257 is GLFW's Enter key; every other key is left unhandled.
        return key == 257 && press();
    }

    private boolean press() {
        interaction.activate(System.nanoTime());
        controller.toggle(mod);
        return true;
    }

    @Override
    public void method_25394(class_332 g, int mx, int my, float delta) {
        boolean docked = controller.isDetached(mod);
        // Hovering either the button or its header lights it, and a detached mod is passed as
        // selected so it stays lit.
        SidebarInteractionAnimation.Frame frame = interaction.update(System.nanoTime(),
                method_25405(mx, my) || header.method_25405(mx, my), method_25370(), docked, true, true);
        SidebarFrame.drawAction(g, getX(), getY(), getWidth(), getHeight(), Math.max(frame.highlight(), frame.pulse()));
        // The arrow points left and turns white (-1) while detached, and points right in a dimmer
        // colour otherwise.
        g.method_25300(font, docked ? "‹" : "›", getX() + getWidth() / 2, getY() + 5, docked ? -1 : 0xFFB8C4BE);
    }
}
