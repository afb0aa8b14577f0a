// Stand-in: Minecraft's LanguageOptionsScreen.
package net.minecraft;

public class class_426 extends class_437 {
    private final class_437 parent;

    /**
     * Options and language manager are ignored in this stub. Minecraft's screen uses them to list
     * and apply languages.
     */
    public class_426(class_437 parent, class_315 options, class_1076 languageManager) {
        super(class_2561.method_43471("options.language"));
        this.parent = parent;
    }

    public void method_25419() { field_22787.method_1507(parent); }
}
