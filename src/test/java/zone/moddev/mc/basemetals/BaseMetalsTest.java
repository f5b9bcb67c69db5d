package zone.moddev.mc.basemetals;

import static org.junit.jupiter.api.Assertions.*;
import static zone.moddev.mc.basemetals.example.Example.*;

import com.google.gson.JsonParser;
import io.netty.buffer.Unpooled;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import zone.moddev.mc.basemetals.compat.VanillaCopper;
import zone.moddev.mc.basemetals.config.*;
import zone.moddev.mc.basemetals.recipe.*;

class BaseMetalsTest {
    static MinecraftServer server;

    @BeforeAll
    static void startServer(@TempDir Path packs) throws Exception {
        server = start(packs);
    }

    static void reload(ContentMode mode) {
        BaseMetalsConfig.CONTENT_MODE.set(mode);
        BaseMetalsConfig.VILLAGER_TRADES.set(true);
        server.reload();
    }

    static ItemStack damaged(String id, int count) {
        ItemStack stack = new ItemStack(item(id), count);
        stack.setDamageValue(9);
        return stack;
    }

    @Test
    void contentCrafting() {
        reload(ContentMode.HIGH_FANTASY);
        ContentCraftingRecipe helmet = recipe(server, "adamantine_helmet");
        CraftingInput plates = crafting(stack("adamantine_plate"), stack("adamantine_plate"));
        assertTrue(helmet.assemble(plates).is(item("adamantine_helmet")));
        var buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        ContentCraftingRecipe.SERIALIZER.streamCodec().encode(buffer, helmet);
        assertTrue(ContentCraftingRecipe.SERIALIZER.streamCodec().decode(buffer).matches(plates, null));
        reload(ContentMode.REALISTIC);
        assertFalse(helmet.matches(plates, null));
        assertTrue(helmet.assemble(plates).isEmpty() && helmet.isSpecial() && helmet.display().isEmpty());
        assertEquals(PlacementInfo.NOT_PLACEABLE, helmet.placementInfo());
        for (String wrapped : List.of("adamantine_ingot", "copper_helmet_repair")) {
            assertThrows(IllegalArgumentException.class, () -> Recipe.DIRECT_CODEC.decode(JsonParser.parseString(
                    "{type: 'basemetals:content_crafting', recipe: " + RECIPES.get(wrapped) + "}")));
        }
    }

    @Test
    void contentModeCondition() {
        reload(ContentMode.REALISTIC);
        assertNull(recipe(server, "adamantine_plate"));
        reload(ContentMode.HIGH_FANTASY);
        assertNotNull(recipe(server, "adamantine_plate"));
    }

    @Test
    void legacySmelting() {
        reload(ContentMode.HIGH_FANTASY);
        LegacySmeltingRecipe ingot = recipe(server, "adamantine_ingot");
        var plate = new SingleRecipeInput(stack("adamantine_plate"));
        assertTrue(ingot.assemble(plate).is(item("adamantine_ingot")));
        reload(ContentMode.REALISTIC);
        assertFalse(ingot.matches(plate, null));
        assertTrue(ingot.assemble(plate).isEmpty());
    }

    @Test
    void plateRepair() {
        reload(ContentMode.REALISTIC);
        PlateRepairRecipe repair = recipe(server, "copper_helmet_repair");
        ItemStack plate = stack("copper_plate");
        ItemStack repaired = repair.assemble(crafting(ItemStack.EMPTY, damaged("copper_helmet", 2), plate));
        assertTrue(repaired.is(item("copper_helmet")) && repaired.getCount() == 1 && !repaired.isDamaged());
        assertTrue(repair.assemble(crafting(damaged("minecraft:copper_helmet", 1), plate)).is(item("minecraft:copper_helmet")));
        assertFalse(repair.matches(crafting(damaged("copper_helmet", 1), plate, plate), null));
        assertFalse(repair.matches(crafting(stack("copper_helmet"), plate), null));
        assertFalse(repair.matches(crafting(damaged("copper_helmet", 1), plate, stack("copper_ingot")), null));
        var adamantine = new PlateRepairRecipe(item("adamantine_helmet"), Ingredient.of(item("adamantine_plate")));
        assertFalse(adamantine.matches(crafting(damaged("adamantine_helmet", 1), stack("adamantine_plate")), null));
    }

    @Test
    void tradeEnabled() {
        var trade = "{condition: 'basemetals:trade_enabled', item: 'basemetals:%s_ingot'}";
        LootItemCondition copper = LootItemCondition.DIRECT_CODEC.decode(JsonParser.parseString(trade.formatted("copper")));
        reload(ContentMode.REALISTIC);
        assertTrue(copper.test(null));
        assertFalse(LootItemCondition.DIRECT_CODEC.decode(JsonParser.parseString(trade.formatted("adamantine"))).test(null));
        BaseMetalsConfig.VILLAGER_TRADES.set(false);
        assertFalse(copper.test(null));
    }

    @Test
    void recipeDiscovery() throws Exception {
        reload(ContentMode.REALISTIC);
        ServerPlayer player = login(server, "copper_plate", "adamantine_plate");
        ServerPlayer other = login(server, "adamantine_plate");
        assertEquals(List.of("basemetals:adamantine_ingot"), known(player));
        reload(ContentMode.HIGH_FANTASY);
        post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        assertEquals(List.of("basemetals:adamantine_ingot"), known(player));
        post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        assertEquals(List.of("basemetals:adamantine_helmet", "basemetals:adamantine_ingot"), known(player));
        assertEquals(known(player), known(other));
    }

    static List<String> known(ServerPlayer player) {
        return server.getRecipeManager().getRecipes().stream().filter(player.getRecipeBook()::contains)
                .map(holder -> holder.id().toString()).sorted().toList();
    }

    @Test
    void tinkersStatsFilter() {
        reload(ContentMode.REALISTIC);
        assertEquals(List.of(1, 0, 1, 1), MATERIALS.stream().map(id -> MaterialRegistry.getInstance().getAllStats(id).size()).toList());
        reload(ContentMode.HIGH_FANTASY);
        assertEquals(List.of(1, 1, 1, 1), MATERIALS.stream().map(id -> MaterialRegistry.getInstance().getAllStats(id).size()).toList());
    }

    @Test
    void fantasyMetalRuleAndVanillaCopperNames() {
        ContentPolicy realistic = new ContentPolicy(ContentMode.REALISTIC);
        assertFalse(realistic.allows("basemetals:starsteel_sword"));
        assertTrue(realistic.allows("basemetals:mithrilium") && realistic.allows("othermod:coldiron_ingot"));
        assertEquals("minecraft:copper_block", VanillaCopper.output("basemetals:copper_block"));
        assertEquals("basemetals:copper_plate", VanillaCopper.output("basemetals:copper_plate"));
    }
}
