// Stand-in: Minecraft's GuiNavigation.
package net.minecraft;

public interface class_8023 {}
