package zone.moddev.mc.basemetals;

import static org.junit.jupiter.api.Assertions.*;
import static zone.moddev.mc.basemetals.config.ContentMode.*;
import static zone.moddev.mc.basemetals.example.Example.*;

import com.google.gson.JsonParser;
import io.netty.buffer.Unpooled;
import java.util.List;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import zone.moddev.mc.basemetals.config.*;
import zone.moddev.mc.basemetals.recipe.*;

class BaseMetalsTest {
    static final MinecraftServer server = start();

    static void reload(ContentMode mode) {
        BaseMetalsConfig.CONTENT_MODE.set(mode);
        server.reload();
    }

    @Test
    void contentCrafting() {
        reload(HIGH_FANTASY);
        ContentCraftingRecipe helmet = recipe(server, "adamantine_helmet");
        CraftingInput plates = crafting(stack("adamantine_plate"), stack("adamantine_plate"));
        var buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        ContentCraftingRecipe.SERIALIZER.streamCodec().encode(buffer, helmet);
        assertTrue(ContentCraftingRecipe.SERIALIZER.streamCodec().decode(buffer).assemble(plates).is(item("adamantine_helmet")));
        reload(REALISTIC);
        assertTrue(!helmet.matches(plates, null) && helmet.assemble(plates).isEmpty() && helmet.isSpecial()
                && helmet.display().isEmpty() && helmet.placementInfo() == PlacementInfo.NOT_PLACEABLE);
        for (String wrapped : List.of("adamantine_ingot", "copper_helmet_repair")) {
            assertThrows(IllegalArgumentException.class, () -> Recipe.DIRECT_CODEC.decode(
                    JsonParser.parseString("{type: 'basemetals:content_crafting', recipe: " + RECIPES.get(wrapped) + "}")));
        }
    }

    @Test
    void contentModeCondition() {
        reload(REALISTIC);
        assertNull(recipe(server, "adamantine_plate"));
        reload(HIGH_FANTASY);
        assertNotNull(recipe(server, "adamantine_plate"));
    }

    @Test
    void legacySmelting() {
        reload(HIGH_FANTASY);
        LegacySmeltingRecipe ingot = recipe(server, "adamantine_ingot");
        var plate = new SingleRecipeInput(stack("adamantine_plate"));
        assertTrue(ingot.assemble(plate).is(item("adamantine_ingot")));
        reload(REALISTIC);
        assertTrue(!ingot.matches(plate, null) && ingot.assemble(plate).isEmpty());
    }

    @Test
    void plateRepair() {
        reload(REALISTIC);
        PlateRepairRecipe repair = recipe(server, "copper_helmet_repair");
        ItemStack plate = stack("copper_plate"), helmets = new ItemStack(item("copper_helmet"), 2), vanilla = stack("minecraft:copper_helmet");
        helmets.setDamageValue(9);
        vanilla.setDamageValue(9);
        ItemStack repaired = repair.assemble(crafting(ItemStack.EMPTY, helmets, plate));
        assertTrue(repaired.is(item("copper_helmet")) && repaired.getCount() == 1 && !repaired.isDamaged());
        assertTrue(repair.assemble(crafting(vanilla, plate)).is(vanilla.getItem()));
        assertFalse(repair.matches(crafting(helmets, plate, plate), null) || repair.matches(crafting(repaired, plate), null));
        ItemStack adamantine = stack("adamantine_helmet");
        adamantine.setDamageValue(9);
        assertFalse(new PlateRepairRecipe(adamantine.getItem(), Ingredient.of(item("adamantine_plate"))).matches(crafting(adamantine, stack("adamantine_plate")), null));
    }

    @Test
    void tradeEnabled() {
        var trade = "{condition: 'basemetals:trade_enabled', item: 'basemetals:%s_ingot'}";
        LootItemCondition copper = LootItemCondition.DIRECT_CODEC.decode(JsonParser.parseString(trade.formatted("copper")));
        reload(REALISTIC);
        assertTrue(copper.test(null));
        assertFalse(LootItemCondition.DIRECT_CODEC.decode(JsonParser.parseString(trade.formatted("adamantine"))).test(null));
        BaseMetalsConfig.VILLAGER_TRADES.set(false);
        assertFalse(copper.test(null));
        BaseMetalsConfig.VILLAGER_TRADES.set(true);
    }

    @Test
    void recipeDiscovery() {
        reload(REALISTIC);
        ServerPlayer player = login(server, "copper_plate", "adamantine_plate");
        ServerPlayer other = login(server, "adamantine_plate");
        assertEquals(List.of("basemetals:adamantine_ingot"), known(player));
        reload(HIGH_FANTASY);
        RecipeDiscovery.onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        assertEquals(1, known(player).size());
        RecipeDiscovery.onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        assertEquals(List.of("basemetals:adamantine_helmet", "basemetals:adamantine_ingot"), known(player));
        assertEquals(known(player), known(other));
    }

    static List<String> known(ServerPlayer player) {
        return server.getRecipeManager().getRecipes().stream().filter(player.getRecipeBook()::contains)
                .map(holder -> holder.id().toString()).sorted().toList();
    }

    @Test
    void tinkersStatsFilter() {
        for (ContentMode mode : List.of(REALISTIC, HIGH_FANTASY)) {
            reload(mode);
            assertEquals(List.of(1, mode == REALISTIC ? 0 : 1, 1, 1),
                    MATERIALS.stream().map(id -> MaterialRegistry.getInstance().getAllStats(id).size()).toList());
        }
    }

    @Test
    void fantasyMetalRule() {
        ContentPolicy realistic = new ContentPolicy(REALISTIC);
        assertTrue(realistic.allows("basemetals:mithrilium") && realistic.allows("othermod:coldiron_ingot"));
    }
}
