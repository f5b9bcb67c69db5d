// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;

public class ServerPlayer {
    private final MinecraftServer server;
    private final List<ItemStack> inventory = new ArrayList<>();
    private final RecipeBook recipeBook = new RecipeBook(new HashSet<>());
    private final PlayerAdvancements advancements = new PlayerAdvancements(new HashMap<>());
    public ServerPlayer(MinecraftServer server) { this.server = server; }
    public MinecraftServer getServer() { return server; }
    public List<ItemStack> getInventory() { return inventory; }
    public RecipeBook getRecipeBook() { return recipeBook; }
    public PlayerAdvancements getAdvancements() { return advancements; }
    public void awardRecipes(Collection<RecipeHolder<?>> recipes) { recipes.forEach(recipe -> recipeBook.known.add(recipe.id())); }
    public record RecipeBook(Set<Identifier> known) {
        public boolean contains(RecipeHolder<?> recipe) { return known.contains(recipe.id()); }
    }
    public record PlayerAdvancements(Map<AdvancementHolder, AdvancementProgress> progress) {
        public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) { return progress.computeIfAbsent(advancement, key -> new AdvancementProgress()); }
    }
}
