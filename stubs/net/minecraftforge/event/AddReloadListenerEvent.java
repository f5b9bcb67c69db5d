// Stand-in for Forge.
package net.minecraftforge.event;

import java.util.List;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraftforge.eventbus.api.bus.EventBus;

public record AddReloadListenerEvent(List<ResourceManagerReloadListener> listeners) {
    public static final EventBus<AddReloadListenerEvent> BUS = new EventBus<>();
    public void addListener(ResourceManagerReloadListener listener) { listeners.add(listener); }
}
