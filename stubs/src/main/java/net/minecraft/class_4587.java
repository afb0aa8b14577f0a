// Stand-in: Minecraft's MatrixStack.
package net.minecraft;

import org.joml.Quaternionf;

/**
 * Every method is empty in this stub, unlike Minecraft's MatrixStack, which pushes, pops and
 * transforms matrices.
 */
public class class_4587 {
    public void method_22903() {}
    public void method_22909() {}
    public void method_46416(float x, float y, float z) {}
    public void method_22905(float x, float y, float z) {}
    public void method_22907(Quaternionf rotation) {}
}
