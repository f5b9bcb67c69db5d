// Minecraft stand-in.
package net.minecraft.world.item.crafting;
import com.google.gson.*;
import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.*;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.registries.ForgeRegistries;
public record RecipeManager(Map<Identifier, JsonObject> sources, List<RecipeHolder<?>> getRecipes) implements ResourceManagerReloadListener {
    private static final Codec<List<ICondition>> CONDITIONS = ForgeRegistries.Keys.CONDITION_SERIALIZERS.byNameCodec()
            .<ICondition>dispatch("type", ICondition::codec, codec -> codec).listOf();
    public RecipeManager() { this(new HashMap<>(), new ArrayList<>()); }
    public void add(Identifier id, String json) { sources.put(id, JsonParser.parseString(json).getAsJsonObject()); }
    /**
     * Recipes come only from JSON given to add, not from data packs as in Minecraft's manager.
     */
    public void onResourceManagerReload(ResourceManager resources) {
        getRecipes.clear();
        sources.forEach((id, json) -> {
            if (!json.has("conditions") || CONDITIONS.decode(json.get("conditions")).stream().allMatch(condition -> condition.test(null, null))) {
                getRecipes.add(new RecipeHolder<>(id, Recipe.DIRECT_CODEC.decode(json)));
            }
        });
    }
}
