// Minecraft stand-in.
package net.minecraft.core;
import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.resources.Identifier;
public record Registry<T>(Map<Identifier, T> byId, Map<T, Identifier> ids) {
    public Registry() { this(new HashMap<>(), new HashMap<>()); }
    /**
     * Never freezes and overwrites duplicates; Minecraft's registries reject both.
     */
    public <V extends T> V register(Identifier id, V value) { byId.put(id, value); ids.put(value, id); return value; }
    public Identifier getKey(T value) { return ids.get(value); }
    public T getValue(Identifier id) { return byId.get(id); }
    public Codec<T> byNameCodec() { return Identifier.CODEC.xmap(this::getValue, this::getKey); }
}
