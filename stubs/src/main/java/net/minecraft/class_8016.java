// Stand-in: Minecraft's GuiNavigationPath.
package net.minecraft;

public record class_8016(class_364 leaf) {}
