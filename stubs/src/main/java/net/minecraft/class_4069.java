// Stand-in: Minecraft's ParentElement.
package net.minecraft;

import java.util.List;

public interface class_4069 extends class_364 {
    List<? extends class_364> method_25396();
    class_364 method_25399();
    void method_25395(class_364 focused);

    default boolean method_25402(double x, double y, int button) {
        // No drag starts here, unlike the game, which begins one on a left click.
        for (class_364 child : List.copyOf(method_25396())) if (child.method_25402(x, y, button)) { method_25395(child); return true; }
        return false;
    }
    default boolean method_25404(int key, int s, int m) { return method_25399() != null && method_25399().method_25404(key, s, m); }
    default boolean method_25400(char chr, int m) { return method_25399() != null && method_25399().method_25400(chr, m); }

    static class_364 focus(class_364 old, class_364 element) {
        if (old != null) old.method_25365(false);
        if (element != null) element.method_25365(true);
        return element;
    }
}
