// Minecraft stand-in.
package net.minecraft.world.item.crafting;
import net.minecraft.world.item.ItemStackTemplate;
/**
 * Abstract here, unlike Minecraft's concrete SmeltingRecipe.
 */
public abstract class SmeltingRecipe extends AbstractCookingRecipe {
    protected SmeltingRecipe(CommonInfo commonInfo, CookingBookInfo bookInfo, Ingredient ingredient,
            ItemStackTemplate result, float experience, int cookingTime) { super(commonInfo, bookInfo, ingredient, result, experience, cookingTime); }
}
