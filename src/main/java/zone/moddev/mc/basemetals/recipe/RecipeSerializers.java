/*
 * Registers the mod's three recipe serializers, legacy_smelting, plate_repair and
 * content_crafting, in the basemetals namespace; BaseMetals attaches them to its bus at
 * construction.
 */
package zone.moddev.mc.basemetals.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class RecipeSerializers {
    private static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "basemetals");

    public static final RegistryObject<RecipeSerializer<LegacySmeltingRecipe>> LEGACY_SMELTING_SERIALIZER =
            SERIALIZERS.register("legacy_smelting", LegacySmeltingRecipe.Serializer::create);

    public static final RegistryObject<RecipeSerializer<PlateRepairRecipe>> PLATE_REPAIR_SERIALIZER =
            SERIALIZERS.register("plate_repair", PlateRepairRecipe.Serializer::create);

    static {
        // No handle is kept for this one; code reaches this serializer through
        // ContentCraftingRecipe.SERIALIZER, as the test does.
        SERIALIZERS.register("content_crafting", () -> ContentCraftingRecipe.SERIALIZER);
    }

    private RecipeSerializers() {}

    /**
     * Called once from the BaseMetals constructor.
     */
    public static void register(BusGroup bus) {
        SERIALIZERS.register(bus);
    }
}
