// Stand-in for Tinkers' Construct.
package slimeknights.tconstruct.library.materials.definition;

public interface IMaterial { MaterialId getIdentifier(); }
