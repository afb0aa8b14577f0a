/*
 * Restyles Sodium flat buttons to which DonationButtonPresentation or ActionButtonPresentation
 * assigns a role, and leaves all other flat buttons untouched. Each button carries its own
 * SidebarInteractionAnimation. doAction starts a pulse, and each render feeds the hover, focus,
 * enabled and visible state into the animation to get highlight and pulse values. For a role
 * button, rendering replaces Sodium's draw completely with a SidebarFrame action surface and a
 * centred label.
 */
package x.haider.prismpanel.mixin;

import net.caffeinemc.mods.sodium.client.gui.widgets.AbstractWidget;
import net.caffeinemc.mods.sodium.client.gui.widgets.FlatButtonWidget;
import net.caffeinemc.mods.sodium.client.util.Dim2i;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import x.haider.prismpanel.animation.SidebarInteractionAnimation;
import x.haider.prismpanel.ui.ActionButtonPresentation;
import x.haider.prismpanel.ui.DonationButtonPresentation;
import x.haider.prismpanel.ui.SidebarFrame;

@Environment(EnvType.CLIENT)
@Mixin(value = FlatButtonWidget.class, remap = false)
public abstract class SodiumDonationButtonStyleMixin extends AbstractWidget {
    @Shadow private boolean enabled;
    @Shadow private boolean visible;
    @Shadow @Final private class_2561 label;
    @Unique
    private final SidebarInteractionAnimation prismpanel$donationInteraction = new SidebarInteractionAnimation();

    protected SodiumDonationButtonStyleMixin(Dim2i dim) { super(dim); }

    @Inject(method = "doAction", at = @At("HEAD"), remap = false)
    private void prismpanel$animateDonationAction(CallbackInfo ci) {
        FlatButtonWidget widget = (FlatButtonWidget)(Object)this;
        // Activation is stamped with System.nanoTime, the same clock that update reads during
        // render, so the pulse is timed from the moment of the action.
        if (DonationButtonPresentation.role(widget) != null
                || ActionButtonPresentation.role(widget) != null) prismpanel$donationInteraction.activate(System.nanoTime());
    }

    @Inject(method = "method_25394", at = @At("HEAD"), cancellable = true, remap = false)
    private void prismpanel$renderDonationSurface(class_332 graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        FlatButtonWidget widget = (FlatButtonWidget)(Object)this;
        DonationButtonPresentation.Role donationRole = DonationButtonPresentation.role(widget);
        ActionButtonPresentation.Role actionRole = ActionButtonPresentation.role(widget);
        if (donationRole == null && actionRole == null) return;
        // Once a role is found, Sodium's draw is cancelled even when the button is invisible, so
        // an invisible role button draws nothing.
        ci.cancel();
        if (!visible) return;

        // hovered is computed here from the cursor and the widget bounds, and the result also
        // drives the emphasis and text colour below.
        hovered = getDimensions().containsCursor(mouseX, mouseY);
        SidebarInteractionAnimation.Frame frame = prismpanel$donationInteraction.update(
                System.nanoTime(), hovered, method_25370(), false, enabled, visible);
        // A pulse above 0.08 still counts as engaged, and an engaged button gets at least 0.35
        // emphasis. For example, hovering with highlight 0.1 and no pulse draws at 0.35.
        boolean engaged = hovered || method_25370() || frame.pulse() > 0.08F;
        float emphasis = Math.max(frame.highlight(), frame.pulse());
        if (engaged) emphasis = Math.max(0.35F, emphasis);
        SidebarFrame.drawAction(graphics, getX(), getY(), getWidth(), getHeight(), emphasis);

        // The colours are ARGB: grey when disabled, white when engaged, light grey otherwise.
        int color = !enabled ? 0xFF707070 : engaged ? 0xFFFFFFFF : 0xFFE1E1E1;
        int textX = getX() + (getWidth() - font.method_27525(label)) / 2;
        // Nine is used as the text height for vertical centring. The method_44379 region keeps the
        // label 4 pixels in from each side and 1 pixel in from top and bottom, and it is ended in
        // finally.
        int textY = getY() + (getHeight() - 9) / 2;
        graphics.method_44379(getX() + 4, getY() + 1, getLimitX() - 4, getLimitY() - 1);
        try { graphics.method_51439(font, label, textX, textY, color, false); }
        finally { graphics.method_44380(); }
    }
}
