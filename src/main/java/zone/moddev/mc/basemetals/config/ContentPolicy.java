/*
 * Under REALISTIC, refuses basemetals ids of fantasy metals; under HIGH_FANTASY, and for other
 * namespaces, everything passes.
 */
package zone.moddev.mc.basemetals.config;

import java.util.List;

public record ContentPolicy(ContentMode mode) {
    private static final List<String> FANTASY_METALS = List.of("adamantine", "coldiron", "mithril", "starsteel");

    public static ContentPolicy active() {
        return new ContentPolicy(BaseMetalsConfig.activeMode());
    }

    public boolean allows(String itemId) {
        if (mode == ContentMode.HIGH_FANTASY || !itemId.startsWith("basemetals:")) return true;
        String path = itemId.substring("basemetals:".length());
        // For example, adamantine_plate starts with adamantine_ and is refused, while copper_plate
        // passes.
        return FANTASY_METALS.stream().noneMatch(metal -> path.equals(metal) || path.startsWith(metal + "_"));
    }
}
