// Minecraft stand-in.
package net.minecraft.resources;
import com.mojang.serialization.Codec;
public record Identifier(String getNamespace, String getPath) {
    public static final Codec<Identifier> CODEC = Codec.STRING.xmap(Identifier::parse, Identifier::toString);
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    /**
     * No character check; Minecraft throws on invalid namespaces or paths.
     */
    public static Identifier parse(String id) {
        String[] parts = id.split(":", 2);
        return parts.length == 2 ? new Identifier(parts[0], parts[1]) : new Identifier("minecraft", id);
    }
    public String toString() { return getNamespace + ":" + getPath; }
}
