// Stand-in: Sodium's ColorTheme.
package net.caffeinemc.mods.sodium.client.gui;

public final class ColorTheme {
    public final int themeLighter;

    public ColorTheme(int themeLighter) { this.themeLighter = themeLighter; }
}
