// Minecraft stand-in.
package net.minecraft.world.item.crafting;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
public abstract class AbstractCookingRecipe implements Recipe<SingleRecipeInput> {
    final Ingredient ingredient;
    final ItemStackTemplate result;
    /**
     * Keeps only ingredient and result; Minecraft's recipe also stores the other arguments.
     */
    protected AbstractCookingRecipe(CommonInfo commonInfo, CookingBookInfo bookInfo, Ingredient ingredient,
            ItemStackTemplate result, float experience, int cookingTime) { this.ingredient = ingredient; this.result = result; }
    public ItemStackTemplate result() { return result; }
    public boolean matches(SingleRecipeInput input, Level level) { return ingredient.test(input.item()); }
    public ItemStack assemble(SingleRecipeInput input) { return result.create(); }
    public record CookingBookInfo() {}
    public interface Factory<T> {
        T create(CommonInfo commonInfo, CookingBookInfo bookInfo, Ingredient ingredient, ItemStackTemplate result, float experience, int cookingTime);
    }
    public static <T extends AbstractCookingRecipe> MapCodec<T> cookingMapCodec(Factory<T> factory) {
        // Experience and cooking time are fixed at 0.1 and 200, not read from JSON as in
        // Minecraft.
        return RecordCodecBuilder.mapCodec(i -> i.group(Ingredient.CODEC.fieldOf("ingredient").forGetter((T recipe) -> recipe.ingredient),
                ItemStackTemplate.CODEC.fieldOf("result").forGetter((T recipe) -> recipe.result)).apply(i, (ingredient, result) ->
                factory.create(new CommonInfo(), new CookingBookInfo(), ingredient, result, 0.1f, 200)));
    }
    public static <T extends AbstractCookingRecipe> StreamCodec<RegistryFriendlyByteBuf, T> cookingStreamCodec(Factory<T> factory) {
        return ByteBufCodecs.fromCodecWithRegistries(cookingMapCodec(factory).codec());
    }
}
