// Stand-in: Minecraft's GuiNavigationPath.
package net.minecraft;

public interface class_8016 {}
