// Tinkers' Construct stand-in.
package slimeknights.tconstruct.library.materials.definition;
public record MaterialId(String getNamespace, String getPath) {
    public String toString() { return getNamespace + ":" + getPath; }
}
