// Minecraft stand-in.
package net.minecraft.world.level.storage.loot.predicates;
import com.mojang.serialization.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.storage.loot.LootContext;
public interface LootItemCondition {
    Codec<LootItemCondition> DIRECT_CODEC = Registries.LOOT_CONDITION_TYPE.byNameCodec()
            .<LootItemCondition>dispatch("condition", LootItemCondition::codec, codec -> codec);
    MapCodec<? extends LootItemCondition> codec();
    boolean test(LootContext context);
}
