/*
 * Swaps a basemetals copper item id for the game's matching copper item id where one exists.
 */
package zone.moddev.mc.basemetals.compat;

import java.util.Set;

public final class VanillaCopper {
    private static final Set<String> VANILLA = Set.of("ingot", "nugget", "block", "helmet", "chestplate",
            "leggings", "boots", "sword", "pickaxe", "axe", "shovel", "hoe");

    private VanillaCopper() {}

    public static String output(final String id) {
        // For example, basemetals:copper_helmet gives minecraft:copper_helmet, while
        // basemetals:copper_plate and other ids come back unchanged.
        final String part = id.startsWith("basemetals:copper_") ? id.substring("basemetals:copper_".length()) : "";
        return VANILLA.contains(part) ? "minecraft:copper_" + part : id;
    }
}
