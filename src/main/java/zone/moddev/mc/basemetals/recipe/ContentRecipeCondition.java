/*
 * A recipe-loading condition that reads an "item" string and passes only while the active content
 * policy allows that id. It is registered under the "content_mode" name in the basemetals
 * namespace.
 */
package zone.moddev.mc.basemetals.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import zone.moddev.mc.basemetals.config.ContentPolicy;

/**
 * Recipe condition keyed on a BaseMetals item id. The enclosing recipe only
 * loads while the active content policy allows that item.
 */
public record ContentRecipeCondition(String item) implements ICondition {
    public static final MapCodec<ContentRecipeCondition> CODEC =
            Codec.STRING.fieldOf("item").xmap(ContentRecipeCondition::new,
                    ContentRecipeCondition::item);

    public static final DeferredRegister<MapCodec<? extends ICondition>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.Keys.CONDITION_SERIALIZERS,
                    "basemetals");

    static {
        // This only queues the entry, when the class is initialized. It takes effect once
        // SERIALIZERS is registered to an event bus.
        SERIALIZERS.register("content_mode", () -> CODEC);
    }

    @Override
    public boolean test(IContext context, DynamicOps<?> ops) {
        // The context and ops are ignored; only the policy active when the condition is tested
        // counts.
        return ContentPolicy.active().allows(item);
    }

    @Override
    public MapCodec<? extends ICondition> codec() {
        return CODEC;
    }
}
