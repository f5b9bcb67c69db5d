// Minecraft stand-in.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
public record ServerPlayer(MinecraftServer getServer, List<ItemStack> getInventory, RecipeBook getRecipeBook, PlayerAdvancements getAdvancements) {
    public ServerPlayer(MinecraftServer server) {
        this(server, new ArrayList<>(), new RecipeBook(new HashSet<>()), new PlayerAdvancements(new HashSet<>()));
    }
    /**
     * Adds every id and returns nothing; Minecraft's recipe book skips special recipes and returns
     * the count added.
     */
    public void awardRecipes(Collection<RecipeHolder<?>> recipes) { recipes.forEach(recipe -> getRecipeBook.known.add(recipe.id())); }
    public record RecipeBook(Set<Identifier> known) {
        public boolean contains(RecipeHolder<?> recipe) { return known.contains(recipe.id()); }
    }
    public record PlayerAdvancements(Set<AdvancementHolder> done) {
        public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) { return new AdvancementProgress(done.contains(advancement)); }
    }
}
