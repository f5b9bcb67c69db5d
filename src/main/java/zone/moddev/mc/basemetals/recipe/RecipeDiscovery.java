package zone.moddev.mc.basemetals.recipe;

import java.util.Collections;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.event.server.FMLServerAboutToStartEvent;

/**
 * Unlocks our recipes for a player when the matching {@code basemetals:recipes/...}
 * advancement is already done, so they show up in the recipe book.
 *
 * Runs when a player logs in, and for every online player on the server tick after
 * the server's resources have been reloaded.
 */
@Mod.EventBusSubscriber(modid = "basemetals")
public final class RecipeDiscovery {
    /**
     * Set by the reload listener registered in {@link #onServerStarting}; consumed by
     * {@link #onServerTick} at the end of the next server tick.
     */
    private static MinecraftServer pendingReload = null;

    private RecipeDiscovery() {}

    /**
     * Runs discovery for a player who just logged in.
     */
    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server-side players have advancement progress and a recipe book to update.
        if (!(event.getPlayer() instanceof EntityPlayerMP)) return;
        EntityPlayerMP player = (EntityPlayerMP) event.getPlayer();
        // Run the discovery on the server thread.
        player.func_184102_h().func_152344_a(() -> discover(player));
    }

    /**
     * Registers a reload listener on the server's resource manager that stages the server
     * for a discovery pass on the next tick.
     */
    @SubscribeEvent
    public static void onServerStarting(FMLServerAboutToStartEvent event) {
        MinecraftServer server = event.getServer();
        // The listener only records the server; the discovery itself runs later from the tick
        // handler rather than inside the reload.
        server.func_195570_aG().func_199006_a(resources -> {
            pendingReload = server;
        });
    }

    /**
     * At the end of a server tick, consumes a {@link #pendingReload} staged by the reload
     * listener and runs discovery for every online player.
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase is handled, so each reload triggers one pass per staged reload;
        // clearing the field before the loop means a reload staged during the pass waits for the
        // next tick.
        if (event.phase != TickEvent.Phase.END || pendingReload == null) return;
        MinecraftServer server = pendingReload;
        pendingReload = null;
        server.func_184103_al().func_181057_v().forEach(RecipeDiscovery::discover);
    }

    /**
     * Unlocks each basemetals recipe that is not hidden and not yet known, but only when the
     * advancement basemetals:recipes/<recipe path> exists and is done. Recipes without such an
     * advancement are left alone.
     */
    public static void discover(EntityPlayerMP player) {
        // Fire the inventory-changed trigger so inventory based criteria are up to date.
        CriteriaTriggers.field_192125_e.func_192208_a(player, player.field_71071_by);

        // The inventory trigger fires first, so any criteria it completes count in the progress
        // checks below.
        for (IRecipe recipe : player.func_184102_h().func_199529_aN().func_199510_b()) {
            if (!"basemetals".equals(recipe.func_199560_c().func_110624_b())) continue;
            if (recipe.func_192399_d()) continue; // hidden recipes are skipped
            // Already unlocked: skip.
            if (player.func_192037_E().func_193830_f(recipe)) continue;

            ResourceLocation recipeId = recipe.func_199560_c();
            Advancement parent = player.func_184102_h().func_191949_aK()
                    .func_192778_a(new ResourceLocation("basemetals", "recipes/" + recipeId.func_110623_a()));
            // A recipe with no matching advancement is skipped rather than unlocked.
            if (parent == null) continue;

            AdvancementProgress progress = player.func_192039_O().func_192747_a(parent);
            if (progress.func_192105_a()) {
                // Recipes are unlocked one at a time, only for those whose advancement is done.
                player.func_195065_a(Collections.singletonList(recipe));
            }
        }
    }
}
