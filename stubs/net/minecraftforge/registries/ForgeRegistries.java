// Forge stand-in.
package net.minecraftforge.registries;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.common.crafting.conditions.ICondition;
public class ForgeRegistries {
    public static final Registry<Item> ITEMS = BuiltInRegistries.ITEM;
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZERS = BuiltInRegistries.RECIPE_SERIALIZER;
    public static class Keys {
        /**
         * A registry here, whereas Forge's Keys holds only registry keys.
         */
        public static final Registry<MapCodec<? extends ICondition>> CONDITION_SERIALIZERS = new Registry<>();
    }
}
