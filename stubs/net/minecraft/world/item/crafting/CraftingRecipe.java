// Minecraft stand-in.
package net.minecraft.world.item.crafting;
public interface CraftingRecipe extends Recipe<CraftingInput> {
    /**
     * Always MISC in this stub; in Minecraft each crafting recipe supplies its own category.
     */
    default CraftingBookCategory category() { return CraftingBookCategory.MISC; }
}
