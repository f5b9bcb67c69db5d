// Tinkers' Construct stand-in.
package slimeknights.tconstruct.library.materials.stats;
import net.minecraft.resources.Identifier;
public interface IMaterialStats { Identifier getIdentifier(); }
