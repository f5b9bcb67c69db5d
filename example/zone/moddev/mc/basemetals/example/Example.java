package zone.moddev.mc.basemetals.example;

import com.google.gson.JsonParser;
import java.nio.file.*;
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
import net.minecraftforge.eventbus.api.SubscribeEvent;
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
    // A data pack's recipes, by id; gson reads them leniently.
    public static final Map<String, String> RECIPES = Map.of(
            "adamantine_helmet", "{type: 'basemetals:content_crafting', recipe: {type: 'crafting_shapeless',"
                    + " ingredients: ['basemetals:adamantine_plate', 'basemetals:adamantine_plate'], result: {id: 'basemetals:adamantine_helmet'}}}",
            "adamantine_plate", "{type: 'crafting_shapeless', ingredients: ['basemetals:adamantine_ingot'], result: {id: 'basemetals:adamantine_plate'},"
                    + " conditions: [{type: 'basemetals:content_mode', item: 'basemetals:adamantine_plate'}]}",
            "minecraft:copper_ingot", "{type: 'crafting_shapeless', ingredients: ['basemetals:copper_plate'], result: {id: 'copper_ingot'}}",
            "adamantine_ingot", "{type: 'basemetals:legacy_smelting', ingredient: 'basemetals:adamantine_plate', result: {id: 'basemetals:adamantine_ingot'}}",
            "copper_helmet_repair", "{type: 'basemetals:plate_repair', target: 'basemetals:copper_helmet', plate: 'basemetals:copper_plate'}");

    public static void main(String[] args) throws Exception {
        MinecraftServer server = start(Files.createTempDirectory("packs"));
        // As Forge sets them from the config file.
        BaseMetalsConfig.CONTENT_MODE.set(ContentMode.valueOf(args[0]));
        BaseMetalsConfig.VILLAGER_TRADES.set(Boolean.parseBoolean(args[1]));
        server.reload();
        ServerPlayer player = login(server, "copper_plate", "adamantine_plate");
        post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        for (RecipeHolder<?> holder : server.getRecipeManager().getRecipes()) {
            System.out.println("recipe " + holder.id() + (player.getRecipeBook().contains(holder) ? ", unlocked" : ""));
        }
        ItemStack helmet = stack("minecraft:copper_helmet");
        helmet.setDamageValue(40);
        Map<String, Object> inputs = Map.of("adamantine_helmet", crafting(stack("adamantine_plate"), stack("adamantine_plate")),
                "adamantine_ingot", new SingleRecipeInput(stack("adamantine_plate")), "copper_helmet_repair", crafting(helmet, stack("copper_plate")));
        inputs.forEach((id, input) -> System.out.println(id + " gives " + ((Recipe<Object>) recipe(server, id)).assemble(input)));
        System.out.println("adamantine trade: " + LootItemCondition.DIRECT_CODEC.decode(JsonParser.parseString(
                "{condition: 'basemetals:trade_enabled', item: 'basemetals:adamantine_ingot'}")).test(null));
        MATERIALS.forEach(id -> System.out.println(id + " stats: " + MaterialRegistry.getInstance().getAllStats(id).size()));
    }

    /**
     * Plays Forge, with Tinkers' Construct loading its stats on each reload, and the server, with the
     * mod's own pack, a user pack that ships mithril's stats, and a data pack's recipes and advancements.
     */
    public static MinecraftServer start(Path packs) throws Exception {
        ModList.get().mods().add("tconstruct");
        Map<MaterialId, Collection<IMaterialStats>> stats = new HashMap<>();
        MATERIALS.forEach(id -> stats.put(id, List.of(() -> Identifier.parse("tconstruct:head"))));
        AddReloadListenerEvent.BUS.addListener(event -> event.addListener(
                resources -> MaterialRegistry.updateMaterialStatsFromServer(new UpdateMaterialStatsPacket(stats))));
        new BaseMetals(new FMLJavaModLoadingContext());
        BuiltInRegistries.ITEM.register(Identifier.parse("copper_ingot"), new Item());
        BuiltInRegistries.ITEM.register(Identifier.parse("copper_helmet"), new Item());
        MinecraftServer server = new MinecraftServer();
        for (String pack : List.of("basemetals/adamantine", "basemetals/mithril", "user/mithril")) {
            Path file = packs.resolve(pack.replace("/", "/data/basemetals/tinkering/materials/stats/") + ".json");
            Files.writeString(Files.createDirectories(file.getParent()).resolve(file), "{}");
        }
        ResourcePackLoader.PACKS.put("basemetals", new PackResources("basemetals", packs.resolve("basemetals")));
        server.getResourceManager().packs().addAll(List.of(ResourcePackLoader.PACKS.get("basemetals"), new PackResources("user", packs.resolve("user"))));
        RECIPES.forEach((id, json) -> server.getRecipeManager().add(id(id), json));
        for (String recipe : List.of("adamantine_helmet", "adamantine_ingot", "copper_ingot")) {
            // Each asks for the plate of its metal.
            server.getAdvancements().put(id("recipes/" + recipe), new AdvancementHolder(id("recipes/" + recipe), item(recipe.replaceAll("_.*", "_plate"))));
        }
        post(new ServerAboutToStartEvent(server));
        return server;
    }

    /** Calls RecipeDiscovery's handlers of the event, as Forge does for an event bus subscriber. */
    public static void post(Object event) throws Exception {
        for (var handler : RecipeDiscovery.class.getMethods()) {
            if (handler.isAnnotationPresent(SubscribeEvent.class) && handler.getParameterTypes()[0].isInstance(event)) {
                handler.invoke(null, event);
            }
        }
    }

    public static ServerPlayer login(MinecraftServer server, String... items) throws Exception {
        ServerPlayer player = new ServerPlayer(server);
        Arrays.stream(items).map(Example::stack).forEach(player.getInventory()::add);
        server.getPlayerList().getPlayers().add(player);
        post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** An id in the basemetals namespace unless it names another. */
    public static Identifier id(String id) {
        return id.contains(":") ? Identifier.parse(id) : Identifier.fromNamespaceAndPath("basemetals", id);
    }

    public static <T extends Recipe<?>> T recipe(MinecraftServer server, String id) {
        return (T) server.getRecipeManager().getRecipes().stream().filter(holder -> holder.id().equals(id(id)))
                .map(RecipeHolder::value).findFirst().orElse(null);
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
