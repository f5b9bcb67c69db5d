// Minecraft stand-in.
package net.minecraft.world.item.crafting;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.display.*;
import net.minecraft.world.level.Level;
public record ShapelessRecipe(ItemStackTemplate result, List<Ingredient> ingredients) implements CraftingRecipe {
    private static final MapCodec<ShapelessRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            ItemStackTemplate.CODEC.fieldOf("result").forGetter(ShapelessRecipe::result),
            Ingredient.CODEC.listOf().fieldOf("ingredients").forGetter(ShapelessRecipe::ingredients)).apply(i, ShapelessRecipe::new));
    public static final RecipeSerializer<ShapelessRecipe> SERIALIZER =
            new RecipeSerializer<>(CODEC, ByteBufCodecs.fromCodecWithRegistries(CODEC.codec()));
    /**
     * Takes the first stack each ingredient accepts, so overlapping ingredients can fail to match,
     * unlike Minecraft, which searches for a full assignment.
     */
    public boolean matches(CraftingInput input, Level level) {
        List<ItemStack> left = new ArrayList<>(input.items().stream().filter(stack -> !stack.isEmpty()).toList());
        for (Ingredient ingredient : ingredients) {
            if (!left.remove(left.stream().filter(ingredient::test).findFirst().orElse(null))) { return false; }
        }
        return left.isEmpty();
    }
    public ItemStack assemble(CraftingInput input) { return result.create(); }
    public PlacementInfo placementInfo() { return new PlacementInfo(); }
    public List<RecipeDisplay> display() { return List.of(new RecipeDisplay(new SlotDisplay.ItemStackSlotDisplay(result))); }
    public RecipeSerializer<ShapelessRecipe> getSerializer() { return SERIALIZER; }
}
