// Forge stand-in.
package net.minecraftforge.event;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
public record AddReloadListenerEvent(List<ResourceManagerReloadListener> listeners) {
    public static final EventBus<AddReloadListenerEvent> BUS = new EventBus<>(new ArrayList<>());
    public void addListener(ResourceManagerReloadListener listener) { listeners.add(listener); }
    public record EventBus<E>(List<Consumer<E>> listeners) {
        public void addListener(Consumer<E> listener) { listeners.add(listener); }
        public void post(E event) { listeners.forEach(listener -> listener.accept(event)); }
    }
}
