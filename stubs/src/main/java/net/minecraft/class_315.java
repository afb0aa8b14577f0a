// Stand-in: Minecraft's GameOptions.
package net.minecraft;

public class class_315 {}
