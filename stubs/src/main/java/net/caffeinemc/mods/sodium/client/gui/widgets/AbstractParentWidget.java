// Stand-in: Sodium's AbstractParentWidget.
package net.caffeinemc.mods.sodium.client.gui.widgets;

import java.util.*;
import net.caffeinemc.mods.sodium.client.util.Dim2i;
import net.minecraft.*;

public abstract class AbstractParentWidget extends AbstractWidget implements class_4069 {
    private final List<class_364> children = new ArrayList<>();
    private class_364 focused;

    protected AbstractParentWidget(Dim2i dim) { super(dim); }

    protected void addRenderableChild(class_364 child) { children.add(child); }
    protected void clearChildren() { children.clear(); focused = null; }
    public List<class_364> method_25396() { return children; }
    public class_364 method_25399() { return focused; }
    public void method_25395(class_364 element) { focused = class_4069.focus(focused, element); }
    public boolean method_25402(double x, double y, int button) { return method_25405(x, y) && class_4069.super.method_25402(x, y, button); }
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        for (class_364 child : List.copyOf(children)) ((class_4068) child).method_25394(graphics, mouseX, mouseY, delta);
    }
}
