/*
 * JUnit tests that share one server, which Example.start builds when the class loads. Each test
 * first sets the content mode and reloads, since the server, config and registries carry over
 * between tests, whose order JUnit does not promise. They cover the recipe types, the content_mode
 * and trade conditions, recipe discovery and Tinkers stat filtering.
 */
package zone.moddev.mc.basemetals;

import static org.junit.jupiter.api.Assertions.*;
import static zone.moddev.mc.basemetals.config.ContentMode.*;
import static zone.moddev.mc.basemetals.example.Example.*;

import com.google.gson.JsonParser;
import io.netty.buffer.Unpooled;
import java.util.List;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;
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
        var network = ContentCraftingRecipe.SERIALIZER.streamCodec();
        // Round trip through the network codec; the decoded copy must still assemble the helmet.
        network.encode(buffer, helmet);
        assertTrue(network.decode(buffer).assemble(plates).is(item("adamantine_helmet")));
        // The helmet loaded under HIGH_FANTASY is kept, so these checks expect it to consult the
        // mode when used, not when loaded.
        reload(REALISTIC);
        assertTrue(!helmet.matches(plates, null) && helmet.assemble(plates).isEmpty() && helmet.isSpecial()
                && helmet.display().isEmpty() && helmet.placementInfo() == PlacementInfo.NOT_PLACEABLE);
        // content_crafting must refuse to wrap a legacy_smelting or plate_repair recipe, failing
        // at decode.
        for (String wrapped : List.of("adamantine_ingot", "copper_helmet_repair")) {
            assertThrows(IllegalArgumentException.class, () -> Recipe.DIRECT_CODEC.decode(
                    JsonParser.parseString("{type: 'basemetals:content_crafting', recipe: " + RECIPES.get(wrapped) + "}")));
        }
    }

    @Test
    void contentModeCondition() {
        reload(REALISTIC);
        // Under REALISTIC the content_mode condition keeps the plate recipe from loading, so the
        // lookup gives null.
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
        // An empty first slot, a stack of two helmets damaged 9 and one plate must give a single
        // undamaged basemetals helmet.
        ItemStack repaired = repair.assemble(crafting(ItemStack.EMPTY, helmets, plate));
        assertTrue(repaired.is(item("copper_helmet")) && repaired.getCount() == 1 && !repaired.isDamaged());
        // A damaged vanilla copper helmet also repairs, and the result keeps the vanilla item.
        assertTrue(repair.assemble(crafting(vanilla, plate)).is(vanilla.getItem()));
        // Two plates, or an undamaged helmet, must not match.
        assertFalse(repair.matches(crafting(helmets, plate, plate), null) || repair.matches(crafting(repaired, plate), null));
    }

    @Test
    void tradeEnabled() {
        // Built once and tested after each config change, so the condition must read the config
        // when tested.
        var trade = trade("adamantine_ingot");
        reload(HIGH_FANTASY);
        assertTrue(trade.test(null));
        BaseMetalsConfig.VILLAGER_TRADES.set(false);
        assertFalse(trade.test(null));
        // Restored so that later tests start from the default.
        BaseMetalsConfig.VILLAGER_TRADES.set(true);
        reload(REALISTIC);
        assertFalse(trade.test(null));
    }

    @Test
    void recipeDiscovery() {
        reload(REALISTIC);
        var player = login(server, "adamantine_plate");
        // Under REALISTIC only the basemetals ingot recipe unlocks, not the helmet and not the
        // minecraft copy.
        assertEquals(List.of("basemetals:adamantine_ingot"), unlocked(player));
        reload(HIGH_FANTASY);
        // A START tick unlocks nothing; the END tick after switching to HIGH_FANTASY adds the
        // helmet.
        RecipeDiscovery.onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        assertEquals(1, unlocked(player).size());
        RecipeDiscovery.onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        assertEquals(List.of("basemetals:adamantine_helmet", "basemetals:adamantine_ingot"), unlocked(player));
    }

    @Test
    void tinkersStatsFilter() {
        for (ContentMode mode : List.of(REALISTIC, HIGH_FANTASY)) {
            reload(mode);
            // Counts follow MATERIALS: only adamantine drops to 0, and only under REALISTIC.
            assertEquals(List.of(1, mode == REALISTIC ? 0 : 1, 1, 1), stats());
        }
    }
}
