// Stand-in: Minecraft's NarrationMessageBuilder.
package net.minecraft;

public interface class_6382 {}
