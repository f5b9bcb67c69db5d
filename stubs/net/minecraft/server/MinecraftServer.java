// Minecraft stand-in.
package net.minecraft.server;
import java.util.*;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.event.AddReloadListenerEvent;
public record MinecraftServer(ResourceManager getResourceManager, RecipeManager getRecipeManager,
        Map<Identifier, AdvancementHolder> getAdvancements, PlayerList getPlayerList) {
    public MinecraftServer() {
        this(new ResourceManager(new ArrayList<>(), new ArrayList<>()), new RecipeManager(), new HashMap<>(), new PlayerList(new ArrayList<>()));
        getResourceManager.registerReloadListener(getRecipeManager);
    }
    public void execute(Runnable task) { task.run(); }
    /**
     * Runs every listener at once on the caller's thread; Minecraft reloads asynchronously and
     * returns a future.
     */
    public void reload() {
        List<ResourceManagerReloadListener> listeners = new ArrayList<>(getResourceManager.listeners());
        AddReloadListenerEvent.BUS.post(new AddReloadListenerEvent(listeners));
        listeners.forEach(listener -> listener.onResourceManagerReload(getResourceManager));
    }
    public record PlayerList(List<ServerPlayer> getPlayers) {}
}
