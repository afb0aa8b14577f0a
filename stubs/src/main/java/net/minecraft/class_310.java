// Stand-in: Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315();
    private final class_1076 languageManager = new class_1076();
    /**
     * Screens get this fixed size, unlike the game, which uses the window's scaled size.
     */
    public int width = 640, height = 360;

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }
    public class_1076 method_1526() { return languageManager; }
    public void method_1574() {}
    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, width, height);
    }
}
