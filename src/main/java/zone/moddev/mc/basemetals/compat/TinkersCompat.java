/*
 * On each data reload, unless the configured mode is HIGH_FANTASY, rebuilds Tinkers' material
 * stats and drops the stat types that TinkersContentPolicy disallows for basemetals materials.
 * Materials whose stats file comes from another pack keep all their stats. The rebuilt map is then
 * pushed into MaterialRegistry.
 */
package zone.moddev.mc.basemetals.compat;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.resource.ResourcePackLoader;

import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.stats.IMaterialStats;
import slimeknights.tconstruct.library.materials.stats.UpdateMaterialStatsPacket;

import zone.moddev.mc.basemetals.config.BaseMetalsConfig;
import zone.moddev.mc.basemetals.config.ContentMode;

public final class TinkersCompat {
    private TinkersCompat() {}

    public static void addReloadListener(final AddReloadListenerEvent event) {
        // The cast selects ResourceManagerReloadListener, so filterBundledStats runs with the
        // reload's resource manager.
        event.addListener((ResourceManagerReloadListener) TinkersCompat::filterBundledStats);
    }

    private static void filterBundledStats(final ResourceManager resources) {
        final var mode = BaseMetalsConfig.activeMode();
        // HIGH_FANTASY keeps every stat, so the registry is left as loaded.
        if (mode == ContentMode.HIGH_FANTASY) return;

        final var registry = MaterialRegistry.getInstance();
        // Every material goes into the map, and other namespaces go in unchanged. LinkedHashMap
        // keeps the registry's iteration order.
        final Map<MaterialId, Collection<IMaterialStats>> filtered = new LinkedHashMap<>();
        for (final var material : registry.getAllMaterials()) {
            final var id = material.getIdentifier();
            var stats = registry.getAllStats(id);
            // A basemetals material with no override keeps only the stats whose identifier the
            // policy allows for its path and the active mode.
            if ("basemetals".equals(id.getNamespace()) && !hasExplicitOverride(resources, id)) {
                stats = stats.stream()
                        .filter(stat -> TinkersContentPolicy.allows(
                                mode, id.getPath(), stat.getIdentifier().toString()))
                        .toList();
            }
            filtered.put(id, stats);
        }

        MaterialRegistry.updateMaterialStatsFromServer(new UpdateMaterialStatsPacket(filtered));
    }

    // True when a pack other than the mod's bundled one supplies a stats file for the material.
    private static boolean hasExplicitOverride(final ResourceManager resources, final MaterialId material) {
        final var file = Identifier.fromNamespaceAndPath(material.getNamespace(),
                "tinkering/materials/stats/" + material.getPath() + ".json");
        // Throws when no pack is registered for basemetals, so a reload fails rather than treating
        // every file as an override.
        final var bundledPack = ResourcePackLoader.getPackFor("basemetals")
                .orElseThrow(() -> new IllegalStateException("Base Metals' data pack is missing"))
                .packId();

        // The stack lists each pack that supplies the file. An empty stack yields false.
        return resources.getResourceStack(file).stream()
                .anyMatch(resource -> !bundledPack.equals(resource.sourcePackId()));
    }
}
