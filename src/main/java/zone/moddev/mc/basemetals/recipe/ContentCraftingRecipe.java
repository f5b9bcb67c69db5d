/*
 * Wraps an ordinary crafting recipe, read from a nested "recipe" field or from the network, and
 * gates it on the content policy for its single fixed result item. The constructor resolves that
 * result's item id once. Each gated method then asks ContentPolicy.active() at call time, so the
 * decision follows the policy that is active at that moment. While the item is disallowed,
 * matching fails, assembly gives an empty stack, the recipe reports itself special, it cannot be
 * placed and it shows no displays. Group, category and notification pass straight through to the
 * inner recipe.
 */
package zone.moddev.mc.basemetals.recipe;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import zone.moddev.mc.basemetals.config.ContentPolicy;

/**
 * A crafting recipe that only shows, matches and assembles while its result is
 * content-mode allowed.
 */
public final class ContentCraftingRecipe implements CraftingRecipe {
    /**
     * Built from the private Serializer below, so the stored form of this recipe is just the inner
     * recipe under a "recipe" field.
     */
    public static final RecipeSerializer<ContentCraftingRecipe> SERIALIZER = Serializer.create();

    private final CraftingRecipe plain;
    private final String resultItem;

    private ContentCraftingRecipe(CraftingRecipe plain) {
        this.plain = plain;
        var displays = plain.display();
        // Only an inner recipe with exactly one display whose result is a concrete item stack is
        // accepted. Anything else throws, and because both codecs construct through wrap, decoding
        // such a recipe fails.
        if (displays.size() != 1
                || !(displays.getFirst().result() instanceof SlotDisplay.ItemStackSlotDisplay result)) {
            throw new IllegalArgumentException("Content-mode recipes need a fixed crafting output");
        }
        // Cached as the registry id string, the same form the policy is queried with.
        this.resultItem = ForgeRegistries.ITEMS.getKey(result.stack().item().value()).toString();
    }

    private boolean allowed() {
        return ContentPolicy.active().allows(resultItem);
    }

    /**
     * Shared by both codecs. A non-crafting recipe is rejected with an error that names its
     * serializer.
     */
    private static ContentCraftingRecipe wrap(Recipe<?> recipe) {
        if (recipe instanceof CraftingRecipe crafting) {
            return new ContentCraftingRecipe(crafting);
        }
        throw new IllegalArgumentException("Expected a crafting recipe, got "
                + recipe.getSerializer());
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        return allowed() && plain.matches(input, level);
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        return allowed() ? plain.assemble(input) : ItemStack.EMPTY;
    }

    @Override
    public boolean isSpecial() {
        // A disallowed recipe is reported as special even when the inner recipe is not.
        return !allowed() || plain.isSpecial();
    }

    @Override
    public String group() {
        return plain.group();
    }

    @Override
    public CraftingBookCategory category() {
        return plain.category();
    }

    @Override
    public PlacementInfo placementInfo() {
        // NOT_PLACEABLE keeps the recipe book from filling the grid for a disallowed result.
        return allowed() ? plain.placementInfo() : PlacementInfo.NOT_PLACEABLE;
    }

    @Override
    public List<RecipeDisplay> display() {
        return allowed() ? plain.display() : List.of();
    }

    @Override
    public boolean showNotification() {
        return plain.showNotification();
    }

    @Override
    public RecipeSerializer<ContentCraftingRecipe> getSerializer() {
        return SERIALIZER;
    }

    private static final class Serializer {
        /**
         * Decoding wraps the inner recipe and encoding writes it back unchanged, so the two
         * directions round-trip.
         */
        private static final MapCodec<ContentCraftingRecipe> CODEC =
                Recipe.DIRECT_CODEC.fieldOf("recipe").xmap(
                        ContentCraftingRecipe::wrap, recipe -> recipe.plain);

        /**
         * On the network the inner recipe travels through its full direct codec, using registry
         * access.
         */
        private static final StreamCodec<RegistryFriendlyByteBuf, ContentCraftingRecipe> STREAM_CODEC =
                ByteBufCodecs.fromCodecWithRegistries(Recipe.DIRECT_CODEC).map(
                        ContentCraftingRecipe::wrap, recipe -> recipe.plain);

        private static RecipeSerializer<ContentCraftingRecipe> create() {
            return new RecipeSerializer<>(CODEC, STREAM_CODEC);
        }
    }
}
