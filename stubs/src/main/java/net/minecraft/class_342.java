// Stand-in: Minecraft's TextFieldWidget.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String text = "";
    private Consumer<String> listener;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) { super(x, y, width, height, message); }

    public String method_1882() { return text; }
    public void method_1863(Consumer<String> listener) { this.listener = listener; }
    public boolean method_25400(char chr, int modifiers) {
        if (!method_25370()) return false;
        // Appends at the end, unlike the game, which inserts at the cursor and caps length.
        listener.accept(text += chr);
        return true;
    }
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float delta) {
        graphics.method_51433(class_310.method_1551().field_1772, text + (method_25370() ? "_" : ""), field_22760 + 4, field_22761 + 6, -1, true);
    }
    protected void method_47399(class_6382 output) {}
}
