package zone.moddev.mc.basemetals.config;

/** Which metals the mod offers: REALISTIC withholds the fantasy metals. */
public enum ContentMode {
    REALISTIC,
    HIGH_FANTASY
}
