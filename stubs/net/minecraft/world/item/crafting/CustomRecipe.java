// Minecraft stand-in.
package net.minecraft.world.item.crafting;
public abstract class CustomRecipe implements CraftingRecipe {
    public boolean isSpecial() { return true; }
}
