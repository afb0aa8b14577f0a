// Stand-in: Minecraft's PressableWidget.
package net.minecraft;

public abstract class class_4264 extends class_339 {
    public class_4264(int x, int y, int width, int height, class_2561 message) { super(x, y, width, height, message); }

    public abstract void method_25306();
    /**
     * Keys never press it here, unlike the game.
     */
    public boolean method_25402(double x, double y, int button) {
        if (!super.method_25402(x, y, button)) return false;
        method_25306();
        return true;
    }
}
