// Stand-in: Sodium's Option, on or off.
package net.caffeinemc.mods.sodium.client.config.structure;

import net.minecraft.class_2561;

public class Option {
    public final class_2561 name, tooltip;
    public boolean value;

    public Option(class_2561 name, class_2561 tooltip) { this.name = name; this.tooltip = tooltip; }

    public record OptionNameSource(Option option) {}
}
