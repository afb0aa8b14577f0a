// Stand-in: Sodium's Page of options.
package net.caffeinemc.mods.sodium.client.config.structure;

import java.util.List;
import net.minecraft.class_2561;

public record Page(class_2561 name, List<Option> options) {}
