// Forge stand-in.
package net.minecraftforge.fml.javafmlmod;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.config.ModConfig;
public record FMLJavaModLoadingContext(BusGroup getModBusGroup) {
    /**
     * Empty here, unlike Forge, which registers the config for loading.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {}
}
