/*
 * A grid recipe that fully repairs a damaged target item, or its vanilla copper equivalent, when
 * exactly one matching plate sits beside it. matches scans every slot and accepts only one damaged
 * target plus one plate, with nothing else in the grid. assemble reruns that check, then returns a
 * single-count copy of the damaged stack with its damage reset to zero. The whole recipe is
 * switched off while the content policy disallows the target's id. The codec reads the target by
 * item id and the plate as an ingredient.
 */
package zone.moddev.mc.basemetals.recipe;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import zone.moddev.mc.basemetals.compat.VanillaCopper;
import zone.moddev.mc.basemetals.config.ContentPolicy;

/**
 * Fully repairs one damaged target item combined with exactly one matching
 * plate.
 */
public final class PlateRepairRecipe extends CustomRecipe {
    private final Item target;
    private final Ingredient plate;

    public PlateRepairRecipe(Item target, Ingredient plate) {
        this.target = target;
        this.plate = plate;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        // A disallowed target makes the recipe fail to match, whatever is in the grid.
        if (!ContentPolicy.active().allows(ForgeRegistries.ITEMS.getKey(target).toString())) {
            return false;
        }
        ItemStack foundTarget = ItemStack.EMPTY;
        boolean foundPlate = false;
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.isEmpty()) {
                continue;
            }
            // The branch order matters. A stack counts as the target first and as the plate only
            // after that. For example, two damaged targets and one plate fail, because the second
            // target is not a plate. An undamaged target that is not a plate fails at once.
            if (isTarget(stack) && stack.isDamaged() && foundTarget.isEmpty()) {
                foundTarget = stack;
            } else if (plate.test(stack) && !foundPlate) {
                foundPlate = true;
            } else {
                return false;
            }
        }
        // Both parts are required: a lone damaged target with no plate, or a plate alone, gives
        // false.
        return !foundTarget.isEmpty() && foundPlate;
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        // The level passed is null, which is fine only because matches never reads it.
        if (!matches(input, null)) {
            return ItemStack.EMPTY;
        }
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            // The match guarantees exactly one damaged target, so the first found is the one to
            // copy. Count is forced to one and damage to zero, giving a full repair.
            if (isTarget(stack) && stack.isDamaged()) {
                ItemStack repaired = stack.copy();
                repaired.setCount(1);
                repaired.setDamageValue(0);
                return repaired;
            }
        }
        return ItemStack.EMPTY;
    }

    /**
     * Whether the stack is the target item or the item its id maps to
     * through the vanilla copper equivalents.
     */
    private boolean isTarget(ItemStack stack) {
        if (stack.is(target)) {
            return true;
        }
        // If VanillaCopper.output returns the id unchanged, there is no equivalent and the stack
        // is not a target. Otherwise the stack's id must equal the mapped id.
        String oldId = ForgeRegistries.ITEMS.getKey(target).toString();
        String equivalent = VanillaCopper.output(oldId);
        return !equivalent.equals(oldId)
                && equivalent.equals(ForgeRegistries.ITEMS.getKey(stack.getItem()).toString());
    }

    public boolean canCraftInDimensions(int width, int height) {
        // Any grid with at least two slots fits, for example 1x2 or 2x2. A 1x1 grid does not.
        return width * height >= 2;
    }

    public ItemStack getResultItem(HolderLookup.Provider registries) {
        // Returns the undamaged default stack of the target, not a repaired copy of a real input.
        return target.getDefaultInstance();
    }

    public List<Ingredient> getIngredients() {
        return List.of(Ingredient.of(target), plate);
    }

    @Override
    public RecipeSerializer<PlateRepairRecipe> getSerializer() {
        return RecipeSerializers.PLATE_REPAIR_SERIALIZER.get();
    }

    public static final class Serializer {
        private static final MapCodec<PlateRepairRecipe> CODEC = RecordCodecBuilder.mapCodec(
                i -> i.group(
                        BuiltInRegistries.ITEM.byNameCodec().fieldOf("target").forGetter(r -> r.target),
                        Ingredient.CODEC.fieldOf("plate").forGetter(r -> r.plate)
                ).apply(i, PlateRepairRecipe::new)
        );

        /**
         * The target is sent as a registry reference and the plate through the ingredient contents
         * codec, in the same field order the constructor takes.
         */
        private static final StreamCodec<RegistryFriendlyByteBuf, PlateRepairRecipe> STREAM_CODEC =
                StreamCodec.composite(
                        ByteBufCodecs.registry(Registries.ITEM),
                        r -> r.target,
                        Ingredient.CONTENTS_STREAM_CODEC,
                        r -> r.plate,
                        PlateRepairRecipe::new
                );

        public static RecipeSerializer<PlateRepairRecipe> create() {
            return new RecipeSerializer<>(CODEC, STREAM_CODEC);
        }
    }
}
