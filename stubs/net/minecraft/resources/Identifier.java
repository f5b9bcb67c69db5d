// Minecraft stand-in.
package net.minecraft.resources;

import com.mojang.serialization.Codec;

public record Identifier(String getNamespace, String getPath) {
    public static final Codec<Identifier> CODEC = Codec.STRING.xmap(Identifier::parse, Identifier::toString);
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    public static Identifier parse(String id) { return id.contains(":") ? new Identifier(id.split(":")[0], id.split(":")[1]) : new Identifier("minecraft", id); }
    public String toString() { return getNamespace + ":" + getPath; }
}
