package zone.moddev.mc.basemetals.example;

import com.google.gson.JsonParser;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackResources;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.resource.ResourcePackLoader;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.stats.*;
import zone.moddev.mc.basemetals.BaseMetals;
import zone.moddev.mc.basemetals.config.*;
import zone.moddev.mc.basemetals.recipe.RecipeDiscovery;

/** Plays Forge and a server for the mod, uses each recipe once and prints what came back. */
public final class Example {
    public static final List<MaterialId> MATERIALS = List.of(new MaterialId("basemetals", "copper"),
            new MaterialId("basemetals", "adamantine"), new MaterialId("basemetals", "mithril"), new MaterialId("tconstruct", "iron"));
    // A data pack's recipes by id, in JSON that gson reads leniently.
    public static final Map<String, String> RECIPES = Map.of(
            "adamantine_helmet", "{type: 'basemetals:content_crafting', recipe: {type: 'crafting_shapeless',"
                    + " ingredients: ['basemetals:adamantine_plate', 'basemetals:adamantine_plate'], result: {id: 'basemetals:adamantine_helmet'}}}",
            "adamantine_plate", "{type: 'crafting_shapeless', ingredients: ['basemetals:adamantine_ingot'], result: {id: 'basemetals:adamantine_plate'},"
                    + " conditions: [{type: 'basemetals:content_mode', item: 'basemetals:adamantine_plate'}]}",
            "minecraft:copper_ingot", "{type: 'crafting_shapeless', ingredients: ['basemetals:copper_plate'], result: {id: 'basemetals:copper_ingot'}}",
            "adamantine_ingot", "{type: 'basemetals:legacy_smelting', ingredient: 'basemetals:adamantine_plate', result: {id: 'basemetals:adamantine_ingot'}}",
            "copper_helmet_repair", "{type: 'basemetals:plate_repair', target: 'basemetals:copper_helmet', plate: 'basemetals:copper_plate'}");

    public static void main(String[] args) {
        MinecraftServer server = start();
        BaseMetalsConfig.CONTENT_MODE.set(ContentMode.valueOf(args[0])); // as Forge does from the config file
        BaseMetalsConfig.VILLAGER_TRADES.set(Boolean.parseBoolean(args[1]));
        server.reload();
        ServerPlayer player = login(server, "copper_plate", "adamantine_plate");
        RecipeDiscovery.onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        for (RecipeHolder<?> holder : server.getRecipeManager().getRecipes()) {
            System.out.println(holder.id() + (player.getRecipeBook().contains(holder) ? " unlocked" : " loaded"));
        }
        ItemStack helmet = stack("minecraft:copper_helmet");
        helmet.setDamageValue(40);
        System.out.println("made: " + ((CraftingRecipe) recipe(server, "adamantine_helmet")).assemble(crafting(stack("adamantine_plate"), stack("adamantine_plate")))
                + ", " + ((SmeltingRecipe) recipe(server, "adamantine_ingot")).assemble(new SingleRecipeInput(stack("adamantine_plate")))
                + ", " + ((CraftingRecipe) recipe(server, "copper_helmet_repair")).assemble(crafting(helmet, stack("copper_plate"))));
        System.out.println("adamantine trade: " + LootItemCondition.DIRECT_CODEC.decode(JsonParser.parseString(
                "{condition: 'basemetals:trade_enabled', item: 'basemetals:adamantine_ingot'}")).test(null));
        System.out.println("tinkers stats: " + MATERIALS.stream().map(id -> id + " " + MaterialRegistry.getInstance().getAllStats(id).size()).toList());
    }

    // Forge with Tinkers' Construct; a server with the mod's pack, a user pack that ships mithril's stats, and a data pack.
    public static MinecraftServer start() {
        ModList.get().mods().add("tconstruct");
        Map<MaterialId, Collection<IMaterialStats>> stats = new HashMap<>();
        MATERIALS.forEach(id -> stats.put(id, List.of(() -> Identifier.parse("tconstruct:head"))));
        AddReloadListenerEvent.BUS.addListener(event -> event.addListener( // Tinkers' Construct loading its stats
                resources -> MaterialRegistry.updateMaterialStatsFromServer(new UpdateMaterialStatsPacket(stats))));
        new BaseMetals(new FMLJavaModLoadingContext());
        BuiltInRegistries.ITEM.register(Identifier.parse("copper_helmet"), new Item()); // the game's own
        MinecraftServer server = new MinecraftServer();
        ResourcePackLoader.PACKS.put("basemetals", new PackResources("basemetals", Path.of("example/packs/basemetals")));
        server.getResourceManager().packs().addAll(List.of(ResourcePackLoader.PACKS.get("basemetals"), new PackResources("user", Path.of("example/packs/user"))));
        RECIPES.forEach((id, json) -> server.getRecipeManager().add(id(id), json));
        for (String recipe : List.of("adamantine_helmet", "adamantine_ingot", "copper_ingot")) {
            Identifier id = id("recipes/" + recipe);
            server.getAdvancements().put(id, new AdvancementHolder(id, item(recipe.replaceAll("_.*", "_plate")))); // the metal's plate
        }
        RecipeDiscovery.onServerStarting(new ServerAboutToStartEvent(server)); // Forge calls the handlers of RecipeDiscovery
        return server;
    }

    public static ServerPlayer login(MinecraftServer server, String... items) {
        ServerPlayer player = new ServerPlayer(server);
        Arrays.stream(items).map(Example::stack).forEach(player.getInventory()::add);
        server.getPlayerList().getPlayers().add(player);
        RecipeDiscovery.onLogin(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    // An id in the basemetals namespace unless it names another.
    public static Identifier id(String id) {
        return id.contains(":") ? Identifier.parse(id) : Identifier.fromNamespaceAndPath("basemetals", id);
    }

    public static <T extends Recipe<?>> T recipe(MinecraftServer server, String id) {
        return (T) server.getRecipeManager().getRecipes().stream().filter(holder -> holder.id().equals(id(id))).findFirst().map(RecipeHolder::value).orElse(null);
    }

    public static Item item(String id) {
        return BuiltInRegistries.ITEM.getValue(id(id));
    }

    public static ItemStack stack(String id) {
        return new ItemStack(item(id));
    }

    public static CraftingInput crafting(ItemStack... stacks) {
        return new CraftingInput(List.of(stacks));
    }
}
