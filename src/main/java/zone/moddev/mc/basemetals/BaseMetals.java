/*
 * Mod entry point. A static block queues ingot, plate and helmet items for copper and adamantine.
 * The constructor attaches the item, recipe serializer and condition registers to the mod bus
 * group and registers the common config. It adds Tinkers' Construct compatibility to resource
 * reloads only when that mod is loaded.
 */
package zone.moddev.mc.basemetals;

import net.minecraft.world.item.Item;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import zone.moddev.mc.basemetals.compat.TinkersCompat;
import zone.moddev.mc.basemetals.config.BaseMetalsConfig;
import zone.moddev.mc.basemetals.recipe.ContentRecipeCondition;
import zone.moddev.mc.basemetals.recipe.RecipeSerializers;
import zone.moddev.mc.basemetals.trade.TradeEnabledCondition;

@Mod("basemetals")
public final class BaseMetals {
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "basemetals");

    static {
        // Six ids such as basemetals:copper_ingot and basemetals:adamantine_helmet; the static
        // block runs before the constructor attaches ITEMS to the bus.
        for (String metal : new String[] {"copper", "adamantine"}) {
            for (String part : new String[] {"ingot", "plate", "helmet"}) {
                ITEMS.register(metal + "_" + part, Item::new);
            }
        }
    }

    public BaseMetals(FMLJavaModLoadingContext context) {
        BusGroup bus = context.getModBusGroup();
        ITEMS.register(bus);
        RecipeSerializers.register(bus);
        ContentRecipeCondition.SERIALIZERS.register(bus);
        TradeEnabledCondition.register(bus);
        context.registerConfig(ModConfig.Type.COMMON, BaseMetalsConfig.SPEC);
        // Checked once at construction, so Tinkers' Construct must already be listed as loaded by
        // then.
        if (ModList.get().isLoaded("tconstruct")) {
            AddReloadListenerEvent.BUS.addListener(TinkersCompat::addReloadListener);
        }
    }
}
