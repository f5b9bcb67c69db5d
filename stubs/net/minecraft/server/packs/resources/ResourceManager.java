// Minecraft stand-in.
package net.minecraft.server.packs.resources;
import java.nio.file.Files;
import java.util.List;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackResources;
public record ResourceManager(List<PackResources> packs, List<ResourceManagerReloadListener> listeners) {
    public List<Resource> getResourceStack(Identifier id) {
        return packs.stream().filter(pack -> Files.exists(pack.root().resolve("data/" + id.getNamespace() + "/" + id.getPath())))
                .map(pack -> new Resource(pack.packId())).toList();
    }
    public void registerReloadListener(ResourceManagerReloadListener listener) { listeners.add(listener); }
    public record Resource(String sourcePackId) {}
}
