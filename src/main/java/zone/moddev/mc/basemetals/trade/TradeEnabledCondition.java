/*
 * A loot condition read from an "item" identifier and registered as "trade_enabled" in the
 * basemetals namespace. It passes only when the villager trades config option is on and the
 * content policy allows that item. register must be given the mod's bus group, so the queued codec
 * entry actually reaches the loot condition registry.
 */
package zone.moddev.mc.basemetals.trade;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;

import zone.moddev.mc.basemetals.config.BaseMetalsConfig;
import zone.moddev.mc.basemetals.config.ContentPolicy;

/** True when villager trading is enabled AND the content policy allows the trade's item. */
public record TradeEnabledCondition(Identifier item) implements LootItemCondition {
    public static final MapCodec<TradeEnabledCondition> CODEC = RecordCodecBuilder.mapCodec(
            i -> i.group(
                    Identifier.CODEC.fieldOf("item").forGetter(TradeEnabledCondition::item)
            ).apply(i, TradeEnabledCondition::new)
    );

    private static final DeferredRegister<MapCodec<? extends LootItemCondition>> CONDITIONS =
            DeferredRegister.create(Registries.LOOT_CONDITION_TYPE, "basemetals");

    static {
        // Runs when the class is initialized, which calling register also triggers. It queues the
        // codec before the bus registration.
        CONDITIONS.register("trade_enabled", () -> CODEC);
    }

    public static void register(BusGroup bus) {
        CONDITIONS.register(bus);
    }

    @Override
    public MapCodec<TradeEnabledCondition> codec() {
        return CODEC;
    }

    @Override
    public boolean test(LootContext context) {
        // The config flag is checked first and short-circuits the policy lookup. The loot context
        // itself is never consulted.
        return BaseMetalsConfig.VILLAGER_TRADES.get()
                && ContentPolicy.active().allows(item.toString());
    }
}
