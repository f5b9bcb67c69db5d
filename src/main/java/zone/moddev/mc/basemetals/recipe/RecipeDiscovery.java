package zone.moddev.mc.basemetals.recipe;

import java.util.Collections;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;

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
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Run the discovery on the server thread.
        player.getServer().execute(() -> discover(player));
    }

    /**
     * Registers a reload listener on the server's resource manager that stages the server
     * for a discovery pass on the next tick.
     */
    @SubscribeEvent
    public static void onServerStarting(ServerAboutToStartEvent event) {
        MinecraftServer server = event.getServer();
        // The listener only records the server; the discovery itself runs later from the tick
        // handler rather than inside the reload.
        server.getResourceManager().registerReloadListener(resources -> {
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
        server.getPlayerList().getPlayers().forEach(RecipeDiscovery::discover);
    }

    /**
     * Unlocks each basemetals recipe that is not hidden and not yet known, but only when the
     * advancement basemetals:recipes/<recipe path> exists and is done. Recipes without such an
     * advancement are left alone.
     */
    public static void discover(ServerPlayer player) {
        // Fire the inventory-changed trigger so inventory based criteria are up to date.
        CriteriaTriggers.INVENTORY_CHANGED.trigger(player, player.getInventory());

        // The inventory trigger fires first, so any criteria it completes count in the progress
        // checks below.
        for (RecipeHolder<?> recipe : player.getServer().getRecipeManager().getRecipes()) {
            if (!"basemetals".equals(recipe.id().getNamespace())) continue;
            if (recipe.value().isSpecial()) continue; // hidden recipes are skipped
            // Already unlocked: skip.
            if (player.getRecipeBook().contains(recipe)) continue;

            AdvancementHolder advancement = player.getServer().getAdvancements()
                    .get(Identifier.fromNamespaceAndPath("basemetals", "recipes/" + recipe.id().getPath()));
            // A recipe with no matching advancement is skipped rather than unlocked.
            if (advancement == null) continue;

            AdvancementProgress progress = player.getAdvancements().getOrStartProgress(advancement);
            if (progress.isDone()) {
                // Recipes are unlocked one at a time, only for those whose advancement is done.
                player.awardRecipes(Collections.singletonList(recipe));
            }
        }
    }
}
