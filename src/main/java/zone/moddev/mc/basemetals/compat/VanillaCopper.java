package zone.moddev.mc.basemetals.compat;

import java.util.Set;

/** Maps the mod's copper items to the copper items that vanilla has too. */
public final class VanillaCopper {
    private static final String PREFIX = "basemetals:copper_";
    private static final Set<String> VANILLA = Set.of("ingot", "nugget", "block", "helmet", "chestplate",
            "leggings", "boots", "sword", "pickaxe", "axe", "shovel", "hoe");

    private VanillaCopper() {}

    /** The vanilla id for a basemetals copper item that vanilla has; every other id unchanged. */
    public static String output(final String id) {
        final String part = id.startsWith(PREFIX) ? id.substring(PREFIX.length()) : "";
        return VANILLA.contains(part) ? "minecraft:copper_" + part : id;
    }
}
