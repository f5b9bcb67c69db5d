// Forge stand-in.
package net.minecraftforge.registries;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraftforge.eventbus.api.bus.BusGroup;
public record DeferredRegister<T>(Registry<T> registry, String modId, Map<String, Supplier<? extends T>> entries) {
    public static <T> DeferredRegister<T> create(Registry<T> registry, String modId) {
        return new DeferredRegister<>(registry, modId, new LinkedHashMap<>());
    }
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        entries.put(name, supplier);
        return new RegistryObject<>(registry, Identifier.fromNamespaceAndPath(modId, name));
    }
    /**
     * Ignores bus and registers at once; Forge waits for the registry event.
     */
    public void register(BusGroup bus) {
        entries.forEach((name, supplier) -> registry.register(Identifier.fromNamespaceAndPath(modId, name), supplier.get()));
    }
}
