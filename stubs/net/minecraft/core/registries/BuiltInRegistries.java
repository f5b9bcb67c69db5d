// Minecraft stand-in.
package net.minecraft.core.registries;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
public class BuiltInRegistries {
    /**
     * Unknown ids give null here; Minecraft's item registry defaults them to air.
     */
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = new Registry<>();
    public static final Registry<MapCodec<? extends LootItemCondition>> LOOT_CONDITION_TYPE = new Registry<>();
    static { RECIPE_SERIALIZER.register(Identifier.parse("crafting_shapeless"), ShapelessRecipe.SERIALIZER); }
}
