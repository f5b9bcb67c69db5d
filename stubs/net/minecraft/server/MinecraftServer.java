// Minecraft stand-in.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.event.AddReloadListenerEvent;

public class MinecraftServer {
    private final ResourceManager resources = new ResourceManager(new ArrayList<>(), new ArrayList<>());
    private final RecipeManager recipes = new RecipeManager();
    private final Map<Identifier, AdvancementHolder> advancements = new HashMap<>();
    private final PlayerList players = new PlayerList(new ArrayList<>());
    public MinecraftServer() { resources.registerReloadListener(recipes); }
    public void execute(Runnable task) { task.run(); }
    public ResourceManager getResourceManager() { return resources; }
    public RecipeManager getRecipeManager() { return recipes; }
    public Map<Identifier, AdvancementHolder> getAdvancements() { return advancements; }
    public PlayerList getPlayerList() { return players; }
    public void reload() {
        List<ResourceManagerReloadListener> listeners = new ArrayList<>(resources.listeners());
        AddReloadListenerEvent.BUS.post(new AddReloadListenerEvent(listeners));
        listeners.forEach(listener -> listener.onResourceManagerReload(resources));
    }
    public record PlayerList(List<ServerPlayer> players) {
        public List<ServerPlayer> getPlayers() { return players; }
    }
}
