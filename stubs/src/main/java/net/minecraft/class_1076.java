// Stand-in: Minecraft's LanguageManager.
package net.minecraft;

public class class_1076 {}
