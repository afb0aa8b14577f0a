// Stand-in: Minecraft's ClickableWidget.
package net.minecraft;

public abstract class class_339 implements class_364, class_4068 {
    protected int field_22760, field_22761, field_22758, field_22759;
    public boolean field_22763 = true, field_22764 = true;
    protected boolean field_22762;
    private boolean focused;
    private final class_2561 message;
    private class_7919 tooltip;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        field_22760 = x; field_22761 = y; field_22758 = width; field_22759 = height; this.message = message;
    }

    public int method_46426() { return field_22760; }
    public int method_46427() { return field_22761; }
    public int method_25368() { return field_22758; }
    public int method_25364() { return field_22759; }
    public int method_55442() { return field_22760 + field_22758; }
    public int method_55443() { return field_22761 + field_22759; }
    public boolean method_49606() { return field_22762; }
    public class_2561 method_25369() { return message; }
    public void method_47400(class_7919 tooltip) { this.tooltip = tooltip; }
    public boolean method_25370() { return focused; }
    public void method_25365(boolean focused) { this.focused = focused; }
    public boolean method_25405(double x, double y) {
        return field_22763 && field_22764 && x >= field_22760 && y >= field_22761 && x < method_55442() && y < method_55443();
    }
    /**
     * A left click inside only returns true here; the game also plays the click sound and calls
     * its click handler.
     */
    public boolean method_25402(double x, double y, int button) { return button == 0 && method_25405(x, y); }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        if (!field_22764) return;
        // Hover here also needs the widget active, unlike the game, which tests only bounds and
        // scissor.
        field_22762 = method_25405(mouseX, mouseY);
        method_48579(graphics, mouseX, mouseY, delta);
        if (field_22762 && tooltip != null) graphics.method_51439(class_310.method_1551().field_1772, tooltip.text(), mouseX, mouseY - 12, -1, true);
    }

    protected abstract void method_48579(class_332 graphics, int mouseX, int mouseY, float delta);
    protected abstract void method_47399(class_6382 output);
    protected void method_37021(class_6382 output) {}
}
