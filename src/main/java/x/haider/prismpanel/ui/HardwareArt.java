/*
 * Draws two animated hardware pictures from a time in seconds: a 128×72 GPU texture scaled by
 * 0.8125 with two rotors turning on it, and a 72×72 CPU texture whose core overlay fades in and
 * out.
 */
package x.haider.prismpanel.ui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_7833;

/** Hardware artwork: a GPU with spinning rotors and a CPU with a pulsing core glow. */
@Environment(EnvType.CLIENT)
public final class HardwareArt {
    private static final class_2960 GPU = id("gpu");
    private static final class_2960 ROTOR = id("rotor");
    private static final class_2960 CPU = id("cpu");
    private static final class_2960 CORE = id("cpu_core");

    private HardwareArt() {}

    private static class_2960 id(String name) {
        return class_2960.method_60655("prismpanel", "hardware/" + name);
    }

    public static void gpu(class_332 graphics, int x, int y, float seconds) {
        class_4587 pose = graphics.method_51448();
        pose.method_22903();
        try {
            pose.method_46416(x, y, 0f);
            pose.method_22905(0.8125f, 0.8125f, 1f);
            graphics.method_52706(GPU, 0, 0, 128, 72);
            // Rotor centers are in unscaled texture space, since this pose sits inside the scaled
            // one. Both rotors spin at 2.2 radians per second, the second 0.4 radians ahead.
            rotor(graphics, 40, 33, seconds * 2.2f);
            rotor(graphics, 87, 33, seconds * 2.2f + 0.4f);
        } finally {
            pose.method_22909();
        }
    }

    private static void rotor(class_332 graphics, int x, int y, float angle) {
        class_4587 pose = graphics.method_51448();
        pose.method_22903();
        try {
            pose.method_46416(x, y, 0f);
            pose.method_22907(class_7833.field_40718.rotation(angle));
            // Drawn from -16 so the 32 px rotor turns about its center.
            graphics.method_52706(ROTOR, -16, -16, 32, 32);
        } finally {
            pose.method_22909();
        }
    }

    public static void cpu(class_332 graphics, int x, int y, float seconds) {
        graphics.method_52706(CPU, x, y, 72, 72);
        // Glow swings between 0.08 and 0.32, which is an alpha of 20 to 81 once scaled to 0-255.
        // That alpha is placed in the top byte over white.
        float glow = 0.2f + 0.12f * (float) Math.sin(seconds * 1.8f);
        graphics.method_52707(CORE, x, y, 72, 72, ((int) (glow * 255f) << 24) | 0xFFFFFF);
    }
}
