// Tinkers' Construct stand-in.
package slimeknights.tconstruct.library.materials.definition;

import net.minecraft.resources.Identifier;

public class MaterialId extends Identifier {
    public MaterialId(String namespace, String path) { super(namespace, path); }
}
