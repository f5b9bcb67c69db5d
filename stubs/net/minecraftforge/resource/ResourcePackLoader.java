// Forge stand-in.
package net.minecraftforge.resource;
import java.util.*;
import net.minecraft.server.packs.PackResources;
public class ResourcePackLoader {
    public static final Map<String, PackResources> PACKS = new HashMap<>();
    public static Optional<PackResources> getPackFor(String modId) { return Optional.ofNullable(PACKS.get(modId)); }
}
