/*
 * A sidebar button labelled with the options.language key. It opens class_426, built from parent
 * and the client's field_1690 and method_1526. It draws through SidebarButton.draw with an
 * animation frame, then adds a "›" arrow near its right edge, dimmed when field_22763 is false.
 */
package x.haider.prismpanel.ui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_426;
import net.minecraft.class_4264;
import net.minecraft.class_437;
import net.minecraft.class_6382;

import x.haider.prismpanel.animation.SidebarInteractionAnimation;

@Environment(EnvType.CLIENT)
public final class LanguageSidebarButton extends class_4264 {
    private static final class_2561 LABEL = class_2561.method_43471("options.language");
    private final class_437 parent;
    private final SidebarInteractionAnimation interaction = new SidebarInteractionAnimation();

    public LanguageSidebarButton(class_437 parent, int x, int y, int width, int height) {
        super(x, y, width, height, LABEL);
        this.parent = parent;
    }

    @Override
    public void method_25306() {
        // Starts the activation pulse before the screen changes.
        interaction.activate(System.nanoTime());
        class_310 minecraft = class_310.method_1551();
        minecraft.method_1507(new class_426(parent, minecraft.field_1690, minecraft.method_1526()));
    }

    @Override
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // The same update arguments as the other sidebar buttons, so their animations respond to
        // the same states.
        SidebarInteractionAnimation.Frame frame = interaction.update(System.nanoTime(), method_49606(), method_25370(), false, field_22763, field_22764);
        SidebarButton.draw(graphics, class_310.method_1551().field_1772, method_25369(), method_46426(),
                method_46427(), method_25368(), method_25364(), false, frame, field_22763);

        // The arrow sits 13 px left of method_55442 and is centered on the font's line height.
        // With y 100, height 20 and a field_2147 of 9, the arrow lands at y 105 after integer
        // halving.
        int arrowX = method_55442() - 13;
        int arrowY = method_46427() + (method_25364() - class_310.method_1551().field_1772.field_2147) / 2;
        graphics.method_51433(class_310.method_1551().field_1772, "›", arrowX, arrowY, field_22763 ? 0xFFD0D0D0 : 0xFF777777, false);
    }

    @Override
    protected void method_47399(class_6382 output) {
        this.method_37021(output);
    }
}
