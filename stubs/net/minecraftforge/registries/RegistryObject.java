// Forge stand-in.
package net.minecraftforge.registries;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
public record RegistryObject<T>(Registry<? super T> registry, Identifier id) {
    /**
     * Forge throws if the entry is absent; this stub has no such check.
     */
    public T get() { return (T) registry.getValue(id); }
}
