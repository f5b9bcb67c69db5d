// Tinkers' Construct stand-in.
package slimeknights.tconstruct.library.materials.stats;
import java.util.*;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
public record UpdateMaterialStatsPacket(Map<MaterialId, Collection<IMaterialStats>> materialToStats) {}
