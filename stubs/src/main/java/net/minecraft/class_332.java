// Stand-in: Minecraft's DrawContext; records what is drawn.
package net.minecraft;

import java.util.*;

public class class_332 {
    public final List<String> drawn = new ArrayList<>(), fills = new ArrayList<>();
    private final class_4587 pose = new class_4587();
    private int[] scissor;

    public class_4587 method_51448() { return pose; }

    public void method_44379(int x1, int y1, int x2, int y2) { scissor = new int[] {x1, y1, x2, y2}; }
    public void method_44380() { scissor = null; }
    public void method_25294(int x1, int y1, int x2, int y2, int color) { fills.add(x1 + "," + y1 + " #" + Integer.toHexString(color)); }
    public void method_52706(class_2960 sprite, int x, int y, int w, int h) { method_52707(sprite, x, y, w, h, -1); }
    public void method_52707(class_2960 sprite, int x, int y, int w, int h, int color) { drawn.add("sprite " + sprite + " @" + x + "," + y + " #" + Integer.toHexString(color)); }
    public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) { return method_51433(font, text.getString(), x, y, color, shadow); }
    public void method_25300(class_327 font, String text, int x, int y, int color) { method_51433(font, text, x - font.method_1727(text) / 2, y, color, true); }

    public int method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        // Only text is clipped, by its start point, to one box that does not nest, unlike the
        // game's scissor stack clipping every draw.
        if (scissor == null || x >= scissor[0] && y >= scissor[1] && x < scissor[2] && y < scissor[3]) drawn.add("text \"" + text + "\" @" + x + "," + y);
        return x + font.method_1727(text);
    }
}
