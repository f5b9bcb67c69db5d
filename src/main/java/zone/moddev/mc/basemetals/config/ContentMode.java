/*
 * Content modes; REALISTIC makes ContentPolicy refuse fantasy metals.
 */
package zone.moddev.mc.basemetals.config;

public enum ContentMode {
    REALISTIC,
    HIGH_FANTASY
}
