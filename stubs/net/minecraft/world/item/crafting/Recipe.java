// Minecraft stand-in.
package net.minecraft.world.item.crafting;
import com.mojang.serialization.Codec;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.level.Level;
public interface Recipe<I> {
    Codec<Recipe<?>> DIRECT_CODEC = BuiltInRegistries.RECIPE_SERIALIZER.byNameCodec()
            .dispatch("type", Recipe::getSerializer, RecipeSerializer::codec);
    boolean matches(I input, Level level);
    ItemStack assemble(I input);
    RecipeSerializer<? extends Recipe<I>> getSerializer();
    default boolean isSpecial() { return false; }
    default boolean showNotification() { return true; }
    default String group() { return ""; }
    default PlacementInfo placementInfo() { return PlacementInfo.NOT_PLACEABLE; }
    default List<RecipeDisplay> display() { return List.of(); }
    record CommonInfo() {}
}
