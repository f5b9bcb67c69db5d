/*
 * A smelting recipe that keeps the plain cooking fields and data shape but gates matching and
 * assembly on the content policy for its result item. The serializer builds instances through the
 * cooking map and stream codecs using this class's constructor, so recipe files look like ordinary
 * smelting recipes.
 */
package zone.moddev.mc.basemetals.recipe;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import zone.moddev.mc.basemetals.config.ContentPolicy;

/**
 * A normal smelting recipe that only matches and assembles while its result
 * is allowed by the active content policy.
 */
public final class LegacySmeltingRecipe extends SmeltingRecipe {
    public LegacySmeltingRecipe(Recipe.CommonInfo commonInfo, AbstractCookingRecipe.CookingBookInfo bookInfo,
            Ingredient ingredient, ItemStackTemplate result, float experience, int cookingTime) {
        super(commonInfo, bookInfo, ingredient, result, experience, cookingTime);
    }

    private boolean allowed() {
        // The result's registry id is looked up and checked against the live policy on every call,
        // with no caching.
        return ContentPolicy.active()
                .allows(ForgeRegistries.ITEMS.getKey(result().item().value()).toString());
    }

    @Override
    public boolean matches(SingleRecipeInput input, Level level) {
        return allowed() && super.matches(input, level);
    }

    @Override
    public ItemStack assemble(SingleRecipeInput input) {
        return allowed() ? super.assemble(input) : ItemStack.EMPTY;
    }

    @Override
    public RecipeSerializer<SmeltingRecipe> getSerializer() {
        // The raw cast bridges types: this method must return a SmeltingRecipe serializer, while
        // the registered one is typed to LegacySmeltingRecipe.
        return (RecipeSerializer) RecipeSerializers.LEGACY_SMELTING_SERIALIZER.get();
    }

    public static final class Serializer {
        private Serializer() {
        }

        public static RecipeSerializer<LegacySmeltingRecipe> create() {
            // Both codecs feed the six-argument constructor, so decoded recipes are always this
            // gated subclass.
            return new RecipeSerializer<>(
                    AbstractCookingRecipe.cookingMapCodec(LegacySmeltingRecipe::new),
                    AbstractCookingRecipe.cookingStreamCodec(LegacySmeltingRecipe::new));
        }
    }
}
