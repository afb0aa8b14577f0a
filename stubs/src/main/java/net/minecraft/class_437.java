// Stand-in: Minecraft's Screen.
package net.minecraft;

import java.util.*;

public abstract class class_437 implements class_4069, class_4068 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789, field_22790;
    private final List<class_364> children = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) { field_22785 = title; }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client; field_22789 = width; field_22790 = height;
        children.clear(); focused = null;
        method_25426();
    }
    protected void method_25426() {}
    public void method_25432() {}
    public void method_25419() { field_22787.method_1507(null); }
    public <T extends class_364 & class_4068> T method_37063(T child) { children.add(child); return child; }
    public void method_37066(class_364 child) { children.remove(child); }
    public List<class_364> method_25396() { return children; }
    public class_364 method_25399() { return focused; }
    public void method_25395(class_364 element) { focused = class_4069.focus(focused, element); }
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        // Draws every child here; the game draws its separate drawable list.
        for (class_364 child : List.copyOf(children)) ((class_4068) child).method_25394(graphics, mouseX, mouseY, delta);
    }
    public boolean method_25404(int key, int scanCode, int modifiers) {
        // Escape always closes here, unlike the game, which first checks shouldCloseOnEsc.
        if (key != 256) return class_4069.super.method_25404(key, scanCode, modifiers);
        method_25419();
        return true;
    }
}
