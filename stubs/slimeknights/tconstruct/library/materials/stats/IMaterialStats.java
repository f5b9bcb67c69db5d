// Stand-in for Tinkers' Construct.
package slimeknights.tconstruct.library.materials.stats;

import net.minecraft.resources.Identifier;

public interface IMaterialStats { Identifier getIdentifier(); }
