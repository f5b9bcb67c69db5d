// Minecraft stand-in.
package net.minecraft.resources;

import com.mojang.serialization.Codec;

public class Identifier {
    public static final Codec<Identifier> CODEC = Codec.STRING.xmap(Identifier::parse, Identifier::toString);
    private final String namespace;
    private final String path;
    protected Identifier(String namespace, String path) { this.namespace = namespace; this.path = path; }
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    public static Identifier parse(String id) {
        return id.contains(":") ? new Identifier(id.split(":")[0], id.split(":")[1]) : new Identifier("minecraft", id);
    }
    public String getNamespace() { return namespace; }
    public String getPath() { return path; }
    public boolean equals(Object other) { return other instanceof Identifier && toString().equals(other.toString()); }
    public int hashCode() { return toString().hashCode(); }
    public String toString() { return namespace + ":" + path; }
}
