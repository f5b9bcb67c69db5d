/*
 * Checks a Tinkers' Construct material against the content policy.
 */
package zone.moddev.mc.basemetals.compat;

import zone.moddev.mc.basemetals.config.ContentMode;
import zone.moddev.mc.basemetals.config.ContentPolicy;

public final class TinkersContentPolicy {
    private TinkersContentPolicy() {}

    /**
     * For example, adamantine under REALISTIC checks basemetals:adamantine and is refused.
     */
    public static boolean allows(final ContentMode mode, final String material, final String statId) {
        return new ContentPolicy(mode).allows("basemetals:" + material);
    }
}
