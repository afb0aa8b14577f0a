// Stand-in: Minecraft's Text.
package net.minecraft;

import java.util.*;

public record class_2561(String key, List<Object> args) {
    public static final Map<String, String> LANG = new HashMap<>();

    /**
     * Literal text keeps its string as a key, so getString translates it whenever LANG has that
     * key. In Minecraft, literal text is never translated.
     */
    public static class_2561 method_43470(String literal) { return new class_2561(literal, List.of()); }
    public static class_2561 method_43471(String key) { return new class_2561(key, List.of()); }
    public static class_2561 method_43469(String key, Object... args) { return new class_2561(key, List.of(args)); }

    public String getString() { return String.format(LANG.getOrDefault(key, key), args.toArray()); }
}
