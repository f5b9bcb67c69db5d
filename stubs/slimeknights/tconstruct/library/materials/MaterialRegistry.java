// Tinkers' Construct stand-in.
package slimeknights.tconstruct.library.materials;
import java.util.*;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.stats.*;
public class MaterialRegistry {
    private static final MaterialRegistry INSTANCE = new MaterialRegistry();
    private Map<MaterialId, Collection<IMaterialStats>> stats = Map.of();
    public static MaterialRegistry getInstance() { return INSTANCE; }
    public Collection<IMaterial> getAllMaterials() { return stats.keySet().stream().<IMaterial>map(id -> () -> id).toList(); }
    public Collection<IMaterialStats> getAllStats(MaterialId id) { return stats.getOrDefault(id, List.of()); }
    public static void updateMaterialStatsFromServer(UpdateMaterialStatsPacket packet) { INSTANCE.stats = packet.materialToStats(); }
    public interface IMaterial { MaterialId getIdentifier(); }
}
