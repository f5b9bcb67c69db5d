package zone.moddev.mc.basemetals.config;

import java.util.List;

/** Decides which item ids a content mode allows. */
public record ContentPolicy(ContentMode mode) {
    private static final List<String> FANTASY_METALS = List.of("adamantine", "coldiron", "mithril", "starsteel");

    public static ContentPolicy active() {
        return new ContentPolicy(BaseMetalsConfig.activeMode());
    }

    /**
     * Outside HIGH_FANTASY, a basemetals id named after a fantasy metal, or starting with that metal
     * and "_", is refused; every other id is allowed.
     */
    public boolean allows(String itemId) {
        if (mode == ContentMode.HIGH_FANTASY || !itemId.startsWith("basemetals:")) return true;
        String path = itemId.substring("basemetals:".length());
        return FANTASY_METALS.stream().noneMatch(metal -> path.equals(metal) || path.startsWith(metal + "_"));
    }
}
