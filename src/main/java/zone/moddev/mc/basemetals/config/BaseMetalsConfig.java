/*
 * Defines the common config: content mode, default HIGH_FANTASY, and villager trades, default
 * true; activeMode reads the mode at call time.
 */
package zone.moddev.mc.basemetals.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class BaseMetalsConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.ConfigValue<ContentMode> CONTENT_MODE =
            BUILDER.defineEnum("contentMode", ContentMode.HIGH_FANTASY);

    public static final ForgeConfigSpec.ConfigValue<Boolean> VILLAGER_TRADES = BUILDER.define("villagerTrades", true);

    /**
     * Must stay below both defines, since static fields initialize in textual order.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    private BaseMetalsConfig() {}

    public static ContentMode activeMode() {
        return CONTENT_MODE.get();
    }
}
