/*
 * Runs the mod against a minimal server. start marks Tinkers' Construct as loaded, gives it stats
 * for four materials on each reload, constructs the mod, loads the sample packs, recipes and
 * recipe advancements, and then fires the mod's server-starting hook. main sets the content mode
 * and the trade flag from its arguments, reloads, logs in a player, runs one discovery tick and
 * prints what loaded, what unlocked and what each recipe assembled. The tests reuse start and the
 * lookup helpers.
 */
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
import net.minecraftforge.eventbus.api.bus.BusGroup;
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
    /**
     * stats() reports its counts in this order; the last id belongs to Tinkers' Construct, not to
     * this mod.
     */
    public static final List<MaterialId> MATERIALS = List.of(new MaterialId("basemetals", "copper"),
            new MaterialId("basemetals", "adamantine"), new MaterialId("basemetals", "mithril"), new MaterialId("tconstruct", "iron"));
    // A data pack's recipes (gson reads JSON leniently).
    public static final Map<String, String> RECIPES = Map.of(
            "adamantine_helmet", "{type: 'basemetals:content_crafting', recipe: {type: 'crafting_shapeless',"
                    + " ingredients: ['basemetals:adamantine_plate', 'basemetals:adamantine_plate'], result: {id: 'basemetals:adamantine_helmet'}}}",
            "adamantine_plate", "{type: 'crafting_shapeless', ingredients: ['basemetals:adamantine_ingot'], result: {id: 'basemetals:adamantine_plate'},"
                    + " conditions: [{type: 'basemetals:content_mode', item: 'basemetals:adamantine_plate'}]}",
            "adamantine_ingot", "{type: 'basemetals:legacy_smelting', ingredient: 'basemetals:adamantine_plate', result: {id: 'basemetals:adamantine_ingot'}}",
            "copper_helmet_repair", "{type: 'basemetals:plate_repair', target: 'basemetals:copper_helmet', plate: 'basemetals:copper_plate'}");

    /**
     * args[0] must be exactly REALISTIC or HIGH_FANTASY, or valueOf throws; args[1] counts as true
     * only for "true" in any case; fewer than two arguments throws.
     */
    public static void main(String[] args) {
        MinecraftServer server = start();
        BaseMetalsConfig.CONTENT_MODE.set(ContentMode.valueOf(args[0])); // as Forge does from the config file
        BaseMetalsConfig.VILLAGER_TRADES.set(Boolean.parseBoolean(args[1]));
        // Reload after both values are set, so everything loaded during the reload sees the chosen
        // mode.
        server.reload();
        ServerPlayer player = login(server, "adamantine_plate");
        // END is the phase the test shows unlocking recipes; a START tick there adds nothing.
        RecipeDiscovery.onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        System.out.println("loaded: " + server.getRecipeManager().getRecipes().stream().map(RecipeHolder::id).toList() + ", unlocked: " + unlocked(player));
        ItemStack helmet = stack("minecraft:copper_helmet");
        helmet.setDamageValue(40);
        // Map.of promises no iteration order, so these lines print in any order. Each id is paired
        // with its recipe's input kind, and the unchecked Recipe<Object> lets one lambda pass both
        // kinds.
        Map.of("adamantine_helmet", crafting(stack("adamantine_plate"), stack("adamantine_plate")), "copper_helmet_repair",
                crafting(helmet, stack("copper_plate")), "adamantine_ingot", new SingleRecipeInput(stack("adamantine_plate")))
                .forEach((id, input) -> System.out.println(id + " gives " + Example.<Recipe<Object>>recipe(server, id).assemble(input)));
        System.out.println("adamantine trade: " + trade("adamantine_ingot").test(null) + ", tinkers stats: " + stats());
    }

    // Forge with Tinkers' Construct; a server with the mod's pack, a user pack and a data pack.
    public static MinecraftServer start() {
        // Must come before constructing BaseMetals, whose constructor checks this once to decide
        // whether to add the Tinkers listener.
        ModList.get().mods().add("tconstruct");
        Map<MaterialId, Collection<IMaterialStats>> stats = new HashMap<>();
        // Each material gets one stat with the id tconstruct:head, so before any filtering every
        // count from stats() is 1.
        MATERIALS.forEach(id -> stats.put(id, List.of(() -> Identifier.parse("tconstruct:head"))));
        AddReloadListenerEvent.BUS.addListener(event -> event.addListener( // Tinkers' Construct loading its stats
                resources -> MaterialRegistry.updateMaterialStatsFromServer(new UpdateMaterialStatsPacket(stats))));
        new BaseMetals(new FMLJavaModLoadingContext(new BusGroup()));
        BuiltInRegistries.ITEM.register(Identifier.parse("copper_helmet"), new Item()); // the game's own
        MinecraftServer server = new MinecraftServer();
        var packs = List.of(new PackResources("basemetals", Path.of("example/packs/basemetals")), new PackResources("user", Path.of("example/packs/user")));
        ResourcePackLoader.PACKS.put("basemetals", packs.getFirst());
        server.getResourceManager().packs().addAll(packs);
        RECIPES.forEach((id, json) -> server.getRecipeManager().add(id(id), json));
        // Same JSON as the basemetals smelting recipe; the discovery test expects only the
        // basemetals copy to be unlocked.
        server.getRecipeManager().add(id("minecraft:adamantine_ingot"), RECIPES.get("adamantine_ingot")); // another namespace's
        for (String recipe : List.of("adamantine_helmet", "adamantine_ingot")) {
            // Ties recipes/adamantine_helmet and recipes/adamantine_ingot to the adamantine plate
            // item.
            server.getAdvancements().put(id("recipes/" + recipe), new AdvancementHolder(id("recipes/" + recipe), item("adamantine_plate")));
        }
        RecipeDiscovery.onServerStarting(new ServerAboutToStartEvent(server)); // as Forge calls an event bus subscriber
        return server;
    }

    public static LootItemCondition trade(String item) {
        return LootItemCondition.DIRECT_CODEC.decode(JsonParser.parseString("{condition: 'basemetals:trade_enabled', item: 'basemetals:" + item + "'}"));
    }

    public static List<Integer> stats() {
        return MATERIALS.stream().map(id -> MaterialRegistry.getInstance().getAllStats(id).size()).toList();
    }

    /**
     * The inventory is filled before the player joins the list and before the login hook runs, so
     * the hook sees the item.
     */
    public static ServerPlayer login(MinecraftServer server, String item) {
        ServerPlayer player = new ServerPlayer(server);
        player.getInventory().add(stack(item));
        server.getPlayerList().getPlayers().add(player);
        RecipeDiscovery.onLogin(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /**
     * Lists only recipes that are loaded now and known to the player's book, as sorted id strings;
     * a known recipe that is gone after a reload is left out.
     */
    public static List<String> unlocked(ServerPlayer player) {
        return player.getServer().getRecipeManager().getRecipes().stream().filter(player.getRecipeBook()::contains).map(holder -> holder.id().toString()).sorted().toList();
    }

    // An id in the basemetals namespace unless it names another.
    public static Identifier id(String id) { return id.contains(":") ? Identifier.parse(id) : Identifier.fromNamespaceAndPath("basemetals", id); }

    /**
     * Compares full ids from id(), so "adamantine_ingot" finds basemetals:adamantine_ingot and
     * never the minecraft copy. Gives null when nothing matches, and the unchecked cast fails only
     * where the caller uses the result.
     */
    public static <T extends Recipe<?>> T recipe(MinecraftServer server, String id) {
        return (T) server.getRecipeManager().getRecipes().stream().filter(holder -> holder.id().equals(id(id))).findFirst().map(RecipeHolder::value).orElse(null);
    }

    public static Item item(String id) { return BuiltInRegistries.ITEM.getValue(id(id)); }

    public static ItemStack stack(String id) { return new ItemStack(item(id)); }

    /**
     * Slots keep argument order; List.of throws on null, so pass ItemStack.EMPTY for a blank slot.
     */
    public static CraftingInput crafting(ItemStack... stacks) { return new CraftingInput(List.of(stacks)); }
}
